package com.hihonor.gamecenter.base_net.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 广告物料平台请求体中-关于[ReqWithAdInfo]中公共请求adInfo字段，
 * 商务推广类型响应的adInfo中字段类，
 */
open class ReqWithBusinessPromotionAdInfo : Serializable {

    /**
     * 请求来源，0:搜索 1:推荐 2:下载，
     */
    @SerializedName("visitSource") @Expose
    var visitSource: String? = null

    /**
     * 运营商 General:亚信 CT:中国电信 CM:中国移动电信 CU:中国联通，
     */
    @SerializedName("carrier") @Expose
    var carrier: String? = null

    /**
     * 网络信息 0:未知  1:以太网 2:Wifi 3:不匹配，
     */
    @SerializedName("connectionType") @Expose
    var connectionType: Int? = null

    /**
     * 手机os信息
     */
    @SerializedName("osv") @Expose
    var osv: String? = null

    /**
     * 手机oaid
     */
    @SerializedName("honorOaid") @Expose
    var honorOaid: String? = null

    /**
     * 请求请求时间戳
     */
    @SerializedName("timeStamp") @Expose
    var timeStamp: Long? = System.currentTimeMillis()

    /**
     * honor限制状态 0:不限制 1:限制，
     */
    @SerializedName("honorLmt") @Expose
    var honorLmt: Int? = 0

    /**
     * media限制状态 0:移动设备 1:非移动设备，
     */
    @SerializedName("mediaLmt") @Expose
    var mediaLmt: Int? = 0

    /**
     * 设备方向 0:竖屏 1:横屏 默认0，
     */
    @SerializedName("orientation") @Expose
    var orientation: String = "0"

    /**
     * 是否安装搭载华为商店 0:手机未安装 1:手机已安装，
     */
    @SerializedName("honorMarketInstalled") @Expose
    var honorMarketInstalled: Int? = 1

    /**
     * 是否带有安装器SDK，默认1
     */
    @SerializedName("hasInstallerSdk") @Expose
    var hasInstallerSdk: Int? = 1

    /**
     * 语言信息，多语言请使用水平线作为连接符，例如 zh-Hans、en-US，平台信息 默认“Android”，
     */
    @SerializedName("language") @Expose
    var language: String? = null

    /**
     * 启动方式  1、应用入口  2、外链跳转 ，
     */
    @SerializedName("launchType") @Expose
    var launchType: String? = null

    /**
     * 设备ua信息 包含操作系统，浏览器，设备和版本信息
     */
    @SerializedName("ua") @Expose
    var ua: String? = null

    /**
     * These codes are Int while visitSource is a String, so a code has to be turned into text,
     * e.g. RESULT_1.toString() gives "1", before it is assigned. visitSource starts as null and is
     * never set from these constants here.
     */
    companion object {

        /** 请求来源：0:搜索，*/
        const val RESULT_0 = 0

        /** 请求来源：1:推荐，*/
        const val RESULT_1 = 1

        /** 请求来源：2:下载 */
        const val RESULT_2 = 2
    }
}
