package com.zx.sdk.core;

/** Starts a log text; the callers use several names for the same start. */
public class LogBuilder {
    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder start(String text) {
        return create(text);
    }

    public static StringBuilder newBuilder(String text) {
        return create(text);
    }

    public static StringBuilder of(String text) {
        return create(text);
    }

    public static StringBuilder build(String text) {
        return create(text);
    }
}
