package com.zx.sdk.api;

/** Told when an id changes. */
public interface ZXIDChangedListener {
    void onChange(String id);
}
