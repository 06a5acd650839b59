/*
 * Returns the given request options unchanged; loadBitmap uses this as its default transform.
 */
package app.ads

object BitmapIdentityTransform : (ImageRequestOptions) -> ImageRequestOptions {
    override fun invoke(preset: ImageRequestOptions): ImageRequestOptions = preset
}
