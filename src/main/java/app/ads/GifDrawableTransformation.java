package app.ads;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * A {@link Transformation} that wraps a {@link Transformation}
 * for {@link android.graphics.Bitmap}s and applies it to the first frame of a
 * {@link GifDrawable}.
 *
 * All transformed state (i.e. width, height etc) is determined by the wrapped
 * transformation.
 */
public class GifDrawableTransformation implements Transformation<GifDrawable> {
  private final Transformation<Bitmap> delegate;

  public GifDrawableTransformation(Transformation<Bitmap> wrapped) {
    this.delegate = Preconditions.checkNotNull(wrapped);
  }

  @NonNull
  @Override
  public Resource<GifDrawable> transform(@NonNull Context context, @NonNull Resource<GifDrawable> resource,
                                         int outWidth, int outHeight) {
    GifDrawable drawable = resource.get();
    Resource<Bitmap> firstFrameResource =
        new BitmapResource(drawable.getFirstFrame(), Glide.get(context).getBitmapPool());

    Resource<Bitmap> transformedResource =
        delegate.transform(context, firstFrameResource, outWidth, outHeight);
    if (!firstFrameResource.equals(transformedResource)) {
      firstFrameResource.recycle();
    }

    Bitmap transformedFrame = transformedResource.get();
    drawable.setFrameTransformation(delegate, transformedFrame);
    return resource;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof GifDrawableTransformation) {
      GifDrawableTransformation other = (GifDrawableTransformation) o;
      return delegate.equals(other.delegate);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return delegate.hashCode();
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    delegate.updateDiskCacheKey(messageDigest);
  }
}
