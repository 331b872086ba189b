/*
 * Holds a payment-finish notice as a Parcelable value, so it can be passed between Android
 * components.
 */
package com.hihonor.gamecenter.gamesdk.common.framework.data

import android.os.Parcelable
import com.hihonor.gamecenter.gamesdk.common.framework.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Only errorCode is required; payOrderNo and iapSandbox have defaults but still accept null.
 */
@Keep
@Parcelize
data class NoticePayFinishBean(
    val errorCode: String,
    val payOrderNo: String? = "",
    val iapSandbox: Boolean? = false,
    val price: String = "",
    val payMoney: String = "",
    val purchaseTime: Long = 0L,
    val purchaseProductInfo: String = ""
) : Parcelable
