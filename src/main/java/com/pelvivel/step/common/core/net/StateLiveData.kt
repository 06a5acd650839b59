package com.pelvivel.step.common.core.net

import androidx.lifecycle.MutableLiveData
import app.OtherState

class StateLiveData<T> : MutableLiveData<T>() {

    val startState = MutableLiveData<Int>()

    val otherState = MutableLiveData<OtherState>()

    val completeState = MutableLiveData<Int>()

    val error = MutableLiveData<Pair<Int, String?>>()

    fun postComplete() {
        if (completeState.value != null)
            completeState.value = completeState.value!! + 1
        else
            completeState.value = 1
    }

    fun postEmpty() {
        otherState.value = OtherState.EMPTY
    }

    fun postError(errorCode: Int, msg: String?) {
        error.value = Pair(errorCode, msg)
    }

    fun postNetError() {
        otherState.value = OtherState.NET_ERROR
    }

    fun postServerError() {
        otherState.value = OtherState.SERVER_ERROR
    }

    fun postStart() {
        if (startState.value != null)
            startState.value = startState.value!! + 1
        else
            startState.value = 1
    }

    fun postTokenError() {
        otherState.value = OtherState.TOKEN_ERROR
    }
}
