/*
 * Runs a task first after a delay and then repeatedly at a fixed period on a Handler. A preference
 * store records whether a first run has ever completed, so later schedules skip the delay.
 * schedule stores the task and timings and calls postNext, which sends a start message to
 * SchedulerHandler; the handler then reposts run messages to itself. cancelPending and postNext
 * toggle scheduled, so only one start message is sent per cancel. Static helpers post one-off work
 * to the main thread, a background thread or a pool.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

public class TaskScheduler {

    /**
     * An inner class, so each handler belongs to one TaskScheduler and reads its task and timings
     * afresh on every message.
     */
    public class SchedulerHandler extends Handler {

        // 0: restart the periodic run, 1: first run after the delay, 2: periodic run, 3: run the task
        @Override
        public void handleMessage(Message msg) {
            long currentTimeMillis = System.currentTimeMillis();
            switch (msg.what) {
                case 0:
                    // Removing pending run messages first keeps only one periodic chain alive.
                    removeMessages(3);
                    sendEmptyMessageDelayed(3, getPeriodMillis(TaskScheduler.this));
                    break;
                case 1:
                    Message message = Message.obtain();
                    message.what = 3;
                    // arg1 marks the first run
                    message.arg1 = (int) getDelayMillis(TaskScheduler.this);
                    // For example, a delay of 5000 posts a run message with arg1 5000 after 5 s.
                    // Later run messages are sent empty with arg1 0, so they do not match.
                    sendMessageDelayed(message, getDelayMillis(TaskScheduler.this));
                    break;
                case 2:
                    // Unlike case 1, the first run waits a full period, such as 60000 ms, and
                    // carries no first-run mark.
                    sendEmptyMessageDelayed(3, getPeriodMillis(TaskScheduler.this));
                    break;
                case 3:
                    // The task runs on the handler's thread. An exception thrown by it leaves
                    // handleMessage before the next run is posted, which ends the chain.
                    getTask(TaskScheduler.this).run();
                    if (msg.arg1 == getDelayMillis(TaskScheduler.this)) { // First run
                        runTick(TaskScheduler.this);
                    }
                    // Each run posts the next one, so the chain continues until message 3 is
                    // removed.
                    sendEmptyMessageDelayed(3, getPeriodMillis(TaskScheduler.this));
                    break;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716793233345L) {
                System.out.println(elapsed + "ms)");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

    }

    /**
     * When true, postNext may send a start message. postNext clears it and cancelPending sets it
     * again.
     */
    public boolean scheduled;
    /**
     * Whether a first run has completed. It is loaded at construction and persisted by flush, and
     * it decides between message 1 and message 2.
     */
    public boolean running;
    public PreferenceStore control;
    public Handler handler;
    public long delayMillis;
    public long periodMillis;
    public Runnable task;

    public TaskScheduler() {
        // The no-arg Handler constructor binds to the looper of the constructing thread, so the
        // scheduler must be built on a thread that has a Looper.
        handler = new SchedulerHandler();
        control = new PreferenceStore(AppInitHelper.getApp(), StringDecoder.decode(""));
        // Reads the persisted flag with false as the default, so a store without it starts with
        // the delayed first run.
        running = control.getBoolean(StringDecoder.decode(""), false);
        scheduled = true;
    }

    /** Runs the work once on the background thread after the delay. */
    public static void schedule(Runnable task, long delayMillis) {
        HandlerUtils.postBackgroundDelayed(task, delayMillis);
    }

    /** Runs the work once on the main thread after the delay. */
    public static void postDelayed(Runnable task, long delayMillis) {
        HandlerUtils.postMainDelayed(task, delayMillis);
    }

    /** Runs the work on the background pool. */
    public static void execute(Runnable task) {
        ThreadPool.execute(task);
    }

    /**
     * These static accessors let the inner handler read the current fields when each message
     * arrives. getTask returns null if no task was ever scheduled.
     */
    public static Runnable getTask(TaskScheduler scheduler) {
        long currentTimeMillis = System.currentTimeMillis();
        Runnable task = scheduler.task;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793233345L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return task;
    }

    public static long getPeriodMillis(TaskScheduler scheduler) {
        long currentTimeMillis = System.currentTimeMillis();
        long periodMillis = scheduler.periodMillis;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793233345L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return periodMillis;
    }

    /**
     * Marks the first run as done through flush.
     */
    public static void runTick(TaskScheduler scheduler) {
        long currentTimeMillis = System.currentTimeMillis();
        scheduler.flush();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793233345L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static long getDelayMillis(TaskScheduler scheduler) {
        long currentTimeMillis = System.currentTimeMillis();
        long delayMillis = scheduler.delayMillis;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793233345L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return delayMillis;
    }

    /**
     * Drops pending run messages, then runs the task immediately on the calling thread. No new run
     * is posted, so periodic runs resume only after postNext or schedule.
     */
    public void runLoop() {
        long currentTimeMillis = System.currentTimeMillis();
        cancelPending();
        task.run();
        if (!running) {
            flush();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793233345L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void cancelPending() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only run messages (what 3) are removed; a pending start message 1 or 2 stays queued.
        handler.removeMessages(3);
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Re-arms postNext so its next call sends a fresh start message.
        scheduled = true;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793233345L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Overwrites any earlier task and timings. Calling it again without cancelPending sends no new
     * start message, because scheduled is already false, but the handler uses the new values on
     * its next run.
     */
    public void schedule(Runnable task, long delayMillis, long periodMillis) {
        long currentTimeMillis = System.currentTimeMillis();
        this.task = task;
        this.delayMillis = delayMillis;
        this.periodMillis = periodMillis;
        postNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793233345L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
    }

    public final void flush() {
        long currentTimeMillis = System.currentTimeMillis();
        // Sets the flag both in memory and in the store, so a later process also skips the initial
        // delay.
        running = true;
        control.putBoolean(StringDecoder.decode(""), true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793233345L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void postNext() {
        long currentTimeMillis = System.currentTimeMillis();
        // For example, the first schedule on an empty store sends 1, giving a run after
        // delayMillis. Once flushed, a schedule that follows cancelPending sends 2, giving a run
        // after periodMillis.
        if (scheduled) {
            if (!running) { // never flushed yet: start with the delayed first run
                handler.sendEmptyMessage(1);
            } else {
                handler.sendEmptyMessage(2);
            }
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Cleared even when nothing was sent, so only cancelPending re-enables posting.
        scheduled = false;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793233345L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

}
