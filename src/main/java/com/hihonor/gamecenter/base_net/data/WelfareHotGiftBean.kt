/*
 * Carries one hot gift entry: the game's app info, its gift count and a start date. isExposure has
 * no Gson annotations and defaults to false.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WelfareHotGiftBean(
    @Expose
    @SerializedName("appInfo")
    var appInfo: AppInfoBean?,
    @Expose
    @SerializedName("giftCount")
    var giftCount:Int = 0,
    @Expose
    @SerializedName("startDate")
    var startDate:String,
    var isExposure:Boolean = false
)
