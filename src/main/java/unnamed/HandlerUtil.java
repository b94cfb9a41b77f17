/*
 * Schedules and cancels empty messages on a caller's Handler, matched by their what code.
 */
package unnamed;

import android.os.Handler;

/** Message helpers for a given Handler. */
public final class HandlerUtil {
    private HandlerUtil() {}

    public static void sendMessageDelayed(Handler handler, int what, long delayMillis) {
        // Removing first leaves one pending message per what, so calling again restarts the delay.
        handler.removeMessages(what);
        handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public static void removeMessage(Handler handler, int what) {
        handler.removeMessages(what);
    }
}
