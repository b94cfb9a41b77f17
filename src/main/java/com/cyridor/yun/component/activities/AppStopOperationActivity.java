/*
 * Shows a fixed message and button text on the shared hint layout. Tapping the button calls
 * finishAffinity, which finishes this activity and the ones below it in the task that share its
 * affinity.
 */
package com.cyridor.yun.component.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.xm.wifi.R;

/** The sign-in gate's hint that the app has stopped its service; its button closes the app. */
public class AppStopOperationActivity extends AppCompatActivity {
    public static void start(Context context) {
        // NEW_TASK is added so start also works from a non-Activity context, such as the
        // application.
        context.startActivity(new Intent(context, AppStopOperationActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_hint_activity);
        ((TextView) findViewById(R.id.login_hint_message)).setText(R.string.login_hint_app_stopped);
        Button close = findViewById(R.id.login_hint_confirm);
        close.setText(R.string.login_hint_app_stopped_confirm);
        close.setOnClickListener(v -> finishAffinity());
    }
}
