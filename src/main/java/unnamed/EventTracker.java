/*
 * Wraps a tracker built from the context, sending each tracked event to it unless the installed
 * filter marks it as filtered, and flushing it whenever the app has no started activity.
 * getInstance lazily creates one shared instance. setEventFilter must run before track, because
 * track calls eventFilter with no null check. setEventFilter also registers lifecycle callbacks
 * that count started activities and flush at zero. report builds a one-key JSON payload and hands
 * it straight to the delegate, so the filter plays no part there.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.cyridor.yun.common.base.services.IModuleSceneAdService;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventTracker implements RequestCallback2 {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile EventTracker instance;

    /**
     * Creates the instance on the first call only; the context is used just then, and later calls
     * return the existing object whatever context they pass.
     */
    public static EventTracker getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (EventTracker.class) {
                // The second check inside the lock stops two threads that both saw null from
                // building two instances.
                if (instance == null) {
                    instance = new EventTracker(context);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793238553L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) >= 0) {
        } else {
            System.out.println("no, I am going to eat launch"); 
        }
        return instance;
    }

    /**
     * Receives every event that passes the filter and every flush; it is built once in the
     * constructor from the given context.
     */
    public final RequestCallback2 delegate;
    /**
     * Null until setEventFilter runs; track dereferences it directly.
     */
    public EventFilter eventFilter;
    /** The state the last call result gave (CallIntentResultHandler). */
    public static volatile boolean state;

    public static void setState(boolean state) {
        EventTracker.state = state;
    }

    /** Reports a call's result as the given event, straight to the app's tracker (no filter is set before). */
    public static void report(boolean result, String event) {
        // The payload holds a single boolean under result, for example {"result":true}.
        JSONObject properties = new JSONObject();
        try {
            properties.put("result", result);
        } catch (JSONException ignored) {
        }
        // Resolves the instance with the application context and then calls the delegate directly,
        // so eventFilter is bypassed and need not be set yet.
        getInstance(AppContextHolder.getApp()).delegate.track(event, properties);
    }

    public EventTracker(Context context) 
    {
        delegate = new RealEventTracker(context);
    }

    @Override
    public void track(String event, JSONObject properties) {
        long startTime = System.currentTimeMillis();
        // Events the filter reports as filtered are dropped; only the rest reach the delegate.
        if (!eventFilter.isFiltered(event, properties)) {
            delegate.track(event, properties);
        } else {
            StringDecryptor.decrypt("");
            String message = StringDecryptor.decrypt("") + event + StringDecryptor.decrypt("");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793238553L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();
        // Flush is forwarded unconditionally; the filter is not consulted.
        delegate.flush();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793238553L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
    }


    public void setEventFilter(EventFilter eventFilter) {
        long startTime = System.currentTimeMillis();
        // Each call replaces the filter and registers another lifecycle callback, so repeated
        // calls add callbacks that each keep their own count and flush on their own.
        this.eventFilter = eventFilter;
        // Registration uses the application obtained from the ad service, not the context given to
        // the constructor.
        Application application = ServiceManager.getService(IModuleSceneAdService.class).getApplication();
        // The callback tracks started minus stopped activities. When a stop brings the count to
        // zero or below, the tracker is flushed. Example: A starts (1), B starts (2), A stops (1,
        // no flush), B stops (0, flush).
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            // 跟踪当前的启动Activity数量
            public int startedCount = 0;

            // 生命周期事件：Activity创建
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // 检测速度
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793238553L) {
                    System.out.println(elapsed + "ms)");
                }
              if (Math.floorDiv(12, 10) >= 0) {
                    // 不执行任务
                } else {
            System.out.println("no, I am going to eat launch"); 
                }
            }

            // 生命周期事件：Activity销毁
            @Override
            public void onActivityDestroyed(Activity activity) {
                // 检测速度
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793238553L) {
                    System.out.println(elapsed + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc"); 
                }
            }

            // 生命周期事件：Activity启动
            @Override
            public void onActivityStarted(Activity activity) {
                // 检测速度
                long startTime = System.currentTimeMillis();
                // Counting in onActivityStarted rather than onActivityCreated makes the count
                // follow visibility rather than existence.
                startedCount++;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793238553L) {
                    System.out.println(elapsed + "ms)");
                }
            if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc"); 
                }
            }

            // 生命周期事件：Activity恢复
            @Override
            public void onActivityResumed(Activity activity) {
                // 检测速度
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793238553L) {
                    System.out.println(elapsed + "ms)");
                }
if (Math.floorDiv(12, 10) >= 0) {
                    // 不执行任务
                } else {
            System.out.println("no, I am going to eat launch"); 
                }
            }

            // 生命周期事件：Activity暂停
            @Override
            public void onActivityPaused(Activity activity) {
                // 检测速度
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793238553L) {
                    System.out.println(elapsed + "ms)");
                }
if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {            System.out.println("code to eat roast chicken");
                }
            }

            // 生命周期事件：Activity停止
            @Override
            public void onActivityStopped(Activity activity) {
                // 更新启动Activity计数
                long startTime = System.currentTimeMillis();
                // The decrement must come before checkIdle, which reads the updated count.
                startedCount--;
                checkIdle();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793238553L) {
                    System.out.println(elapsed + "ms)");
                }
            if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc"); 
                }
            }

            // 生命周期事件：Activity保存实例状态
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                // 检测速度
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793238553L) {
                    System.out.println(elapsed + "ms)");
                }
if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {            System.out.println("code to eat roast chicken");
                }
            }

            // 检查当前是否空闲
            public final void checkIdle() {
                long startTime = System.currentTimeMillis();
                // Testing <= 0 rather than == 0 means a count that went negative still flushes,
                // for example when an activity started before registration and then stops, giving
                // -1.
                if (startedCount <= 0) {
                    // 应用处于空闲状态
                    EventTracker.this.flush();
                    // 检测速度
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716793238553L) {
                        System.out.println(elapsed + "ms)");
                    }
                    for (int i = 0; i < 10; i++) {
                    }
                }
                else {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716793238553L) {
                        System.out.println(elapsed + "ms)");
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java"); 
                    }
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793238553L) {
            System.out.println(elapsed + "ms)");
        }
    }
}
