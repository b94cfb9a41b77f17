/*
 * Builds byte-array request bodies; the String form encodes its text with the content type's
 * charset.
 */
package com.zx.sdk.core;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** A request's body. */
public abstract class RequestBody {
    public static RequestBody create(ContentType contentType, byte[] content) {
        // Wraps the whole array without copying it; a null array throws NullPointerException.
        return new ByteArrayBody(contentType, content, 0, content.length);
    }

    public static RequestBody create(ContentType contentType, String content) {
        // Falls back to UTF-8 when there is no content type or its charset is missing or unknown,
        // for example plain "text/plain".
        Charset charset = contentType == null || contentType.getCharset() == null ? StandardCharsets.UTF_8 : contentType.getCharset();
        return create(contentType, content.getBytes(charset));
    }
}
