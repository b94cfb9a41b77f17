package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Makes the adapter of an ad platform by the name the position config gives it. A platform's adapter class is
 * registered by the module that brings its SDK; a platform with none has no adapter (null). It also makes the
 * loader of one ad source (AdLoaderDispatcher.createLoader): the own ad SDK's loader for the item's ad type
 * (AdLoaderFactory5), else the one the platform's adapter makes.
 */
public class AdSourceFactory {
    private static final Map<String, Class<? extends AdRequestParams>> classes = new ConcurrentHashMap<>();
    private static final Map<String, AdRequestParams> adapters = new ConcurrentHashMap<>();

    public static void register(String platformName, Class<? extends AdRequestParams> adapterClass) {
        classes.put(platformName, adapterClass);
        adapters.remove(platformName);
    }

    public static AdRequestParams create(String platformName) {
        if (platformName == null) {
            return null;
        }
        AdRequestParams adapter = adapters.get(platformName);
        Class<? extends AdRequestParams> adapterClass = classes.get(platformName);
        if (adapter == null && adapterClass != null) {
            try {
                adapter = adapterClass.getDeclaredConstructor().newInstance();
                adapters.put(platformName, adapter);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return adapter;
    }

    public static AdLoader create(Context context, AdRequestParams adapter, PositionConfigBean.PositionConfigItem item,
                                  AdEventListener listener, AdConfig4 config, String requestKey) {
        AdLoader loader = AdLoaderFactory5.createAdLoader(context, adapter, item, listener, config, requestKey);
        if (loader == null && adapter != null) {
            loader = adapter.createLoader(context, item, listener, config, requestKey);
        }
        return loader;
    }
}
