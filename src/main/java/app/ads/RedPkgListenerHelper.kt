package app.ads

/**
 * The default behaviour of each [CommonRedPkgListener] callback, for Java overrides that run it
 * before their own code.
 */
object RedPkgListenerHelper {
    @JvmStatic
    fun onClose(listener: CommonRedPkgListener) {}

    @JvmStatic
    fun onDismiss(listener: CommonRedPkgListener) {}

    @JvmStatic
    fun onCancel(listener: CommonRedPkgListener) {}

    @JvmStatic
    fun onError(listener: CommonRedPkgListener) {}

    @JvmStatic
    fun onAdShow(listener: CommonRedPkgListener) {}
}
