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

  /**
   * 在应用启动时注入一次 {@link Application}，并完成初始化。
   *
   * @param application 当前进程的 Application。
   */
  public static void init(Application application) {
            long startTime = System.currentTimeMillis();
            app = application;
    LibraryInitializer.Config.init(application);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716793232172L) {
          System.out.println(elapsed + "ms)");
      }
  }
}
