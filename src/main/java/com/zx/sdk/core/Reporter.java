package com.zx.sdk.core;

/** What reports the module's state to its host. */
public interface Reporter {
}
