package com.cyridor.yun.common.base.services;

import unnamed.ModuleService;

public interface IInnerBuyService extends ModuleService {
}
