package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * Temporary stand-in, to delete once the first commit's src/main/java/unnamed/AdLoaderDispatcher.java builds (the
 * loader chain's area; it waits on AdLoaderFactory4, AdWaterfall and its bidding chains). It holds only the one
 * member AdJsBridge.loadNativeAdData calls: a loader for one ad source of a position, made by that source's
 * platform adapter, as the first commit's createLoader does through AdLoaderFactory4.
 */
public class AdLoaderDispatcher {
    public static AdLoader createLoader(Context context, AdRequestParams adapter, PositionConfigBean.PositionConfigItem model,
                                        AdEventListener listener, AdConfig4 params, String slotId) {
        return adapter.createLoader(context, model, listener, params, slotId);
    }
}
