/*
 * Returns the options unchanged; loadAnyRawWithDefaults uses this as its default transform.
 */
package app.ads

object ObjectOptionsIdentityTransform : (ImageRequestOptions) -> ImageRequestOptions {
    override fun invoke(options: ImageRequestOptions): ImageRequestOptions = options
}
