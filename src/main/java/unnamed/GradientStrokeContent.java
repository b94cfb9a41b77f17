/*
 * Draws a Lottie gradient stroke. The colour, start point and end point animations are added to
 * the layer with this object as their update listener. On each draw, their current values become a
 * LinearGradient or a RadialGradient, which is set as the paint shader before the base class
 * strokes the path. Built shaders are cached per type under getGradientHash, which rounds each
 * animation's progress into cacheSteps buckets, so frames that land in the same buckets reuse one
 * shader. A STROKE_COLOR value callback, when set, replaces the animated colours.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientType;

public class GradientStrokeContent extends BaseStrokeContent {
  public final String name;
  public final boolean hidden;
  /**
   * Keyed by the int from getGradientHash, widened to long; this class only adds entries and never
   * removes them.
   */
  public final LongSparseArray<LinearGradient> linearGradientCache =
          new LongSparseArray<>();
  public final LongSparseArray<RadialGradient> radialGradientCache =
          new LongSparseArray<>();
  /**
   * Reused on every draw as the target of mapRect, so no new RectF is allocated per frame.
   */
  public final RectF bounds = new RectF();
  public final GradientType gradientType;
  public final BaseKeyframeAnimation2<GradientColor, GradientColor> colorAnimation;
  public final BaseKeyframeAnimation2<PointF, PointF> startPointAnimation;
  public final BaseKeyframeAnimation2<PointF, PointF> endPointAnimation;
  @Nullable
  public ValueCallbackAnimation colorFilterAnimation;
  public final int cacheSteps;

  public GradientStrokeContent(LottieDrawable lottieDrawable, Layer layer,
      GradientStroke stroke) {
    super(lottieDrawable, layer, stroke.getCapType().toPaintCap(),
        stroke.getJoinType().toPaintJoin(), stroke.getMiterLimit(),
        stroke.getOpacity(), stroke.getWidth(), stroke.getDashPattern(),
        stroke.getDashOffset());
    this.name = stroke.getName();
    gradientType = stroke.getGradientType();
    this.hidden = stroke.isHidden();
    // Duration divided by 32 and truncated: a duration of 1000 gives 31, so progress 0 to 1 rounds
    // into the buckets 0 to 31. A duration under 32 gives 0, which makes every hash 17, so a
    // single shader per type is reused throughout.
    cacheSteps = (int) (lottieDrawable.getComposition().getDuration() / 32f);
    colorAnimation = stroke.getGradientColor().toAnimation();
    // Each animation notifies this object and is added to the layer, so its progress advances with
    // the layer's frames.
    colorAnimation.addUpdateListener(this);
    layer.addAnimation(colorAnimation);
    startPointAnimation = stroke.getStartPoint().toAnimation();
    startPointAnimation.addUpdateListener(this);
    layer.addAnimation(startPointAnimation);
    endPointAnimation = stroke.getEndPoint().toAnimation();
    endPointAnimation.addUpdateListener(this);
    layer.addAnimation(endPointAnimation);
  }

  @Override
  public String getName() {
    return name;
  }

  /**
   * Returns the cached shader for the current hash if there is one; otherwise it builds one from
   * the current start and end points and colours, clamping beyond the ends, and caches it.
   */
  public final LinearGradient getLinearGradient(){
    int gradientHash = getGradientHash();
    LongSparseArray<LinearGradient> array = this.linearGradientCache;
    LinearGradient gradient = array.get(gradientHash);
    if (gradient != null) {
      return gradient;
    }
    PointF startPoint = startPointAnimation.getValue();
    PointF endPoint = endPointAnimation.getValue();
    GradientColor gradientColor = colorAnimation.getValue();
    int[] colors = getColors(gradientColor.getColors());
    float[] positions = gradientColor.getPositions();
    gradient = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y,
        colors, positions, Shader.TileMode.CLAMP);
    linearGradientCache.put(gradientHash, gradient);
    return gradient;
  }

  /**
   * After the base handling, a STROKE_COLOR callback swaps colorFilterAnimation: null removes the
   * current one from the layer, and a non-null callback is wrapped as a new layer animation with
   * this object as listener.
   */
  @Override
  public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
    super.addValueCallback(property, callback);
    if (property == AnimationProperty.STROKE_COLOR) {
      if (callback == null) {
        if (colorFilterAnimation != null) {
          layer.removeAnimation(colorFilterAnimation);
        }

        colorFilterAnimation = null;
      } else {
        colorFilterAnimation = new ValueCallbackAnimation<>(callback);
        colorFilterAnimation.addUpdateListener(this);
        layer.addAnimation(colorFilterAnimation);
      }
    }
  }

  /**
   * When the callback yields the same number of colours, they are written into the given array,
   * which changes the array held by the colour value. Otherwise a new array is allocated: 3
   * original and 2 callback colours give a new 2-element array. The callback value must be an
   * Integer[], or the cast throws.
   */
  public final int[] getColors(int[] originalColors) {
    if(colorFilterAnimation != null){
      Integer[] callbackColors = (Integer[]) colorFilterAnimation.getValue();
      if (originalColors.length == callbackColors.length) {
        for (int i = 0; i < originalColors.length; i++) {
          originalColors[i] = callbackColors[i];
        }
      } else {
        originalColors = new int[callbackColors.length];
        for (int i = 0; i < callbackColors.length; i++) {
          originalColors[i] = callbackColors[i];
        }
      }
    }
    return originalColors;
  }

  /**
   * The centre is the start point and the radius is the distance to the end point: start (0,0) and
   * end (3,4) give radius 5.
   */
  public final RadialGradient getRadialGradient(){
    int gradientHash = getGradientHash();
    LongSparseArray<RadialGradient> array = this.radialGradientCache;
    RadialGradient gradient = array.get(gradientHash);
    if (gradient != null) {
      return gradient;
    }
    PointF startPoint = startPointAnimation.getValue();
    PointF endPoint = endPointAnimation.getValue();
    GradientColor gradientColor = colorAnimation.getValue();
    int[] colors = getColors(gradientColor.getColors());
    float[] positions = gradientColor.getPositions();
    float x = startPoint.x;
    float y = startPoint.y;
    float radius = (float) Math.hypot(endPoint.x - x, endPoint.y - y);
    gradient = new RadialGradient(x, y, radius, colors, positions, Shader.TileMode.CLAMP);
    radialGradientCache.put(gradientHash, gradient);
    return gradient;
  }

  @Override
  public void drawGradient(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    // A hidden stroke neither builds a shader nor draws.
    if(hidden) return;
    // 计算当前边界大小的 RectF
    mapRect(bounds, parentMatrix, false);
    // 根据渐变方式
    Shader gradient;
    if (gradientType == GradientType.LINEAR) {
      gradient = getLinearGradient();
    } else {
      gradient = getRadialGradient();
    }
    // 根据父矩阵添加渐变矩阵
    gradient.setLocalMatrix(parentMatrix);
    // 设置渐变
    paint.setShader(gradient);
    super.drawGradient(canvas, parentMatrix, parentAlpha);
  }


  /**
   * Starts at 17 and multiplies by 31 times each rounded progress that is not zero; zero factors
   * are skipped so they cannot zero the hash. With cacheSteps 31 and progress 0.5, 0 and 1, the
   * factors are 16, skipped and 31, giving 17*31*16*31 = 261392.
   */
  public final int getGradientHash() {
    int startPointProgress = Math.round(startPointAnimation.getProgress() * cacheSteps);
    int endPointProgress = Math.round(endPointAnimation.getProgress() * cacheSteps);
    int colorProgress = Math.round(colorAnimation.getProgress() * cacheSteps);
    int hash = 17;
    if (startPointProgress != 0) {
      hash = hash * 31 * startPointProgress;
    }
    if (endPointProgress != 0) {
      hash = hash * 31 * endPointProgress;
    }
    if (colorProgress != 0) {
      hash = hash * 31 * colorProgress;
    }
    return hash;
  }
}
