/*
 * Closes a Closeable, doing nothing for null and swallowing any exception that close throws.
 */
package com.zx.sdk.core;

import java.io.Closeable;

public class CollectionUtil {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignore) {
        }
    }
}
