/*
 * Converts density-independent pixels to physical pixels using the display density, rounding to
 * the nearest whole pixel.
 */
package unnamed;

import android.content.Context;

public final class DpUtils {
    public static int dpToPx(Context context, double dp) {
        // Adding 0.5 before the int cast rounds half up for positive values. For example, 10 dp at
        // density 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26. Negative inputs still
        // truncate toward zero.
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5d);
    }
}
