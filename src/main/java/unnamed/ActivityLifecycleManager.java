/*
 * Fans Android activity lifecycle events out to a static list of listeners and reports each
 * lifecycle step to AdLoader4.track with its own numeric code. registerCallbacks installs one
 * Application.ActivityLifecycleCallbacks whose start and stop handlers keep a count of started
 * activities in PrefsStore. When a stop brings that count to zero, the listeners get a background
 * event and a stored boolean is set; the next start clears that boolean and sends a foreground
 * event. The dispatch methods and their notify wrappers can also be called directly.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityLifecycleManager {
    /**
     * Created and destroyed arrive for each activity, while background and foreground arrive only
     * on the count transitions worked out in registerCallbacks.
     */
    public interface ActivityListener {
        void onActivityCreated2(Activity activity);
        void onActivityBackground(Activity activity);
        void onActivityForeground(Activity activity);
        void onActivityDestroyed(Activity activity);
    }

    /**
     * Copy-on-write, so each dispatch loop walks a snapshot and a listener added during delivery
     * causes no ConcurrentModificationException.
     */
    public static CopyOnWriteArrayList<ActivityListener> listeners = new CopyOnWriteArrayList<>();



    /**
     * A listener already present, compared with equals, is not added again, so it is called once
     * per event.
     */
    public static void addListener(ActivityListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    /**
     * Calls each non-null listener in registration order on the calling thread; an exception from
     * one listener stops delivery to the listeners after it.
     */
    public static void dispatchCreated(Activity activity) {
        for (ActivityListener listener : listeners) {
            if (listener != null) {
                listener.onActivityCreated2(activity);
            }
        }
    }

    public static void dispatchBackground(Activity activity) {
        for (ActivityListener listener : listeners) {
            if (listener != null) {
                listener.onActivityBackground(activity);
            }
        }
    }

    public static void dispatchForeground(Activity activity) {
        for (ActivityListener listener : listeners) {
            if (listener != null) {
                listener.onActivityForeground(activity);
            }
        }
    }

    public static void dispatchDestroyed(Activity activity) {
        for (ActivityListener listener : listeners) {
            if (listener != null) {
                listener.onActivityDestroyed(activity);
            }
        }
    }


    /**
     * Each notify method only forwards to the matching dispatch method.
     */
    public static void notifyCreated(Activity activity) {

        dispatchCreated(activity);
    }

    public static void notifyBackground(Activity activity) {

        dispatchBackground(activity);
    }

    public static void notifyForeground(Activity activity) {

        dispatchForeground(activity);
    }

    public static void notifyDestroyed(Activity activity) {

        dispatchDestroyed(activity);
    }

    /**
     * Both keys are built once, when the class loads, and are reset in registerCallbacks.
     */
    public static final String counterKey = StringDecryptor.decrypt("");
    public static final String flagKey = StringDecryptor.decrypt("");

    public static void registerCallbacks(Application application) {
        // The reset runs only when the application's package name equals AppInfo.getPackageName();
        // for any other name, values stored earlier are kept.
        if (application.getPackageName().equals(AppInfo.getPackageName())) {
            PrefsStore.putInt(counterKey, 0);
            PrefsStore.putBoolean(flagKey, false);
        }
        // Registered after the reset, so the first start counts up from the reset value.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                notifyCreated(activity);
                AdLoader4.track(StringDecryptor.decrypt(""), 1);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                notifyDestroyed(activity);
                AdLoader4.track(StringDecryptor.decrypt(""), 6);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                StringDecryptor.decrypt("");
                String activityName = StringDecryptor.decrypt("") + activity.getClass().getCanonicalName();
                AdLoader4.track(StringDecryptor.decrypt(""), 4);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                StringDecryptor.decrypt("");
                String activityName = StringDecryptor.decrypt("") + activity.getClass().getCanonicalName();
                AdLoader4.track(StringDecryptor.decrypt(""), 3);

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Set on every start, before the stored counter changes.
                ForegroundState.setForeground(true);
                StringDecryptor.decrypt("");
                String activityName = StringDecryptor.decrypt("") + activity.getClass().getCanonicalName();
                AdLoader4.track(StringDecryptor.decrypt(""), 2);

                // Goes up by one per start; opening a second activity over a first takes it from 1
                // to 2, and the first one's stop then brings it back to 1.
                int counter = PrefsStore.getInt(StringDecryptor.decrypt(""), 0);
                PrefsStore.putInt(StringDecryptor.decrypt(""), ++counter);

                // Reading back 1 means no other activity was started, so visibility turns on only
                // when going from none started to one.
                if (PrefsStore.getInt(StringDecryptor.decrypt(""), 0) == 1) {
                    AppVisibility.setVisible(true);
                }

                // The boolean is set by onActivityStopped when the count reached zero; clearing it
                // before notifying makes the foreground event fire once per return.
                if (PrefsStore.getBoolean(StringDecryptor.decrypt(""), false)) {
                    String info = StringDecryptor.decrypt("");
                    String target = StringDecryptor.decrypt("");
                    PrefsStore.putBoolean(StringDecryptor.decrypt(""), false);
                    notifyForeground(activity);
                    AdLoader4.track(StringDecryptor.decrypt(""), 11);
                }

            }

            @Override
            public void onActivityStopped(Activity activity) {
                StringDecryptor.decrypt("");
                String activityName = StringDecryptor.decrypt("") + activity.getClass().getCanonicalName();
                AdLoader4.track(StringDecryptor.decrypt(""), 5);

                // When the last started activity stops, the count goes from 1 to 0, so the boolean
                // becomes true and background is dispatched; any other stop writes false.
                int counter = PrefsStore.getInt(StringDecryptor.decrypt(""), 0);
                counter--;
                PrefsStore.putInt(StringDecryptor.decrypt(""), counter);
                PrefsStore.putBoolean(StringDecryptor.decrypt(""), counter == 0);
                if (counter == 0) {
                    String info = StringDecryptor.decrypt("");
                    String target = StringDecryptor.decrypt("");
                    notifyBackground(activity);
                    AppVisibility.setVisible(false);
                    AdLoader4.track(StringDecryptor.decrypt(""), 12);
                }

            }

        });
    }
}
