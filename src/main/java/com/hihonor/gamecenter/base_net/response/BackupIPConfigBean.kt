package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/***
 *
 *备份ip配置
 */
data class BackupIPConfigBean(
    @Expose
    @SerializedName("domain")
    var domain: String? = null,
    @Expose
    @SerializedName("ipList")
    var ipList: List<String>? = null,
)
