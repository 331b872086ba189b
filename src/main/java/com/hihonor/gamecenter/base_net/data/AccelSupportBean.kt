package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 判断应用是否支持加速
 */
data class AccelSupportBean(
    @SerializedName("exist")
    @Expose
    var isSupport: Boolean = false
) : Serializable
