/*
 * Carries the state of one runtime permission request and drives it through a headless fragment.
 * The constructor fixes the host and the requested permissions. startRequest stores the callback
 * and queues an ExplainRequestTask and then a ForwardRequestTask on a RequestChain. explainReason
 * and forwardToSettings hand this builder to the InvisibleFragment from getInvisibleFragment. The
 * public sets start empty and are reachable by the tasks and fragment that receive this builder.
 */
package unnamed;

import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.permissionx.guolindev.request.InvisibleFragment;

import java.util.HashSet;
import java.util.Set;

public class PermissionBuilder {
  public FragmentActivity activity;
  public Fragment fragment;
  public Set<String> permissions;
  public boolean explainReasonBeforeRequest;
  public RequestCallback callback;
  public StatusCallback explainReasonCallback;
  public ExplainScope explainReasonScope;
  public ForwardScope forwardScope;
  public Dialog explainReasonDialog;
  public boolean showDialogCalled = false;
  public int specialNeededDirectRequestCode = -1;
  public int specialNeededIfRequestCode = -1;
  public Set<String> grantedPermissions = new HashSet<>();
  public Set<String> deniedPermissions = new HashSet<>();
  public Set<String> notYetRequestPermissions = new HashSet<>();
  public Set<String> explainReasonBeforeRequestPermissions = new HashSet<>();
  public Set<String> forwardToSettingsPermissions = new HashSet<>();
  public boolean explainReasonNextCalled = false;
  public Set<String> manifestPermissions;

  public PermissionBuilder(
      FragmentActivity activity,
      Fragment fragment,
      Set<String> normalPermissions,
      boolean explainReasonBeforeRequest,
      Set<String> manifestPermissions
  ) {
    this.activity = activity;
    this.fragment = fragment;
    // A fragment-only caller still gets an activity, taken from the fragment; getActivity returns
    // null if that fragment is not attached.
    if (activity == null && fragment != null) {
      this.activity = fragment.getActivity();
    }
    this.permissions = normalPermissions;
    this.explainReasonBeforeRequest = explainReasonBeforeRequest;
    this.manifestPermissions = manifestPermissions;
  }

  public void explainReason(Set<String> explainReasonPermissions, RequestScope requestScope) {
    InvisibleFragment fragment = getInvisibleFragment();
    fragment.requestNow(this, explainReasonPermissions, requestScope);
  }

  public FragmentManager getFragmentManager() {
    // A fragment host takes precedence, so the headless fragment is nested in its child manager
    // rather than the activity's.
    return fragment != null ? fragment.getChildFragmentManager() : activity.getSupportFragmentManager();
  }

  public void forwardToSettings(RequestScope forwardScope) {
    InvisibleFragment fragment = getInvisibleFragment();
    fragment.狫刲蚣敦遙礅栃嶬(this, forwardScope);
  }

  public void startRequest(RequestCallback callback) {
    this.callback = callback;
    RequestChain chainTask = new RequestChain();
    chainTask.addTask(new ExplainRequestTask(this));
    chainTask.addTask(new ForwardRequestTask(this));
    chainTask.execute();
  }

  // Reuses the headless fragment if it is already attached, otherwise adds a new one.
  public final InvisibleFragment getInvisibleFragment() {
    String TAG = "InvisibleFragment";
    FragmentManager fragmentManager = getFragmentManager();
    // Looking up the fixed tag keeps one headless fragment per manager across repeated calls.
    Fragment existedFragment = fragmentManager.findFragmentByTag(TAG);
    if (existedFragment != null) {
      return (InvisibleFragment) existedFragment;
    } else {
      InvisibleFragment invisibleFragment = new InvisibleFragment();
      // commitNowAllowingStateLoss attaches the fragment synchronously, so callers can use it at
      // once, and it does not throw if the host state was already saved.
      fragmentManager.beginTransaction().add(invisibleFragment, TAG).commitNowAllowingStateLoss();
      return invisibleFragment;
    }
  }
}
