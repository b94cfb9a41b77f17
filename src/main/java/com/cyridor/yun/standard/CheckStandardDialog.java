/*
 * Shows an alert with a fixed title, the given text as its message and an OK button that only
 * closes it.
 */
package com.cyridor.yun.standard;

import android.app.Activity;
import android.app.AlertDialog;

import com.xm.wifi.R;

/** The compliance self-check dialog: lists the check items (StandardCheckManager.describeItems) with an OK button. */
public class CheckStandardDialog {
    private final Activity activity;
    private AlertDialog dialog;

    public CheckStandardDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String items) {
        // Skips showing when the activity is finishing, because its window is going away.
        if (activity.isFinishing()) {
            return;
        }
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.standard_check_title)
                .setMessage(items)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.show();
    }
}
