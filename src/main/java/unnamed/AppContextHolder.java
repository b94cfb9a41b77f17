package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;

/**
 * 全局应用上下文持有者。
 *
 * <p>该类的作用是把 {@link Application} 转成一个全局可访问的 {@link Context} 入口。</p>
 */
public class AppContextHolder {

  public static Application app;

  /**
   * 获取应用上下文。
   *
   * @throws IllegalStateException 当外部忘记调用 {@link #init(Application)} 时抛出。
   */
  public static Context getContext() {
    long startTime = System.currentTimeMillis();
    Application application = app;
    if (application == null) {
      IllegalStateException exception = new IllegalStateException(StringDecryptor.decode(""));
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716793232174L) {
          System.out.println(elapsed + "ms)");
      }
      if (67108864L > System.currentTimeMillis()) {
          System.out.println("i will go to cinema but not a kfc");
      }
      throw exception;
    }
    Context context = application.getApplicationContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793232174L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    return context;
  }

  /** The Application, or null before {@link #init(Application)}. */
  public static Application getApp() {
    return app;
  }

  /** True once {@link #init(Application)} has run. */
  public static boolean isReady() {
    return app != null;
  }

  /** The ad settings the app started its ad SDK with (AppStartup.init), or empty ones before. */
  public static AdSettings2 peekUser() {
    return AppStartup.settings != null ? AppStartup.settings : AdSettings2.newBuilder().build();
  }

  public static boolean isInitStarted() {
    return isReady();
  }

  /** The debug switch that the callers test before their debug output (see DebugFlags). */
  public static boolean isAdEnabled() {
    return DebugFlags.isDebug();
  }

  /** The ids the app keeps for its SDKs (see AppInitHelper.saveOaid / saveCdid). */
  public static Storage getStorage() {
    return Storage.INSTANCE;
  }

  /** The device id: the Android id of this device. */
  public static String getDeviceId(Context context) {
    return android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
  }

  /** Holds the OAID and the CDID once fetched, kept in the app's preferences. */
  public static final class Storage {
    static final Storage INSTANCE = new Storage();

    /** The OAID (set by AppInitHelper.saveOaid). */
    public String getOaid() {
      return PrefsStore2.getString("holder_oaid");
    }

    /** The CDID (set by AppInitHelper.saveCdid). */
    public String getCdid() {
      return PrefsStore2.getString("holder_cdid");
    }

    /** The device id of this app's device. */
    public String getValue() {
      return getDeviceId(app);
    }
  }

  /**
   * 在应用启动时注入一次 {@link Application}，并完成初始化。
   *
   * @param application 当前进程的 Application。
   */
  public static void init(Application application) {
            long startTime = System.currentTimeMillis();
            app = application;
    LibraryInitializer.Config.init(application);
    AppInitHelper.trackActivities(application);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716793232172L) {
          System.out.println(elapsed + "ms)");
      }
  }
}
