package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * The adapter of one ad platform (its SDK): the source type the position config names it by, whether its SDK
 * is set up, and the loader it makes for one ad source of a position.
 */
public abstract class AdRequestParams {
    private boolean ready;

    public abstract String getSourceType();

    /** The platform's own name, where the source type is an alias of it. */
    public String getRealSourceType() {
        return getSourceType();
    }

    /** The version of the platform's SDK as the adapter knows it. */
    public String getVersionName() {
        return "";
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isSupportAsynCallback() {
        return false;
    }

    public void init(Context context, Object settings) {
        ready = true;
    }

    /** A loader for this platform, or null where the platform has none for the item's ad type. */
    public abstract AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item,
                                          AdEventListener listener, AdConfig4 config, String requestKey);
}
