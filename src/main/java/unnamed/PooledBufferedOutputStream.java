/*
 * Buffers writes to a wrapped OutputStream in a byte array borrowed from a BufferPool, and returns
 * that array to the pool on close. Writes fill the array, which is handed to the wrapped stream
 * whenever it becomes full or flush is called.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 基于池化缓冲区的 OutputStream，减少小块写入对底层流的调用次数。
 * <p>
 * 核心功能：
 * <ol>
 * <li>使用从 {@link BufferPool} 借用的内部缓冲区累积写入数据。</li>
 * <li>当缓冲区填满或显式 flush 时，一次性将整块数据写入底层 {@link OutputStream}。</li>
 * <li>缓冲区为空时，不小于缓冲区容量的数据直接写入底层流，避免无意义复制。</li>
 * </ol>
 * </p>
 *
 * <p>
 * 激活规则：
 * <ul>
 * <li>当缓冲区为空且待写数据长度 &ge; 缓冲区容量时，直接写入底层流，跳过缓冲。</li>
 * <li>其余情况先写入缓冲区，缓冲区满后刷出。</li>
 * </ul>
 * </p>
 */
public final class PooledBufferedOutputStream extends OutputStream {

    /**
     * 默认缓冲区大小 (64KB)
     */
    private static final int DEFAULT_BUFFER_SIZE = 64 * 1024;

    @NonNull
    public final OutputStream out;
    public BufferPool pool;
    /**
     * Borrowed from pool in the constructor; the code uses its length as the buffer's capacity.
     */
    public byte[] buffer;
    /**
     * Number of valid bytes at the start of buffer; flushIfFull resets it to 0 whenever it reaches
     * buffer.length, so it stays below that length between calls.
     */
    public int count;

    /**
     * 创建一个带默认 64KB 内部缓冲区的 PooledBufferedOutputStream。
     *
     * @param out 目标输出流，不能为空
     * @param pool 缓冲池，不能为空
     */
    public PooledBufferedOutputStream(@NonNull OutputStream out, @NonNull BufferPool pool) {
        this(out, pool, DEFAULT_BUFFER_SIZE);
    }

    // 允许指定缓冲池与缓冲区大小构造
    @VisibleForTesting
    public PooledBufferedOutputStream(@NonNull OutputStream out, BufferPool pool, int bufferSize) {
        this.out = out;
        this.pool = pool;
        this.buffer = pool.get(bufferSize, byte[].class);
    }

    /**
     * Buffered bytes are flushed before the wrapped stream is closed, and the finally block closes
     * it even if flushing fails. The buffer goes back to the pool only when both steps succeed.
     */
    @Override
    public void close() throws IOException {
        try {
            flush();
        } finally {
            out.close();
        }
        releaseBuffer();
    }

    @Override
    public void flush() throws IOException {
        flushBuffer();
        out.flush();
    }

    @Override
    public void write(int b) throws IOException {
        buffer[count++] = (byte) b;
        flushIfFull();
    }

    @Override
    public void write(@NonNull byte[] buf) throws IOException {
        write(buf, 0, buf.length);
    }

    @Override
    public void write(@NonNull byte[] buf, int off, int len) throws IOException {
        // With an 8-byte buffer holding 5 bytes and len 10, 3 bytes fill the buffer, which is
        // flushed, and the remaining 7 are then copied, leaving count at 7. With an empty buffer
        // and 10 bytes, all of them go straight to the wrapped stream.
        int writtenSoFar = 0;
        do {
            int toWrite = len - writtenSoFar;
            int start = off + writtenSoFar;

            if (count == 0 && toWrite >= buffer.length) {
                // 大块直接写：当缓冲区为空且剩余数据不小于缓冲区容量时，跳过缓冲避免多次拷贝
                out.write(buf, start, toWrite);
                return;
            }

            // 普通分段写：使用缓冲区聚合写入，直到当前块写满或写完整个入参
            int written = Math.min(toWrite, buffer.length - count);
            System.arraycopy(buf, start, buffer, count, written);
            count += written;
            writtenSoFar += written;

            flushIfFull();
        } while (writtenSoFar < len);
    }

    /**
     * 释放内部缓冲区并归还到池中。
     * <p>多次调用不会重复归还。</p>
     */
    public final void releaseBuffer() {
        if (buffer != null) {
            // 归还缓冲区到缓冲池复用
            pool.put(buffer);
            // 置空避免重复归还
            buffer = null;
        }
    }

    /**
     * 将当前已累积的缓冲数据写入底层输出流，并重置计数器。
     * <p>如果缓冲为空则不执行任何操作。</p>
     */
    public final void flushBuffer() throws IOException {
        if (count > 0) {
            // 一次性写出已缓冲的数据
            out.write(buffer, 0, count);
            // 重置已缓冲字节数
            count = 0;
        }
    }

    /**
     * 当缓冲区写满时触发刷新。
     */
    public final void flushIfFull() throws IOException {
        if (count == buffer.length) {
            flushBuffer();
        }
    }
}
