/*
 * Builds a fresh ad view for a host activity from a numeric type code: 5 gives a MeteorSplashView,
 * 1 gives a FeedVideoAd, and any other code gives null. Nothing is cached, so each call constructs
 * a new view.
 */
package unnamed;

import android.os.Build;

import com.cyridor.yun.meteor.core.view.FeedVideoAd;

/**
 * @description 广告工厂类
 */
public class AdFactory
{
    /**
     * Callers must handle a null result, because only codes 5 and 1 are recognised.
     */
    public static AdViewFactory createAd(int type, HostActivity activity) {
        long start = System.currentTimeMillis();
        if (type == 5) {
            MeteorSplashView adView = new MeteorSplashView(activity);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793234446L) {
                System.out.println(elapsed + "ms)");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return adView;
        }
        if (type == 1) {
            FeedVideoAd adView = new FeedVideoAd(activity);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793234446L) {
                System.out.println(elapsed + "ms)");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return adView;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793234446L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // Reached for every unrecognised code, for example 0, 2 or -1.
        return null;
    }
}
