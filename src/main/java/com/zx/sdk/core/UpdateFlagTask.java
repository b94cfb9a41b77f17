package com.zx.sdk.core;

import unnamed.StringDecoder;

public class UpdateFlagTask implements Runnable {
    public final boolean enabled;

    public UpdateFlagTask(SdkCore core, boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void run() {
        try {
            SettingsStore store = AppHolder.Holder.instance.store;
            int value = enabled ? 1 : 0;
            // 仅在状态变化时保存
            if (value != SettingsManager.switchState) {
                SettingsManager.switchState = value;
                store.save(20, "" + SettingsManager.switchState, false);
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, LogBuilder.of(StringDecoder.decode("")));
        }
    }
}
