/*
 * Returns the given request options unchanged; loadUri uses this as its default transform.
 */
package app.ads

object UriIdentityTransform : (ImageRequestOptions) -> ImageRequestOptions {
    override fun invoke(preset: ImageRequestOptions): ImageRequestOptions = preset
}
