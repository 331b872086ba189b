package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 云游戏客户端信息
 * @property pluginDownloadUrl 云游戏插件下载链接
 * @property pluginVersionCode 云游戏插件版本code
 * @property pluginMD5 云游戏插件MD5校验字符串
 *
 */
data class CloudGameClientInfoBean(
    @SerializedName("pluginDownloadUrl")
    @Expose
    var pluginDownloadUrl: String? = null,

    @SerializedName("pluginVersionCode")
    @Expose
    var pluginVersionCode: Int = 0,

    @SerializedName("pluginMD5")
    @Expose
    var pluginMD5: String? = null
)
