package com.pelvivel.step.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WithDrawBean(
    var amount: Long,
    var dailyWithdrawalTimes: Int,
    var number: Long,
    var code: String,
    var isSelect: Boolean = false
) : Parcelable
