/*
 * Returns the given request options unchanged; loadDrawable uses this as its default transform.
 */
package app.ads

object DrawableIdentityTransform : (ImageRequestOptions) -> ImageRequestOptions {
    override fun invoke(preset: ImageRequestOptions): ImageRequestOptions = preset
}
