package com.cyridor.yun.common.base.services;

import com.cyridor.yun.common.base.services.function.FunctionInnerBuy;

import unnamed.ModuleService;

/** The in-app purchase module (InnerBuyServiceImpl): its purchase functions. */
public interface IInnerBuyService extends ModuleService, FunctionInnerBuy {
}
