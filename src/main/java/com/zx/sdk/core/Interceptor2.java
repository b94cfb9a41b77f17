package com.zx.sdk.core;

import java.io.IOException;

/** One step of the request chain. */
public interface Interceptor2 {
    Response2 intercept(Chain chain) throws IOException;

    /** The rest of the chain that a step hands the request on to. */
    interface Chain {
    }
}
