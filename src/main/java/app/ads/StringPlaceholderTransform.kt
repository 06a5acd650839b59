/*
 * Returns the given request options unchanged; loadString uses this as its default transform.
 */
package app.ads

object StringPlaceholderTransform : (ImageRequestOptions) -> ImageRequestOptions {
    override fun invoke(preset: ImageRequestOptions): ImageRequestOptions = preset
}
