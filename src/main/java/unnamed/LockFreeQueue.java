package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LockFreeQueue<E> {

    public volatile Object _cur;

    public static final AtomicReferenceFieldUpdater curUpdater =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class,
                    Object.class, "_cur");

    public LockFreeQueue(boolean singleConsumer) {
        this._cur = new LockFreeQueueCore<E>(8, singleConsumer);
    }

    public final int size() {
        return ((LockFreeQueueCore<E>) _cur).size();
    }

    // 无阻塞添加节点
    public final boolean addLast(@NotNull E element) {
        while (true) {
            // obtain latest _cur
            LockFreeQueueCore<E> cur = (LockFreeQueueCore<E>)_cur;
            // add
            int result = cur.addLast(element);
            // 0: added, 1: retry on the next core, 2: rejected, other: retry on the same core
            if (result == 0) return true;
            if (result == 2) return false;
            if (result != 1) continue;
            // failure: need to remove old queue and re-attempt
            curUpdater.compareAndSet(this, cur, cur.next());
        }
    }

    // 移除头节点
    @Nullable
    public final E removeFirstOrNull() {
        while (true) {
            // obtain latest _cur
            LockFreeQueueCore<E> cur = (LockFreeQueueCore<E>)_cur;
            // remove
            Object result = cur.removeFirstOrNull();
            if (result != LockFreeQueueCore.EMPTY) return (E)result;
            // failure: need to remove old queue and re-attempt
            curUpdater.compareAndSet(this, cur, cur.next());
        }
    }

    public final void close() {
        while (true) {
            // obtain latest _cur
            LockFreeQueueCore<E> cur = (LockFreeQueueCore<E>)_cur;
            if (cur.close()) return;
            // failure: need to remove old queue and re-attempt
            curUpdater.compareAndSet(this, cur, cur.next());
        }
    }
}
