/*
 * Holds the terminal, app and user fields that are sent with requests. Gson uses the
 * @SerializedName keys, so several properties go out under other names, such as deviceOnlyId as
 * androidId, packageName as pName, hstype as htype and hsman as hman. Subclasses inherit these
 * fields, and the class is Serializable. toString does not go through Gson: it copies a subset of
 * the fields into a nested org.json object and leaves out openId, accessToken, dpi, cpu and
 * device.
 */
package com.hihonor.gamecenter.base_net.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

/**
 * [ReqWithTerminalInfo] 所有请求终端信息，
 */
open class ReqWithTerminalInfo : Serializable {

    /**
     * 平台用户openId
     */
    @SerializedName("openId") @Expose
    var openId: String? = null

    /**
     * 平台用户accessToken
     */
    @SerializedName("accessToken") @Expose
    var accessToken: String? = null

    /**
     * 设备唯一标识（androidId）
     */
    @SerializedName("androidId") @Expose
    var deviceOnlyId: String? = null

    /**
     * 终端软件包名
     */
    @SerializedName("pName") @Expose
    var packageName: String? = null

    /**
     * 终端软件名称
     */
    @SerializedName("apkVerName") @Expose
    var apkVerName: String? = null

    /**
     * 终端软件版本号
     */
    @SerializedName("apkVer") @Expose
    var apkVersion: Int = 0

    /**
     * 终端操作系统
     */
    @SerializedName("osVer") @Expose
    var osVer: String? = null

    /**
     * 手机的型号
     */
    @SerializedName("htype") @Expose
    var hstype: String? = null

    /**
     * 终端所属厂商
     */
    @SerializedName("hman") @Expose
    var hsman: String? = null

    /**
     * 对应的通道id
     */
    @SerializedName("chId") @Expose
    var channelId: String? = null

    /**
     * 用户的语言
     */
    @SerializedName("language") @Expose
    var language: String? = null

    /**
     * 分辨率
     */
    @SerializedName("dpi") @Expose
    var dpi: String? = null

    /**
     * 是否深色模式
     */
    @SerializedName("isDark") @Expose
    var isDark = false

    /**
     * 原生androidId
     */
    @SerializedName("nativeAndroidId") @Expose
    var nativeAndroidId: String? = null

    /**
     * cpu信息
     */
    @SerializedName("cpu") @Expose
    var cpu: String? = null

    /**
     * 手机型号
     */
    @SerializedName("device") @Expose
    var device: String? = null

    /**
     * 是否允许为用户推荐个性化信息
     */
    @SerializedName("isPersonalRecommend") @Expose
    var isPersonalRecommend = false

    /**
     * magic版本
     */
    @SerializedName("magicVersion") @Expose
    var magicVersion: String = ""

    /**
     * 引擎版本
     */
    @SerializedName("engineVersion") @Expose
    var engineVersion: Long? = null

    /**
     * 投放平台
     */
    @SerializedName("spreadModelName")  @Expose
    var spreadModelName: String? = null

    /**
     * 辅助功能模式
     */
    @SerializedName("accessibilityMode")  @Expose
    var accessibilityMode: Boolean? = null

    /**
     * 儿童模式 true是，false否
     */
    @SerializedName("kidsMode")  @Expose
    var kidsMode: Boolean? = null

    /**
     * 年龄限制
     */
    @SerializedName("ageLimit")  @Expose
    var ageLimit: Int = 0

    /**
     * The string is built by hand with org.json rather than Gson, so it uses the same keys as the
     * annotations but only the fields listed below, giving a result of the form
     * {"tInfo":{"hman":...,"apkVer":0,...}}.
     */
    override fun toString(): String {
        val tInfo = JSONObject()
        val allReqParamsInfo = JSONObject()
        // This is assigned only after every put and the final serialization have succeeded, so a
        // JSONException part-way through never returns partially built JSON.
        var allReqParamsInfoString = ""
        try {
            // org.json's put removes the key when the value is null, so unset nullable fields such
            // as hman, kidsMode or engineVersion are left out of the output rather than written as
            // null.
            tInfo.put("hman", hsman)
            tInfo.put("htype", hstype)
            tInfo.put("chId", channelId)
            tInfo.put("osVer", osVer)
            // apkVersion, isDark, ageLimit and isPersonalRecommend are non-null, so their keys are
            // always present; on a fresh instance apkVer is 0 and isDark is false.
            tInfo.put("apkVer", apkVersion)
            tInfo.put("pName", packageName)
            tInfo.put("apkVerName", apkVerName)
            tInfo.put("language", language)
            tInfo.put("isDark", isDark)
            tInfo.put("androidId", deviceOnlyId)
            tInfo.put("kidsMode", kidsMode)
            tInfo.put("ageLimit", ageLimit)
            tInfo.put("isPersonalRecommend", isPersonalRecommend)
            tInfo.put("magicVersion", magicVersion)
            tInfo.put("engineVersion", engineVersion)
            tInfo.put("spreadModelName", spreadModelName)
            tInfo.put("nativeAndroidId", nativeAndroidId)
            tInfo.put("accessibilityMode", accessibilityMode)
            // The terminal fields are nested under tInfo instead of sitting at the top level of
            // the returned object.
            allReqParamsInfo.put("tInfo", tInfo)
            allReqParamsInfoString = allReqParamsInfo.toString()
        } catch (e: JSONException) {
            // 序列化失败时返回空字符串
        }
        return allReqParamsInfoString
    }

}
