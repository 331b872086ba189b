/*
 * homeUp and homeConf read the JSON keys updateInterval and refreshInterval, both in minutes. All
 * three fields are 0 when their key is absent.
 */
package com.hihonor.appmarket.cloudinterfacesmerged.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ConfigurationInfoResp {

    @Expose
    @SerializedName("updateInterval") // 升级请求间隔时间(分)
    var homeUp: Int = 0

    @Expose
    @SerializedName("refreshInterval") // 配置请求间隔时间(分)
    var homeConf: Int = 0

    @SerializedName("preloadInterval")
    @Expose
    var preloadInterval: Int = 0 // 发现页应用详情, 预加载流程
}
