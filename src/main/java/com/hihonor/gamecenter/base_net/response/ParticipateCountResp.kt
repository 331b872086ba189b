/*
 * Response in which the data field holds a nested object with a single participation count.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

data class ParticipateCountResp(
    @Expose
    @SerializedName(value = "data")
    var data: ParticipateBean? = null
) : BaseResponseInfo() {
    /**
     * participateCount is 0 unless the JSON sets it, so a zero count and a missing one look the
     * same.
     */
    data class ParticipateBean(
        @Expose
        @SerializedName(value = "participateCount")
        val participateCount: Int = 0
    )
}
