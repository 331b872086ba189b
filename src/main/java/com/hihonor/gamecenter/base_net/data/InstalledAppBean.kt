package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 已安装应用信息
 */
data class InstalledAppBean (
    @SerializedName("pName")
    @Expose
    var pName: String? = null,

    @SerializedName("installTime")
    @Expose
    var installTime: Long? = 0L,

    @SerializedName("startupTime")
    @Expose
    var startupTime: Long? = 0L,

    @SerializedName("installSourceApk")
    @Expose
    var installSourceApk: String? = null,

    @SerializedName("alreadyNotify")
    @Expose
    var alreadyNotify: Int? = null,

): Serializable
