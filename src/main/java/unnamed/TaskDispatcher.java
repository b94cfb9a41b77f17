/*
 * Schedules DownloadStateListener resets immediately, on a background executor, or in batches
 * delivered to the main thread. submit picks the path: ready listeners are reset on the caller's
 * thread and running ones on the executor, while the rest are posted singly or queued. Queued
 * listeners move from pendingTasks into runningTasks under lock, and that list travels in a
 * delayed main-thread message. Handling the message resets the listeners, clears the list and
 * calls dispatch again, so batches drain one after another.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public class TaskDispatcher {

    /**
     * Guards moves between pendingTasks and runningTasks in enqueue, dispatch and the queue flush
     * in submit.
     */
    public final Object lock = new Object();

    /**
     * With limiting on, dispatch moves at most batchSize listeners per message and delays each
     * message by maxConcurrent milliseconds; a maxConcurrent of zero or less turns limiting off.
     */
    public static int batchSize = 5;
    public static int maxConcurrent = 10;

    public static final Executor executor =
            ThreadPoolFactory.create(5, "BlockCompleted");

    /**
     * Current batch, handed by reference in the handler message; dispatch sends nothing new until
     * runAll clears it.
     */
    public final ArrayList<DownloadStateListener> runningTasks = new ArrayList<>();

    /**
     * Bound to the main looper, so both message kinds are handled on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), new MessageHandlerCallback());

    public final LinkedBlockingQueue<DownloadStateListener> pendingTasks = new LinkedBlockingQueue<>();

    public static final class SingletonHolder {
        public static final TaskDispatcher INSTANCE = new TaskDispatcher();

        public static TaskDispatcher getInstance() {
            return INSTANCE;
        }
    }

    public static TaskDispatcher getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class MessageHandlerCallback implements Handler.Callback {

        public MessageHandlerCallback() {
        }

        @Override
        public boolean handleMessage(Message message) {
            // A what of 1 carries one listener from postMessage; a what of 2 carries the
            // runningTasks batch from dispatch.
            int what = message.what;
            if (what == 1) {
                DownloadStateListener listener = (DownloadStateListener) message.obj;
                listener.reset();
            } else if (what == 2) {
                ArrayList<DownloadStateListener> list = (ArrayList<DownloadStateListener>) message.obj;
                runAll(list);
                // Called after runAll has emptied the list, so the next pending batch can go out.
                TaskDispatcher.dispatch(TaskDispatcher.getInstance());
            }
            return true;
        }

        public final void runAll(ArrayList<DownloadStateListener> list) {
            for (DownloadStateListener listener : list) {
                // Running listeners are reset on the executor; the others are reset here on the
                // main thread.
                if (TaskDispatcher.tryReset(listener)) {
                    continue;
                }
                listener.reset();
            }
            // Emptying the shared list reopens dispatch, which returns early while runningTasks
            // holds anything.
            list.clear();
        }
    }


    public final void postMessage(DownloadStateListener listener) {
        handler.sendMessage(handler.obtainMessage(1, listener));
    }

    public final void enqueue(DownloadStateListener listener) {
        synchronized (lock) {
            pendingTasks.offer(listener);
        }
        dispatch();
    }

    /**
     * Moves pending tasks into the running list and posts them to the main thread,
     * in batches with a delay when limiting is on.
     */
    public final void dispatch() {
        int delay = 0;
        synchronized (lock) {
            if (!runningTasks.isEmpty()) {
                return;
            }
            if (pendingTasks.isEmpty()) {
                return;
            }
            if (!isConcurrencyLimited()) {
                // Without limiting, the whole queue goes out in one undelayed message.
                pendingTasks.drainTo(runningTasks);
            } else {
                // With the defaults, 12 pending listeners go out as batches of 5, 5 and 2, each
                // message delayed 10 ms after the previous batch was handled.
                delay = maxConcurrent;
                int limit = Math.min(pendingTasks.size(), batchSize);
                for (int i = 0; i < limit; ++i) {
                    runningTasks.add(pendingTasks.remove());
                }
            }
        }
        handler.sendMessageDelayed(handler.obtainMessage(2, runningTasks), delay);
    }

    public void submit(DownloadStateListener listener) {
        submit(listener, false);
    }

    public static void dispatch(TaskDispatcher dispatcher) {
        dispatcher.dispatch();
    }

    public static boolean tryReset(DownloadStateListener listener) {
        return executeReset(listener);
    }

    public static boolean executeReset(final DownloadStateListener listener) {
        if(listener.isRunning()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.reset();
                }
            });
            return true;
        } else {
            return false;
        }
    }

    public void submit(DownloadStateListener listener, boolean enforce) {
        // Ready listeners are reset at once on the calling thread, bypassing both the queue and
        // the handler.
        if (listener.isReady()) {
            listener.reset();
            return;
        }
        if (executeReset(listener)) {
            return;
        }
        if (!isConcurrencyLimited()) {
            // With limiting off, listeners still queued from earlier are posted individually
            // first, so they reach the main thread ahead of this one.
            if (!pendingTasks.isEmpty()) {
                synchronized (lock) {
                    // Rechecked under the lock because another thread may have changed the queue
                    // after the unlocked check.
                    if (!pendingTasks.isEmpty()) {
                        for (DownloadStateListener next : pendingTasks) {
                            postMessage(next);
                        }
                    }
                    pendingTasks.clear();
                }
            }
        }
        // enforce skips the queue and posts straight to the main thread even when limiting is on.
        if (!enforce && isConcurrencyLimited()) {
            enqueue(listener);
        } else {
            postMessage(listener);
        }
    }

    public static boolean isConcurrencyLimited() {
        return maxConcurrent > 0;
    }

}
