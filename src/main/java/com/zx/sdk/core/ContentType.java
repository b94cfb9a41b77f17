/*
 * Parses a media type string, keeping its trimmed text and the name of an optional charset
 * parameter, which getCharset later turns into a Charset.
 */
package com.zx.sdk.core;

import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A media type such as "text/plain; charset=utf-8". */
public final class ContentType {
    /**
     * The whole text must be type/subtype, optionally padded with spaces; everything from the
     * first ';' on is captured as group 2.
     */
    private static final Pattern TYPE = Pattern.compile("\\s*([\\w.+-]+/[\\w.+-]+)\\s*(;.*)?");
    /**
     * Finds charset= case-insensitively with optional quotes: for "text/plain; Charset=\"utf-8\"",
     * group 1 is utf-8.
     */
    private static final Pattern CHARSET = Pattern.compile(";\\s*charset\\s*=\\s*\"?([\\w.:-]+)\"?", Pattern.CASE_INSENSITIVE);

    public final String mimeType;
    private final String charset;

    private ContentType(String mimeType, String charset) {
        this.mimeType = mimeType;
        this.charset = charset;
    }

    /** The parsed type, or null where the text is no media type. */
    public static ContentType parseOrNull(String text) {
        if (text == null) {
            return null;
        }
        Matcher type = TYPE.matcher(text);
        if (!type.matches()) {
            return null;
        }
        String charset = null;
        if (type.group(2) != null) {
            Matcher m = CHARSET.matcher(type.group(2));
            if (m.find()) {
                charset = m.group(1);
            }
        }
        // mimeType keeps the whole trimmed text, parameters included.
        return new ContentType(text.trim(), charset);
    }

    /** The charset it names, or null. */
    public Charset getCharset() {
        // An unknown or illegal charset name gives null instead of an exception.
        try {
            return charset == null ? null : Charset.forName(charset);
        } catch (Exception e) {
            return null;
        }
    }
}
