/*
 * Fixes the SqlDatabase version at 2 and supplies the database name from a decoded string.
 */
package com.zx.sdk.core;

import unnamed.StringDecoder;

/**
 * 版本为 2 的 {@link SqlDatabase} 实现。
 */
public class DefaultChannel extends SqlDatabase {
    @Override
    public int getVersion() {
        return 2;
    }

    @Override
    public String getDbName() {
        return StringDecoder.decode("");
    }
}
