/*
 * Returns the given request options unchanged; loadFile uses this as its default transform.
 */
package app.ads

object FileIdentityTransform : (ImageRequestOptions) -> ImageRequestOptions {
    override fun invoke(preset: ImageRequestOptions): ImageRequestOptions = preset
}
