package com.xm.wifi;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.xm.server.CollectServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Starts the app as Android would (the manifest's Application, then its launcher activity) with the stand-in of the
 * app's server (stubs/com/xm/server) serving the tab list src/test/resources/tabs.json, and prints the visible text
 * of each screen and dialog that it reaches; at the privacy agreement it taps Agree.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        CollectServer server = CollectServer.start();
        // a device has its Android id, which the start's device-id report sends
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "device-1");
        try (InputStream in = StartApp.class.getResourceAsStream("/tabs.json")) {
            StartFlowTest.put(server.url() + "/tabs", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Activity activity = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        for (int screen = 0; screen < 5 && activity != null; screen++) {
            Intent next = null;
            for (int t = 0; t < 50 && next == null; t++) {
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog instanceof AlertDialog && dialog.isShowing()) {
                    print(activity);
                    System.out.print("-- dialog:\n" + text(dialog.getWindow().getDecorView()) + "-- tap: Agree\n");
                    ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                }
                next = Shadows.shadowOf(activity).getNextStartedActivity();
                Thread.sleep(20);
            }
            print(activity);
            if (next == null || next.getComponent() == null) break;
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, next).setup().get();
        }
        server.stop();
    }

    private static void print(Activity activity) {
        System.out.print("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : "") + "\n"
                + text(activity.getWindow().getDecorView()));
    }

    private static String text(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
