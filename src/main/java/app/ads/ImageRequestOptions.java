package app.ads;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide request options whose cache setters keep this type, so calls can be chained.
 */
public class ImageRequestOptions extends RequestOptions {

    @NonNull
    @Override
    public ImageRequestOptions skipMemoryCache(boolean skip) {
        return (ImageRequestOptions) super.skipMemoryCache(skip);
    }

    @NonNull
    @Override
    public ImageRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (ImageRequestOptions) super.diskCacheStrategy(strategy);
    }
}
