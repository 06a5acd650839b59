package app.ads

/**
 * Listener of the red-packet dialogs (loading, result, check-in). A class, so Java callers can
 * call super.onComplete(); every method does nothing unless overridden.
 */
open class CommonRedPkgListener : AdCallback {
    open fun onClose() {}

    open fun onFinish() {}
}
