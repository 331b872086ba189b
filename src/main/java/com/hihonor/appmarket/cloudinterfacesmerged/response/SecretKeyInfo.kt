/*
 * Gson holder for three server-sent key strings. Each field stays null when its JSON key is
 * absent, and nothing here checks their format or length.
 */
package com.hihonor.appmarket.cloudinterfacesmerged.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * @description 图片秘钥配置信息
 */
class SecretKeyInfo {
    // 帮助中心、在线客服相关功能图片秘钥
    @Expose
    @SerializedName("helpAndCustomerKey")
    var helpAndCustomerKey: String? = null

    // 听云相关功能秘钥
    @Expose
    @SerializedName("listenCloudKey")
    var listenCloudKey: String? = null

    @Expose
    @SerializedName("underCastReportKey")
    var underCastReportKey: String? = null

}
