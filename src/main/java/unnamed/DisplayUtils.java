package unnamed;

import android.content.Context;
import android.content.res.Resources;

public class DisplayUtils {

    public float density = Resources.getSystem().getDisplayMetrics().density;

    /**
     * 将px值转换为dp值
     *
     * @param pxValue px值
     * @return dp值
     */
    public static float pxToDp(int pxValue) {
        return ((float) pxValue) / Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * 将dp值转换为px值
     *
     * @param dip dp值
     * @return px值
     */
    public static int dpToPx(float dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** dp to px on the given context's display (see DpUtils). */
    public static int dp(Context context, float dip) {
        return DpUtils.dpToPx(context, dip);
    }

    public int toPixels(float dpi) {
        return (int) (density * dpi + 0.5f);
    }
}
