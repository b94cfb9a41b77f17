package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Makes the adapter of an ad platform by the name the position config gives it. A platform's adapter class is
 * registered by the module that brings its SDK; a platform with none has no adapter (null).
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
}
