/*
 * Keeps one process-wide helper that reads the system font scale once and maps it to one of three
 * default scales. It then rewrites a Resources configuration to a chosen scale. Each scale method
 * runs initScale first, so the value captured is the device setting from before any rewrite made
 * by setFontScale.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.math.BigDecimal;

public class FontScaleHelper {
    public float fontScale = -1;
    public float defaultScale = -1;
    public double scaledScale;

    /**
     * The instance is created when getInstance first loads this holder class.
     */
    public static class Holder {
        public static final FontScaleHelper instance = new FontScaleHelper();

        public static FontScaleHelper getInstance() {
            return instance;
        }
    }

    public static FontScaleHelper getInstance() {
        return Holder.getInstance();
    }

    public FontScaleHelper() {
    }


    public double getScale(Resources resources) {
        initScale(resources);
        return scaledScale;
    }

    public Resources resetScale(Resources resources) {
        return setFontScale(resources, 1f);
    }

    public Resources applyDefaultScale(Resources resources) {
        initScale(resources);
        return setFontScale(resources, defaultScale);
    }

    /**
     * The -1 sentinel makes only the first call read the configuration. A scale up to 1.04 maps to
     * 1, up to 1.29 maps to 1.15, and anything above maps to 1.3, so a device scale of 1.1 gives
     * 1.15.
     */
    public final void initScale(Resources resources) {
        if (fontScale == -1) {
            fontScale = resources.getConfiguration().fontScale;
            if (defaultScale == -1) {
                if (fontScale <= 1.04) {
                    defaultScale = 1f;
                } else if (fontScale <= 1.29) {
                    defaultScale = 1.15f;
                } else {
                    defaultScale = 1.3f;
                }
                BigDecimal bigDecimal = new BigDecimal(defaultScale);
                // The float 1.15f is really 1.1499999761… and rounding half-up to two places turns
                // it back into 1.15, so scaledScale is exactly 1.0, 1.15 or 1.3.
                scaledScale = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        }
    }


    public Resources setFontScale(Resources resources, float newScale) {
        initScale(resources);
        // The Configuration object is changed in place and applied only when the scale differs,
        // which avoids an update when the value is already set.
        if (resources.getConfiguration().fontScale != newScale) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = newScale;
            DisplayMetrics metrics = resources.getDisplayMetrics();
            resources.updateConfiguration(configuration, metrics);
        }
        return resources;
    }
}
