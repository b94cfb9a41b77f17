/*
 * Collects MediaCodec async callbacks, which arrive on a dedicated handler thread, into queues
 * guarded by one lock so another thread can poll them through the dequeue methods. The output
 * queue mixes buffer indices with INFO_OUTPUT_FORMAT_CHANGED markers, and bufferInfos and formats
 * are consumed in step with those entries. Codec errors and internal exceptions are stored and
 * rethrown on the next dequeue. postTask raises pendingFlushCount and posts to the handler, and
 * while the count is positive, or after shutdown, dequeues return INFO_TRY_AGAIN_LATER. start must
 * run once before postTask, because it sets the handler.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.ArrayDeque;

/**
 * Implementation of {@link MediaCodec.Callback} that queues the codec's buffer indices, buffer
 * infos, formats and errors so they can be polled from another thread.
 */
@RequiresApi(23)
public final class AsyncMediaCodecCallback extends MediaCodec.Callback {

    /**
     * Every GuardedBy field is read and written only while holding this monitor, by both the
     * callback thread and the polling thread.
     */
    public final Object lock;
    public final HandlerThread handlerThread;

    /**
     * Stays null until start, so postTask before start has no handler to post to.
     */
    public Handler handler;

    @GuardedBy("lock")
    public final IntDeque availableInputBuffers;

    /**
     * Holds non-negative output buffer indices and INFO_OUTPUT_FORMAT_CHANGED markers; each index
     * pairs in order with one bufferInfos entry, each marker with one formats entry.
     */
    @GuardedBy("lock")
    public final IntDeque availableOutputBuffers;

    @GuardedBy("lock")
    public final ArrayDeque<MediaCodec.BufferInfo> bufferInfos;

    @GuardedBy("lock")
    public final ArrayDeque<MediaFormat> formats;

    /**
     * Counts posted tasks not yet dispatched; any positive value means the queues are being
     * flushed.
     */
    @GuardedBy("lock")
    public long pendingFlushCount;

    @GuardedBy("lock")
    @Nullable public IllegalStateException internalException;

    @GuardedBy("lock")
    @Nullable public MediaCodec.CodecException codecException;

    /**
     * Format kept across a flush and enqueued again just before the next output buffer arrives.
     */
    @GuardedBy("lock")
    @Nullable public MediaFormat pendingOutputFormat;

    /**
     * Last format handed to the caller through a marker, not necessarily the newest one received.
     */
    @GuardedBy("lock")
    @Nullable public MediaFormat outputFormat;

    @GuardedBy("lock")
    public boolean shutDown;

    public AsyncMediaCodecCallback(HandlerThread handlerThread) {
        this.lock = new Object();
        this.handlerThread = handlerThread;
        availableInputBuffers = new IntDeque();
        availableOutputBuffers = new IntDeque();
        bufferInfos = new ArrayDeque<>();
        formats = new ArrayDeque<>();
    }

    public void start(MediaCodec codec) {
        // Rejects a second start; the handler is only created once.
        Assertions.checkState(handler == null);
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper());
        codec.setCallback(this, handler);
        this.handler = handler;
    }

    public void shutdown() {
        synchronized (lock) {
            shutDown = true;
            // shutDown keeps isFlushing true from now on, so dequeues return INFO_TRY_AGAIN_LATER
            // and runPending skips tasks still queued on the handler.
            handlerThread.quit();
            flush();
        }
    }

    /**
     * Returns the next available input buffer index from the underlying {@link MediaCodec}.
     *
     * @return the next available input buffer index, {@link MediaCodec#INFO_TRY_AGAIN_LATER}
     *     otherwise
     */
    public int dequeueInputBufferIndex() {
        synchronized (lock) {
            // Entries queued before a pending flush may be stale, so nothing is returned and
            // stored exceptions wait until the flush completes.
            if (isFlushing()) {
                return MediaCodec.INFO_TRY_AGAIN_LATER;
            }
            // Stored errors take priority over any queued index: the internal exception first,
            // then the codec exception.
            rethrowExceptionIfNeeded();
            int bufferIndex = MediaCodec.INFO_TRY_AGAIN_LATER;
            if (!availableInputBuffers.isEmpty()) {
                bufferIndex = availableInputBuffers.removeFirst();
            }
            return bufferIndex;
        }
    }

    /**
     * Returns the next available output buffer index from the underlying {@link MediaCodec}.
     *
     * @param bufferInfo the {@link MediaCodec.BufferInfo} from the dequeued output buffer
     * @return the next available output buffer index, {@link MediaCodec#INFO_TRY_AGAIN_LATER} if no
     *     such buffer exists, or {@link MediaCodec#INFO_OUTPUT_FORMAT_CHANGED} if the format has
     *     changed.
     */
    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo) {
        synchronized (lock) {
            if (isFlushing()) {
                return MediaCodec.INFO_TRY_AGAIN_LATER;
            }
            rethrowExceptionIfNeeded();
            if (availableOutputBuffers.isEmpty()) {
                return MediaCodec.INFO_TRY_AGAIN_LATER;
            }
            int bufferIndex = availableOutputBuffers.removeFirst();
            // Example: queue [MARKER, 3] with formats [F] gives INFO_OUTPUT_FORMAT_CHANGED and
            // outputFormat F on the first call, then 3 with its info on the second; the check
            // requires a marker before any buffer.
            if (bufferIndex >= 0) {
                Assertions.checkStateNotNull(outputFormat);
                MediaCodec.BufferInfo nextBufferInfo = bufferInfos.remove();
                bufferInfo.set(
                        nextBufferInfo.offset,
                        nextBufferInfo.size,
                        nextBufferInfo.presentationTimeUs,
                        nextBufferInfo.flags);            } else if (bufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                outputFormat = formats.remove();
            }
            return bufferIndex;
        }
    }

    /**
     * Returns the current output {@link MediaFormat}.
     *
     * @throws IllegalStateException if no output format has been dequeued yet.
     */
    public MediaFormat getOutputFormat() {
        synchronized (lock) {
            if (outputFormat == null) {
                throw new IllegalStateException();
            }
            return outputFormat;
        }
    }

    @Override
    public void onInputBufferAvailable(@NonNull MediaCodec codec, final int index) {
        synchronized (lock) {
            availableInputBuffers.addLast(index);
        }
    }

    @Override
    public void onOutputBufferAvailable(
            @NonNull MediaCodec codec, final int index, @NonNull MediaCodec.BufferInfo info) {
        synchronized (lock) {
            // After a flush, the kept format goes ahead of the first new buffer, so the caller
            // sees a format change before data.
            if (pendingOutputFormat != null) {
                enqueueOutputFormatLocked(pendingOutputFormat);
                pendingOutputFormat = null;
            }
            availableOutputBuffers.addLast(index);

            // Keeps the callback's info object; its fields are copied into the caller's object at
            // dequeue time.
            bufferInfos.add(info);
        }
    }

    @Override
    public void onError(@NonNull MediaCodec codec, @NonNull MediaCodec.CodecException e) {
        synchronized (lock) {
            // Only the latest error is kept, and a flush discards it.
            codecException = e;
        }
    }

    @Override
    public void onOutputFormatChanged(@NonNull MediaCodec codec, @NonNull MediaFormat format) {
        synchronized (lock) {
            enqueueOutputFormatLocked(format);
            // A fresh format supersedes any format kept from a flush.
            pendingOutputFormat = null;
        }
    }

    /** Posts a task to be executed on the MediaCodec's {@link Handler} thread. */
    public void postTask(Runnable task) {
        synchronized (lock) {
            // Raised under the lock before posting, so isFlushing is true immediately, before the
            // handler thread runs anything.
            pendingFlushCount++;
            ArrayUtil.handlerOf(handler).post(() -> dispatch(task));
        }
    }

    private void dispatch(Runnable task) {
        runSynchronized(task);
    }

    public final void runSynchronized(Runnable task) {
        synchronized (lock) {
            runPending(task);
        }
    }

    @GuardedBy("lock")
    public final void runPending(Runnable task) {
        // After shutdown the task is dropped without touching the count.
        if (shutDown) {
            return;
        }
        // Example: two posts give count 2; the first dispatch drops it to 1 and returns, the
        // second drops it to 0, flushes and runs its own task.
        --pendingFlushCount;
        if (pendingFlushCount > 0) {
            // Another task is still pending; only the last one runs.
            return;
        } else if (pendingFlushCount < 0) {
            // More tasks ran than were posted.
            setInternalException(new IllegalStateException());
            return;
        }
        // Runs under the lock, so no callback can add entries between clearing the queues and
        // running the task.
        flush();
        try {
            // Exceptions from the task are stored and rethrown at the caller's next dequeue
            // instead of on the handler thread.
            task.run();
        } catch (IllegalStateException e) {
            setInternalException(e);
        } catch (Exception e) {
            setInternalException(new IllegalStateException(e));
        }
    }

    @GuardedBy("lock")
    public final boolean isFlushing() {
        return pendingFlushCount > 0 || shutDown;
    }

    @GuardedBy("lock")
    public final void flush() {
        // Keep the latest format so it is reported again with the next output buffer.
        if (!formats.isEmpty()) {
            // Example: formats [F1, F2] keeps F2 as the pending format.
            pendingOutputFormat = formats.getLast();
        }

        availableInputBuffers.clear();
        availableOutputBuffers.clear();
        bufferInfos.clear();
        formats.clear();
        // internalException is not cleared here, so it survives a flush.
        codecException = null;
    }

    @GuardedBy("lock")
    public final void rethrowExceptionIfNeeded() {
        throwStateError();
        throwCodecException();
    }

    public final void setInternalException(IllegalStateException e) {
        synchronized (lock) {
            internalException = e;
        }
    }

    @GuardedBy("lock")
    public final void throwStateError() {
        if (internalException != null) {
            IllegalStateException exception = internalException;
            // Cleared before throwing, so each stored exception is thrown only once.
            internalException = null;
            throw exception;
        }
    }

    @GuardedBy("lock")
    public final void throwCodecException() {
        if (codecException != null) {
            MediaCodec.CodecException exception = codecException;
            codecException = null;
            throw exception;
        }
    }

    @GuardedBy("lock")
    public final void enqueueOutputFormatLocked(MediaFormat format) {
        // Marker and format are added together to keep the two queues aligned.
        availableOutputBuffers.addLast(MediaCodec.INFO_OUTPUT_FORMAT_CHANGED);
        formats.add(format);
    }
}
