/*
 * Serializable Gson model of one push payload: app identity and version, display texts and images,
 * jump targets, reporting path, reservation times and NPS survey fields. Most nullable fields
 * start as null, while several non-null ones fall back to -1, 0, an empty string or "push". The
 * helper methods turn the string or int flags isReplacedUp and isInstall into booleans, and the
 * companion holds two constant type codes.
 */
package com.hihonor.gamecenter.bu_base.push

import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PushBean : Serializable {
    @Expose
    @SerializedName("packageName")
    var packageName: String? = null

    @Expose
    @SerializedName("verCode")
    var verCode: Int? = null

    @Expose
    @SerializedName("iconUrl")
    var iconUrl: String? = null

    @Expose
    @SerializedName("nspIconUrl")
    var nspIconUrl: String? = null

    @Expose
    @SerializedName("apks")
    var apks: String? = null

    @Expose
    @SerializedName("verName")
    var verName: String? = null

    @Expose
    @SerializedName("imgUrl")
    var imgUrl: String? = null

    @Expose
    @SerializedName("message")
    var message: String? = null

    @Expose
    @SerializedName("appName")
    var appName: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("deeplinkUri")
    var deeplinkUri: String? = null

    /**
     * 是否高版本顶替
     */
    @Expose
    @SerializedName("isReplacedUp")
    var isReplacedUp: Int? = null

    @Expose
    @SerializedName("customDefinitionUrl")
    var customDefinitionUrl: String? = null

    /**
     * Non-null Int with -1 as its value when nothing sets it, unlike the nullable fields around
     * it.
     */
    @Expose
    @SerializedName("clickJumpType")
    var clickJumpType = -1

    @Expose
    @SerializedName("trackingParameter")
    var trackingParameter: String? = null

    @Expose
    @SerializedName("extraParam")
    var extraParam: String? = null

    @Expose
    @SerializedName("extraJson")
    var extraJson = "" //json格式的额外参数

    @Expose
    @SerializedName("wbUrl")
    var wbUrl = ""

    /**
     * parentPath and parent_path map two JSON key spellings to separate fields, both defaulting to
     * "push".
     */
    @Expose
    @SerializedName("parentPath")
    var parentPath = "push"

    @Expose
    @SerializedName("parent_path")
    var parent_path = "push"

    @Expose
    @SerializedName("pageId")
    var pageId = 0

    @Expose
    @SerializedName("pushType")
    var pushType: Int? = null


    /**
     * The JSON key is capitalised "PushNotifyType", so it does not match the property name.
     */
    @Expose
    @SerializedName("PushNotifyType")
    var pushNotifyType = -1

    @Expose
    @SerializedName("isRepeat")
    var isRepeat: String? = null // 是否允许弹出当前通知

    /**
     * 是否静默安装
     */
    @Expose
    @SerializedName("isInstall")
    var isInstall: String? = null

    /**
     * Read from the JSON key "hVerEnable"; it is a separate field from isReplacedUp, which is the
     * only one the helper methods below check.
     */
    @Expose
    @SerializedName("hVerEnable")
    var replaceHighVersionEnable // 高版本顶替
            : Int? = null

    @Expose
    @SerializedName("replaceTargetPkgName")
    var replaceTargetPackageName: String? = null

    @Expose
    @SerializedName("calendarPackageName")
    var calendarPackageName: String? = null

    @Expose
    @SerializedName("orderType")
    var orderType = -1

    /**
     * startTime and endTime are nullable Longs that start at 0 rather than null.
     */
    @Expose
    @SerializedName("startTime")
    var startTime: Long? = 0

    @Expose
    @SerializedName("endTime")
    var endTime: Long? = 0// 用于跳转对应的系统日历进行预约

    @Expose
    @SerializedName("npsUrl")
    var npsUrl: String? = null // 调研问卷url

    @SerializedName("npsValidDay")
    var npsValidDay: Int? = 0// 调研报名间隔

    @Expose
    @SerializedName("activityId")
    var activityId: String? = null // nps调研活动ID

    /**
     * True only when isReplacedUp is exactly 1; null, 0 or any other value gives false.
     */
    fun isReplacedUp_2(): Boolean {
        return isReplacedUp == 1
    }

    /**
     * 是否同版本顶替升级：可顶替且没有顶替目标包名
     */
    fun isSameVerReplacedUp(): Boolean {
        // For example, isReplacedUp = 1 with a null or empty target name gives true, but a
        // non-empty target name gives false.
        return isReplacedUp_2() && replaceTargetPackageName.isNullOrEmpty()
    }


    /**
     * 是否静默安装  1 静默安装
     *
     * @return true 静默安装
     */
    fun isAutoInstall(): Boolean {
        // TextUtils.equals tolerates null, so a null isInstall gives false; only the exact string
        // "1" gives true, so "true" or " 1" do not.
        return TextUtils.equals(isInstall, "1")
    }

    companion object {
        const val TYPE_RESERVE_DOWNLOAD = 3 // 预约下载
        const val TYPE_RESERVE_GIFT_HINT = 5 // 预约礼包提醒
    }
}
