package com.hihonor.gamecenter.bu_base.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 机器配置信息
 */
data class DeviceConfigInfoBean (
    @Expose
    @SerializedName("screenStatusBean")
    var screenStatusBean:ScreenStatusBean? = null,

    @Expose
    @SerializedName("isNetworkNormal")
    var isNetworkNormal:Boolean? = true,

    @Expose
    @SerializedName("language")
    var language:String? = null,

    @Expose
    @SerializedName("isDark")
    var isDark:Boolean? = false,

    @Expose
    @SerializedName("kidsMode")
    var kidsMode: Boolean? = false,

    @Expose
    @SerializedName("channelCode")
    var channelCode:String? = null,

    @Expose
    @SerializedName("engineVersion")
    var engineVersion:Long? = null,

    @Expose
    @SerializedName("pageId")
    var pageId:String?=null,

    @Expose
    @SerializedName("packageName")
    var packageName:String?=null,

    @Expose
    @SerializedName("versionCode")
    var versionCode:Long?=null,
)
