/*
 * Returns the request builder unchanged; loadAnyWithDefaults uses this as its default builder
 * transform.
 */
package app.ads

import android.graphics.drawable.Drawable

object DrawableBuilderIdentityTransform : (ImageRequestBuilder<Drawable>) -> ImageRequestBuilder<Drawable> {
    override fun invoke(builder: ImageRequestBuilder<Drawable>): ImageRequestBuilder<Drawable> = builder
}
