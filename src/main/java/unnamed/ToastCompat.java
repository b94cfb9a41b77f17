package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.lang.reflect.Field;

/** Keeps a toast on Android 7.1 from crashing the app when its window token is already gone. */
public final class ToastCompat {
    public static void patch(Toast toast) {
        try {
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            Field handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            handlerField.set(tn, new SafeHandler((Handler) handlerField.get(tn)));
        } catch (Exception ignored) {
            // another Toast layout: leave it as it is
        }
    }

    static final class SafeHandler extends Handler {
        final Handler impl;

        SafeHandler(Handler impl) {
            super(impl.getLooper());
            this.impl = impl;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                impl.handleMessage(msg);
            } catch (RuntimeException ignored) {
                // the window of the toast is gone (BadTokenException)
            }
        }
    }
}
