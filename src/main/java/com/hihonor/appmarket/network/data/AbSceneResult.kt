/*
 * Gson-mapped AB scene response pairing a business code with its list of experiment policies.
 */
package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class AbSceneResult : Serializable {
    /**
     * 每个场景下的业务编号，每个场景在灰度系统配置生成一个业务编号
     */
    @SerializedName("businessCode")
    @Expose
    val businessCode: String? = null

    /**
     * Stays null when the JSON omits it.
     */
    @SerializedName("abPolicyResult")
    @Expose
    var abPolicyResult: List<AbExpPolicy>? = null
}
