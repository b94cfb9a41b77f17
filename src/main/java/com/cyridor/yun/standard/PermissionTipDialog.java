package com.cyridor.yun.standard;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.xm.wifi.R;

/** The tip shown when a permission was refused: its title and text, a button to the app's settings and one to close. */
public class PermissionTipDialog {
    private final Activity activity;

    public PermissionTipDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String title, String tip, Runnable onSettings, Runnable onCancel) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(tip)
                .setPositiveButton(R.string.permission_tip_settings, (dialog, which) -> onSettings.run())
                .setNegativeButton(R.string.permission_tip_cancel, (dialog, which) -> onCancel.run())
                .show();
    }
}
