/*
 * Tests two dialogs. The privacy dialog from PrivacyDialogs should report agree to its host and
 * save the agreement in PrivacyStore when its positive button is clicked. StandardCheckManager's
 * compliance check should show its dialog only once. The second test turns DebugFlags on, and
 * tearDown turns it off again because the switch outlives the test.
 */
package unnamed.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppContextHolder;
import unnamed.DebugFlags;
import unnamed.PrivacyDialogHost;
import unnamed.PrivacyDialogs;
import unnamed.PrivacyStore;
import unnamed.StandardCheckManager;

@RunWith(RobolectricTestRunner.class)
public class PrivacyAndCheckDialogTest {
    @After
    public void tearDown() {
        // the debug switch is one per process: left on, each later test's app start installs the crash handler,
        // which ends the test run at the next uncaught exception of a background thread
        DebugFlags.setEnabled(false);
    }

    @Test
    public void privacyDialogSavesTheAgreementAndTellsItsHost() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // a package with signing info but no key read from it: the string hider leaves every style's key empty
        SigningInfo signing = Shadow.newInstanceOf(SigningInfo.class);
        shadowOf(signing).setSignatures(new Signature[0]);
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signingInfo = signing;
        List<String> answers = new ArrayList<>();
        // Before any agreement the privacy dialog is needed.
        assertTrue(PrivacyDialogs.needsPrivacyDialog());
        PrivacyDialogs.showPrivacyDialog(activity.getSupportFragmentManager(), new PrivacyDialogHost() {
            public void onAgree() { answers.add("agree"); }
            public void onDisagree() { answers.add("disagree"); }
        });
        // Runs the fragment transaction posted to the main looper so the dialog fragment is added.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(shown instanceof AbstractPrivacyDialog);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Clicks agree; idling afterwards delivers the host callback.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("agree"), answers);
        assertTrue(PrivacyStore.isAgreed(activity));
    }

    @Test
    public void complianceCheckShowsOnceTwentySecondsAfterItsFirstCall() {
        AppContextHolder.init(org.robolectric.RuntimeEnvironment.getApplication());
        DebugFlags.setEnabled(true);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        // Two calls in a row show nothing, because the check waits 20 s after its first call.
        StandardCheckManager.checkAndShow(activity);
        StandardCheckManager.checkAndShow(activity);
        assertNull(ShadowAlertDialog.getLatestDialog());

        // 21 s after the first call, past the 20 s wait, a third call shows the dialog with
        // describeItems as its message.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(21));
        StandardCheckManager.checkAndShow(activity);
        AlertDialog shown = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals(StandardCheckManager.describeItems(), shadowOf(shown).getMessage().toString());

        // Another 21 s later, a further call adds no second dialog: the list of shown dialogs
        // still holds one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(21));
        StandardCheckManager.checkAndShow(activity);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
