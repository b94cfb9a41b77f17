/*
 * Paints an Overlay with an Android Canvas into a Surface whose SurfaceTexture is backed by the
 * GlRenderer's texture, then draws that texture with GL. draw() paints the overlay, latches the
 * frame into the texture and updates the texture matrix. drawTexture() then alpha-blends the
 * texture over the current target. The shared lock keeps the frame update and the GL draw from
 * overlapping. release() frees and nulls every resource, so the other methods must not be called
 * after it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Build;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.overlay.Overlay;

public class OverlayRenderer {
  public static final CameraLogger LOG = CameraLogger.create(OverlayRenderer.class.getSimpleName());

  public final Object lock = new Object();
  public FrameBufferHelper frameBuffer;
  public SurfaceTexture surfaceTexture;
  public Surface surface;

  public Overlay overlay;

  @VisibleForTesting
  public GlRenderer glRenderer;

  /**
   * Creates a renderer for the given overlay.
   *
   * @param overlay the overlay
   * @param dimensions overlay dimensions
   */
  public OverlayRenderer(@NonNull Overlay overlay,
                         @NonNull OverlayDimensions dimensions) {
    this.overlay = overlay;
    glRenderer = new GlRenderer();
    // Wrapping the GL texture id makes canvas drawing land in the texture; the buffer size is set
    // to the overlay dimensions.
    surfaceTexture = new SurfaceTexture(glRenderer.getTexture().getId());
    surfaceTexture.setDefaultBufferSize(dimensions.getWidth(), dimensions.getHeight());
    surface = new Surface(surfaceTexture);
    // The frame buffer wraps the same texture id.
    frameBuffer = new FrameBufferHelper(glRenderer.getTexture().getId());
  }

  
  public void release() {
    // Each field is nulled after release, so a second call does nothing.
    if (frameBuffer != null) { frameBuffer.release(); frameBuffer = null; }
    if (surfaceTexture != null) { surfaceTexture.release(); surfaceTexture = null; }
    if (surface != null) { surface.release(); surface = null; }
    if (glRenderer != null) { glRenderer.release(); glRenderer = null; }
  }

  
  public void draw(@NonNull Overlay.Target target) {
    try {
      Canvas canvas;
      // A hardware canvas is used only on API 23 and up when the overlay enables it; otherwise
      // lockCanvas(null) locks the whole surface.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && overlay.getHardwareCanvasEnabled()) {
        canvas = surface.lockHardwareCanvas();
      } else {
        canvas = surface.lockCanvas(null);
      }
      // Clearing to transparent stops the previous frame's pixels from showing under the new
      // drawing.
      canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
      overlay.drawOn(target, canvas);
      surface.unlockCanvasAndPost(canvas);
    } catch (Surface.OutOfResourcesException e) {
      // Log and go on instead of crashing.
      LOG.w("Got Surface.OutOfResourcesException while drawing video overlays", e);
    }

    // updateTexImage runs with the frame buffer bound and under the lock, so drawTexture cannot
    // render a half-updated texture.
    synchronized (lock) {
      frameBuffer.bind();
      surfaceTexture.updateTexImage();
    }
    // Writes the transform for the frame just latched into the array obtained from glRenderer.
    surfaceTexture.getTransformMatrix(glRenderer.getMatrix());
  }

  
  public void drawTexture(long timestampNanos) {
    // Draw in transparency.
    GLES20.glDisable(GLES20.GL_CULL_FACE);
    GLES20.glDisable(GLES20.GL_DEPTH_TEST);
    // Standard alpha blending: a source alpha of 0.25 gives 25% overlay and 75% of what was
    // already drawn.
    GLES20.glEnable(GLES20.GL_BLEND);
    GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

    synchronized (lock) {
      glRenderer.draw(timestampNanos);
    }
  }

  
  /**
   * Delegates to glRenderer.getMatrix(), the same call draw() uses to get the array it fills.
   */
  public float[] getTextureMatrix() {
    return glRenderer.getMatrix();
  }
}
