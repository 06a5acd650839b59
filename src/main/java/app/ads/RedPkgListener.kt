package app.ads

/**
 * A red-packet listener with nothing to override but what the caller needs.
 */
open class RedPkgListener : CommonRedPkgListener()
