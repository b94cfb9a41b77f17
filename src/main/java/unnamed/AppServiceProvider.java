package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import java.util.UUID;

/**
 * The app's own services that ProviderCache hands out: with the route paths hidden they all stand under one path,
 * so this one object is each of them (settings, route interceptor letting every route through, lost-route handler).
 * The servers it names come from the system property "xm.server" (default: this machine, port 8106).
 */
public class AppServiceProvider implements DegradeService, ExtraService, SerializationService2, PathService,
        PretreatmentService, NavigationService, InterceptorService, DefaultDegradeService {
    public static final String sessionId = UUID.randomUUID().toString();

    public static String getServer() {
        return System.getProperty("xm.server", "http://127.0.0.1:8106");
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void process(Context context, InterceptorCallback callback) {
        callback.onContinue();
    }

    @Override
    public void destroy() {
    }

    @Override
    public void degrade(Context context) {
    }

    @Override
    public String getSensorsServerUrl() {
        return getServer() + "/sa";
    }

    @Override
    public String getSensorsTestServerUrl() {
        return getServer() + "/sa";
    }

    @Override
    public String getProductName() {
        return StringDecoder.decode("");
    }

    @Override
    public String getBuglyAppId() {
        return StringDecoder.decode("");
    }

    @Override
    public String getPushSecret() {
        return StringDecoder.decode("");
    }

    @Override
    public String getWeixinAppId() {
        return StringDecoder.decode("");
    }

    @Override
    public String getWeixinAppSecret() {
        return StringDecoder.decode("");
    }

    @Override
    public String getPrdId() {
        return StringDecoder.decode("");
    }

    @Override
    public String getSdkVersion() {
        return StringDecoder.decode("");
    }

    @Override
    public String getAppKey() {
        return StringDecoder.decode("");
    }

    @Override
    public String getOaid() {
        return DeviceParamBuilder.getOaid();
    }

    @Override
    public String getChannelCode() {
        return StringDecoder.decode("");
    }

    @Override
    public String getProcessName() {
        return Application.getProcessName();
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public String getBootTime() {
        return String.valueOf(System.currentTimeMillis() - SystemClock.elapsedRealtime());
    }

    @Override
    public int getNetMode() {
        return 1;
    }

    @Override
    public String getNetPath() {
        return getServer() + "/";
    }

    @Override
    public String getNetName() {
        return getServer() + "/";
    }

    @Override
    public String getMobileNetType() {
        return getServer() + "/";
    }

    @Override
    public String getWifiNetType() {
        return getServer() + "/";
    }

    @Override
    public String getSerializationService() {
        return StringDecoder.decode("");
    }

    @Override
    public String getUserSource() {
        return StringDecoder.decode("");
    }

    @Override
    public String getUserGroup() {
        return StringDecoder.decode("");
    }
}
