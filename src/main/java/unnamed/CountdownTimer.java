package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A countdown on the main thread that starts over until cancelled (AdShowManager): each interval it tells the time
 * left; when none is left it ticks with the round's number and counts down again.
 */
public abstract class CountdownTimer {
    public final long millisInFuture;
    public final long interval;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long remaining;
    public int round;
    public final Runnable step = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, interval);
            remaining -= interval;
            if (remaining > 0) {
                onRemaining(remaining);
            } else {
                remaining = millisInFuture;
                onTick(++round);
            }
        }
    };

    public CountdownTimer(long millisInFuture, long interval) {
        this.millisInFuture = millisInFuture;
        this.interval = interval;
    }

    public abstract void onRemaining(long remaining);

    public abstract void onTick(int round);

    /** Counts down from the start again. */
    public void start() {
        cancel();
        remaining = millisInFuture;
        round = 0;
        handler.postDelayed(step, interval);
    }

    public void cancel() {
        handler.removeCallbacks(step);
    }
}
