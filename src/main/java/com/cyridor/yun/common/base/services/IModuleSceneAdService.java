package com.cyridor.yun.common.base.services;

import android.app.Application;

import org.json.JSONObject;

import unnamed.ModuleService;

/**
 * The scene-ad module: its SDK version, the event report that the purchase service calls, and the device and
 * channel values that the request parameters (ReportParamsUtils, DeviceInfo2) read from it; the application it was
 * started with (EventTracker).
 */
public interface IModuleSceneAdService extends ModuleService {
    String getSDKVersionName();

    int getSDKVersionCode();

    void trackEvent(String event, JSONObject properties);

    int getNetMode();

    String getMidInfoDeviceId();

    boolean isDisableAndroidId();

    boolean isOnlyPreInit();

    boolean isDebug();

    String getPrdId();

    String getActivityChannel();

    String getCurChannel();

    int getAppVersionCode();

    int getAppPversionCode();

    String getOaId();

    String getStartFrom();

    String getCdId();

    String getShumeiDeviceId();

    Application getApplication();
}
