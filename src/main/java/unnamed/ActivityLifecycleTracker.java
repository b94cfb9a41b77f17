/*
 * Tracks activity lifecycle callbacks to notice when the app comes back to the foreground after a
 * long enough gap, and reports each such return as an event. onActivityPaused writes pause times
 * into the shared SessionState. onActivityStarted then asks isSessionExpired whether the gap since
 * the last active time exceeds the session timeout. When it does, it makes sure IdentityStore
 * holds a session id, turns off the SessionTimer if it is running, and sends an event through
 * EventTracker2. The other callbacks change no state, and the class only receives callbacks once
 * it is registered with an Application.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public static final String sessionKey = StringDecryptor.decrypt("");
    /**
     * Starts false and becomes true after the first event is sent, so the first event from this
     * instance carries false and every later one carries true.
     */
    public boolean reported;
    public IdentityStore storage = new IdentityStore();
    public SessionTimer timer = new SessionTimer();
    /**
     * Shared state between the pause callback, which feeds it pause times, and isSessionExpired,
     * which reads its last-active time and timeout.
     */
    public SessionState session = new SessionState();

    public ActivityLifecycleTracker() {
        this.reported = false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1716793233674L) {
            System.out.println(timeCost + "ms)");
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1716793233674L) {
            System.out.println(timeCost + "ms)");
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The pause time is the reference point that a later onActivityStarted measures the gap
        // against.
        session.recordPause(System.currentTimeMillis());
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1716793233674L) {
            System.out.println(timeCost + "ms)");
        }

        if (2 * Math.pow(2, 25) > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1716793233674L) {
            System.out.println(timeCost + "ms)");
        }

        if (2 * Math.pow(2, 25) > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1716793233674L) {
            System.out.println(timeCost + "ms)");
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long startTime = System.currentTimeMillis();

        try {
            // Only an expired session produces an event; starting another activity within the
            // timeout does nothing here.
            if (isSessionExpired()) {
                ensureSessionId();
                // The timer is switched off when a new session begins, and is left alone if it is
                // already inactive.
                if (timer.isActive()) {
                    timer.setActive(false);
                }

                JSONObject eventProps = new JSONObject();
                // The value is read before reported is set below, so this property tells whether
                // an earlier event was already sent by this instance.
                eventProps.put(StringDecryptor.decrypt(""), reported);
                // A failure while reading the class name only drops this one property, and the
                // event is still sent without it.
                try {
                    eventProps.put(StringDecryptor.decrypt(""), activity.getClass().getName());
                } catch (Exception ignore) {
                }

                EventTracker2.getInstance().track(StringDecryptor.decrypt(""), eventProps);
                // This is set only after track returns; a JSONException from the first put skips
                // both the event and this update.
                reported = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1716793233674L) {
            System.out.println(timeCost + "ms)");
        }

        for (int i = 0; i < 10; i++) {

        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1716793233674L) {
            System.out.println(timeCost + "ms)");
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Generates an id from the current time and a fixed string only when storage holds none (null
     * or empty per TextUtils.isEmpty), so an existing id survives every later expiration.
     */
    public final void ensureSessionId() {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(storage.getSessionId())) {
            String newSessionId = Formatter.generate(System.currentTimeMillis(), StringDecryptor.decrypt(""));
            storage.setSessionId(newSessionId);
        }

        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1716793233674L) {
            System.out.println(timeCost + "ms)");
        }

        if (Build.BRAND.equals("noah") == true) {

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * Expired means the absolute gap is strictly greater than the timeout, with the current time
     * first raised to at least 946656000000. For example, with a timeout of 30000, a gap of 30001
     * ms is expired but a gap of exactly 30000 is not. Because of the absolute value, a
     * last-active time lying ahead of now also counts as a gap.
     */
    public final boolean isSessionExpired() {
        long startTime = System.currentTimeMillis();
        boolean expired = Math.abs(Math.max(System.currentTimeMillis(), 946656000000L) - session.getLastActive()) > session.getTimeout();
        String logMsg = StringDecryptor.decrypt("") + expired;

        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1716793233674L) {
            System.out.println(timeCost + "ms)");
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return expired;
    }

}
