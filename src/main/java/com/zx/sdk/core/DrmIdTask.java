package com.zx.sdk.core;

import android.media.MediaDrm;
import android.os.Build;
import android.util.Base64;

import com.zx.module.base.Callback;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import unnamed.StringDecoder;

public class DrmIdTask implements Runnable {
    public final Callback callback;

    public DrmIdTask(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        MediaDrm mediaDrm = null;
        String result = "";
        try {
            // Widevine 的 UUID
            mediaDrm = new MediaDrm(new UUID(-1301668207276963122L, -6645017420763422227L));
            byte[] wideVineId = mediaDrm.getPropertyByteArray(StringDecoder.decode(""));
            result = new String(Base64.encode(wideVineId, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Throwable t) {
            Logger3.logException(t);
        } finally {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    if (mediaDrm != null) mediaDrm.close();
                } else {
                    if (mediaDrm != null) mediaDrm.release();
                }
                callback.callback(result);
            } catch (Throwable ignore) {

            }
        }
    }
}
