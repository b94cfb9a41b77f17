/*
 * A horizontal ProgressBar that takes a fraction rather than a count and maps it onto a fixed
 * scale.
 */
package com.xm.wifi.speedtest.speedinit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

/** The speed test's gauge: a share of its full scale, 0..1. */
public class SpeedProgressView extends ProgressBar {
    /**
     * A max of 1000 gives steps of a tenth of a percent.
     */
    public static final int SCALE = 1000;

    public SpeedProgressView(Context context) {
        this(context, null);
    }

    public SpeedProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(SCALE);
    }

    public void setPercent(Float percent) {
        // A null fraction counts as 0, and values outside 0..1 are clamped; 0.4567 becomes
        // progress 456, and 1.3 becomes 1000.
        float share = percent == null ? 0f : Math.max(0f, Math.min(1f, percent));
        setProgress((int) (share * SCALE));
    }

    /** Back to the gauge's rest state. */
    public void updateFinishUi() {
        setProgress(0);
    }
}
