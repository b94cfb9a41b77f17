/*
 * Runs one auto white balance metering step. When it starts with a non-null area and the camera
 * reports at least one supported AWB region, it puts that single rectangle into the AWB regions of
 * a request built through the controller and applies it. In every case it then sets the timeout to
 * Integer.MAX_VALUE.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.otaliastudios.cameraview.CameraLogger;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public class AwbMeteringAction extends BaseMeteringAction {

    @NonNull
    public final static CameraLogger LOG = CameraLogger.create(AwbMeteringAction.class.getSimpleName());

    public AwbMeteringAction() {
        super(true);
    }

    @Override
    public void onStarted(@NonNull MeteringController controller, @Nullable MeteringRectangle area) {
        LOG.i(
                "onStarted:", "with area:", area);
        // The 0 fallback means a missing characteristic counts as no AWB region support, so no
        // request is built or applied.
        int maxAwb = getCharacteristic(
                CameraCharacteristics.CONTROL_MAX_REGIONS_AWB, 0);
        if (area != null && maxAwb > 0) {
            controller.createRequestBuilder(this)
                    .set(CaptureRequest.CONTROL_AWB_REGIONS, new MeteringRectangle[]{area});
            controller.applyRequest(this);
        }
        setTimeout(Integer.MAX_VALUE);
    }

}
