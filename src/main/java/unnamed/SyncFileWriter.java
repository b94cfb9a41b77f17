/*
 * Writes a file through a buffered stream over the same descriptor as a RandomAccessFile, so seek
 * and setLength act on the file the buffer writes to, and flushAndSync pushes buffered bytes out
 * and then forces them to storage. FileFactory reports itself available and builds one writer per
 * file.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class SyncFileWriter  implements FileSink {
    public final RandomAccessFile randomFile;
    public final FileDescriptor fileDescriptor;
    public final BufferedOutputStream output;

    public SyncFileWriter(File file) throws IOException {
        this.randomFile = new RandomAccessFile(file, "rw");
        this.fileDescriptor = this.randomFile.getFD();
        // The stream shares the RandomAccessFile's descriptor, so flushed bytes land at its
        // current file pointer.
        this.output = new BufferedOutputStream(new FileOutputStream(this.randomFile.getFD()));
    }

    @Override
    public void close() throws IOException {
        // The buffer is closed first so its pending bytes are flushed while the descriptor is
        // still open.
        this.output.close();
        this.randomFile.close();
    }

    @Override
    public void seek(long offset) throws IOException {
        // Buffered bytes are not flushed here; they reach the file at wherever the pointer is when
        // the buffer is later flushed.
        this.randomFile.seek(offset);
    }

    @Override
    public void setLength(long length) throws IOException {
        this.randomFile.setLength(length);
    }

    @Override
    public void write(byte[] data, int offset, int len) throws IOException {
        this.output.write(data, offset, len);
    }

    @Override
    public void flushAndSync() throws IOException {
        this.output.flush();
        // Sync comes after flush, or bytes still in the buffer would not be forced to storage.
        this.fileDescriptor.sync();
    }

    public static class FileFactory implements FileSinkHelper.SinkFactory {
        @Override
        public boolean isAvailable() {
            return true;
        }

        @Override
        public FileSink create(File file) throws IOException {
            return new SyncFileWriter(file);
        }
    }
}
