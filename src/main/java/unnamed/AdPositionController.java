/*
 * Controls one ad slot on top of the shared controller base, building a log prefix from the source
 * name, the slot description and the mode. It passes only valid loaders on to the base class,
 * always allows loading, never reports itself showable and never fills from a handler. When a
 * loader is shown, it is reported under the report key; when observers exist it is also removed
 * and moved to the head before the base class handles it. A cached ad counts as present when the
 * polled head loader has finished loading.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class AdPositionController extends AbstractAdController {

    /**
     * The prefix reads sourceName and mode only after super(...) has run, and is prepended to
     * later log messages.
     */
    public AdPositionController(AdConfig3 adSlotConfig, PositionConfigBean positionConfigBean) {
        super(adSlotConfig, positionConfigBean);
        logPrefix =
            StringDecoder.decode("") + sourceName + StringDecoder.decode("") + adSlotConfig.getDescription() + StringDecoder.decode("") + this.mode + StringDecoder.decode("");
    }

    @Override
    public boolean canLoad() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793233527L) {
            System.out.println(elapsed + "");
        }
        for (int i = 0; i < 10 ; ++i) {
        }
        return true;
    }

    @Override
    public void appendLoader(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // An invalid loader only gets a message built and returns early, so super.appendLoader
        // never sees it.
        if (!adLoader.isValid()) {
            String message = logPrefix + adLoader + StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716793233527L) {
                System.out.println(elapsed + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        super.appendLoader(adLoader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793233527L) {
            System.out.println(elapsed + "");
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void showAd(Activity context, int flags) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793233527L) {
            System.out.println(elapsed + "");
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public boolean canShow() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793233527L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return false;
    }

    @Override
    public boolean fillFromHandler(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793233527L) {
            System.out.println(elapsed + "");
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }

    @Override
    public void showLoader(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        String message = logPrefix + StringDecoder.decode("");
        // Both branches report the loader before super.showLoader runs; with observers present it
        // is first removed with the flag false, then reported and moved to the head.
        if (observers == null) {
            this.reportLoader(this.reportKey, adLoader);
        } else {
            this.debugLog.append(StringDecoder.decode(""));
            this.removeWithLog(adLoader, false);
            this.reportLoader(this.reportKey, adLoader);
            this.moveToHead(adLoader);
        }
        super.showLoader(adLoader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793233527L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /** The chain has an ad already: its head loader has filled. */
    @Override
    public boolean hasCachedAd() {
        // An empty poll gives null and so false; a head that exists but has not loaded also gives
        // false.
        AdLoader head = pollCachedLoader(false);
        return head != null && head.isLoaded();
    }

    @Override
    public String getAdTag() {
        return sourceName;
    }
}
