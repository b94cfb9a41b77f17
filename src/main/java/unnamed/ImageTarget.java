package unnamed;

import com.bumptech.glide.request.target.Target;

/** The target a picture loads into, as Glide hands it to a listener. */
public class ImageTarget<T> {
    public final Target<T> target;

    public ImageTarget(Target<T> target) {
        this.target = target;
    }
}
