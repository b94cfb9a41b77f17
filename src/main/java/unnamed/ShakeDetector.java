/*
 * Detects a shake from accelerometer readings and answers it with a notification and a short
 * vibration. One lazily created instance is shared through static fields. setListening counts its
 * callers, so the sensor listener is registered on the first request and unregistered when the
 * count falls back to zero. A reading that arrives less than 100 ms after the last accepted one is
 * dropped. Each accepted reading becomes a speed from the change in x, y and z, which is compared
 * with a static threshold. Shakes are debounced so that two must be at least 1.5 s apart.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.blankj.utilcode.util.Utils;

/**
 * 晃动检测
 *
 */
public class ShakeDetector {
    public final static String LOOKUP_KEY = StringDecoder.decode("");
    // 默认检测阈值
    public static int threshold = 1500;
    public final Vibrator vibrator;
    public long lastUpdate;
    public float lastX, lastY, lastZ;
    public static long lastShakeTime;
    // 单例
    public static ShakeDetector instance;
    /**
     * Static, so registration state is shared by every instance, although setListening only drives
     * the singleton.
     */
    public static boolean registered;
    public SensorEventListener listener;
    public SensorManager sensorManager;
    /**
     * Number of setListening(true) calls not yet matched by a false call. It never goes below zero
     * because it is decremented only while positive.
     */
    public static int refCount;

    // 调用后，监听到晃动后，会弹出这个通知
    public static void setListening(boolean listener) {
        // Ensures the singleton exists before it is started or counted.
        initInstance();
        if (listener) {
            // Only the first caller starts the sensor; later callers just raise the count.
            if (refCount == 0) {
                instance.startListening();
            }
            refCount++;
            String message = StringDecoder.decode("") + refCount;
        } else if (refCount > 0) {
            // An unmatched false call made while the count is already zero is ignored.
            refCount--;
            if (refCount == 0) {
                instance.stopListening();
            }
            String message = StringDecoder.decode("") + refCount;
        }
    }

    /**
     * 设置摇晃检测灵敏度
     */
    public static void setThreshold(int threshold) {
        // Zero or negative values are ignored, so the threshold stays positive.
        if (threshold > 0) {
            ShakeDetector.threshold = threshold;
        }
    }

    public static void initInstance() {
        if (instance == null) {
            // Built from the application context returned by Utils.getApp() rather than from a
            // caller's context.
            instance = new ShakeDetector(Utils.getApp());
        }
    }

    public static int getThreshold() {
        return threshold;
    }

    public final void initSensors(Context context) {
        sensorManager = (SensorManager) context.getSystemService(StringDecoder.decode(""));
        listener = new SensorEventListener() {

            @Override
            public void onSensorChanged(SensorEvent event) {
                long currentTime = System.currentTimeMillis();
                long diffTime = currentTime - lastUpdate;
                // Dropping readings closer than 100 ms also keeps diffTime at 100 or more, so the
                // division below never divides by zero.
                if (diffTime < 100L) {
                    return;
                }
                lastUpdate = currentTime;

                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];

                float deltaX = x - lastX;
                float deltaY = y - lastY;
                float deltaZ = z - lastZ;

                // The stored sample is updated before the threshold test, so each comparison uses
                // two consecutive accepted readings.
                lastX = x;
                lastY = y;
                lastZ = z;
                // Example: deltas of 3, 4 and 0 give a magnitude of 5; over 100 ms that is 5 / 100
                // * 10000 = 500, below the default 1500. A magnitude of 15 over 100 ms reaches
                // 1500 and triggers.
                double speed = Math.sqrt((deltaX * deltaX) + (deltaY * deltaY) + (deltaZ * deltaZ)) / diffTime * 10000;
                if (speed >= getThreshold()) {
                    long shakeTime = System.currentTimeMillis();
                    // 两次摇晃：间隔 1.5秒
                    if ((shakeTime - getLastShakeTime()) < 1500L) {
                        return;
                    }

                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    AppInitHelper.showNotification(StringDecoder.decode(""), StringDecoder.decode(""));
                    vibrate();
                    // The time is stored only after a shake is acted on, so ignored readings do
                    // not extend the 1.5 s gap.
                    setLastShakeTime(shakeTime);
                }
            }

            // 加速度精度发送改变时触发
            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }

        };
    }

    public ShakeDetector(Context context) {
        initSensors(context);
        // The vibrator may be null if the lookup fails; vibratePattern checks for that.
        vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(""));
    }

    public final void startListening() {
        // Makes repeated starts no-ops.
        if (registered) {
            return;
        }
        if (listener != null && sensorManager != null) {
            // The flag is set only when both the listener and the manager exist, so a failed
            // service lookup leaves it false.
            registered = true;
            sensorManager.registerListener(listener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        }
    }

    public final void stopListening() {
        if (!registered) {
            return;
        }
        if (listener != null && sensorManager != null) {
            registered = false;
            sensorManager.unregisterListener(listener);
        }
    }

    public static long getLastShakeTime() {
        return lastShakeTime;
    }

    private static void setLastShakeTime(long value) {
        lastShakeTime = value;
    }

    private void vibrate() {
        vibratePattern();
    }

    public final void vibratePattern() {
        if (vibrator == null) {
            return;
        }
        // 新API
        if (Build.VERSION.SDK_INT >= 26) {
            // On API 26 and above this plays 75 ms at amplitude 64, then 150 ms at 255, then 75 ms
            // at 64; -1 means the pattern does not repeat.
            vibrator.vibrate(VibrationEffect.createWaveform(new long[]{75L, 150L, 75L}, new int[]{64, 255, 64}, -1));
        } else {
            // Older devices get a single 300 ms vibration, the same total length as the waveform.
            vibrator.vibrate(300L);
        }
    }
}
