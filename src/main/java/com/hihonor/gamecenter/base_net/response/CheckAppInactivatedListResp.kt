/*
 * Gson-mapped response that adds two nullable counts and a nullable list of MsgListBean entries on
 * top of whatever BaseResponseInfo itself maps.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

data class CheckAppInactivatedListResp(

    @Expose
    @SerializedName("totalFrequencyNums")
    var totalFrequencyNums: Int? = null,

    @Expose
    @SerializedName("gameFrequencyNums")
    var gameFrequencyNums: Int? = null,

    @Expose
    @SerializedName("msgList")
    var msgList: List<MsgListBean>? = null
) : BaseResponseInfo()
