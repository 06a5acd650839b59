package com.pelvivel.step.common.core.net

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.ApiException
import app.ads.isNetworkConnected
import app.ads.CallbackHolder
import app.ads.DataSource
import app.OtherState
import app.ads.StringDecoder
import com.pelvivel.step.app.StepApplication
import java.net.SocketTimeoutException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import retrofit2.Response

const val SUCCESS_CODE = 0

const val TOKEN_ERROR_CODE = 1002

inline fun <reified T> unwrapOrThrow(request: () -> DataSource<T>): T {
    if (!isNetworkAvailable()) {
        throw ApiException(-6, StringDecoder.decode(""))
    }
    return try {
        val result = request.invoke()
        when (val code = result.code) {
            // A missing payload is replaced by a fresh instance of T
            SUCCESS_CODE -> result.data ?: T::class.java.newInstance()
            TOKEN_ERROR_CODE -> throw ApiException(TOKEN_ERROR_CODE, StringDecoder.decode(""))
            else -> throw ApiException(code, result.msg ?: StringDecoder.decode(""))
        }
    } catch (exception: ApiException) {
        throw ApiException(exception.code, exception.msg)
    } catch (e: SocketTimeoutException) {
        e.printStackTrace()
        throw ApiException(-6, StringDecoder.decode(""))
    } catch (e: Exception) {
        e.printStackTrace()
        throw ApiException(-6, StringDecoder.decode(""))
    }
}

fun <T> postResponse(response: Response<DataSource<T>>, data: StateLiveData<T>): StateLiveData<T> {
    when (response?.code()) {
        200 -> {
            val result = response?.body()
            when (result?.code) {
                SUCCESS_CODE -> data.value = result?.data
                TOKEN_ERROR_CODE -> data.postTokenError()
                else -> data.postError(result?.code!!, result?.msg)
            }
        }
        204 -> data.postEmpty()
        401 -> data.postTokenError()
        500 -> data.postServerError()
        else -> data.postError(response.code(), response.errorBody()?.toString() ?: null)
    }
    return data
}

fun isNetworkAvailable(): Boolean {
    val application = StepApplication.getInstance()
    return application.isNetworkConnected()
}

inline fun <reified T> StateLiveData<T>.observes(
    owner: LifecycleOwner,
    noinline block: suspend CallbackHolder<T>.() -> Unit
) {
    val callbacks = CallbackHolder<T>()
    val mainScope = MainScope()
    mainScope.launch { block.invoke(callbacks) }
    this.observe(owner, Observer { value ->
        mainScope.launch {
            // A null value is replaced by a fresh instance of T
            callbacks.resultCallback?.invoke(value ?: T::class.java.newInstance())
        }
    })
    this.startState.observe(owner, Observer {
        mainScope.launch {
            callbacks.finishCallback?.invoke()
        }
    })
    this.otherState.observe(owner, Observer { state ->
      mainScope.launch {
          when (state) {
              OtherState.NET_ERROR -> callbacks.errorCallback?.invoke()
              OtherState.SERVER_ERROR -> callbacks.timeoutCallback?.invoke()
              OtherState.EMPTY -> callbacks.startCallback?.invoke()
              else -> Unit
          }
      }
    })
    this.completeState.observe(owner, Observer {
      mainScope.launch {
          callbacks.cancelCallback?.invoke()
      }
    })
    this.error.observe(owner, Observer { errorPair ->
      mainScope.launch {
          callbacks.progressCallback?.invoke(errorPair.first, errorPair.second)
      }
    })
}
