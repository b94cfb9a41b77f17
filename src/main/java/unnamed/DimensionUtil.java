package unnamed;

/** dp and px by the screen's density, in whole numbers (DisplayUtils). */
public class DimensionUtil {
    public static int dpToPx(float dp) {
        return DisplayUtils.dpToPx(dp);
    }

    public static int pxToDp(int px) {
        return Math.round(DisplayUtils.pxToDp(px));
    }
}
