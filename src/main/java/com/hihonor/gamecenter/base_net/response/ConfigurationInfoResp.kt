/*
 * Holds a configuration response whose keys Gson maps onto constructor properties through
 * @SerializedName, with the serialized names "signature", "ymSdk", "jgPushSdk", "downloadRec" and
 * "oneKey" going to differently named properties. Every parameter has a default, so Kotlin also
 * emits a no-argument constructor and a key missing from the JSON keeps its default, such as true
 * for isOsInstall and isPmInstall or -1 for the monitor flags. The class overrides equals,
 * hashCode and toString by hand, and the three must list the same properties so that equal objects
 * hash alike.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

data class ConfigurationInfoResp(
    @Expose
    @SerializedName("updateTime")
    @JvmField
    var updateTime: Long = 0L,
    @Expose
    @SerializedName("isServer")
    var isServer: Boolean = false,
    @Expose
    @SerializedName("isInstall")
    var isInstall: Boolean = false,
    @Expose
    @SerializedName("isOsInstall")
    var isOsInstall: Boolean = true,
    @Expose
    @SerializedName("isPmInstall")
    var isPmInstall: Boolean = true,
    @Expose
    @SerializedName("md5App")
    @JvmField
    var md5App: List<String>? = null,
    @Expose
    @SerializedName("signature")
    var isSignature: Boolean = false,
    @Expose
    @SerializedName("isUpdateInstall")
    var isUpdateInstall: Boolean = false,
    @Expose
    @SerializedName("downloadHostReplace")
    var downloadHostReplace: String? = null,
    @Expose
    @SerializedName("appDownloadurlReplace")
    var appDownloadurlReplace: String? = null,
    @Expose
    @SerializedName("ymSdk")
    var isYmSdk: Boolean = false,
    @Expose
    @SerializedName("jgPushSdk")
    var isJgPushSdk: Boolean = false,
    @Expose
    @SerializedName("agreementTime")
    var agreementTime: String? = null, // 用户协议更新时间戳
    @Expose
    @SerializedName("privacyTime")
    var privacyTime: String? = null, // 隐私政策更新时间戳
    @Expose
    @SerializedName("notifyTime")
    var notifyTime: Int = 0,
    @Expose
    @SerializedName("downloadRec")
    var isDownloadRec: Boolean = false, // 是否需要获取下载记录
    @Expose
    @SerializedName("oneKey")
    var isOneKey: Boolean = false,
    @Expose
    @SerializedName("osAppUpdate")
    var osAppUpdate: String? = null,
    @Expose
    @SerializedName("monitorTime")
    var monitorTime: String? = null, // 监控上报间隔
    @Expose
    @SerializedName("monitorCpu")
    var monitorCpu: Int = -1, // 是否开启 CPU 监控 -1: 不支持该上报,0: 关闭,1: 开启
    @Expose
    @SerializedName("monitorElectric")
    var monitorElectric: Int = -1, // 是否开启耗电监控 -1: 不支持该上报,0: 关闭,1: 开启
    @Expose
    @SerializedName("comeMarket")
    var comeMarket: Int = 0, // 切换至前台是否刷新
    @Expose
    @SerializedName("backMarket")
    var backMarket: Int = 0,
    @Expose
    @SerializedName("wifiConnect")
    var wifiConnect: Int = 0, // wifi连接状态是否刷新
    @Expose
    @SerializedName("wakeUp")
    var wakeUp: Int = 0,
    @Expose
    @SerializedName("homeZero")
    var homeZero: Int = 0,
    @Expose
    @SerializedName("homeConf")
    var homeConf: Int = 0
) : BaseResponseInfo() {


    // Replaces the data-class equality with a check that stops at the first property that differs.
    // It does not call super, so only the properties declared in this constructor are compared.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An instance of any other type, null included, is never equal.
        if (other !is ConfigurationInfoResp) return false

        if (updateTime != other.updateTime) return false
        if (isServer != other.isServer) return false
        if (isInstall != other.isInstall) return false
        if (isOsInstall != other.isOsInstall) return false
        if (isPmInstall != other.isPmInstall) return false
        // List equality compares elements in order, so two null lists are equal, while a null list
        // and an empty list are not.
        if (md5App != other.md5App) return false
        if (isSignature != other.isSignature) return false
        if (isUpdateInstall != other.isUpdateInstall) return false
        if (downloadHostReplace != other.downloadHostReplace) return false
        if (appDownloadurlReplace != other.appDownloadurlReplace) return false
        if (isYmSdk != other.isYmSdk) return false
        if (isJgPushSdk != other.isJgPushSdk) return false
        if (agreementTime != other.agreementTime) return false
        if (privacyTime != other.privacyTime) return false
        if (notifyTime != other.notifyTime) return false
        if (isDownloadRec != other.isDownloadRec) return false
        if (isOneKey != other.isOneKey) return false
        if (osAppUpdate != other.osAppUpdate) return false
        if (monitorTime != other.monitorTime) return false
        if (monitorCpu != other.monitorCpu) return false
        if (monitorElectric != other.monitorElectric) return false
        if (comeMarket != other.comeMarket) return false
        if (backMarket != other.backMarket) return false
        if (wifiConnect != other.wifiConnect) return false
        if (wakeUp != other.wakeUp) return false
        if (homeZero != other.homeZero) return false
        if (homeConf != other.homeConf) return false

        // Reached only when all 27 properties match.
        return true
    }

    // Folds the same 27 properties in the same order as equals, multiplying by 31 at each step and
    // letting Int overflow wrap. Because the properties are mutable, changing one while the object
    // is a key in a hash-based collection moves its hash.
    override fun hashCode(): Int {
        // Long.hashCode xors the high and low 32 bits, so updateTime 0 gives 0. If isServer is
        // then true, the next line gives 31 * 0 + 1231 = 1231, because a true Boolean hashes to
        // 1231 and a false one to 1237.
        var result = updateTime.hashCode()
        result = 31 * result + isServer.hashCode()
        result = 31 * result + isInstall.hashCode()
        result = 31 * result + isOsInstall.hashCode()
        result = 31 * result + isPmInstall.hashCode()
        // A null list, like each null String below, contributes 0 before the next multiplication.
        result = 31 * result + (md5App?.hashCode() ?: 0)
        result = 31 * result + isSignature.hashCode()
        result = 31 * result + isUpdateInstall.hashCode()
        result = 31 * result + (downloadHostReplace?.hashCode() ?: 0)
        result = 31 * result + (appDownloadurlReplace?.hashCode() ?: 0)
        result = 31 * result + isYmSdk.hashCode()
        result = 31 * result + isJgPushSdk.hashCode()
        result = 31 * result + (agreementTime?.hashCode() ?: 0)
        result = 31 * result + (privacyTime?.hashCode() ?: 0)
        // Int properties are added as they are, since an Int's hash is its own value. A monitorCpu
        // of -1 therefore subtracts 1.
        result = 31 * result + notifyTime
        result = 31 * result + isDownloadRec.hashCode()
        result = 31 * result + isOneKey.hashCode()
        result = 31 * result + (osAppUpdate?.hashCode() ?: 0)
        result = 31 * result + (monitorTime?.hashCode() ?: 0)
        result = 31 * result + monitorCpu
        result = 31 * result + monitorElectric
        result = 31 * result + comeMarket
        result = 31 * result + backMarket
        result = 31 * result + wifiConnect
        result = 31 * result + wakeUp
        result = 31 * result + homeZero
        result = 31 * result + homeConf
        return result
    }

    // Lists the same properties by their Kotlin names, not their JSON keys. A null value is
    // printed as the text null.
    override fun toString(): String {
        return "ConfigurationInfoResp(updateTime=$updateTime, isServer=$isServer, isInstall=$isInstall, " +
                "isOsInstall=$isOsInstall, isPmInstall=$isPmInstall, md5App=$md5App, isSignature=$isSignature, " +
                "isUpdateInstall=$isUpdateInstall, downloadHostReplace=$downloadHostReplace, " +
                "appDownloadurlReplace=$appDownloadurlReplace, isYmSdk=$isYmSdk, isJgPushSdk=$isJgPushSdk, " +
                "agreementTime=$agreementTime, privacyTime=$privacyTime, notifyTime=$notifyTime, " +
                "isDownloadRec=$isDownloadRec, isOneKey=$isOneKey, osAppUpdate=$osAppUpdate, " +
                "monitorTime=$monitorTime, monitorCpu=$monitorCpu, monitorElectric=$monitorElectric, " +
                "comeMarket=$comeMarket, backMarket=$backMarket, wifiConnect=$wifiConnect, " +
                "wakeUp=$wakeUp, homeZero=$homeZero, homeConf=$homeConf)"
    }
}
