package com.hihonor.gamecenter.gamesdk.common.framework.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * @param hbmode 心跳开关
 * @param rnmode 是否为rn游戏
 * @param helpUrl 帮助与反馈地址
 * @param gameCenterDownloadUrl 游戏下载地址
 * @param bindMode 是否切换模式
 * @param loginTraceId loginTraceId
 * @param loginSessionToken loginSessionToken
 * @param openId openId
 * @param unionId unionId
 * @param displayName displayName
 * @param headPictureURL 用户头像
 * @param riskBangcleSdkSwitch 风控加固
 * @param riskBangcleTraceId 风控加固traceID
 * @param bangcleReInitCount 风控接口重试次数
 * @param supportJointLoginBox 是否显示联合登录框
 * @param unionVersion unionVersion
 */
data class ExtendedJsonDataBean(
    /** 心跳开关 */
    @Expose @SerializedName("hbmode") var hbmode: Int = 0,
    /** 是否为rn游戏 */
    @Expose @SerializedName("rnmode") var rnmode: Int = 0,
    /** 帮助与反馈地址 */
    @Expose @SerializedName("helpUrl") var helpUrl: String = "",
    /** 游戏下载地址 */
    @Expose @SerializedName("gameCenterDownloadUrl") var gameCenterDownloadUrl: String = "",
    /** 是否切换模式 */
    @Expose @SerializedName("bindMode") var bindMode: Int = 0,
    /** loginTraceId */
    @Expose @SerializedName("loginTraceId") var loginTraceId: String = "",
    /** loginSessionToken */
    @Expose @SerializedName("loginSessionToken") var loginSessionToken: String = "",
    /** openId */
    @Expose @SerializedName("openid") var openId: String = "",
    /** unionId */
    @Expose @SerializedName("unionId") var unionId: String = "",
    /** displayName */
    @Expose @SerializedName("displayName") var displayName: String = "",
    /** 用户头像 */
    @Expose @SerializedName("headPictureURL") var headPictureURL: String = "",
    /** 风控加固 */
    @Expose @SerializedName("riskBangcleSdkSwitch") var riskBangcleSdkSwitch: Boolean? = null,
    /** 风控加固traceID */
    @Expose @SerializedName("riskBangcleTraceId") var riskBangcleTraceId: String? = "",
    /** 风控接口重试次数 */
    @Expose @SerializedName("bangcleReInitCount") var bangcleReInitCount: Int = 1000,
    /** 是否显示联合登录框 */
    @Expose @SerializedName("supportJointLoginBox") var supportJointLoginBox: Int = 0,
    /** unionVersion */
    @Expose @SerializedName("unionVersion") var unionVersion: String? = null
) {
    /**
     * hbmode defaults to 0, the same value as NORMAL_HEARTBEAT. Every constructor parameter has a
     * default, so Kotlin adds a no-argument constructor, and Gson uses it when it can. A bean
     * built without hbmode, including one parsed from JSON that lacks the key, therefore holds
     * NORMAL_HEARTBEAT. Only 0 and 1 have names here, so any other number received in hbmode
     * matches neither constant.
     */
    companion object {
        /**
         * 普通心跳
         */
        const val NORMAL_HEARTBEAT = 0

        /**
         * 游戏中控心跳
         */
        const val GAME_CONTROL_HEARTBEAT = 1
    }
}
