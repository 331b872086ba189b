/*
 * Holds one push message as Gson reads it from JSON, with each field marked @Expose and mapped to
 * an explicit key, so some Kotlin names differ from their JSON keys (replaceTargetPkgName,
 * hVerEnable, PushNotifyType). The class implements Serializable, so a whole message can be handed
 * on where Java serialization is required. Two helper methods turn the string flag isInstall and
 * the integer flag isReplacedUp into booleans.
 */
package com.hihonor.gamecenter.push

import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PushBean : Serializable {

    @Expose
    @SerializedName("isInstall")
    var isInstall: String? = null // 游戏前台下载安装 1 安装

    @Expose
    @SerializedName("clickJumpType")
    var clickJumpType = -1

    @Expose
    @SerializedName("apks")
    var apks: String? = null

    @Expose
    @SerializedName("parentPath")
    var parentPath: String = "push" // 父页面

    /**
     * This field is separate from parentPath. Both default to "push", and setting one never
     * changes the other.
     */
    @Expose
    @SerializedName("parent_path")
    var parent_path: String = "push" // 父页面

    @Expose
    @SerializedName("pushType")
    var pushType: Int? = null

    @Expose
    @SerializedName("appName")
    var appName: String? = null // 预约上架才有
        /**
         * The private setter means code outside the class cannot assign this field. Gson writes
         * fields reflectively, so a parsed message can still carry a value.
         */
        private set

    @Expose
    @SerializedName("packageName")
    var packageName: String? = null

    @Expose
    @SerializedName("pageId")
    var pageId: Int = 0 // 普通消息pushMessage_iconUpPageId,10107

    @Expose
    @SerializedName("PushNotifyType")
    var pushNotifyType: Int = -1

    @Expose
    @SerializedName("extraParam")
    var extraParam: String? = null // 要替换的文本

    @Expose
    @SerializedName("customDefinitionUrl")
    var customDefinitionUrl: String? = null // 悬浮框的文字点击跳转路由

    /**
     * This field is declared non-null with an empty default. Gson can still store null here if the
     * JSON holds an explicit null for the key.
     */
    @Expose
    @SerializedName("wbUrl")
    var wbUrl: String = ""

    @Expose
    @SerializedName("iconUrl")
    var iconUrl: String? = null

    @Expose
    @SerializedName("npsUrl")
    var npsUrl: String? = null

    @Expose
    @SerializedName("nspIconUrl")
    var nspIconUrl: String? = null

    @Expose
    @SerializedName("imgUrl")
    var imgUrl: String? = null // 安装包下载完提示框图片地址

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("message")
    var message: String? = null

    @Expose
    @SerializedName("trackingParameter")
    var trackingParameter: String? = null // 监测链接

    @Expose
    @SerializedName("isRepeat")
    var isRepeat: String? = null // 对应服务器定时、实时，for push

    @Expose
    @SerializedName("startTime")
    var startTime: Long? = 0L

    @Expose
    @SerializedName("endTime")
    var endTime: Long? = startTime

    @Expose
    @SerializedName("npsValidDay")
    var npsValidDay: Int? = 0

    @Expose
    @SerializedName("replaceTargetPkgName")
    var replaceTargetPackageName: String? = null // 落地页替换前的包名（当存量用户上架新包名时，老用户要跳到旧包名对应的落地页）

    @Expose
    @SerializedName("isReplacedUp")
    var isReplacedUp: Int? = null // 是否有落地页替换能力，与客户端约定1-有（存量用户可以看到落地页），0-无（存量用户不可以看到落地页）

    @Expose
    @SerializedName("hVerEnable")
    var replaceHighVersionEnable: Int? = null // 是否已启用高版本替换通道

    @Expose
    @SerializedName("verName")
    var verName: String? = null // 版本标识符
        private set

    @Expose
    @SerializedName("verCode")
    var verCode: Int? = null // 版本号
        private set

    @Expose
    @SerializedName("deeplinkUri")
    var deeplinkUri: String? = null // 应用商店更新推送落地页

    @Expose
    @SerializedName("extraJson")
    var extraJson: String = ""

    @Expose
    @SerializedName("calendarPackageName")
    var calendarPackageName: String? = null

    /**
     * TextUtils.equals accepts null, so a missing flag gives false instead of throwing. Only the
     * exact string "1" gives true: "0", " 1" and null all give false.
     */
    fun isAutoInstall(): Boolean {
        return TextUtils.equals(isInstall, "1")
    }

    /**
     * 是否有落地页替换能力，与客户端约定1-有（存量用户可以看到落地页）
     */
    fun isReplacedUp_2(): Boolean {
        // The nullable Int is compared against 1, so null and 0 both give false.
        return isReplacedUp == 1
    }

    companion object {
        const val TYPE_RESERVE_GIFT_HINT = 5 // 游戏礼包预约提醒
        const val TYPE_RESERVE_DOWNLOAD = 3 // 游戏商店更新预约下载
    }
}
