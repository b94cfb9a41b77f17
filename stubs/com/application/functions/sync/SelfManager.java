package com.application.functions.sync;

/**
 * Stands in for the keep-alive SDK's SelfManager (not to be had), which tells what woke the app. Here nothing
 * else wakes the app: it is started by its launcher, so there is no wake source.
 */
public class SelfManager {
    public static String getWakeFrom() {
        return null;
    }
}
