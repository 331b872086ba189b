/*
 * Single-item counterpart to DapWindowListResp: the same "data" key maps to one DapWindowBean in
 * dapWindowBean instead of a list.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.DapWindowBean
import java.io.Serializable

data class DapWindowResp(
    @SerializedName("data")
    @Expose
    var dapWindowBean: DapWindowBean? = null,
) : BaseResponseInfo(), Serializable
