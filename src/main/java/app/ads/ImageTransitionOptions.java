/*
 * Gives the image loaders Glide's drawable cross-fade transition through one static factory. The
 * class cannot be instantiated.
 */
package app.ads;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * Transitions of the image loaders.
 */
public final class ImageTransitionOptions {
    private ImageTransitionOptions() {
    }

    public static DrawableTransitionOptions withCrossFade() {
        return DrawableTransitionOptions.withCrossFade();
    }
}
