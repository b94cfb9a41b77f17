/*
 * Queues event invocations for a set of listeners and runs them in order on the calling thread,
 * while each listener's holder records the event flags it received. Later, a handler message on
 * the given looper reports those accumulated flags through eventSender. queueEvent wraps a
 * snapshot of the current holders in a runnable. flushEvents drains queued runnables in first-in
 * order and posts message 0, which makes handleMessage dispatch each holder's flags. remove and
 * release deliver a holder's pending flags one last time and mark it released, so later
 * invocations skip it.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;

public final class ListenerSet<T> {

    public interface Event<T> {
        void onEvent(T listener, FlagSet flags);
    }

    /**
     * Equality and hash use only the wrapped listener, so adding an equal listener twice leaves
     * one holder in the set.
     */
    public static final class ListenerHolder<T> {
        @Nonnull
        public final T listener;
        /**
         * Collects flags marked since the last dispatch and is swapped for a fresh builder after
         * each dispatch.
         */
        public FlagSet.Builder flagSet;
        /**
         * Set by any invocation, even one with flag -1 that marks nothing, so the next dispatch
         * can report an empty flag set.
         */
        public boolean needsFlush;
        /**
         * Once true, invokeEvent and dispatchFlags do nothing for this holder.
         */
        public boolean released;

        public ListenerHolder(@Nonnull T listener) {
            this.listener = listener;
            flagSet = new FlagSet.Builder();
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            } else if (o == null || getClass() != o.getClass()) {
                return false;
            } else {
                ListenerHolder<?> that = (ListenerHolder<?>) o;
                return listener.equals(that.listener);
            }
        }

        @Override
        public int hashCode() {
            return listener.hashCode();
        }

        /**
         * Marks the holder released before the final delivery, so nothing invoked from inside
         * onEvent reaches this listener.
         */
        public void flush(Event<T> event) {
            released = true;
            if (needsFlush) {
                event.onEvent(listener, flagSet.build());
            }
        }

        /**
         * A flag of -1 calls the listener without recording a flag.
         */
        public void invokeEvent(int eventFlag, Invocation<T> invocation) {
            if (!released) {
                if (eventFlag != -1) {
                    flagSet.mark(eventFlag);
                }
                needsFlush = true;
                invocation.invoke(listener);
            }
        }

        public void dispatchFlags(Event<T> event) {
            if (!released && needsFlush) {
                    // Building, swapping the builder and clearing needsFlush before onEvent means
                    // invocations made from inside the callback start a new batch.
                    FlagSet flagSet = this.flagSet.build();
                    this.flagSet = new FlagSet.Builder();
                    needsFlush = false;
                    event.onEvent(listener, flagSet);

            }
        }
    }

    public interface Invocation<T> {
        void invoke(T listener);
    }

    public final Clock clock;
    /**
     * The same set object may be shared with copies made by copyWithLooper.
     */
    public final CopyOnWriteArraySet<ListenerHolder<T>> listeners;
    /**
     * Holds runnables being drained by the outermost flushEvents call.
     */
    public final ArrayDeque<Runnable> runningQueue;
    /**
     * Holds runnables queued but not yet flushed.
     */
    public final ArrayDeque<Runnable> queue;
    public final HandlerWrapper handler;
    public final Event<T> eventSender;
    public boolean released;

    public ListenerSet(Looper looper, Clock clock,Event<T> eventSender) {
        this(new CopyOnWriteArraySet<>(), looper, clock, eventSender);
    }

    @CheckResult
    public ListenerSet<T> copyWithLooper(Looper looper, Event<T> eventSender) {
        return new ListenerSet<>(listeners, looper, clock, eventSender);
    }

    public ListenerSet(
            CopyOnWriteArraySet<ListenerHolder<T>> listeners,
            Looper looper,
            Clock clock,
            Event<T> eventSender) {
        this.clock = clock;
        this.listeners = listeners;
        this.eventSender = eventSender;
        runningQueue = new ArrayDeque<>();
        queue = new ArrayDeque<>();
        handler = clock.createHandler(
                looper,
                message -> handleMessage(message));
    }

    // Dispatches the collected flags; stops early once another flush message is pending.
    public final boolean handleMessage(Message message) {
        // Iteration walks a copy-on-write snapshot, so a holder removed meanwhile is still visited
        // but ignored because it is released.
        for (ListenerHolder<T> listener : listeners) {
            listener.dispatchFlags(eventSender);
            if (handler.hasMessages(0)) {
                break;
            }
        }
        return true;
    }


    public void add(T listener) {
        // After release, add is a no-op.
        if (released) {
            return;
        }
        Assertions.checkNotNull(listener);
        listeners.add(new ListenerHolder<>(listener));
    }

    /**
     * Removes every holder whose listener equals the argument, delivering its pending flags first.
     */
    public void remove(T listener) {
        for (ListenerHolder<T> listenerHolder : listeners) {
            if (listenerHolder.listener.equals(listener)) {
                listenerHolder.flush(eventSender);
                listeners.remove(listenerHolder);
            }
        }
    }

    public void queueEvent(int eventFlag, Invocation<T> invocation) {
        // The snapshot fixes the recipients at queue time, so listeners added before the flush
        // miss this event.
        CopyOnWriteArraySet<ListenerHolder<T>> listenerSnapshot = new CopyOnWriteArraySet<>(listeners);
        queue.add(
                () -> {
                    for (ListenerHolder<T> listenerHolder : listenerSnapshot) {
                        listenerHolder.invokeEvent(eventFlag, invocation);
                    }
                });
    }

    public void sendEvent(int eventFlag, Invocation<T> invocation) {
        queueEvent(eventFlag, invocation);
        flushEvents();
    }

    /**
     * Returns at once when nothing is queued, so no flag message is posted.
     */
    public void flushEvents() {
        if (queue.isEmpty()) {
            return;
        }
            if (!handler.hasMessages(0)) {
                handler.sendMessage(handler.obtainMessage(0));
            }
            // runningQueue is non-empty only while an outer flushEvents is draining, so a nested
            // call just appends and lets the outer loop run the new runnables after the current
            // one.
            boolean recursiveFlush = !runningQueue.isEmpty();
            runningQueue.addAll(queue);
            queue.clear();
            if (recursiveFlush) {
                return;
            }
        while (!runningQueue.isEmpty()) {
            // The runnable stays at the head while it runs, which is what lets a nested flush
            // detect recursion.
            runningQueue.peekFirst().run();
            runningQueue.removeFirst();
        }
    }

    /**
     * Delivers every holder's pending flags, empties the shared set and makes later add calls
     * no-ops.
     */
    public void release() {
        for (ListenerHolder<T> listenerHolder : listeners) {
            listenerHolder.flush(eventSender);
        }
        listeners.clear();
        released = true;
    }

}
