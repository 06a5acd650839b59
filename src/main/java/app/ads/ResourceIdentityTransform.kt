/*
 * Returns the given request options unchanged; loadResId uses this as its default transform.
 */
package app.ads

object ResourceIdentityTransform : (ImageRequestOptions) -> ImageRequestOptions {
    override fun invoke(preset: ImageRequestOptions): ImageRequestOptions = preset
}
