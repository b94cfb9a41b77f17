/*
 * Hosts a web page in a fragment and serves as the page's host for AdJsBridge, which calls back
 * into it for ads, rewards, loading indicators, refresh and closing. The URL comes from setUrl or
 * from the arguments under KEY_URL. onViewCreated registers the back handler, puts the bridge on
 * the page and then loads the URL. Every view-dependent method looks its views up in the current
 * fragment view, so calls made before the view exists or after it is gone do nothing or return
 * null. The bridge and loading dialog live only as long as the view.
 */
package com.cyridor.yun.major.adcore.web;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.calvevan.major.business.R;
import com.cyridor.yun.common.base.beans.AdModuleExcitationBean;

import unnamed.AdJsBridge;
import unnamed.Closable;
import unnamed.SessionStore;
import unnamed.StringDecoder;

/**
 * A web page in a fragment: its view holds the XYSdkWebView, over it the spots for the page's ads and a loading
 * page. It is the page's host (Closable): AdJsBridge, registered on its DWebView, works on it; subclasses register
 * their own bridges in initWebView.
 */
public class XYSdkWebFragment extends Fragment implements Closable {
    /**
     * Argument key under which XYWebActivity passes the page URL, read back in onViewCreated.
     */
    public static final String KEY_URL = StringDecoder.decode("");

    private String url;
    private AdJsBridge adJsBridge;
    private Dialog loadingDialog;
    private int status;
    private String actionButtons;
    private boolean pullToRefreshEnabled;
    private boolean resumeOnPauseEnabled;
    private boolean reloadWhenLoginEnabled;
    private String userAtPause;
    /**
     * Starts disabled, so back presses pass through until the page turns it on with
     * setBackpressEnabled. When it is on, back steps through the page history and finishes the
     * activity once there is none.
     */
    private final OnBackPressedCallback backToPage = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            XYSdkWebView page = page();
            if (page != null && page.getWebView().canGoBack()) {
                page.getWebView().goBack();
            } else {
                close();
            }
        }
    };

    /**
     * Before the view exists this only stores the URL, and onViewCreated loads it later; a null or
     * empty URL is stored but never loaded.
     */
    public void setUrl(String url) {
        this.url = url;
        XYSdkWebView page = page();
        if (page != null && !TextUtils.isEmpty(url)) {
            page.loadUrl(url);
        }
    }

    /**
     * Null before onCreateView and after onDestroyView, which is why each caller checks it.
     */
    private XYSdkWebView page() {
        return getView() == null ? null : getView().findViewById(R.id.sign_fuli_webview);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.xysdk_web_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound to the view lifecycle, so the callback is removed with the view. The bridge is
        // registered before the URL is loaded so the page's scripts can reach it from the first
        // load.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backToPage);
        initWebView();
        // A URL given through setUrl before the view existed wins over the argument.
        if (url == null && getArguments() != null) {
            url = getArguments().getString(KEY_URL);
        }
        setUrl(url);
    }

    /** Puts the ad core's bridge on the page; subclasses add theirs after it. */
    public void initWebView() {
        XYSdkWebView page = page();
        if (page != null) {
            adJsBridge = new AdJsBridge(requireActivity(), page.getWebView(), this);
            page.getWebView().addJavascriptObject(adJsBridge, AdJsBridge.NAME);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        XYSdkWebView page = page();
        if (page != null && resumeOnPauseEnabled) {
            page.getWebView().onResume();
        }
        // Reloads when the signed-in user changed while paused: with null recorded at pause and a
        // user id now, TextUtils.equals is false and the page reloads.
        if (reloadWhenLoginEnabled && !TextUtils.equals(userAtPause, SessionStore.getUserId())) {
            reload();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Baseline for the user comparison in onResume.
        userAtPause = SessionStore.getUserId();
        XYSdkWebView page = page();
        if (page != null && resumeOnPauseEnabled) {
            page.getWebView().onPause();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismisses the dialog while its window is still attached. It then destroys the bridge and
        // clears it, so a recreated view gets a new one from initWebView.
        hideLoadingDialog();
        if (adJsBridge != null) {
            adJsBridge.destroy();
            adJsBridge = null;
        }
        super.onDestroyView();
    }

    @Override
    public void close() {
        // Finishes the whole host activity, not just this fragment.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void setBackpressEnabled(boolean enabled) {
        backToPage.setEnabled(enabled);
    }

    @Override
    public void setResumeOnPauseEnabled(boolean enabled) {
        resumeOnPauseEnabled = enabled;
    }

    @Override
    public void setPullToRefreshEnabled(boolean enabled) {
        pullToRefreshEnabled = enabled;
    }

    @Override
    public void setReloadWhenLoginEnabled(boolean enabled) {
        reloadWhenLoginEnabled = enabled;
        // Records the current user as baseline, so only a change after enabling triggers a reload.
        userAtPause = SessionStore.getUserId();
    }

    @Override
    public void onRewardBean(AdModuleExcitationBean bean) {
        showReward(true);
    }

    @Override
    public void dispatchReward(AdModuleExcitationBean bean) {
        showReward(false);
    }

    private void showReward(boolean thenClose) {
        if (getActivity() == null) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.web_reward)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        if (thenClose) {
            dialog.setOnDismissListener(d -> close());
        }
        dialog.show();
    }

    @Override
    public void setActionButtons(String buttons) {
        actionButtons = buttons;
    }

    @Override
    public ViewGroup getNativeAdGroup() {
        return getView() == null ? null : getView().findViewById(R.id.web_native_group);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return getView() == null ? null : getView().findViewById(R.id.web_banner_container);
    }

    @Override
    public void showLoadingPage() {
        if (getView() != null) {
            getView().findViewById(R.id.web_loading_page).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoadingPage() {
        if (getView() != null) {
            getView().findViewById(R.id.web_loading_page).setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadingDialog() {
        // Keeps a second call from stacking another dialog on one still showing.
        if (getActivity() == null || (loadingDialog != null && loadingDialog.isShowing())) {
            return;
        }
        loadingDialog = new Dialog(getActivity());
        loadingDialog.setContentView(new ProgressBar(getActivity()));
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared so the next showLoadingDialog builds a fresh dialog.
            loadingDialog = null;
        }
    }

    /** The page asks to be refreshed as by a pull: where pulling is on, it shows loading and loads again. */
    @Override
    public void pullToRefresh() {
        if (pullToRefreshEnabled) {
            // The loading page stays visible until the page calls onRefreshComplete. When pulling
            // is off, nothing happens.
            showLoadingPage();
            reload();
        }
    }

    @Override
    public void onRefreshComplete() {
        hideLoadingPage();
    }

    @Override
    public void reload() {
        // Without a view this does nothing, including when onResume asks for a reload.
        XYSdkWebView page = page();
        if (page != null) {
            page.getWebView().reload();
        }
    }
}
