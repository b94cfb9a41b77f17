/*
 * Keyframe animation over Integer values whose createAnimation hands the inherited keyframe list
 * to a KeyframeInterpolator.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation extends BaseKeyframeAnimation<Integer, Integer> {
    public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override 
    public BaseKeyframeAnimation2<Integer, Integer> createAnimation() {
        return new KeyframeInterpolator(this.keyframes);
    }
}
