package com.zx.module.base;

/** The host's receiver of the module's messages. */
public interface Listener {
    void onMessage(String event, String data);
}
