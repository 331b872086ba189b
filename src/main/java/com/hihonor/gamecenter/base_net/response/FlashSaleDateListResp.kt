/*
 * Adds a schedule list, read from the JSON "data" key, to the shared base response; it stays null
 * when nothing is assigned.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.ScheduleListBean

data class FlashSaleDateListResp(
    @SerializedName("data")
    @Expose
    var data: ScheduleListBean? = null
) : BaseResponseInfo()
