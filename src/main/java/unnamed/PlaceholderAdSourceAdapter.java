package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** Stands in the registry for a platform whose adapter (SDK) the app lacks: it makes no loader. */
public class PlaceholderAdSourceAdapter extends AdRequestParams {
    private final String platform;

    public PlaceholderAdSourceAdapter(String platform) {
        this.platform = platform;
    }

    @Override
    public String getSourceType() {
        return platform;
    }

    @Override
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item, AdEventListener listener,
                                 AdConfig4 config, String requestKey) {
        return null;
    }
}
