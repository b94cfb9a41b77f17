package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

/** The own ad SDK's full-screen video (ad type 6): loaded and shown like its reward video. */
public class RewardAdHelper extends RewardVideoAd2 {
    public RewardAdHelper(Context context, AdRequestParams adapter, PositionConfigBean.PositionConfigItem item, AdEventListener listener,
            AdConfig4 config, String requestKey) {
        super(context, adapter, item, listener, config, requestKey);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }
}
