package app.ads

/** Kotlin's Unit under the name RedPacketFlyView's end callback is typed with. */
typealias KotlinUnit = Unit
