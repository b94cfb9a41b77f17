package unnamed;

import android.app.Activity;
import android.os.Build;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class AdPositionController extends AdPositionBase {

    public AdPositionController(AdSlotConfig adSlotConfig, PositionConfigBean positionConfigBean) {
        super(adSlotConfig, positionConfigBean);
        logPrefix =
            StringDecoder.decode("") + description + StringDecoder.decode("") + adSlotConfig.getDescription() + StringDecoder.decode("") + this.type + StringDecoder.decode("");
    }

    @Override
    public boolean isReady() {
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
    public void onLoaded(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        if (!adLoader.isLoaded()) {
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
        super.onLoaded(adLoader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793233527L) {
            System.out.println(elapsed + "");
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void show(Activity context, int flags) {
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
    public boolean shouldShow(AdLoader adLoader) {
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
    public void onClosed(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        String message = logPrefix + StringDecoder.decode("");
        if (url == null) {
            this.showAd(this.placement, adLoader);
        } else {
            this.builder.append(StringDecoder.decode(""));
            this.updateState(adLoader, false);
            this.showAd(this.placement, adLoader);
            this.preload(adLoader);
        }
        super.onClosed(adLoader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716793233527L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
