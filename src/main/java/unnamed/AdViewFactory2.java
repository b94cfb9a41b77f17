/*
 * Puts a thin builder over Glide for ad pictures. with makes a fresh builder per request, load and
 * listener store the url and callback, and into starts the Glide request for an ImageView. When a
 * listener is set, it gets Glide's failure and ready callbacks with the target wrapped in
 * ImageTarget, and its boolean answer goes back to Glide. asFile gives a second builder whose
 * submit fetches the picture as a File into Glide's cache, with no view.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/** Loads an ad's pictures into its views, through Glide. */
public class AdViewFactory2 {
    private final Context context;
    private String url;
    private ImageLoadListener<Drawable> listener;

    private AdViewFactory2(Context context) {
        this.context = context;
    }

    public static AdViewFactory2 with(Context context) {
        return new AdViewFactory2(context);
    }

    public AdViewFactory2 load(String url) {
        this.url = url;
        return this;
    }

    /**
     * The raw listener is stored as a Drawable listener without a check; its callbacks are handed
     * Drawables.
     */
    @SuppressWarnings("unchecked")
    public AdViewFactory2 listener(ImageLoadListener listener) {
        this.listener = listener;
        return this;
    }

    public void into(ImageView view) {
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        if (listener != null) {
            // Copied to a final local so the anonymous Glide listener can capture it.
            final ImageLoadListener<Drawable> l = listener;
            request = request.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Whatever the listener returns goes back to Glide unchanged; true tells Glide
                    // the callback was handled.
                    return l.onLoadFailed(e, model, new ImageTarget<>(target), isFirstResource);
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return l.onResourceReady(resource, model, new ImageTarget<>(target), dataSource, isFirstResource);
                }
            });
        }
        // With no listener set, the request goes into the view without one.
        request.into(view);
    }

    /** Fetches a picture into Glide's cache as a file. */
    public FileRequest asFile() {
        return new FileRequest(context);
    }

    public static class FileRequest {
        private final Context context;
        private String url;
        private ImageLoadListener<File> listener;

        FileRequest(Context context) {
            this.context = context;
        }

        public FileRequest load(String url) {
            this.url = url;
            return this;
        }

        public FileRequest listener(ImageLoadListener<File> listener) {
            this.listener = listener;
            return this;
        }

        public void submit() {
            final ImageLoadListener<File> l = listener;
            // submit starts the fetch with no target; the future it returns is dropped, so the
            // file reaches the caller only through the listener.
            Glide.with(context).asFile().load(url).listener(new RequestListener<File>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    // With no listener, false is returned, and Glide handles the result as usual.
                    return l != null && l.onLoadFailed(e, model, new ImageTarget<>(target), isFirstResource);
                }

                @Override
                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    return l != null && l.onResourceReady(resource, model, new ImageTarget<>(target), dataSource, isFirstResource);
                }
            }).submit();
        }
    }
}
