/*
 * Keyframe animation whose value is an Android Path. Each frame interpolates between a keyframe's
 * start and end PathValue into one reused PathValue, and then writes that value into one reused
 * Path.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public class PathKeyframeAnimator2 extends BaseKeyframeAnimation2<PathValue, Path> {
    public final Path path = new Path();
    public final PathValue pathValue = new PathValue();

    public PathKeyframeAnimator2(List<Keyframe<PathValue>> list) {
        super(list);
    }

    @Override
    public Path getValue(Keyframe<PathValue> keyframe, float f) {
        PathValue pathValue2 = keyframe.startValue;
        PathValue pathValue3 = keyframe.endValue;
        // Interpolation writes into the shared pathValue field rather than allocating a new value
        // on each frame.
        this.pathValue.interpolate(pathValue2, pathValue3, f);
        MiscUtils.getPathFromData(this.pathValue, this.path);
        // The same Path instance comes back on every call. It changes on the next getValue, so a
        // caller that needs to keep a frame must copy it.
        return this.path;
    }
}
