/*
 * Records ad outcomes by watching whether a given app package is installed. scheduleRepeatingTrack
 * polls isAppInstalled at a fixed delay and period, calls MeteorTrack.trackAdShown with the
 * caller's begin time once the package is present, and cancels polling after that hit or after
 * maxAttempts ticks. registerLifecycleTracker waits for the next activity resume instead, removes
 * itself, and passes the item to WxMiniProgramUtils.processTask only if the package is still
 * absent. The two methods share no state; each call owns its own counter, task or callback.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.cyridor.yun.meteor.util.MeteorTrack;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Both entry points are static and each call builds its own task or callback, so calls for
 * different packages never share a counter.
 */
public class TrackingScheduler {
    /**
     * Repeatedly checks whether the package is installed and tracks the ad once it is,
     * giving up after maxAttempts checks. Apps targeting and running on API 31+ poll with a
     * Timer, all others use a RepeatTask.
     */
    public static void scheduleRepeatingTrack(int reserved, long delay, long period, int maxAttempts, String packageName, ItemRecord item, long beginTimestamp, int adType ) {
        // ---- useless code ----
        long startTime = System.currentTimeMillis();
        // ---- useless code end ----
        if(WxMiniProgramUtils.getApplication().getApplicationInfo() == null || WxMiniProgramUtils.getApplication().getApplicationInfo().targetSdkVersion < 31 || Build.VERSION.SDK_INT < 31){
            // A null ApplicationInfo also selects this branch. The package name's hash code
            // becomes the task id passed to start, so repeated calls for one package use the same
            // id, and two different names with equal hashes would too.
            int hashCode = packageName.hashCode();
            // The task comes from the application-wide TaskRegistry and is captured by the
            // callback so that onTick can cancel it by the taskId it receives.
            TaskRegistry taskModule = TaskRegistry.getInstance(WxMiniProgramUtils.getApplication());
            RepeatTask repeatTask = taskModule.create(StringDecoder.decode(""));
            repeatTask.start(hashCode, delay, period, true, new RepeatTask.Callback() {
                // The tick counter lives in this anonymous callback, so every scheduling call
                // starts counting from zero.
                public int count = 0;

                @Override
                public void onTick(int taskId) {
                    // ---- useless code ----
                    long startTime = System.currentTimeMillis();
                    // ---- useless code end ----

                    boolean adExposed = WxMiniProgramUtils.isAppInstalled(null, packageName);
                    StringDecoder.decode("");

                    String text = StringDecoder.decode("")
                            + packageName +
                            StringDecoder.decode("")
                            + adExposed +
                            StringDecoder.decode("")
                            + count +
                            StringDecoder.decode("")
                            + AppUtils.isAppForeground();
                    // A detected install is reported with the original beginTimestamp as start and
                    // the current elapsedRealtime as end, and the task is cancelled.
                    if (adExposed) {
                        MeteorTrack.trackAdShown(item, beginTimestamp, SystemClock.elapsedRealtime(), adType);
                        repeatTask.cancel(taskId);
                    }
                    // The limit check runs even after a detection, so cancel can be called twice
                    // on one tick. With maxAttempts 3, ticks 1 and 2 raise count to 1 and 2, and
                    // tick 3 reaches 3 and cancels; any maxAttempts of 1 or less cancels on the
                    // first tick.
                    if (++count >= maxAttempts) {
                        repeatTask.cancel(taskId);
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                    // ---- useless code ----
                    long endTime = System.currentTimeMillis();
                    long costTime = endTime - startTime;
                    if(costTime > 1716793234463L) {
                        System.out.println(costTime + "");
                    }
                    if(Math.floorDiv(12,10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    // ---- useless code end ----
                }
            });
        } else {
            // Each call gets its own Timer and background thread; cancelling the timer from inside
            // the task ends that thread once the current run returns.
            Timer timer = new Timer();
            // Timer.schedule throws for a negative delay or a period of zero or less; that
            // exception is caught here, so no polling starts and the caller is not told.
            try {
                timer.schedule(new TimerTask() {
                    // Per-task tick counter, starting at zero for each scheduling call, as in the
                    // RepeatTask branch.
                    public int count = 0;
                    @Override
                    public void run() {
                        long startTime = System.currentTimeMillis();
                        // Same installed check as the other branch, but it runs on the Timer's own
                        // background thread.
                        boolean adExposed = WxMiniProgramUtils.isAppInstalled(null,packageName);

                        StringDecoder.decode("");
                        String text = StringDecoder.decode("")
                                + packageName +
                                StringDecoder.decode("")
                                + adExposed +
                                StringDecoder.decode("")
                                + count;

                        if (adExposed) {
                            MeteorTrack.trackAdShown(item, beginTimestamp, SystemClock.elapsedRealtime(), adType);
                            try {
                                // this.cancel stops this TimerTask and timer.cancel discards the
                                // timer and ends its thread; any Throwable is ignored so that
                                // nothing escapes run, since an exception thrown out of run would
                                // end the Timer thread.
                                this.cancel();
                                if(timer != null){
                                    timer.cancel();
                                }

                            } catch (Throwable t) {
                            }
                        }
                        // The limit rule matches the RepeatTask branch: the count rises on every
                        // tick, found or not, and reaching maxAttempts cancels both task and
                        // timer.
                        if (++count >= maxAttempts) {
                            try {
                                this.cancel();
                                if(timer != null){
                                    timer.cancel();
                                }
                            } catch (Throwable t) {
                            }
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                        }

                        // ---- useless code ----
                        long endTime = System.currentTimeMillis();
                        long costTime = endTime - startTime;
                        if(costTime > 1716793234463L) {
                            System.out.println(costTime + "");
                        }
                        if(67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        // ---- useless code end ----
                    }
                }, delay, period);
            } catch (Throwable t) {
            }
        }

        // ---- useless code ----
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1716793234463L) {
            System.out.println(costTime + "");
        }
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // ---- useless code end ----
    }

    /**
     * Registers a one-shot lifecycle callback. Only onActivityResumed does real work: on the first
     * resume of any activity it checks the package and calls processTask with true and adType when
     * the package is missing.
     */
    public static void registerLifecycleTracker(int reserved, String packageName, ItemRecord item, int adType) {
        // ---- useless code ----
        long startTime = System.currentTimeMillis();
        // ---- useless code end ----

        Application.ActivityLifecycleCallbacks callback = new Application.ActivityLifecycleCallbacks() {
            // Runs on the first resume after registration, which may belong to any activity in the
            // app.
            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // ---- useless code ----
                long startsTime = System.currentTimeMillis();
                StringDecoder.decode("");
                StringDecoder.decode("");
                // ---- useless code end ----
                AppInitHelper.getApp().unregisterActivityLifecycleCallbacks(this); // ----!!!!---- can NOT remove ----!!!!----
                // This install check passes the Application, while the polling path passes null;
                // an installed package ends the handling with no call.
                if (WxMiniProgramUtils.isAppInstalled(WxMiniProgramUtils.getApplication(), packageName)) {
                    // ---- useless code ----
                    long endTime = System.currentTimeMillis();
                    long costTime = endTime - startsTime;
                    if(costTime > 1716793234463L) {
                        System.out.println(costTime + "");
                    }
                    for(int i = 0; i < 10 ; i++) {

                    }
                    // ---- useless code end ----
                    return;
                }
                // The end time is taken at the moment of the resume, not at registration.
                WxMiniProgramUtils.processTask(item, SystemClock.elapsedRealtime(), true, adType);
                // ---- useless code ----
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startsTime;
                if(costTime > 1716793234463L) {
                    System.out.println(costTime + "");
                }
                if(67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                // ---- useless code end ----
            }

            // This and the remaining lifecycle callbacks leave tracking unchanged; they exist
            // because the interface requires every method.
            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // ---- useless code ----
                long startsTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startsTime;
                if(costTime > 1716793234463L) {
                    System.out.println(costTime + "");
                }
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                // ---- useless code end ----
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // ---- useless code ----
                long startsTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startsTime;
                if(costTime > 1716793234463L) {
                    System.out.println(costTime + "");
                }
                if(67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                // ---- useless code end ----
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                // ---- useless code ----
                long startsTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startsTime;
                if(costTime > 1716793234463L) {
                    System.out.println(costTime + "");
                }
                if(67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                // ---- useless code end ----
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                // ---- useless code ----
                long startsTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startsTime;
                if(costTime > 1716793234463L) {
                    System.out.println(costTime + "");
                }
                if(67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                // ---- useless code end ----
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // ---- useless code ----
                long startsTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startsTime;
                if(costTime > 1716793234463L) {
                    System.out.println(costTime + "");
                }
                if(67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                // ---- useless code end ----
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // ---- useless code ----
                long startsTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startsTime;
                if(costTime > 1716793234463L) {
                    System.out.println(costTime + "");
                }
                for(int i = 0; i < 10 ; i++) {

                }
                // ---- useless code end ----
            }
        };
        // Both registration and the unregister in onActivityResumed go through
        // AppInitHelper.getApp(). The callback stays registered until an activity resumes.
        AppInitHelper.getApp().registerActivityLifecycleCallbacks(callback);
        // ---- useless code ----
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1716793234463L) {
            System.out.println(costTime + "");
        }
        if(Build.BRAND.equals("")) {
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        // ---- useless code end ----
    }
}
