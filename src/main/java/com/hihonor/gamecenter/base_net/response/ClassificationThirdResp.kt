/*
 * Gson response wrapper whose "data" field carries a list of ItemThirdBean entries, null when not
 * set.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

data class ClassificationThirdResp(
    @SerializedName("data")
    @Expose
    val data: List<ItemThirdBean>? = null
) : BaseResponseInfo()
