package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/** Told when a picture that AdViewFactory2 loads has failed or is ready; true means it was handled. */
public interface ImageLoadListener<T> {
    boolean onLoadFailed(@Nullable GlideException e, Object model, ImageTarget<T> target, boolean isFirstResource);

    boolean onResourceReady(T resource, Object model, ImageTarget<T> target, DataSource dataSource, boolean isFirstResource);
}
