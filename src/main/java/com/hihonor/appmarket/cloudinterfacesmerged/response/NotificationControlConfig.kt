/*
 * Gson model for one notification control rule. Its type, noticeChannel and interval fields are
 * coded integers, and typeScene and noticeChannelScenes are coded strings. toString renders the
 * rule for logs and turns the period unit code into a word.
 */
package com.hihonor.appmarket.cloudinterfacesmerged.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationControlConfig{
    /**
     * Every field is nullable, so an explicit JSON null overrides the 0 default; noticePeriodUnit
     * starts as null instead.
     */
    @Expose
    @SerializedName("configId")
    var configId: Long? = 0

    // 0-时长卡，1-时间折线，2-packageName， 3-消息中心和下拉通知栏，4-通知开关
    @Expose
    @SerializedName("type")
    var type: Int? = 0

    // 0-默认1次/周，1-指定周期，2-每天N条，3-仅消息可见，4-仅弹窗可见
    @Expose
    @SerializedName("noticeChannel")
    var noticeChannel: Int? = 0

    // 不重复周期（内容弹窗时间间隔，0：周间隔，1：天间隔），noticeChannel 0和1使用
    @Expose
    @SerializedName("noticeInterval")
    var noticeInterval: Int? = 0

    // 在指定周期周期内的可见次数，noticeChannel 1使用
    @Expose
    @SerializedName("noticePeriodFrequency")
    var noticePeriodFrequency: Int? = 0

    // 指定周期（0-周，1-天，2-小时，3-分钟），noticeChannel 1使用
    @Expose
    @SerializedName("noticePeriodUnit")
    var noticePeriodUnit: Int? = null

    // type 为 3 或者 4 的场景控制：0-不做任何控制，1-消息中心可见，仅弹窗期间可见，
    // 2-消息中心不可见，仅弹窗不可见，3-仅弹窗期间可见，4-方案不做调整
    @Expose
    @SerializedName("typeScene")
    var typeScene: String? = null

    // type 为2 的package Name list
    @Expose
    @SerializedName("packageNames")
    var packageNames: List<String>? = null

    // noticeChannel = 3 or 4的场景：0-不做任何控制，1-仅弹窗期间可见，2-仅弹窗不可见，3-弹窗期间可见+推送静默弹窗，4-弹窗频控方案不做调整
    @Expose
    @SerializedName("noticeChannelScenes")
    var noticeChannelScenes: String? = null

    /**
     * Maps the unit codes 0 to 3 onto words; any other value, including the -1 that toString
     * passes for null, gives "Unknown".
     */
    private fun convertPeriodUnit(unit: Int): String {
        return when (unit) {
            0 -> "Week"
            1 -> "Day"
            2 -> "Hour"
            3 -> "Minute"
            else -> "Unknown"
        }
    }

    /**
     * Lists every field except packageNames. For example, noticePeriodUnit 2 prints as "Hour", and
     * a null unit becomes -1 and prints as "Unknown".
     */
    override fun toString(): String {
        return "NotificationControlConfig(" +
                "configId=$configId, " +
                "type=$type, " +
                "noticeChannel=$noticeChannel, " +
                "noticeChannelScenes=$noticeChannelScenes, " +
                "noticeInterval=$noticeInterval, " +
                "noticePeriodFrequency=$noticePeriodFrequency, " +
                "noticePeriodUnit=${convertPeriodUnit(noticePeriodUnit ?: -1)}, " +
                "typeScene=$typeScene" +
                ")"
    }
}
