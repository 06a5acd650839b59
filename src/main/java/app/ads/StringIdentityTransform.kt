/*
 * Returns the given request options unchanged; loadStringOptional uses this as its default
 * transform.
 */
package app.ads

object StringIdentityTransform : (ImageRequestOptions) -> ImageRequestOptions {
    override fun invoke(preset: ImageRequestOptions): ImageRequestOptions = preset
}
