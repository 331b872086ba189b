/*
 * Response wrapper that Gson fills from a reply whose "data" member holds a ConsumeNewItem, with
 * the shared reply fields coming from BaseResponseInfo.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.ConsumeNewItem

data class ConsumeGrowResp(
    @Expose
    @SerializedName("data")
    var data: ConsumeNewItem? = null
) : BaseResponseInfo() {
    override fun toString(): String {
        return "ConsumeGrowResp(data=$data)"
    }

}
