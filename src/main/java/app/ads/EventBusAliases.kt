package app.ads

/** Other names the base classes use for [EventBusWrapper]. */
typealias EventBusUtils = EventBusWrapper
typealias EventBusHelper = EventBusWrapper
