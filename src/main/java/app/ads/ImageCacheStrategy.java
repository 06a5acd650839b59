package app.ads;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Disk cache strategies of the image loaders: none, or Glide's default one.
 */
public final class ImageCacheStrategy {
    public static final DiskCacheStrategy NONE = DiskCacheStrategy.NONE;
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.AUTOMATIC;

    private ImageCacheStrategy() {
    }
}
