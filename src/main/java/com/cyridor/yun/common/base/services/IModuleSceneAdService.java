package com.cyridor.yun.common.base.services;

import org.json.JSONObject;

import unnamed.ModuleService;

/** The scene-ad module: here only the event report that the purchase service calls. */
public interface IModuleSceneAdService extends ModuleService {
    void trackEvent(String event, JSONObject properties);
}
