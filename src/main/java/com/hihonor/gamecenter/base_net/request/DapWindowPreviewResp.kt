/*
 * Holds a response whose JSON "data" object becomes dapWindow, on top of BaseResponseInfo's
 * fields, and is Serializable.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.DapWindowBean
import java.io.Serializable

data class DapWindowPreviewResp(
    @Expose
    @SerializedName("data")
    var dapWindow: DapWindowBean? = null,
) : BaseResponseInfo(), Serializable {
    override fun toString(): String {
        return "DapWindowPreviewResp(dapWindow=$dapWindow)"
    }
}
