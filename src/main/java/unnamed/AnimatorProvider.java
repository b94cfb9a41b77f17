package unnamed;

import android.animation.Animator;
import android.view.View;

public interface AnimatorProvider {
  /**
   * Create animators for the given view.
   *
   * @param popupView The view to animate.
   * @return An array of animators.
   */
  Animator[] createAnimators(View popupView);
}
