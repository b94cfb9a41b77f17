package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The app's product and network settings, found through ProviderCache. */
public interface ExtraService extends IProvider {
    String getPrdId();

    String getSdkVersion();

    String getAppKey();

    String getOaid();

    String getChannelCode();

    String getProcessName();

    String getSessionId();

    String getBootTime();

    int getNetMode();

    String getNetPath();

    String getNetName();

    String getMobileNetType();

    String getWifiNetType();

    /** The channel used when the APK names none. */
    String getSerializationService();

    String getUserSource();

    String getUserGroup();

    /** The WeChat app's id and secret the share SDK is given (AppInitializer). */
    String getWeixinAppId();

    String getWeixinAppSecret();
}
