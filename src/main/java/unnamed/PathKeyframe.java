/*
 * Wraps a PointF keyframe in a keyframe of its own and precomputes a curve Path between its start
 * and end points. The constructor copies the wrapped keyframe's values, stores it, then builds the
 * path from its start tangent and tangent scale, and getPath returns that result.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

public class PathKeyframe extends Keyframe<PointF> {
    public final Keyframe<PointF> keyframe;
    @Nullable public Path path;

    public PathKeyframe(ParseContext composition, Keyframe<PointF> keyframe) {
        super(composition, keyframe.startValue, keyframe.endValue, keyframe.interpolator, keyframe.startFrame, keyframe.endFrame);
        this.keyframe = keyframe;
        buildPath();
    }

    /*
     * This method is called from the constructor, after the keyframe field has been set.
     */
    public void buildPath() {
        // When the end point is null or equals the start point, no curve is built and path stays
        // null, so callers of getPath must handle null.
        boolean startPointEqualsEndPoint = endValue != null && startValue != null && startValue.equals(endValue.x, endValue.y);
        boolean hasPoints = endValue != null && !startPointEqualsEndPoint;
        if (hasPoints) {
            path = MiscUtils.buildCurvePath(startValue, endValue, keyframe.startTangent, keyframe.tangentScale);
        }
    }

    @Nullable
    public Path getPath() {
        return path;
    }
}
