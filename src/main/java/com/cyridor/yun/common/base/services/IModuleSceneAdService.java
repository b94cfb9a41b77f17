package com.cyridor.yun.common.base.services;

import org.json.JSONObject;

import unnamed.ModuleService;

/** The scene-ad module: its SDK version and the event report that the purchase service calls. */
public interface IModuleSceneAdService extends ModuleService {
    String getSDKVersionName();

    int getSDKVersionCode();

    void trackEvent(String event, JSONObject properties);
}
