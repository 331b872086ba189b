/*
 * Parcelable value in which errorCode and from must be given, while the two order-intent request
 * strings default to empty and may be null.
 */
package com.hihonor.gamecenter.gamesdk.common.framework.data

import android.os.Parcelable
import com.hihonor.gamecenter.gamesdk.common.framework.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PayPullUpBean(
    val errorCode: String,
    val from: String,
    val productOrderIntentReq: String? = "",
    val productOrderIntentWithPriceReq: String? = ""
) : Parcelable
