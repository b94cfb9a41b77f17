package unnamed;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blizzard.tool.network.response.IResponse;
import com.cyridor.yun.common.base.services.IUserService;

/**
 * The start's config: the agreement and start checks, the remote settings from the app's server (AppServiceProvider.getServer(),
 * GET /settings), and the splash and channel ads' steps. No ad SDK runs here, so the ads take their no-fill path:
 * they load nothing and show nothing.
 */
public class AdConfig {
    public boolean initialized;
    public boolean attached;
    public boolean enabled;
    public boolean loading;

    /** Whether AdHelper ranks the user's ads; the ranking is the user's (AppInitHelper.getUser()). */
    public static boolean isRankingEnabled() {
        return true;
    }

    /** The membership levels that lower AdHelper's load limits; no membership is sold here. */
    public static boolean isVip() {
        return false;
    }

    public static boolean isLite() {
        return false;
    }

    /**
     * The SDK's start: limited at the launch, full once the user has agreed (SplashLauncher.release), when it starts
     * the phone-permission and device-id steps that the sign-in config (LoginManager) waits on, and signs the device
     * in through the user module (its login tells LoginManager that the user is known).
     */
    public void init(Application application, boolean limited) {
        initialized = true;
        if (!limited) {
            PermissionRequester.getInstance().checkAndRequest(application);
            ReportManager.getInstance(application).start(application, null);
            ServiceManager.getService(IUserService.class).loginByAdHead(null, null);
        }
    }

    public void prepare() {
        initialized = true;
    }

    public void prepare(Context context) {
        prepare();
    }

    public void attach(Application application) {
        attached = true;
    }

    public void enable(Application application, boolean enable) {
        enabled = enable;
    }

    /** Asks for an ad: none fills. */
    public void load(Application application) {
        loading = false;
    }

    public void cancel() {
        loading = false;
    }

    /** Shows the loaded ad, of which there is none. */
    public void show(Application application) {
    }

    public void request(Application application, boolean main, String url, boolean enable, IResponse<Object> response) {
        response.onFailure("-1", "no fill");
    }

    /** Starts the splash ad's SDK for this channel: no ad SDK runs here, so no ad fills. */
    public void requestInit(Context context, boolean main, String channel, boolean flag, IResponse<Object> response) {
        response.onFailure("-1", "no fill");
    }

    public void start(Application application) {
        SplashLauncher.start();
    }

    public void queryAgreed(IResponse<Boolean> response) {
        response.onSuccess(PrivacyStore.isAgreed());
    }

    /** The start check: the remote settings' "mode"; its answer also goes to those waiting (CallbackDispatcher). */
    public void queryAgreement(Context context, IResponse<Boolean> response) {
        fetchSettings(new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject settings) {
                boolean mode = settings != null && settings.getBooleanValue("mode");
                response.onSuccess(mode);
                CallbackDispatcher.dispatch(mode);
            }

            @Override
            public void onFailure(String code, String message) {
                response.onFailure(code, message);
                CallbackDispatcher.dispatch(SettingsStore.isBoolOn());
            }
        });
    }

    public void fetchSettings(IResponse<JSONObject> response) {
        TabApiClient.get("/settings", response, JSON::parseObject);
    }
}
