package app.ads;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Base of the app's {@code @GlideModule}: Glide's generated API (GlideApp) is built from it.
 */
public abstract class BaseGlideModule extends AppGlideModule {
}
