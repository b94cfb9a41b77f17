package com.cyridor.yun.component.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.xm.wifi.R;

/** The sign-in gate's hint that the account has to sign in again; its button closes the hint. */
public class LogoutHintActivity extends AppCompatActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, LogoutHintActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_hint_activity);
        ((TextView) findViewById(R.id.login_hint_message)).setText(R.string.login_hint_logout);
        Button confirm = findViewById(R.id.login_hint_confirm);
        confirm.setText(R.string.login_hint_logout_confirm);
        confirm.setOnClickListener(v -> finish());
    }
}
