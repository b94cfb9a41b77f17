/*
 * Adapts a bitmap transformation so it can run on drawables. The drawable is first drawn into a
 * pooled bitmap, the wrapped transformation runs on that bitmap, and the result is wrapped back as
 * a drawable resource. Equality, hash code and the disk cache key all delegate to the wrapped
 * transformation, so isRequired never affects them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class DrawableTransformation implements Transformation<Drawable> {
  public final Transformation<Bitmap> bitmapTransformation;
  /**
   * When true, a drawable that cannot be turned into a bitmap raises an exception instead of being
   * returned unchanged.
   */
  public final boolean isRequired;

  public DrawableTransformation(Transformation<Bitmap> wrapped, boolean isRequired) {
    this.bitmapTransformation = wrapped;
    this.isRequired = isRequired;
  }

  @SuppressWarnings("unchecked")
  public Transformation<BitmapDrawable> asBitmapDrawableTransformation() {
    // The double cast through a wildcard lets this same instance be typed as a BitmapDrawable
    // transformation; nothing is converted.
    return (Transformation<BitmapDrawable>) (Transformation<?>) this;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof DrawableTransformation) {
      DrawableTransformation other = (DrawableTransformation) o;
      return bitmapTransformation.equals(other.bitmapTransformation);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return bitmapTransformation.hashCode();
  }

  @NonNull
  @Override
  public Resource<Drawable> transform(
      @NonNull Context context, @NonNull Resource<Drawable> resource, int outWidth, int outHeight) {
    BitmapPool bitmapPool = AdViewFactory2.get(context).getBitmapPool();
    Drawable drawable = resource.get();
    Resource<Bitmap> bitmapResource = TransformationUtils.getBitmap(bitmapPool, drawable, outWidth,
        outHeight);
    // A null result is treated as a failed conversion, and isRequired decides between throwing and
    // passing the original through.
    if (bitmapResource == null) {
      if (isRequired) {
        throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
      }
      return resource;
    }
    Resource<Bitmap> transformed = bitmapTransformation.transform(context, bitmapResource, outWidth,
        outHeight);
    // When the wrapped transformation hands back the same bitmap resource, nothing changed, so the
    // intermediate bitmap is recycled and the original drawable resource is returned.
    if (transformed.equals(bitmapResource)) {
      transformed.recycle();
      return resource;
    }

    return toDrawableResource(context, transformed);
  }

  @SuppressWarnings("unchecked")
  public final Resource<Drawable> toDrawableResource(final Context context, Resource<Bitmap> resource) {
    // The raw cast lets a BitmapDrawable resource be returned where a Drawable resource is
    // expected.
    return (Resource<Drawable>) (Resource) BitmapDrawableResource.obtain(context.getResources(), resource);
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    bitmapTransformation.updateDiskCacheKey(messageDigest);
  }
}
