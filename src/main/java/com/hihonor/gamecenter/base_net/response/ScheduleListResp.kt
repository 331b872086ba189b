/*
 * Gson reads the JSON key data into a list of ScheduleBean, alongside the fields inherited from
 * BaseResponseInfo.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.ScheduleBean

data class ScheduleListResp(
    @SerializedName("data")
    @Expose
    var data: MutableList<ScheduleBean>? = null

) : BaseResponseInfo()
