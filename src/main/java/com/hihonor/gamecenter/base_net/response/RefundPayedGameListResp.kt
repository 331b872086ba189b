/*
 * Response model for nested JSON: data holds a wrapper object, and the wrapper's
 * refundGameInfoList carries the RefundGameInfo entries.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.RefundGameInfo

data class RefundPayedGameListResp (
     @Expose @SerializedName("data")
     var data: RefundGameInfoList? = null

) : BaseResponseInfo() {

    /**
     * Either level can be null when its key is absent, so callers check data first and then the
     * list.
     */
    data class RefundGameInfoList(
          @Expose @SerializedName("refundGameInfoList")
          var refundGameInfoList: List<RefundGameInfo>? = null
    )
}
