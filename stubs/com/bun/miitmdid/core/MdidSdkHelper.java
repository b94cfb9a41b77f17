package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

/**
 * Stand-in for the MSA OAID SDK's entry (the phone makers' advertising-id service; not served, and the JVM has no
 * such service): its start answers that this device is not supported (1008612), so no ids come to the listener.
 */
public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean logOn, IIdentifierListener listener) {
        return 1008612;
    }
}
