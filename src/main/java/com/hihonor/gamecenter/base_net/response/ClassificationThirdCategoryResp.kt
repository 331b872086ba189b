/*
 * Gson response wrapper whose "data" field holds one ClassificationAppListResp, null when not set.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

data class ClassificationThirdCategoryResp(
    @SerializedName("data")
    @Expose
    val data: ClassificationAppListResp? = null
) : BaseResponseInfo()
