/*
 * Sets up process-wide state when the app starts. It keeps the Application and ConfigHolder in
 * static fields, starts MMKV and ARouter, and schedules delayed work. It then hooks activity
 * lifecycle callbacks and module setup, and binds one implementation to each service interface
 * through ServiceManager. getApplication and getConfig return null until init has run, so init
 * must come before any code that reads them.
 */
package unnamed;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cyridor.yun.common.base.services.AliSdkServiceStandIn;
import com.cyridor.yun.common.base.services.IAliSdkService;
import com.cyridor.yun.common.base.services.IInnerBuyService;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;
import com.cyridor.yun.common.base.services.IUserService;
import com.cyridor.yun.common.base.services.IWeChatService;
import com.cyridor.yun.common.base.services.SceneAdServiceStandIn;
import com.cyridor.yun.common.base.services.WeChatServiceStandIn;
import com.tencent.mmkv.MMKV;

import me.weishu.reflection.Reflection;

public class AppStarter {
  public static ConfigHolder config;
  public static Application application;

  /**
   * Order matters: the static fields are set first so later steps can reach them through the
   * getters, and the ARouter debug switches are set before ARouter.init.
   */
  public static void init(final Application application, ConfigHolder holder) {
    AppStarter.config = holder;
    AppStarter.application = application;
    Reflection.unseal(application);//解除反射限制
    //初始化MMKV
    MMKV.initialize(application);
    if (DataFlag.isDebug()) {
      ARouter.openLog();
      ARouter.openDebug();
      ARouter.printStackTrace();
    }
    ARouter.init(application);
    //延迟初始化相关SDK
    TaskScheduler.schedule(() -> {
      ProviderCache.getInstance().getDefaultDegradeService().init(application);
    }, 2000);

    ActivityLifecycleManager.registerCallbacks(application);
    ModuleInitializer.init(application);
    // the module services, under the interfaces that ServiceManager.getService is asked for
    ServiceManager.register(application, IUserService.class, new WxLoginManager(application));
    ServiceManager.register(application, IInnerBuyService.class, new InnerBuyServiceImpl(application));
    ServiceManager.register(application, IModuleSceneAdService.class, new SceneAdServiceStandIn());
    ServiceManager.register(application, IWeChatService.class, new WeChatServiceStandIn());
    ServiceManager.register(application, IAliSdkService.class, new AliSdkServiceStandIn());

    // Only in debug builds is crash reporting set up, with CrashReportHandler.register delayed by
    // 1000 ms.
    if (DataFlag.isDebug()) {
      TaskScheduler.schedule(new Runnable() {
        @Override
        public void run() {
          CrashReportHandler.register(application);
        }
      }, 1000);
    }

    // Added after registerCallbacks, so the listener joins a manager whose callbacks are already
    // on the application.
    ActivityLifecycleManager.addListener(new ExceptionCallback());
  }

  public static Application getApplication() {
    return application;
  }

  public static ConfigHolder getConfig() {
    return config;
  }
}
