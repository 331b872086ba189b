/*
 * Plain Serializable holder for risk-control device values. Gson writes each nullable String under
 * the key given in its @SerializedName, which here always matches the property name. A field that
 * is never set keeps its null default.
 */
package com.hihonor.gamecenter.base_net.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 风控终端信息
 */
class RiskControlDeviceInfo : Serializable {
    /**
     * 设备型号
     */
    @SerializedName("dtype") @Expose
    var dtype: String? = null

    /**
     * 终端软件包名
     */
    @SerializedName("pkgName") @Expose
    var pkgName: String? = null

    /**
     * 证书校验结果
     */
    @SerializedName("certResult") @Expose
    var certResult: String? = null

    /**
     * 设备唯一标识
     */
    @SerializedName("udid") @Expose
    var udid: String? = null

    /**
     * 代理状态
     */
    @SerializedName("proxyStatus") @Expose
    var proxyStatus: String? = null

    /**
     * 设备类别
     */
    @SerializedName("deviceCategory") @Expose
    var deviceCategory: String? = null

    @SerializedName("wifiSSID") @Expose
    var wifiSSID: String? = null

    /**
     * 终端应用版本名
     */
    @SerializedName("appVersion") @Expose
    var appVersion: String? = null

    /**
     * Stored as a free-form String, so this class enforces no particular status values.
     */
    @SerializedName("rootStatus") @Expose
    var rootStatus: String? = null

    @SerializedName("appVerifyResult") @Expose
    var appVerifyResult: String? = null
}
