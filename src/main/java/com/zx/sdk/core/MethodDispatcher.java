package com.zx.sdk.core;

import com.zx.module.base.Callback;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * invoke's table: each method is named by the first 16 hex digits of its host name's hash
 * ({@link HashUtil#hash}); a name not in {@link #methodIds} gets {@link #defaultResult}.
 */
public class MethodDispatcher {
    public static final Set<String> methodIds = new HashSet<>(Arrays.asList(
            "d1f19177b2b18a8c", // getDrmId
            "b0ff670b5577f3e1", // getDeviceId
            "b5fa4049b993a482")); // setUpdateFlag

    public Reporter reporter;

    public String defaultResult(String message, int code) {
        return ResultJson.toJson(code, message);
    }

    /** getDrmId: the Widevine device id, to the callback. */
    String d1f19177b2b18a8c(String param, Callback callback) {
        ThreadPools.Holder.instance.taskExecutor.execute(new DrmIdTask(callback));
        return ResultJson.toJson(0, "");
    }

    /** getDeviceId: the device id that the module keeps, to the callback. */
    String b0ff670b5577f3e1(String param, final Callback callback) {
        ThreadPools.Holder.instance.ioExecutor.execute(new DeviceIdTask(null, SettingsManager.appContext, new com.zx.sdk.api.Callback() {
            @Override
            public void onSuccess(String result) {
                callback.callback(ResultJson.toJson(0, result));
            }

            @Override
            public void onFailed(int code, String message) {
                callback.callback(ResultJson.toJson(code, message));
            }
        }));
        return ResultJson.toJson(0, "");
    }

    /** setUpdateFlag: keeps the switch given as "true" or "false". */
    String b5fa4049b993a482(String param) {
        ThreadPools.Holder.instance.ioExecutor.execute(new UpdateFlagTask(null, Boolean.parseBoolean(param)));
        return ResultJson.toJson(0, "");
    }
}
