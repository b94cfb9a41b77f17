package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The app's analytics settings, found through ProviderCache. */
public interface DegradeService extends IProvider {
    String getSensorsServerUrl();

    String getSensorsTestServerUrl();

    String getProductName();

    /** The crash reporter's app id and the analytics SDK's key and push secret (AppInitializer). */
    String getBuglyAppId();

    String getAppKey();

    String getPushSecret();
}
