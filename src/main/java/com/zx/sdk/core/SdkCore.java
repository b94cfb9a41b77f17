/*
 * Starts the SDK once and gates access to its settings. init flips the shared initialized flag
 * and, on the first call only, queues settings loading on the single-thread IO executor. If
 * queuing or loading fails, the flag is reset so a later init can try again. getInstance throws
 * until init has been called, but it does not wait for loading to finish. getSettings throws when
 * the Authorizer is restricted or not authorized.
 */
package com.zx.sdk.core;

import android.content.Context;
import android.os.Handler;

import com.zx.module.annotation.Java2C;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.StringDecoder;

public class SdkCore {

    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static final class SdkCoreHolder {
        public static final SdkCore instance = new SdkCore();
    }

    public static final SdkCore getInstance() {
        if (!initialized.get()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        
        return SdkCoreHolder.instance;
    }

    public static void init(final Context context) {
        try {
            // getAndSet makes the check and the set one atomic step, so concurrent calls start
            // only one load.
            boolean hasInitialized = initialized.getAndSet(true);
            if (hasInitialized) {
                return;
            }

            // The load runs asynchronously; init returns before settings are loaded, with
            // initialized already true.
            ThreadPools.Holder.instance.ioExecutor.execute(new Runnable() {

                @Override
                public void run() {
                    try {
                        SettingsManager.loadSettings(context);
                        // A failure here is caught locally and leaves the flag set, unlike a
                        // failure in loadSettings.
                        try {
                            Settings2 settings = SdkCore.getSettings();
                            settings.load();
                        } catch (Throwable t){
                            StringDecoder.decode("");
                            String msg = StringDecoder.decode("") + t.getMessage();
                        }
                    } catch (Throwable t) {
                        ErrorReporter.report(t, LogBuilder.create(StringDecoder.decode("")));
                        // Resetting the flag lets a later init retry.
                        initialized.set(false);
                    }
                }
            });
        } catch (Throwable t) {
            initialized.set(false);
            String msg = StringDecoder.decode("") + t;
            DebugLog.logDebug(msg);
        }
    }

    public static Settings2 getSettings() {

        Handler handler = Authorizer.handler;
        Authorizer authorizer = Authorizer.AuthorizerHolder.instance;
        // Restricted is checked before authorized, so it wins when both hold.
        if(authorizer.isRestricted()) {
            throw new RuntimeException(StringDecoder.decode(""));
        } else if(!authorizer.isAuthorized()) {
            throw new RuntimeException(StringDecoder.decode(""));
        }

        AtomicBoolean loaded = Settings2.loaded;
        // The singleton is returned whether or not loading has completed.
        return Settings2.SettingsHolder.instance;
    }

    @Java2C.Method2C
    public native String a(String str, String str2) throws Throwable;
}
