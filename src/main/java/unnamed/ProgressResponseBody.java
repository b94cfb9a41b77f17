/*
 * Wraps an OkHttp response body so that each read from its source reports progress to a listener.
 * source() builds one buffered source over a ForwardingSource that counts bytes, and reuses it on
 * later calls so the running total covers the whole body.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * HTTP响应体类，支持进度监听。
 * 继承自OkHttp的ResponseBody类，用于包装原始响应体并添加进度回调功能。
 */
public class ProgressResponseBody extends ResponseBody {

    /**
     * 原始响应体对象。
     */
    public final ResponseBody responseBody;

    /**
     * 进度监听器接口，用于接收读取进度的回调。
     */
    public final ProgressListener progressListener;

    /**
     * 缓冲源对象，用于读取响应数据。
     */
    public BufferedSource bufferedSource; // 包含缓冲区的源，可以通过它高效地从流中读取数据

    /**
     * 构造方法，初始化响应体和进度监听器。
     *
     * @param responseBody     原始响应体
     * @param progressListener 进度监听器
     */
    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    /**
     * 返回内容长度，即响应体的原始长度。
     *
     * @return 内容长度，-1表示未知
     */
    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    /**
     * 返回内容的MIME类型。
     *
     * @return MIME类型
     */
    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    /**
     * 返回带有进度监听的BufferedSource，用于读取响应数据。
     *
     * @return BufferedSource对象
     */
    @Override
    public BufferedSource source() {
        // Built once and cached; later calls return the same stream, so the count is not reset and
        // the underlying source is not wrapped twice.
        if (bufferedSource == null) {
            // 使用Okio包装原始流，并添加进度监听
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    /**
     * 封装原始流，提供进度回调功能。
     *
     * @param source 原始输入流
     * @return ForwardingSource, 带进度监听的流封装
     */
    public final Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            // Running total for this wrapper, kept across read calls.
            public long totalBytesRead = 0L; // 当前进度，初始化为0

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                // 从原始流读取数据
                long bytesRead = super.read(sink, byteCount);
                // 更新进度，bytesRead == -1表示文件读取结束，需要+0，否则累加
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;

                // 如果有进度监听器，则触发进度回调
                if (progressListener != null) {
                    // Reports the total so far, the declared length (-1 when unknown) and a done
                    // flag; a 1000-byte body read as 600 then 400 reports 600, then 1000, then
                    // 1000 with done true on the final -1 read.
                    progressListener.onProgress(totalBytesRead,responseBody.contentLength(),bytesRead == -1);
                }

                // The raw count, including -1 at end of stream, is passed on unchanged so the
                // buffered source sees the normal end signal.
                return bytesRead;
            }
        };
    }
}
