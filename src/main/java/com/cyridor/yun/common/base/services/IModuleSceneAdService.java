package com.cyridor.yun.common.base.services;

import unnamed.ModuleService;

/** A module service that ServiceManager hands out. */
public interface IModuleSceneAdService extends ModuleService {
    String getSDKVersionName();

    int getSDKVersionCode();
}
