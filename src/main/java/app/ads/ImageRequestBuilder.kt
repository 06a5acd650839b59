package app.ads

import com.bumptech.glide.RequestBuilder

/** A Glide request of the image loaders. */
typealias ImageRequestBuilder<T> = RequestBuilder<T>
