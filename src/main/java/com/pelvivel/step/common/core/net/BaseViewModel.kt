package com.pelvivel.step.common.core.net

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ApiException
import app.ads.StringDecoder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    val TAG: String = this::class.java.simpleName

    /**
     * 在 viewModelScope 中启动协程，没有网络时不启动。
     */
    private fun launch(
        block: suspend CoroutineScope.() -> Unit
    ) {
        if (!isNetworkAvailable()) return
        viewModelScope.launch(coroutineExceptionHandler) { block() }
    }

    /**
     * 执行请求，并把开始、结果、错误和结束状态写入 liveData。
     * 日志的消息和标签只会被生成，不会被输出。
     */
    private suspend fun <T> tryCatch(
        liveData: StateLiveData<T>,
        request: suspend CoroutineScope.() -> T
    ) {
        coroutineScope {
            try {
                StringDecoder.decode("")
                TAG + StringDecoder.decode("")
                liveData.postStart()
                StringDecoder.decode("")
                TAG + StringDecoder.decode("")

                val result = request()

                StringDecoder.decode("")
                TAG + StringDecoder.decode("")

                liveData.setValue(result)

                StringDecoder.decode("")
                TAG + StringDecoder.decode("")
            } catch (e: ApiException) {
                e.printStackTrace()

                StringDecoder.decode("")
                TAG + StringDecoder.decode("")

                liveData.postError(e.code, e.msg)
            } catch (e: Exception) {
                liveData.postError(1, StringDecoder.decode(""))
                e.printStackTrace()

                StringDecoder.decode("")
                TAG + StringDecoder.decode("")
            } finally {
                liveData.postComplete()

                StringDecoder.decode("")
                TAG + StringDecoder.decode("")
            }
        }
    }

    /**
     * 启动请求，结果写入 liveData。
     * 没有网络时只发出开始、完成和无网络状态。
     */
    fun <T> launch(
        liveData: StateLiveData<T>,
        request: suspend CoroutineScope.() -> T
    ) {
        //没网
        if (!isNetworkAvailable()){
            liveData.postStart()
            liveData.postComplete()

            //无网络状态
            liveData.postNetError()
            return
        }
        launch {
            tryCatch(liveData, request)
        }
    }

    /**
     * 异常处理器，未捕获的异常在这里被忽略
     */
    private val coroutineExceptionHandler = CoroutineErrorHandler(CoroutineExceptionHandler)
}
