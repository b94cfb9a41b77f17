/*
 * Wraps a Glide GifDrawable as a cache resource: its size comes from the drawable, initialize
 * readies the first frame for drawing, and recycle stops playback before releasing the drawable.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public class GifDrawableResource extends DrawableResource<GifDrawable> implements Initializable {
    public GifDrawableResource(GifDrawable drawable) {
        super(drawable);
    }

    @Override 
    public int getSize() {
        return this.drawable.getSize();
    }

    @Override 
    public void initialize() {
        // prepareToDraw lets the platform prepare the first frame bitmap before it is first drawn.
        this.drawable.getFirstFrame().prepareToDraw();
    }

    @Override 
    public void recycle() {
        this.drawable.stop();
        this.drawable.recycle();
    }

    @Override 
    @NonNull
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }
}
