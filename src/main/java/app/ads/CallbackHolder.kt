package app.ads

/**
 * Holds the current callback ([get]/[set]), and the callbacks a StateLiveData observer hands its
 * states to.
 */
class CallbackHolder<T> @JvmOverloads constructor(private var value: T? = null) {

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
