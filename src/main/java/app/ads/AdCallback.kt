package app.ads

/**
 * Callbacks of a dialog that may show an ad; every method does nothing unless overridden.
 */
interface AdCallback {
    fun onAdLoadFailed() {}

    fun onAdShow() {}

    fun onAdClosed() {}

    fun onError() {}

    fun onCancel() {}

    fun onDismiss() {}

    fun onComplete() {}
}
