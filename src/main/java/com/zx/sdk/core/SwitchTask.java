package com.zx.sdk.core;

import unnamed.StringDecoder;

public class SwitchTask implements Runnable {
    public final boolean enabled;

    public SwitchTask(SdkCore core, boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void run() {
        try {
            AppHolder.Holder.instance.store.setQuality(enabled ? 1 : 0);
        } catch (Throwable e) {
            ErrorReporter.report(e, LogBuilder.of(StringDecoder.decode("")));
        }

    }
}
