/*
 * A response body backed by one InputStream. create wraps a stream, with an optional content type
 * and length, in the nested Source subclass, and string and bytes read it whole. bytes drains the
 * stream into memory and closes it, so a second call reads a closed stream. It then checks the
 * byte count against the declared length unless that length is -1.
 */
package com.zx.sdk.core;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import unnamed.StringDecoder;

public abstract class ResponseBody2 implements Closeable {

    public static ResponseBody2 create(ContentType contentType, long contentLength, InputStream stream) {
        // A null stream is rejected here, so every Source holds a stream.
        if (stream == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        return new Source(contentType, contentLength, stream);
    }

    static final class Source extends ResponseBody2 {

        final ContentType contentType;

        final long length;

        final InputStream stream;

        Source(ContentType contentType, long length, InputStream stream) {
            this.contentType = contentType;
            this.length = length;
            this.stream = stream;
        }
    }

    public final String string() throws IOException {
        byte[] bytes = bytes();
        // Always decoded as UTF-8, whatever charset the content type names.
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    public void close() {
        // Casts to Source, as bytes does, so any other subclass would fail with
        // ClassCastException.
        CollectionUtil.closeQuietly(((Source) this).stream);
    }

    public final byte[] bytes() throws IOException {
        Source source = (Source) this;
        long contentLength = source.length;
        // Lengths above Integer.MAX_VALUE are rejected before reading, since a byte array cannot
        // hold them.
        if (contentLength > Integer.MAX_VALUE) {
            throw new IOException(StringDecoder.decode("") + contentLength);
        }

        InputStream stream = source.stream;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buff = new byte[1024];
        int len;
        try {
            while ((len = stream.read(buff)) != -1) {
                byteArrayOutputStream.write(buff, 0, len);
            }
        } finally {
            // The stream is closed even when a read throws.
            CollectionUtil.closeQuietly(stream);
        }

        byte[] bytes = byteArrayOutputStream.toByteArray();
        // For example, a declared length of 100 with 80 bytes read throws IOException; -1 skips
        // the check.
        if (contentLength != -1 && contentLength != bytes.length) {
            throw new IOException(
                    StringDecoder.decode("")
                            + contentLength + StringDecoder.decode("") + bytes.length + StringDecoder.decode(""));
        }
        return bytes;
    }
}
