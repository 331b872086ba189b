package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/***
 *
 * 用户设置基础开关详情Bean
 */
data class BasicBean(
    @Expose
    @SerializedName("downloadThreadNum")
    var downloadThreadNum: Int? = null
)
