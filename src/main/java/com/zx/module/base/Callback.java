package com.zx.module.base;

/** The host's receiver of an asynchronous invoke's result. */
public interface Callback {
    void callback(String result);
}
