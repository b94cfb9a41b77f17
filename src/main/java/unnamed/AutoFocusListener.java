package unnamed;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.markers.AutoFocusTrigger;

/**
 * 自动对焦回调
 */
public interface AutoFocusListener extends FocusEventSource {
        /**
         * Called when starting auto-focus triggering.
         */
        void onAutoFocusStart(@NonNull AutoFocusTrigger trigger, @NonNull PointF point);
        /**
         * Called when the auto-focus triggering is over.
         */
        void onAutoFocusEnd(@NonNull AutoFocusTrigger trigger, boolean successful, @NonNull PointF point);
}
