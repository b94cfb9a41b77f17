/*
 * A text view for one speed-test figure that the binding exposes as its own type.
 */
package com.xm.wifi.speedtest.speedinit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/** One figure of the speed test (ping, download or upload). */
public class SpeedValueView extends AppCompatTextView {
    public SpeedValueView(Context context) {
        this(context, null);
    }

    public SpeedValueView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The value is shown exactly as given, so any formatting or unit must already be in the
     * string.
     */
    public void setNumericalValue(String value) {
        setText(value);
    }
}
