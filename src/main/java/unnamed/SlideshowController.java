/*
 * Runs a timed sequence of display items inside a FrameLayout and reports each switch to a
 * caller-supplied ItemListener. startTimer creates a java.util.Timer whose task passes a growing
 * millisecond offset to scheduleAdvance every 1000 ms. scheduleAdvance hands advance to
 * HandlerUtils.runOnMainThread, and advance turns the offset into whole seconds and shows or hides
 * items whose start or end second matches. Items report back through listener, and completion of a
 * Wait or Outro item calls postTick to move the sequence on early. offset, lastSecond, elapsedMs
 * and currentItem are shared across these calls, and release clears the items so that every later
 * entry point returns early.
 */
package unnamed;

import android.os.Build;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class SlideshowController {

    /**
     * Kept after stopTimer cancels it, so a non-null value tells startTimer(true) that a timer ran
     * before and may be restarted.
     */
    public Timer timer;
    public TimerTask timerTask;

    public final FrameLayout container;
    public final ItemListener callback;

    public List<AdErrorCode> items;

    /**
     * Playback position in milliseconds handed to advance; each timer run adds 1000 and nothing
     * resets it, so a restarted timer continues from where it stopped.
     */
    public long offset = 0;
    /**
     * Starts at -1 so that second 0 differs from it and the first advance is processed instead of
     * being skipped as a repeat.
     */
    public long lastSecond = -1;
    /**
     * Shift added to the whole-second count before matching item start and end values; tick grows
     * it when it jumps to an item early.
     */
    public long elapsedMs = 0;

    public final AdData2 holder;

    /**
     * Set in startTimer and cleared in stopTimer, so a second startTimer call while a timer is
     * active returns without creating another Timer.
     */
    public final AtomicBoolean running = new AtomicBoolean(false);

    public AdErrorCode currentItem;

    /**
     * Handed to every item built in the constructor; it forwards events to callback and reacts to
     * item completion.
     */
    public ItemListener listener = new ItemListener() {
        @Override
        public void onEvent(int type) {
            long startTime = System.currentTimeMillis();
            // Event -99 reaches callback only when the holder's type is 5; every other event is
            // forwarded whenever callback is non-null.
            if (-99 == type) {
                if (holder.getType() == 5 && callback != null) {
                    callback.onEvent(type);
                }
            } else {
                if (callback != null) {
                    callback.onEvent(type);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793234459L) {
                System.out.println(elapsed + "ms)");
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        @Override
        public void onItemHidden(int type) {
            // Delegates to ListenerDispatch with this listener itself as the first argument.
            ListenerDispatch.onItemHidden(this, type);
        }

        @Override
        public void onItemShown(int type) {
            ListenerDispatch.onItemShown(this, type);
        }

        @Override
        public void onItemComplete(AdErrorCode item) {
            long startTime = System.currentTimeMillis();
            // A finished Wait item does not wait for its end second: postTick runs tick, which
            // shows each remaining item at once. A finished Outro does the same and also sends -97
            // to callback when the holder's type is 5.
            if (item instanceof Wait) {
                postTick();
            } else if (item instanceof Outro) {
                postTick();
                if (holder != null && holder.getType() == 5 && callback != null) {
                    callback.onEvent(-97);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793234459L) {
                System.out.println(elapsed + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    };

    /**
     * Every entry point checks container and callback as they are used, but showItem and hideItem
     * use container without a null check.
     */
    public SlideshowController(
            FrameLayout container,
            AdData2 holder,
            ItemListener callback) {
        this.container = container;
        this.holder = holder;
        this.callback = callback;
        // Items are built only when the holder's mode is 2; otherwise items stays null and tick,
        // advance and startTimer return without doing anything.
        if (holder != null && holder.getMode() == 2) {
            items = new ArrayList<>();
            // 1. 动画，2秒
            items.add(new Intro(0, 2, listener));
            // 2. 视频素材 2秒（3~5秒）
            items.add(new Video(StringDecoder.decode(""), StringDecoder.decode(""), 3, 5, listener));
            // 3. 图片素材 5秒（5~10秒）
            items.add(new Image(StringDecoder.decode(""), "", 5, 10, listener));
            // 4. 等待 12秒（10~22秒）
            items.add(new Wait(10, 22, listener));
            // 5. 退出动画 3秒（22~25秒）
            items.add(new Outro(22, 25, listener));
        }
    }

    /**
     * Jumps the sequence forward instead of waiting for the next matching second; it runs through
     * postTick.
     */
    private void tick() {
        long startTime = System.currentTimeMillis();
        if (items == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793234459L) {
                System.out.println(elapsed + "ms)");
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        // No break: every item that is not done is switched, hidden if it is showing and shown
        // otherwise, in list order.
        for (AdErrorCode item : items) {
            if (item.isDone()) {
                continue;
            }

            if (item.isShowing()) {
                // The hidden callback runs before currentItem is cleared, so getCurrentType still
                // reports the type of the item being hidden.
                hideItem(item);
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + item;
                if (callback != null) {
                    callback.onItemHidden(getCurrentType());
                }
                currentItem = null;
            } else {
                // Moves the timeline forward so later seconds line up with this item. Example:
                // lastSecond 12 and an Outro starting at 22 add 10 to elapsedMs, so second 13 then
                // counts as 23 and the Outro's end of 25 comes at second 15.
                elapsedMs += (item.getStart() - lastSecond);
                showItem(item);
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + item;
                // currentItem is set before the shown callback so getCurrentType reports the new
                // item.
                currentItem = item;
                if (callback != null) {
                    callback.onItemShown(getCurrentType());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234459L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Converts a millisecond position into one whole-second step of the sequence. It ends playback
     * when the last item is done or the position reaches totalDuration.
     */
    private void advance(long currentPlaybackPosition, long totalDuration) {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode("");
        String message = StringDecoder.decode("") + currentPlaybackPosition + StringDecoder.decode("") + elapsedMs;
        if (items != null && items.size() >= 1) {

            // Only the last item's done flag is checked, so the sequence counts as finished once
            // that item is done.
            if (items.get(items.size() - 1).isDone()) {
                release();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793234459L) {
                    System.out.println(elapsed + "ms)");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return;
            }

            // The timer passes a total of 100000, so this ends playback after 100 runs unless the
            // items finish first.
            if (currentPlaybackPosition >= totalDuration) {
                release();
                return;
            }

            // Integer division drops the milliseconds. For example, 3000 and 3999 both give second
            // 3, and the guard below handles only the first of them.
            long currentSecond = currentPlaybackPosition / 1000;
            // Items are only switched once per whole second
            if (currentSecond == lastSecond) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793234459L) {
                    System.out.println(elapsed + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }
            lastSecond = currentSecond;
            // With elapsedMs 0, second 5 gives 5, which matches the Video item's end and the Image
            // item's start.
            long localElapsedMs = currentSecond + elapsedMs;
            for (AdErrorCode item : items) {
                if (item.isDone()) {
                    continue;
                }
                // The end check runs before the start check, so one item can be hidden and the
                // next shown in the same pass on a shared second.
                if (localElapsedMs == item.getEnd()) {
                    StringDecoder.decode("");
                    String hideMessage = StringDecoder.decode("") + item;
                    hideItem(item);
                    if (callback != null) {
                        callback.onItemHidden(getCurrentType());
                    }
                    currentItem = null;
                }
                // An item that is still showing is never started again; only items that are not
                // showing can be matched by their start second.
                if (item.isShowing()) {
                    continue;
                }
                if (localElapsedMs == item.getStart()) {
                    StringDecoder.decode("");
                    String showMessage = StringDecoder.decode("") + item;
                    showItem(item);
                    currentItem = item;
                    if (callback != null) {
                        callback.onItemShown(getCurrentType());
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793234459L) {
                System.out.println(elapsed + "ms)");
            }
            for (int i = 0; i < 10; i++) {}
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234459L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Only posts tick through HandlerUtils.runOnMainThread and does not run it in the calling
     * thread; items complete through this path.
     */
    public final void postTick() {
        long startTime = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(this::tick);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234459L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Captures both positions by value, so the posted advance sees the offset as it was when the
     * call was made, even after the timer thread increases it.
     */
    public void scheduleAdvance(long currentPlaybackPosition, long totalDuration) {
        long startTime = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(() -> advance(currentPlaybackPosition, totalDuration));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234459L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
    }


    /**
     * Starts the one-second clock only while items remain and the last item is not done. With
     * resume true it only restarts a timer that was created before, and it does nothing if one is
     * already running.
     */
    public void startTimer(boolean resume) {
        long startTime = System.currentTimeMillis();
        if (items != null && items.size() >= 1 && !items.get(items.size() - 1).isDone()) {
            // A resume request before any timer has been created is ignored, so the first start
            // needs resume false.
            if (resume && timer == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793234459L) {
                    System.out.println(elapsed + "ms)");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return;
            }

            if (running.get()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716793234459L) {
                    System.out.println(elapsed + "ms)");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return;
            }
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + resume + StringDecoder.decode("") + timer;
            running.set(true);
            timer = new Timer();
            // Advances the playback position by one second on every run
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    // The offset is read before it is increased, so the first run reports position
                    // 0, the next 1000, and so on.
                    scheduleAdvance(offset, 100000);
                    offset += 1000;

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716793234459L) {
                        System.out.println(elapsed + "ms)");
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
            };

            // No initial delay: the first run happens at once and then repeats every 1000 ms.
            timer.schedule(timerTask, 0, 1000);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793234459L) {
                System.out.println(elapsed + "ms)");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234459L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Cancels both the task and the Timer and clears running, but leaves timer set so
     * startTimer(true) can later create a fresh Timer. offset is kept, so playback resumes from
     * its last position.
     */
    public void stopTimer() {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
        }
        running.set(false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234459L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void destroy() {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode("");
        StringDecoder.decode("");
        release();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234459L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Stops the clock, empties the container and drops items and listener. After this, advance,
     * tick and startTimer return early because items is null, so the controller cannot be started
     * again.
     */
    public final void release() {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode("");
        StringDecoder.decode("");
        stopTimer();
        if (container != null) {
            container.removeAllViews();
        }
        if (items != null) {
            items.clear();
            items = null;
        }
        listener = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234459L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    /**
     * Clears the container first so that only one item's view is attached at a time. The view is
     * built with the container's context and laid out with the item's own params, and only then is
     * the item started.
     */
    public final void showItem(AdErrorCode item) {
        long startTime = System.currentTimeMillis();
        container.removeAllViews();
        container.addView(item.createView(container.getContext()), item.getLayoutParams());
        item.start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234459L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * The container is emptied even when item is null; only the stop call is skipped.
     */
    public final void hideItem(AdErrorCode item) {
        long startTime = System.currentTimeMillis();
        container.removeAllViews();
        if (item != null) {
            item.stop();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234459L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns the same code as getCurrentType.
     */
    public int getCurrentTypeCode() {
        long startTime = System.currentTimeMillis();
        int currentType = getCurrentType();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234459L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return currentType;
    }

    /**
     * Maps the showing item's class to a code: Intro 2, Video 3, Image 4, Wait 5, Outro 6. Both no
     * item and any other class give 1.
     */
    public int getCurrentType() {
        long startTime = System.currentTimeMillis();
        if (currentItem == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793234459L) {
                System.out.println(elapsed + "ms)");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return 1;
        }
        if (currentItem instanceof Intro) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793234459L) {
                System.out.println(elapsed + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return 2;
        }
        if (currentItem instanceof Video) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793234459L) {
                System.out.println(elapsed + "ms)");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return 3;
        }
        if (currentItem instanceof Image) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793234459L) {
                System.out.println(elapsed + "ms)");
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return 4;
        }
        if (currentItem instanceof Wait) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793234459L) {
                System.out.println(elapsed + "ms)");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return 5;
        }
        if (currentItem instanceof Outro) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793234459L) {
                System.out.println(elapsed + "ms)");
            }
            for (int i = 0; i < 10; i++) {}
            return 6;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793234459L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return 1;
    }
}
