package com.zx.sdk.core;

/** The device settings that the native layer reads. */
public class DeviceConfig {
}
