package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

/** The own ad SDK's view ad (ad type 3): loaded like its splash and shown in the request's container. */
public class AdViewWrapper extends SplashAdView {
    public AdViewWrapper(Context context, AdRequestParams adapter, PositionConfigBean.PositionConfigItem item, AdEventListener listener,
            AdConfig4 config, String requestKey) {
        super(context, adapter, item, listener, config, requestKey);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }
}
