package com.zx.sdk.core;

import android.content.Context;

public class DisplayUtils {
    /** dp to pixels on the context's screen. */
    public static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
