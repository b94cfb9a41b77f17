/*
 * Turns gyroscope readings into three whole numbers for a callback. The listener must be
 * registered with a SensorManager before onSensorChanged is called.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.lang.ref.WeakReference;

/** Watches the gyroscope while a reward video plays and hands each reading (rad/s x100) to its callback. */
public class ShakeListener implements SensorEventListener {
    public WeakReference<Context> contextRef;
    public SensorManager sensorManager;
    public final IntTripleCallback callback;

    public ShakeListener(Context context, IntTripleCallback callback) {
        // Held weakly so this listener does not keep the context alive.
        this.contextRef = new WeakReference<>(context);
        this.callback = callback;
    }

    public static ShakeListener create(Context context, IntTripleCallback callback) {
        return new ShakeListener(context, callback);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Readings from other sensor types, or with fewer than three values, are dropped without a
        // callback.
        if (event.sensor != null && event.sensor.getType() == Sensor.TYPE_GYROSCOPE && event.values.length >= 3) {
            // The int cast truncates toward zero: 0.257 becomes 25 and -0.019 becomes 0, so any
            // rate below 0.01 reads as zero.
            callback.onValues((int) (event.values[0] * 100), (int) (event.values[1] * 100), (int) (event.values[2] * 100));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
