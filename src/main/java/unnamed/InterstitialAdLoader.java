package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/** The own ad SDK's interstitial ad (ad type 4): loaded and shown like its interaction ad. */
public class InterstitialAdLoader extends InteractionAd {
    public InterstitialAdLoader(Context context, AdRequestParams adapter, PositionConfigBean.PositionConfigItem item, AdEventListener listener,
            AdConfig4 config, String requestKey) {
        super(context, adapter, item, listener, config, requestKey);
    }
}
