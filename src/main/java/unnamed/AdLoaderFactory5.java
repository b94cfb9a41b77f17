/*
 * Builds the ad loader for one ad position. The request's source type must match a single decoded
 * constant, and then the position config's ad type selects which of six loader classes to
 * construct, each given the same six arguments. Null is returned whenever no loader is chosen, so
 * callers must handle a null result.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class AdLoaderFactory5 {

    /**
     * The inputs go unchanged to whichever loader is built, and the method keeps no state, so each
     * call creates a fresh loader.
     */
    public static AdLoader createAdLoader(Context context,
            AdRequestParams adRequestParams,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdEventListener adEventListener,
            AdConfig4 adConfig4,
            String channelCode) {
        long startTime = System.currentTimeMillis();

        // A null request gives an empty source type, whose hash code of 0 never matches the
        // constant below, so the result is null; likewise a null config gives ad type -1, which no
        // case handles.
        String sourceType = adRequestParams != null ? adRequestParams.getSourceType() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        BaseAdLoader loader = null;
        // Only one source type is handled; the loader class is chosen by ad type
        if (sourceType.hashCode() == -1077557844 && sourceType.equals(StringDecoder.decrypt(""))) {
            // Ad types 2, 7 and any other unlisted value fall through with loader still null.
            switch (adType) {
                case 1:
                    loader = new SplashAdView(context, adRequestParams, positionConfigItem, adEventListener, adConfig4, channelCode);
                    break;
                case 8:
                    loader = new InteractionAd(context, adRequestParams, positionConfigItem, adEventListener, adConfig4, channelCode);
                    break;
                case 3:
                    loader = new AdViewWrapper(context, adRequestParams, positionConfigItem, adEventListener, adConfig4, channelCode);
                    break;
                case 4:
                    loader = new InterstitialAdLoader(context, adRequestParams, positionConfigItem, adEventListener, adConfig4, channelCode);
                    break;
                case 5:
                    loader = new RewardVideoAd2(context, adRequestParams, positionConfigItem, adEventListener, adConfig4, channelCode);
                    break;
                case 6:
                    loader = new RewardAdHelper(context, adRequestParams, positionConfigItem, adEventListener, adConfig4, channelCode);
                    break;
            }
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716793234431L) {
            System.out.println(costTime + "ms)");
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return loader;
    }
}
