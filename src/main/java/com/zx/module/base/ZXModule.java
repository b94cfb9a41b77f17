package com.zx.module.base;

import com.zx.module.context.ContextHolder;
import com.zx.module.exception.ZXModuleInvokeException;
import com.zx.module.exception.ZXModuleOnCreateException;
import com.zx.module.exception.ZXModuleOnDestroyException;
import com.zx.module.exception.ZXModuleStartException;

/** A module that the host loads: created with the host's context, started, then invoked by method name. */
public interface ZXModule {
    void onCreate(ContextHolder contextHolder) throws ZXModuleOnCreateException;

    void onDestroy() throws ZXModuleOnDestroyException;

    void setMessageListener(Listener listener);

    void start() throws ZXModuleStartException;

    String invoke(String method, String param) throws ZXModuleInvokeException;

    String invokeAsync(String method, String param, Callback callback) throws ZXModuleInvokeException;

    String getModuleIdentifier();

    String getModuleVersion();
}
