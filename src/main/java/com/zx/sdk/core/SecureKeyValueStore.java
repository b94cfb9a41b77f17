package com.zx.sdk.core;

/** The store's side that the event log and the device header read and write. */
public interface SecureKeyValueStore {
    void put(int key, String value, boolean secure);

    int getSlot();

    int getQuality();

    int getCounter();
}
