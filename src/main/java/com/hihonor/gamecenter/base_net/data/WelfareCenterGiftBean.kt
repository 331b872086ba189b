/*
 * Carries an app's info and its pending gift, coupon and activity counts, and supports Java
 * serialization.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WelfareCenterGiftBean(
    @Expose
    @SerializedName("appInfo")
    var appInfo: WelfareAppInfo?,
    @Expose
    @SerializedName("toReceiveGiftNumber")
    var toReceiveGiftNumber: Int?,
    var toReceiveCouponNumber: Int?,
    var toReceiveActivityNumber: Int?,


) :
    Serializable
