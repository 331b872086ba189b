/*
 * Gson holder for two server-sent parts, the notification popup config and a list of YoYo card
 * configs read from the "yoyoConfigs" key. Either stays null when absent.
 */
package com.hihonor.appmarket.cloudinterfacesmerged.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OperationConfig {
    /**
     * Query中通知弹窗的配置数据
     */
    @Expose
    @SerializedName("notificationPopupConfig")
    var notificationPopupConfig: NotificationPopupConfig? = null
    /**
     * Query中悠悠卡的配置数据
     */
    @Expose
    @SerializedName("yoyoConfigs")
    var yoYoConfigs: List<YoYoConfig>? = null
}
