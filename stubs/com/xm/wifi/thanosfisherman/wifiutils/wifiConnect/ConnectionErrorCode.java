package com.xm.wifi.thanosfisherman.wifiutils.wifiConnect;

/** Stand-in for the WifiUtils library's ConnectionErrorCode (the library is not served by the registry): why a connection failed. */
public enum ConnectionErrorCode {
    COULD_NOT_CONNECT,
    AUTHENTICATION_ERROR_OCCURRED
}
