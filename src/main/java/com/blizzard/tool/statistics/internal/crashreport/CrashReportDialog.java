/*
 * Builds its whole view in code: a TextView inside a ScrollView shows a fixed header string
 * followed by the report. The intent extra carries a file name. readReport resolves a relative
 * name against the crash handler's log directory and reads the file as UTF-8. It returns an empty
 * string when no name is given or the read fails.
 */
package com.blizzard.tool.statistics.internal.crashreport;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blizzard.tool.statistics.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.CrashHandler;

/** Opened from the crash notification: shows the crash report file that the notification names. */
public class CrashReportDialog extends Activity {
    private TextView reportView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.crash_dialog_title);
        reportView = new TextView(this);
        String fileName = getIntent().getStringExtra(CrashHandler.EXTRA_CRASH_MESSAGE);
        reportView.setText(getString(R.string.crash_dialog_text) + "\n" + readReport(fileName));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(reportView);
        setContentView(scroll);
    }

    private String readReport(String fileName) {
        if (fileName == null) {
            return "";
        }
        File file = new File(fileName);
        if (!file.isAbsolute()) {
            file = new File(CrashHandler.getInstance().getLogDirectory(), fileName);
        }
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from file.length() and filled by one read call. A result of -1
            // is clamped to 0, so an empty file yields an empty string.
            byte[] data = new byte[(int) file.length()];
            int read = in.read(data);
            return new String(data, 0, Math.max(read, 0), "UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
