/*
 * Response model for an assembly fetch: data wraps the assembly info, read from the assemblyVO
 * key, together with its AB policy IDs, and sensitiveWordFlag stays 0 when the response omits it.
 */
package com.hihonor.appmarket.network.req.ass

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.appmarket.network.data.AssemblyInfoBto
import com.hihonor.appmarket.network.response.BaseInfo

/**
 * 获取组件对外输出
 */
@Keep
class GetAssemblyPageResp : BaseInfo() {
    @SerializedName("data")
    @Expose
    var data: AssInfoDO? = null

    @Keep
    data class AssInfoDO(
        @SerializedName("assemblyVO")
        @Expose
        val info: AssemblyInfoBto?,
        @SerializedName("abPolicyIds")
        @Expose
        val abPolicyIds: List<String>?=null
    )

    @SerializedName("sensitiveWordFlag")
    @Expose
    var sensitiveWordFlag: Int = 0
}
