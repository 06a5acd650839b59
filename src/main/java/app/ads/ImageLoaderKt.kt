/*
 * Top-level helpers that start a GlideApp image load into an ImageView from a string, resource id,
 * Bitmap, Drawable, Uri, File or any other model. Each full loader builds its request in the same
 * order: it makes a fresh options object, adds a cross-fade transition when asked (typed loaders
 * only), passes the options through the caller's transform, attaches an error drawable if one is
 * non-null, tags the request with a ModelSignature built from the same model, and finally calls
 * into(imageView). The raw variants skip the error drawable. The short wrappers near the end only
 * fix some arguments and forward to one typed loader. The default error drawable of the typed
 * loaders comes from createPlaceholder, which copies one shimmer drawable held for the whole file.
 */
package app.ads

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable as PlaceholderShimmer
import com.pelvivel.step.common.core.GlideApp

import java.io.File

import kotlin.jvm.JvmOverloads

/**
 * Loads a string model with explicit cache control. The options already carry the skipCache
 * settings when they reach the transform, so a transform can still change them, and whatever it
 * returns is what gets applied. For example, skipCache = true gives skipMemoryCache(true) with
 * ImageCacheStrategy.NONE, while false gives skipMemoryCache(false) with
 * ImageCacheStrategy.DEFAULT.
 */
@JvmOverloads
fun loadStringTransformed(
    imageView: ImageView,
    context: Context,
    url: String?,
    skipCache: Boolean,
    crossFade: Boolean,
    errorBackground: Drawable?,
    transform: (ImageRequestOptions) -> ImageRequestOptions
) {
    // A new options object is made on every call, so settings from one load never carry into the
    // next.
    val options = ImageRequestOptions()
    // run returns either the builder with a cross-fade transition or the same builder untouched,
    // so the rest of the chain works on one builder either way.
    val imageRequestBuilder = GlideApp.with(context).load(url).run {
        if (crossFade) transition(ImageTransitionOptions.withCrossFade()) else this
    }.apply(
        transform.invoke(
            // skipping the memory cache also switches the disk cache strategy
            options.skipMemoryCache(skipCache)
                .diskCacheStrategy(if (skipCache) ImageCacheStrategy.NONE else ImageCacheStrategy.DEFAULT)
        )
    )
    // Only a non-null errorBackground is passed to error(); with null, no error drawable is set
    // here.
    errorBackground?.let {
        imageRequestBuilder.error(it)
    }
    // The signature is built from the same url that was loaded, and into() comes last because it
    // starts the request with every earlier setting in place.
    imageRequestBuilder
        .signature(ModelSignature(url))
        .into(imageView)
}

/**
 * Loads a drawable resource id. The default errorBackground is evaluated on every call that omits
 * it, so such calls run createPlaceholder and also switch imageView to a hardware layer; passing
 * an explicit value, including null, skips both.
 */
fun loadResId(
    imageView: ImageView,
    context: Context,
    @DrawableRes resId: Int,
    crossFade: Boolean = false,
    errorBackground: Drawable? = createPlaceholder(imageView),
    transform: (ImageRequestOptions) -> ImageRequestOptions = ResourceIdentityTransform
) {
    // Unlike the string loaders with skipCache, this loader puts no cache settings on the options,
    // so the transform receives them as created; the Bitmap, Drawable, Uri and File loaders below
    // do the same.
    val options = ImageRequestOptions()
    val imageRequestBuilder = GlideApp.with(context)
        .load(resId).run {
            if (crossFade) transition(ImageTransitionOptions.withCrossFade()) else this
        }
        .apply(transform.invoke(options))
    errorBackground?.let {
        imageRequestBuilder.error(it)
    }
    imageRequestBuilder
        .signature(ModelSignature(resId))
        .into(imageView)
}

/**
 * Loads an in-memory Bitmap through the same chain as loadResId; a null bitmap is still handed to
 * both load() and ModelSignature, so how null is handled is left to the request.
 */
fun loadBitmap(
    imageView: ImageView,
    context: Context,
    bitmap: Bitmap?,
    crossFade: Boolean = false,
    errorBackground: Drawable? = createPlaceholder(imageView),
    transform: (ImageRequestOptions) -> ImageRequestOptions = BitmapIdentityTransform
) {
    val options = ImageRequestOptions()
    val imageRequestBuilder = GlideApp.with(context).load(bitmap).run {
        if (crossFade) transition(ImageTransitionOptions.withCrossFade()) else this
    }.apply(transform.invoke(options))
    errorBackground?.let {
        imageRequestBuilder.error(it)
    }
    imageRequestBuilder
        .signature(ModelSignature(bitmap))
        .into(imageView)
}

/**
 * Loads an existing Drawable the same way; crossFade defaults to false, so the transition is added
 * only when a caller asks for it.
 */
fun loadDrawable(
    imageView: ImageView,
    context: Context,
    drawable: Drawable?,
    crossFade: Boolean = false,
    errorBackground: Drawable? = createPlaceholder(imageView),
    transform: (ImageRequestOptions) -> ImageRequestOptions = DrawableIdentityTransform
) {
    val options = ImageRequestOptions()
    val imageRequestBuilder = GlideApp.with(context).load(drawable).run {
        if (crossFade) transition(ImageTransitionOptions.withCrossFade()) else this
    }.apply(transform.invoke(options))
    errorBackground?.let {
        imageRequestBuilder.error(it)
    }
    imageRequestBuilder
        .signature(ModelSignature(drawable))
        .into(imageView)
}

/**
 * Loads a Uri the same way; with the default UriIdentityTransform, the options are applied exactly
 * as created.
 */
fun loadUri(
    imageView: ImageView,
    context: Context,
    uri: Uri?,
    crossFade: Boolean = false,
    errorBackground: Drawable? = createPlaceholder(imageView),
    transform: (ImageRequestOptions) -> ImageRequestOptions = UriIdentityTransform
) {
    val options = ImageRequestOptions()
    val imageRequestBuilder = GlideApp.with(context).load(uri).run {
        if (crossFade) transition(ImageTransitionOptions.withCrossFade()) else this
    }.apply(transform.invoke(options))
    errorBackground?.let {
        imageRequestBuilder.error(it)
    }
    imageRequestBuilder
        .signature(ModelSignature(uri))
        .into(imageView)
}

/**
 * Loads a File; the File object itself, not a path string, is given to both load() and
 * ModelSignature.
 */
fun loadFile(
    imageView: ImageView,
    context: Context,
    file: File?,
    crossFade: Boolean = false,
    errorBackground: Drawable? = createPlaceholder(imageView),
    transform: (ImageRequestOptions) -> ImageRequestOptions = FileIdentityTransform
) {
    val options = ImageRequestOptions()
    val imageRequestBuilder = GlideApp.with(context)
        .load(file).run {
            if (crossFade) transition(ImageTransitionOptions.withCrossFade()) else this
        }
        .apply(transform.invoke(options))
    errorBackground?.let {
        imageRequestBuilder.error(it)
    }
    imageRequestBuilder
        .signature(ModelSignature(file))
        .into(imageView)
}

/**
 * Loads a string model without setting any cache options, in contrast to loadStringOptional. The
 * default StringPlaceholderTransform returns the options unchanged, so it adds nothing.
 */
fun loadString(
    imageView: ImageView,
    context: Context,
    url: String?,
    crossFade: Boolean = false,
    errorBackground: Drawable? = createPlaceholder(imageView),
    transform: (ImageRequestOptions) -> ImageRequestOptions = StringPlaceholderTransform
) {
    val options = ImageRequestOptions()
    val imageRequestBuilder = GlideApp.with(context)
        .load(url).run {
            if (crossFade) transition(ImageTransitionOptions.withCrossFade()) else this
        }
        .apply(transform.invoke(options))
    errorBackground?.let {
        imageRequestBuilder.error(it)
    }
    imageRequestBuilder
        .signature(ModelSignature(url))
        .into(imageView)
}

/**
 * Follows the same steps as loadStringTransformed but gives every optional argument a default:
 * skipCache false, no cross-fade, the shimmer error drawable, and StringIdentityTransform. The URL
 * wrappers that accept skipCache all route here.
 */
fun loadStringOptional(
    imageView: ImageView,
    context: Context,
    url: String?,
    skipCache: Boolean = false,
    crossFade: Boolean = false,
    errorBackground: Drawable? = createPlaceholder(imageView),
    transform: (ImageRequestOptions) -> ImageRequestOptions = StringIdentityTransform
) {
    val options = ImageRequestOptions()
    val imageRequestBuilder = GlideApp.with(context).load(url).run {
        if (crossFade) transition(ImageTransitionOptions.withCrossFade()) else this
    }.apply(
        transform.invoke(
            // skipping the memory cache also switches the disk cache strategy
            options.skipMemoryCache(skipCache)
                .diskCacheStrategy(if (skipCache) ImageCacheStrategy.NONE else ImageCacheStrategy.DEFAULT)
        )
    )
    errorBackground?.let {
        imageRequestBuilder.error(it)
    }
    imageRequestBuilder
        .signature(ModelSignature(url))
        .into(imageView)
}
/**
 * Loads any model with plain options and no transition or transform. Because the model is Any?,
 * which inputs succeed depends on the model loaders registered with GlideApp.
 */
@JvmOverloads
fun loadAny(
        imageView: ImageView,
        context: Context,
        url: Any?,
        errorBackground: Drawable?
) {
    val options = ImageRequestOptions()
    val imageRequestBuilder = GlideApp.with(context)
            .load(url)
            .apply(options)
    errorBackground?.let {
        imageRequestBuilder.error(it)
    }
    imageRequestBuilder
            .signature(ModelSignature(url))
            .into(imageView)
}

/**
 * Hands the newly created builder to builderTransform before anything else, then applies default
 * options to whatever builder it returns; a transform that returns a different builder therefore
 * replaces the one created here.
 */
@JvmOverloads
fun loadAnyTransformed(
    imageView: ImageView,
    context: Context,
    url: Any?,
    errorBackground: Drawable?,
    builderTransform: (ImageRequestBuilder<Drawable>) -> ImageRequestBuilder<Drawable>,
) {
    val options = ImageRequestOptions()
    val imageRequestBuilder = builderTransform.invoke(GlideApp.with(context)
            .load(url))
            .apply(options)
    errorBackground?.let {
        imageRequestBuilder.error(it)
    }
    imageRequestBuilder
            .signature(ModelSignature(url))
            .into(imageView)
}

/**
 * Runs builderTransform on the builder first and optionsTransform on a fresh options object
 * second, then applies those options to the transformed builder; both transforms must be supplied.
 */
@JvmOverloads
fun loadAnyTransformedBoth(
        imageView: ImageView,
        context: Context,
        url: Any?,
        errorBackground: Drawable?,
        builderTransform: (ImageRequestBuilder<Drawable>) -> ImageRequestBuilder<Drawable>,
        optionsTransform: (ImageRequestOptions) -> ImageRequestOptions
) {
    val options = ImageRequestOptions()
    val imageRequestBuilder = builderTransform.invoke(GlideApp.with(context)
            .load(url)).apply(optionsTransform.invoke(options))
    errorBackground?.let {
        imageRequestBuilder.error(it)
    }
    imageRequestBuilder
            .signature(ModelSignature(url))
            .into(imageView)
}

/**
 * Has the same body as loadAnyTransformedBoth, but with identity defaults so either transform may
 * be omitted; with both omitted it builds the same request as loadAny.
 */
fun loadAnyWithDefaults(
        imageView: ImageView,
        context: Context,
        url: Any?,
        errorBackground: Drawable?,
        builderTransform: (ImageRequestBuilder<Drawable>) -> ImageRequestBuilder<Drawable> = DrawableBuilderIdentityTransform,
        optionsTransform: (ImageRequestOptions) -> ImageRequestOptions = OptionsIdentityTransform
) {
    val options = ImageRequestOptions()
    val imageRequestBuilder = builderTransform.invoke(GlideApp.with(context)
            .load(url)).apply(optionsTransform.invoke(options))
    errorBackground?.let {
        imageRequestBuilder.error(it)
    }
    imageRequestBuilder
            .signature(ModelSignature(url))
            .into(imageView)
}

/**
 * Requests a Drawable explicitly through asDrawable() before load(), and sets no error drawable or
 * transition.
 */
@JvmOverloads
fun loadAnyRaw(
        imageView: ImageView,
        context: Context,
        url: Any?,
) {
    val options = ImageRequestOptions()
    GlideApp.with(context)
            .asDrawable()
            .load(url)
            .apply(options)
            .signature(ModelSignature(url))
            .into(imageView)
}

/**
 * A raw drawable load whose fresh options pass through the caller's transform before they are
 * applied.
 */
@JvmOverloads
fun loadAnyRawTransformed(
        imageView: ImageView,
        context: Context,
        url: Any?,
        transform: (ImageRequestOptions) -> ImageRequestOptions
) {
    val options = ImageRequestOptions()
    GlideApp.with(context)
            .asDrawable()
            .load(url)
            .apply(transform.invoke(options))
            .signature(ModelSignature(url))
            .into(imageView)
}

/**
 * Same as loadAnyRawTransformed, except the transform defaults to ObjectOptionsIdentityTransform,
 * which leaves the options as created.
 */
fun loadAnyRawWithDefaults(
        imageView: ImageView,
        context: Context,
        url: Any?,
        transform: (ImageRequestOptions) -> ImageRequestOptions = ObjectOptionsIdentityTransform
) {
    val options = ImageRequestOptions()
    GlideApp.with(context)
            .asDrawable()
            .load(url)
            .apply(transform.invoke(options))
            .signature(ModelSignature(url))
            .into(imageView)
}

/**
 * Returns the shimmer drawable used as the default error background. As a side effect, it switches
 * container to a hardware layer on every call, and that setting stays on the view afterwards. When
 * no constant state is available, every view receives the same instance and so shares one
 * drawable's bounds and animation.
 */
fun createPlaceholder(container: ImageView): Drawable {
    container.setLayerType(View.LAYER_TYPE_HARDWARE, Paint())
    // a fresh copy of the shared shimmer when its state can be shared, else the shared drawable itself
    return shimmerPlaceholder.constantState?.newDrawable() ?: shimmerPlaceholder
}

/**
 * Passes the shimmer explicitly, which gives the same result as calling loadResId with its default
 * errorBackground.
 */
fun loadResIdWithPlaceholder(imageView: ImageView, context: Context, @DrawableRes res: Int) {
    loadResId(imageView, context, res, errorBackground = createPlaceholder(imageView))
}

/**
 * Adds only the crossFade choice on top of the shimmer default.
 */
fun loadResIdOptional(imageView: ImageView, context: Context, @DrawableRes res: Int, crossFade: Boolean) {
    loadResId(imageView, context, res, crossFade = crossFade, errorBackground = createPlaceholder(imageView))
}

/**
 * Passes errorBackground through as given, so null here means no error drawable at all rather than
 * the shimmer default.
 */
fun loadResIdWithFallback(imageView: ImageView, context: Context, @DrawableRes res: Int, crossFade: Boolean, errorBackground: Drawable?) {
    loadResId(imageView, context, res, crossFade = crossFade, errorBackground = errorBackground)
}

fun loadResIdTransformed(imageView: ImageView, context: Context, @DrawableRes res: Int, crossFade: Boolean, errorBackground: Drawable?, transform: (ImageRequestOptions) -> ImageRequestOptions) {
    loadResId(imageView, context, res, crossFade = crossFade, errorBackground = errorBackground, transform = transform)
}

/**
 * The Bitmap, Drawable, Uri and File wrappers below mirror the four resource id wrappers one for
 * one, each forwarding to its own typed loader.
 */
fun loadBitmapWithPlaceholder(imageView: ImageView, context: Context, bitmap: Bitmap?) {
    loadBitmap(imageView, context, bitmap, errorBackground = createPlaceholder(imageView))
}

fun loadBitmapOptional(imageView: ImageView, context: Context, bitmap: Bitmap?, crossFade: Boolean) {
    loadBitmap(imageView, context, bitmap, crossFade = crossFade, errorBackground = createPlaceholder(imageView))
}

fun loadBitmapWithFallback(imageView: ImageView, context: Context, bitmap: Bitmap?, crossFade: Boolean, errorBackground: Drawable?) {
    loadBitmap(imageView, context, bitmap, crossFade = crossFade, errorBackground = errorBackground)
}

fun loadBitmapTransformed(imageView: ImageView, context: Context, bitmap: Bitmap?, crossFade: Boolean, errorBackground: Drawable?, transform: (ImageRequestOptions) -> ImageRequestOptions) {
    loadBitmap(imageView, context, bitmap, crossFade = crossFade, errorBackground = errorBackground, transform = transform)
}

fun loadDrawableWithPlaceholder(imageView: ImageView, context: Context, drawable: Drawable?) {
    loadDrawable(imageView, context, drawable, errorBackground = createPlaceholder(imageView))
}

fun loadDrawableOptional(imageView: ImageView, context: Context, drawable: Drawable?, crossFade: Boolean) {
    loadDrawable(imageView, context, drawable, crossFade = crossFade, errorBackground = createPlaceholder(imageView))
}

/**
 * As with the other fallback wrappers, a null errorBackground leaves the request without an error
 * drawable.
 */
fun loadDrawableWithFallback(imageView: ImageView, context: Context, drawable: Drawable?, crossFade: Boolean, errorBackground: Drawable?) {
    loadDrawable(imageView, context, drawable, crossFade = crossFade, errorBackground = errorBackground)
}

fun loadDrawableTransformed(imageView: ImageView, context: Context, drawable: Drawable?, crossFade: Boolean, errorBackground: Drawable?, transform: (ImageRequestOptions) -> ImageRequestOptions) {
    loadDrawable(imageView, context, drawable, crossFade = crossFade, errorBackground = errorBackground, transform = transform)
}

fun loadUriWithPlaceholder(imageView: ImageView, context: Context, uri: Uri?) {
    loadUri(imageView, context, uri, errorBackground = createPlaceholder(imageView))
}

fun loadUriOptional(imageView: ImageView, context: Context, uri: Uri?, crossFade: Boolean) {
    loadUri(imageView, context, uri, crossFade = crossFade, errorBackground = createPlaceholder(imageView))
}

fun loadUriWithFallback(imageView: ImageView, context: Context, uri: Uri?, crossFade: Boolean, errorBackground: Drawable?) {
    loadUri(imageView, context, uri, crossFade = crossFade, errorBackground = errorBackground)
}

fun loadUriTransformed(imageView: ImageView, context: Context, uri: Uri?, crossFade: Boolean, errorBackground: Drawable?, transform: (ImageRequestOptions) -> ImageRequestOptions) {
    loadUri(imageView, context, uri, crossFade = crossFade, errorBackground = errorBackground, transform = transform)
}

/**
 * The File wrappers forward to loadFile, so they keep FileIdentityTransform unless a transform is
 * passed.
 */
fun loadFileWithPlaceholder(imageView: ImageView, context: Context, file: File?) {
    loadFile(imageView, context, file, errorBackground = createPlaceholder(imageView))
}

fun loadFileOptional(imageView: ImageView, context: Context, file: File?, crossFade: Boolean) {
    loadFile(imageView, context, file, crossFade = crossFade, errorBackground = createPlaceholder(imageView))
}

fun loadFileWithFallback(imageView: ImageView, context: Context, file: File?, crossFade: Boolean, errorBackground: Drawable?) {
    loadFile(imageView, context, file, crossFade = crossFade, errorBackground = errorBackground)
}

fun loadFileTransformed(imageView: ImageView, context: Context, file: File?, crossFade: Boolean, errorBackground: Drawable?, transform: (ImageRequestOptions) -> ImageRequestOptions) {
    loadFile(imageView, context, file, crossFade = crossFade, errorBackground = errorBackground, transform = transform)
}

/**
 * The URL wrappers without a transform argument forward to loadStringOptional and so keep its
 * cache handling; skipCache stays false unless given.
 */
fun loadUrlWithPlaceholder(imageView: ImageView, context: Context, url: String?) {
    loadStringOptional(imageView, context, url, errorBackground = createPlaceholder(imageView))
}

fun loadUrlOptional(imageView: ImageView, context: Context, url: String?, skipCache: Boolean) {
    loadStringOptional(imageView, context, url, skipCache = skipCache, errorBackground = createPlaceholder(imageView))
}

/**
 * Unlike the other URL wrappers, this one forwards to loadString, whose options carry no skipCache
 * or disk strategy settings before the transform runs.
 */
fun loadUrlTransformed(imageView: ImageView, context: Context, url: String?, crossFade: Boolean, errorBackground: Drawable?, transform: (ImageRequestOptions) -> ImageRequestOptions) {
    loadString(imageView, context, url, crossFade = crossFade, errorBackground = errorBackground, transform = transform)
}

/**
 * Despite the name, the cross-fade is added only when crossFade is true; skipCache is forwarded as
 * given.
 */
fun loadUrlCrossFade(imageView: ImageView, context: Context, url: String?, skipCache: Boolean, crossFade: Boolean) {
    loadStringOptional(imageView, context, url, skipCache = skipCache, crossFade = crossFade, errorBackground = createPlaceholder(imageView))
}

/**
 * A null errorBackground passes straight through, leaving the request without an error drawable.
 */
fun loadUrlWithFallback(imageView: ImageView, context: Context, url: String?, skipCache: Boolean, crossFade: Boolean, errorBackground: Drawable?) {
    loadStringOptional(imageView, context, url, skipCache = skipCache, crossFade = crossFade, errorBackground = errorBackground)
}

/**
 * Built once when this file's top-level state is initialized and shared by every createPlaceholder
 * call: a 600 ms auto-starting highlight sweep with a fully transparent base (alpha 0), an opaque
 * highlight (alpha 1), dropoff 0.8, intensity 0.4 and no tilt. The base colour comes from
 * StringDecoder.decode; if Color.parseColor rejects the decoded text, it throws
 * IllegalArgumentException during that initialization.
 */
private val shimmerPlaceholder = PlaceholderShimmer().apply {
    setShimmer(
        Shimmer.ColorHighlightBuilder().setDuration(600).setBaseAlpha(0f).setHighlightAlpha(1.0f).setDropoff(0.8f)
            .setIntensity(0.4f).setBaseColor(Color.parseColor(StringDecoder.decode("WTxPKU88Tw==")))
            .setTilt(0.0f).setAutoStart(true).build()
    )
}
