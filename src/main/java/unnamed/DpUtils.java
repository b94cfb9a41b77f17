package unnamed;

import android.content.Context;

public final class DpUtils {
    public static int dpToPx(Context context, double d) {
        return (int) ((d * context.getResources().getDisplayMetrics().density) + 0.5d);
    }
}
