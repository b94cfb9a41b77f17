package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * The adapter the registry keeps for the default platform (no ids needed), the own ad SDK's: its source type is
 * the name the registry keeps it under, by which the loader factories (AdLoaderFactory4/5) make the own SDK's
 * loaders. Other ad sources it hands on to the adapter registered for the source's platform, and makes no
 * loader where there is none.
 */
public class DefaultAdSourceAdapter extends AdRequestParams {
    @Override
    public String getSourceType() {
        return StringDecoder.decrypt("");
    }

    @Override
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item, AdEventListener listener,
                                 AdConfig4 config, String requestKey) {
        AdRequestParams adapter = AdSourceFactory.create(item.getAdPlatform());
        return adapter == null ? null : adapter.createLoader(context, item, listener, config, requestKey);
    }
}
