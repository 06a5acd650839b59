/*
 * Returns the options unchanged; loadAnyWithDefaults uses this as its default options transform.
 */
package app.ads

object OptionsIdentityTransform : (ImageRequestOptions) -> ImageRequestOptions {
    override fun invoke(options: ImageRequestOptions): ImageRequestOptions = options
}
