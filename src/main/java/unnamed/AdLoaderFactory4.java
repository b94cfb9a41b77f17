/*
 * Picks an ad loader for a request by combining the request's source type with the ad type from
 * the position config. It returns a new SplashAdView only when both match, and null in every other
 * case, so callers must handle a null loader.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class AdLoaderFactory4 {
    public static AdLoader create(Context context, AdRequestParams adRequestParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adEventListener, AdConfig4 adConfig, String requestId) {
        long startTime = System.currentTimeMillis();
        // Starts as an empty string, so the equals call below still has a receiver when no request
        // params are given.
        String sourceType = "";
        if (adRequestParams != null) {
            sourceType = adRequestParams.getSourceType();
        }

        // -1 is not the splash value 1, so a missing config item always leads to a null result.
        int adsType = -1;
        if (positionConfigItem != null) {
            adsType = positionConfigItem.getAdType();
        }

        AdLoader adLoaderImpl = null;
        // Both tests must pass. For example, a matching source type with ad type 2 leaves
        // adLoaderImpl null.
        if (sourceType.equals(StringDecryptor.decrypt("")) && adsType == 1) {
            adLoaderImpl = new SplashAdView(context, adRequestParams, positionConfigItem, adEventListener, adConfig, requestId);
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1716793233615L) {
            System.out.println(elapsedTime + "ms)");
        }if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return adLoaderImpl;
    }
}
