/*
 * Fetches a device identifier through the library's Main class and reports it through
 * InitCallback, with a 3-second main-thread timeout. init arms the timeout and configures the
 * library. After 200 ms on a background thread, it resets both ID fields to UNSET_ID and requests
 * the open ID, and also the HMS ID when the DeviceInfo2 check passes. Each listener stores its
 * result through a static setter and calls tryFinish, which runs dispatchResult. That waits until
 * the needed IDs are set, then cancels the timeout and reports success or error.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class SdkInitializer {
    /**
     * Marker value that the ID fields hold until a listener writes a result; dispatchResult
     * compares against it to tell whether an answer has arrived.
     */
    public static final String UNSET_ID = StringDecoder.decrypt("");
    public InitCallback callback;
    public String openAnmsId = StringDecoder.decrypt("");
    public String anmsId = StringDecoder.decrypt("");
    public Handler handler;
    public boolean useHms = false;
    public Runnable timeoutTask;

    public interface InitCallback {
        void onSuccess(@NonNull String anmsID);

        void onError(int errorCode);
    }

    public SdkInitializer(InitCallback callback) {
        this.callback = callback;
    }

    public void init(Context context, String deviceKey) {
        // Start 3s timer
        handler = new Handler(Looper.getMainLooper());
        timeoutTask = this::onTimeout;
        // If dispatchResult does not cancel this task within 3000 ms, onTimeout reports error 500.
        handler.postDelayed(timeoutTask, 3000);

        Main.init(context, deviceKey);
        Main.setConfig(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        Main.setConfig(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        // 200ms delay start
        HandlerUtils.postBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                // Both fields go back to UNSET_ID before any request, so dispatchResult waits for
                // values from this run.
                setOpenAnmsId(SdkInitializer.this, StringDecoder.decrypt(""));
                setAnmsId(SdkInitializer.this, StringDecoder.decrypt(""));

                if (DeviceInfo2.isSameManufacturerAlt()) {
                    // useHms is set before the open-ID request starts, so dispatchResult knows it
                    // must also wait for anmsId.
                    setUseHms(SdkInitializer.this, true);
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String id) {
                            setAnmsId(SdkInitializer.this, id);
                            tryFinish(SdkInitializer.this);
                        }
                    });
                } else {
                    setUseHms(SdkInitializer.this, false);
                }

                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String id) {
                        setOpenAnmsId(SdkInitializer.this, id);
                        tryFinish(SdkInitializer.this);
                    }
                });
            }
        }, 200L);
    }

    public static String setOpenAnmsId(SdkInitializer initializer, String value) {
        initializer.openAnmsId = value;
        return value;
    }

    public static String setAnmsId(SdkInitializer initializer, String value) {
        initializer.anmsId = value;
        return value;
    }

    public static boolean setUseHms(SdkInitializer initializer, boolean use) {
        initializer.useHms = use;
        return use;
    }

    private void onTimeout() {
        if (callback == null) return;
        callback.onError(500);
        StringDecoder.decrypt("");
        // Clearing callback keeps a later dispatchResult from invoking it, since both report paths
        // check for null.
        callback = null;
    }

    public static void tryFinish(SdkInitializer initializer) {
        initializer.dispatchResult();
    }

    public final void dispatchResult() {
        if (UNSET_ID.equals(openAnmsId)) return;

        if (useHms) {
            if (UNSET_ID.equals(anmsId)) return;
        }
        // anmsId is preferred. When it is unset or invalid, the open ID is used instead: with
        // anmsId invalid and openAnmsId valid, the result is openAnmsId.
        String id = UNSET_ID.equals(anmsId) ? openAnmsId : anmsId;
        if (isInvalidId(anmsId)) id = openAnmsId;

        // Cancel timer
        if (handler != null) {
            // Removing the pending task stops onTimeout from firing after a result has been
            // reported.
            handler.removeCallbacks(timeoutTask);
            handler = null;
            timeoutTask = null;
        }

        // An invalid chosen ID reports -1 rather than passing the value to onSuccess.
        if (isInvalidId(id)) {
            String res = StringDecoder.decrypt("") + id;
            if (callback != null) {
                callback.onError(-1);
            }
        } else {
            String res = StringDecoder.decrypt("") + id;
            if (callback != null) {
                callback.onSuccess(id);
            }
        }
    }

    /**
     * An ID is invalid when it is null or empty, or when it equals any of three decoded strings.
     */
    public final boolean isInvalidId(String id) {
        return TextUtils.isEmpty(id) ||
                StringDecoder.decrypt("").equals(id) ||
                StringDecoder.decrypt("").equals(id) ||
                StringDecoder.decrypt("").equals(id);
    }
}
