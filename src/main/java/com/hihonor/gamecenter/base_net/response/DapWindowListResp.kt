/*
 * Response whose "data" array maps to the property dapWindowList, so Kotlin reads that name while
 * the JSON key stays "data"; the list defaults to null.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.DapWindowBean
import java.io.Serializable

data class DapWindowListResp(
    @SerializedName("data")
    @Expose
    var dapWindowList: List<DapWindowBean>? = null,
) : BaseResponseInfo(), Serializable
