package com.cyridor.yun.common.base.common.ad;

/** Where an ad or an ad page was opened from: a path value and its type. */
public class XYAdPath {
    private final String pathValue;
    private final String pathType;

    public XYAdPath(String pathValue, String pathType) {
        this.pathValue = pathValue;
        this.pathType = pathType;
    }

    public String getPathValue() {
        return pathValue;
    }

    public String getPathType() {
        return pathType;
    }
}
