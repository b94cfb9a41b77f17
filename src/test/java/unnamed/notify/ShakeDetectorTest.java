/*
 * Checks that ShakeDetector posts one notification for a hard shake and none for a small tilt, by
 * feeding accelerometer events straight into its listener under Robolectric.
 */
package unnamed.notify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import unnamed.AppContextHolder;
import unnamed.ShakeDetector;

@RunWith(RobolectricTestRunner.class)
public class ShakeDetectorTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void move(float x, float y, float z) throws InterruptedException {
        // Each event comes 150 ms after the last in real time, so any interval the detector
        // measures between samples is at least that long.
        Thread.sleep(150);
        SensorEvent event = SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{x, y, z})
                .build();
        // Calls the sensor callback directly, so no sensor has to be registered with the shadow
        // SensorManager.
        ShakeDetector.instance.listener.onSensorChanged(event);
    }

    @Test
    public void shakePostsItsNotificationAndAGentleMoveDoesNot() throws Exception {
        AppContextHolder.init(app);
        ShakeDetector.setThreshold(1500);
        ShakeDetector.setListening(true);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        move(0f, 0f, 9.8f);
        move(0.5f, 0.2f, 9.8f);
        assertEquals(0, shadowOf(manager).size());

        // The move before this one changed the axes by only 0.5, 0.2 and 0. This sample differs
        // from the last by 24.5, 17.8 and 21.8, and that is enough to trigger at threshold 1500.
        move(25f, 18f, -12f);
        assertEquals(1, shadowOf(manager).size());
    }
}
