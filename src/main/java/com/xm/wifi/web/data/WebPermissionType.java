package com.xm.wifi.web.data;

/** The permission a web page needs, passed to ClientCommonWebActivity in its intent. */
public enum WebPermissionType {
    NONE,
    LOCATION
}
