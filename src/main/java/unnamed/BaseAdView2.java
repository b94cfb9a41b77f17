package unnamed;

import android.app.Activity;
import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * The loader of an ad source whose platform has no adapter here (AdLoaderDispatcher makes an AdPositionView for
 * it): asked to load, it reports that it has no ad; onShow and updateText tell what it would show.
 */
public abstract class BaseAdView2 extends AdLoader {
    public BaseAdView2(Context context, AdRequestParams adSource, PositionConfigBean.PositionConfigItem item,
                       AdEventListener listener, AdConfig4 config, String requestKey) {
        super(context, adSource, item, listener, config, requestKey);
    }

    @Override
    public void load() {
        updateText("no adapter");
        notifyLoadFailed("no adapter for " + name);
        dispatchLoadFailed();
    }

    @Override
    public void show(Activity activity) {
        onShow();
    }

    public void onShow() {
    }

    public void updateText(String text) {
    }
}
