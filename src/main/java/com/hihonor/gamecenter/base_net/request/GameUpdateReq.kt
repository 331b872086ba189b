/*
 * Request body that sends a list of GameUpdateBean entries together with two optional strings, on
 * top of BaseRequestInfo.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.data.GameUpdateBean

/**
 * The JSON keys differ from the Kotlin names: appList is sent as appLst and frId as fr.
 */
data class GameUpdateReq (
    @Expose
    @SerializedName("appLst")
    var appList: List<GameUpdateBean>? = null,

    @Expose
    @SerializedName("fr")
    var frId: String? = null,

    @Expose
    @SerializedName("marketId")
    var marketId: String? = null
): BaseRequestInfo()
