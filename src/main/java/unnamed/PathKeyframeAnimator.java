/*
 * Maps keyframe progress to a point on the keyframe's Path by measuring the path and reading the
 * position at that fraction of its length. A value callback can override the result, and one
 * PointF is reused, so each call overwrites the point returned before.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class PathKeyframeAnimator extends BaseKeyframeAnimation<PointF> {
  public final PointF point = new PointF();
  public final float[] pos = new float[2];

  public PathMeasure pathMeasure;

  public PathKeyframe cachedPathKeyframe;

  public PathKeyframeAnimator(List<? extends Keyframe<PointF>> keyframes) {
    super(keyframes);
    pathMeasure = new PathMeasure();
  }

  @Override
  public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
    PathKeyframe pathKeyframe = (PathKeyframe) keyframe;
    Path path = pathKeyframe.getPath();
    if (path == null) {
      return keyframe.startValue;
    }
    if (valueCallback != null) {
      @SuppressWarnings("UnnecessaryLocalVariable") PointF value = valueCallback.getValue(pathKeyframe.startFrame,
          pathKeyframe.endFrame, pathKeyframe.startValue, pathKeyframe.endValue, getLinearCurrentKeyframeProgress(),
                         keyframeProgress, getFrame());
      if (value != null) {
        return value;
      }
    }

    // Identity check: setPath runs only when the keyframe changes.
    if (cachedPathKeyframe != pathKeyframe) {
      pathMeasure.setPath(path, false);
      cachedPathKeyframe = pathKeyframe;
    }
    float length = pathMeasure.getLength();
    // Progress 0.25 on a path 200 long reads the point 50 units along it.
    pathMeasure.getPosTan(keyframeProgress * length, pos, null);

    point.set(pos[0], pos[1]);
    return point;
  }
}
