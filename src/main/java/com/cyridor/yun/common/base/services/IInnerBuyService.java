package com.cyridor.yun.common.base.services;

import unnamed.ModuleService;

/** A module service that ServiceManager hands out. */
public interface IInnerBuyService extends ModuleService {
}
