package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

/** Repeating work by id (TrackingScheduler's install check below API 31): a tick after the delay, then one each period. */
public class RepeatTask {
    public interface Callback {
        void onTick(int taskId);
    }

    public final Handler handler;
    public final SparseArray<Runnable> ticks = new SparseArray<>();

    public RepeatTask(Looper looper) {
        handler = new Handler(looper);
    }

    /** Starts the task of this id over (repeat: again each period until cancelled, else once). */
    public synchronized void start(int taskId, long delay, long period, boolean repeat, Callback callback) {
        cancel(taskId);
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (repeat) handler.postDelayed(this, period);
                else cancel(taskId);
                callback.onTick(taskId);
            }
        };
        ticks.put(taskId, tick);
        handler.postDelayed(tick, delay);
    }

    public synchronized void cancel(int taskId) {
        Runnable tick = ticks.get(taskId);
        if (tick != null) {
            handler.removeCallbacks(tick);
            ticks.remove(taskId);
        }
    }
}
