package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 描述：游戏图标角标相关
 */
data class CornerIconInfoBean(
    @Expose
    @SerializedName("type")
    var type: Int? = 0,//角标对应的业务类型
    @Expose
    @SerializedName("cornerUrl")
    var cornerUrl: String? = "",//角标对应的图标地址url

) : Serializable
