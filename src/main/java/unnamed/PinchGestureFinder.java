/*
 * Turns a two-finger pinch into a signed zoom delta for the PINCH gesture. onTouchEvent feeds a
 * ScaleGestureDetector, whose listener sets pinching and pinchDelta. While pinching, it copies the
 * pointer positions, and computeTarget scales the delta across the value range.
 */
package unnamed;

import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.gesture.Gesture;

public class PinchGestureFinder extends GestureHandler {

    public boolean pinching;
    public float pinchDelta = 0F;

    public ScaleGestureDetector detector;

    public PinchGestureFinder(@NonNull final HostView host) {
        super(host, 2);
        setGesture(Gesture.PINCH);

        detector = new ScaleGestureDetector(host.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                pinching = true;
                // A scale factor of 1.1 gives a delta of 0.2 and 0.9 gives −0.2. Only the latest
                // step is kept, not a running sum.
                pinchDelta = 2 * (detector.getScaleFactor() - 1);
                return true;
            }
        });

        // With quick scale off, a double-tap-and-drag is not reported as a pinch.
        if (Build.VERSION.SDK_INT >= 19) {
            detector.setQuickScaleEnabled(false);
        }
    }

    @Override
    public float computeTarget(float current, float minValue, float maxValue) {
        // For range 0 to 1, current 0.5 and delta 0.2, the result is 0.7; it is not clamped here.
        return current + getPinchDelta() * (maxValue - minValue);
    }

    public float getPinchDelta() {
        return pinchDelta;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Clearing the flag on each new touch makes pinching reflect only the current gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pinching = false;
        }
        detector.onTouchEvent(event);
        if (pinching) {
            getPointer(0).x = event.getX(0);
            getPointer(0).y = event.getY(0);
            if (event.getPointerCount() > 1) {
                getPointer(1).x = event.getX(1);
                getPointer(1).y = event.getY(1);
            }
            return true;
        }
        return false;
    }
}
