package com.zx.sdk.core;

/** A one-argument log output, as the request logger writes. */
public interface Logger2 {
    void log(String text);
}
