package com.zx.module.context;

/** Hands the host's Android context to the module. */
public interface ContextHolder {
    Object getContext();
}
