package com.blizzard.tool.statistics.internal.crashreport;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.blizzard.tool.statistics.R;

import unnamed.CrashHandler;

/** Opened from the crash notification: shows the crash report it names. */
public class CrashReportDialog extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.crash_dialog_title);
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        text.setText(getString(R.string.crash_dialog_text) + "\n" + getIntent().getStringExtra(CrashHandler.EXTRA_CRASH_MESSAGE));
        setContentView(text);
    }
}
