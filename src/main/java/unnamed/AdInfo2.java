package unnamed;

import com.cyridor.yun.major.adcore.global.AdSourceType;

/** What a loaded ad is: its kind (splash, feed, interstitial, reward video ...). */
public class AdInfo2 {
    public final AdSourceType type;

    public AdInfo2(AdSourceType type) {
        this.type = type;
    }

    public AdSourceType getType() {
        return type;
    }
}
