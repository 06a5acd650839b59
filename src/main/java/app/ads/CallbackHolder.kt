package app.ads

/**
 * Holds the current callback: the ad loaders read it with [get] at each event and clear it with
 * [set] when their screen is destroyed. As the receiver of `StateLiveData.observes { }` it also
 * holds the callbacks a screen gives for each state.
 */
class CallbackHolder<T>(private var value: T? = null) {
    var resultCallback: ((T) -> Unit)? = null
    var finishCallback: (() -> Unit)? = null
    var errorCallback: (() -> Unit)? = null
    var timeoutCallback: (() -> Unit)? = null
    var startCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null
    var progressCallback: ((Int, String?) -> Unit)? = null

    fun get(): T? = value

    fun set(value: T?) {
        this.value = value
    }
}
