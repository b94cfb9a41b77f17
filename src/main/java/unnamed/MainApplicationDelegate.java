/*
 * Hooks the application's lifecycle callbacks to set up logging, login events, notifications and
 * ad settings. onPostInit runs the parent setup, tags SDK logging, subscribes LoginEventSubscriber
 * to AppEventBus and then branches by process. A non-main process starts AppStartup with the
 * AdSettings2 from buildSettings, while the main process only touches AdSourceRegistry.
 * buildSettings derives most options from the APK channel and debug flags, and onAttach
 * conditionally starts the step notification and initializes the serialization service.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.calvevan.major.business.net.bean.account.LoginResultBean;
import com.calvevan.major.business.utils.SDKLogcatUtil;
import com.calvevan.major.module.main.MainActivity;
import com.calvevan.major.module.notify.StepNotification;
import com.qq.e.R;

import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainApplicationDelegate extends BaseAppDelegate {
    @Override
    public void onAppCreate(Application context) {
        super.onAppCreate(context);
    }

    @Override
    public void onPostInit(Application context, boolean mainProcess) {
        super.onPostInit(context, mainProcess);
        SDKLogcatUtil.setSdkType(SDKLogcatUtil.SdkType.SCENE);
        // A fresh subscriber is registered on every onPostInit call, and its handler runs on the
        // main thread.
        AppEventBus.getInstance().register(new LoginEventSubscriber());
        if (!mainProcess) {
            // The condition and the settings are handed to AppStartup together, so within this
            // class buildSettings is reached only on this non-main path.
            final Condition condition = new Condition().setKey(StringDecoder.decrypt("")).setValue("");
            AppStartup.init(context, buildSettings(context), condition, (r, v, m) -> {
                String message = StringDecoder.decrypt("") + r + StringDecoder.decrypt("")
                        + v + StringDecoder.decrypt("") + m;
            });
        } else {
            // the main process's ad sources (the registry LoginManager.checkUserLevel would make), before any ad request
            AdSourceRegistry.getInstance(AppInitHelper.peekUser());
        }
    }

    @Override
    public AdSettings2 buildSettings(Application context) {
        // The channel string drives three choices below: the disable flag, the express id, and
        // which feed and draw ids are applied.
        String channel = ApkChannelReader.getChannel(context);
        boolean disable = channel.equals(StringDecoder.decrypt(""));
        // Count is 0 in release builds and 1 otherwise. Delay becomes 1 only when the channel
        // equals the disable constant, so a matching channel yields setDelay(1). Strategy and
        // policy go in as lambdas capturing context, so their factories run only when those
        // lambdas are invoked.
        AdSettings2.Builder builder = AdSettings2.newBuilder()
                .setEnabled(DebugFlags.isDebug())
                .setActivityTarget(MainActivity.class)
                .setListenerClass(AdListener.class)
                .setCount(DebugFlags.isRelease() ? 0 : 1)
                .setExpressId(channel)
                .setTimeoutText(StringDecoder.decrypt(""))
                .setRetryCount(205)
                .setFullScreenId(SettingsStore.getCachedString())
                .setContentId(context.getResources().getString(R.string.app_name))
                .setHidden(DebugFlags.isDebug())
                .setCacheKey(StringDecoder.decrypt(""))
                .setBannerId("")
                .setSplashId(StringDecoder.decrypt(""))
                .setSource("")
                .setNativeId(SdkInitializer2.buildClient().getActivityClass())
                .setKeyword(SdkInitializer2.buildClient().getActivityClass())
                .setStrategy(() -> StrategyFactory.create(StringDecoder.decrypt(""), context))
                .setPolicy(() -> ComponentFactoryHelper.buildExtraJson(context))
                .setRegion(StringDecoder.decrypt(""))
                .setEndpoint("")
                .setHost("")
                .setSubtitle("")
                .setDescription("")
                .setScopeEnabled(true)
                .setPrices(Collections.singletonList(StringDecoder.decrypt("")))
                .setPriority(StringDecoder.decrypt(""))
                .setLabel("")
                .setRewardId("")
                .setActivityTarget(MainActivity.class)
                .setPayloadEnabled(true)
                .setDelay(disable ? 1 : 0)
                .setBannerEnabled(true);
        // For either of two channel values, the feed and draw ids are set only when their decoded
        // values are non-empty, leaving them untouched otherwise.
        if (StringDecoder.decrypt("").equals(channel) || StringDecoder.decrypt("").equals(channel)) {
            if (!TextUtils.isEmpty(StringDecoder.decrypt(""))) {
                builder.setFeedId(StringDecoder.decrypt(""));
            }
            if (!TextUtils.isEmpty(StringDecoder.decrypt(""))) {
                builder.setDrawId(StringDecoder.decrypt(""));
            }
            if (StringDecoder.decrypt("").equals(channel)) {
                if (!TextUtils.isEmpty("")) {
                    builder.setFeedId("");
                }
                if (!TextUtils.isEmpty("")) {
                    builder.setDrawId("");
                }
            }
        }
        // build runs after every channel-specific setter so the optional feed and draw ids are
        // included.
        return builder.build();
    }

    @Override
    public void onAttach(Application application) {
        StringDecoder.decrypt("");
        StringDecoder.decrypt("");
        // A null application skips all setup. The preference defaults to false, so the
        // notifications start only once it has been stored as true, while the serialization
        // service is initialized either way.
        if (application != null) {
            if (PrefsStore2.getBoolean(StringDecoder.decrypt(""), false)) {
                StepNotification.start(application);
                NotificationHelper.setup(application, true);
            }
            ProviderCache.getInstance().getSerializationService().initialize(application, false);
        }
    }

    public static final class LoginEventSubscriber {
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void handleLogInOut(LoginEvent event) {
            // Null events are ignored. Only type 3 events whose data is a LoginResultBean set
            // LoginManager to foreground, and all other events pass without effect.
            if (event == null) {
                return;
            }
            if (event.getType() == 3 && event.getData() instanceof LoginResultBean) {
                LoginResultBean b = (LoginResultBean) event.getData();
                LoginManager.getInstance().setForeground(true);
            }
        }
    }
}
