/*
 * Holds one service-card node for an app, as Gson maps it from the server's JSON, and turns its
 * numeric codes into answers the card code needs. Fields with @SerializedName and @Expose come
 * from JSON keys, while reqId, trackingParameter, orderType and isExpand carry no annotations and
 * are filled on the client. The companion constants name the codes stored in nodeType, buttonType
 * and jumpType, and the helper methods compare those fields against them.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so a key missing from the JSON leaves that field at
 * its default. The JSON key cmsReserveStatus fills enabledReserveStatus, not a field named after
 * the key.
 */
open class AppNode(

    // 服务卡对象标题，例如：新游达人、内/公测、新版本
    @SerializedName("calendarTitle")
    @Expose
    var calendarTitle: String? = null,

    // 申请ID
    @SerializedName("applyId")
    @Expose
    var applyId: Long = 0,

    // APP名称
    @SerializedName("appName")
    @Expose
    var appName: String? = null,

    // 上线时间时间戳
    @SerializedName("onlineTime")
    @Expose
    var onlineTime: Long = 0,

    // 包名
    @SerializedName("packageName")
    @Expose
    var packageName: String? = null,

    // 上架时间描述
    @SerializedName("onlineTimeDisplay")
    @Expose
    var onlineTimeDisplay: String? = null,

    // 服务卡对象类型，例如：1-内/公测、3-新游达人、4-新版本
    @SerializedName("nodeType")
    @Expose
    var nodeType: Int = 2,

    // 事件类型编码
    @SerializedName("nodeName")
    @Expose
    var nodeName: String = "",

    //事件类型名称
    @SerializedName("nodeTitle")
    @Expose
    var nodeTitle: String? = null,

    // 服务卡对象内容
    @SerializedName("nodeBrief")
    @Expose
    var nodeBrief: String? = null,

    // Banner图片地址
    @SerializedName("bannerUrl")
    @Expose
    var bannerUrl: String? = null,

    // 跳转地址
    @SerializedName("jumpLink")
    @Expose
    var jumpLink: String? = null,

    // 跳转H5地址配置的名字
    @SerializedName("jumpLinkName")
    @Expose
    var jumpLinkName: String? = null,

    /**
     * 跳转地址类型，取值见LINK_TYPE_*
     */
    @SerializedName("jumpType")
    @Expose
    var jumpType: Int = 1,

    // 按钮类型，取值见BUTTON_TYPE_*，0或-1表示不展示按钮
    @SerializedName("buttonType")
    @Expose
    var buttonType: Int = -1,

    // 卡片展示状态，0表示已过期
    @SerializedName("displayFlag")
    @Expose
    var displayFlag: Int = 0,

    // CMS的运营位置类型
    @SerializedName("positionType")
    @Expose
    var positionType: Int = 0,

    // 服务卡被请求的impId
    @SerializedName("impId")
    @Expose
    var impId: String? = "",

    // 该字段不参与序列化，端侧自行处理
    var reqId: String = "",

    //自定义上报字段
    var trackingParameter: String = "",

    //该字段为生成卡片时动态确定的
    var orderType: Int = 2,

    //自定义该字段判断卡片是否展开
    var isExpand: Boolean = false,

    //简要上线描述
    @SerializedName("briefOnlineDesc")
    @Expose
    var briefOnlineDesc: String? = null,

    @SerializedName("onlineStatus")
    @Expose
    var onlineStatus: Int = 0,

    //预约状态，1已预约 0 未预约
    @SerializedName("cmsReserveStatus")
    @Expose
    var enabledReserveStatus: Int = 0,

    // 新版本的版本号
    @SerializedName("verCode")
    @Expose
    var verCode: Int = 0,

    @SerializedName("apkId")
    @Expose
    var apkId: Int = 0,

    //卡片订阅状态
    @SerializedName("status")
    @Expose
    var status: Int? = 0
) : Serializable {

    companion object {
        /**
         * These are values of nodeType; the nodeType default of 2 matches none of them.
         */
        const val TYPE_STARTER = 3
        const val TYPE_INTERNAL_BETA = 1
        const val TYPE_NEW_VERSION = 4

        /**
         * These are values of buttonType, and isShowButton treats each of them as visible.
         */
        const val BUTTON_TYPE_VIEW = 1
        const val BUTTON_TYPE_PARTICIPATE = 2
        const val BUTTON_TYPE_RESERVE = 3
        const val BUTTON_TYPE_CANCEL_RESERVE = 4

        /**
         * These are values of jumpType; isDeepLink is the only code here that tests one of them.
         */
        const val LINK_TYPE_DEEP_LINK = 1
        const val LINK_TYPE_INNER_H5 = 2
        const val LINK_TYPE_BROWSE_H5 = 3
        const val LINK_TYPE_POST = 4

        /**
         * RESERVE_STATUS_ENABLED equals the 1 that marks a reserved app in enabledReserveStatus.
         */
        const val RESERVE_STATUS_ENABLED = 1
        const val NEW_VERSION_ONLINE = 1
        const val NEW_VERSION_OFFLINE = 0
    }


    // This is also true when the JSON omits jumpType, because its default 1 equals
    // LINK_TYPE_DEEP_LINK.
    fun isDeepLink(): Boolean {
        return jumpType == LINK_TYPE_DEEP_LINK
    }

    /**
     * 是否过期状态
     */
    fun isExpired(): Boolean {
        // A node whose JSON has no displayFlag keeps the default 0, so it counts as expired.
        return displayFlag == 0
    }

    fun isShowButton(): Boolean {
        // Both 0 and -1 hide the button, so the default -1 hides it too; any other value, such as
        // 3 (BUTTON_TYPE_RESERVE), shows it.
        return buttonType != 0 && buttonType != -1
    }

    fun getNodeOrderType(): Int {
        // Maps nodeType to a sort value: 4 (TYPE_NEW_VERSION) gives 4, while 1, 3 or the default 2
        // all give 2, the same as the orderType default.
        return when (nodeType) {
            TYPE_NEW_VERSION -> 4
            else -> 2
        }
    }


    // Lists every field except calendarTitle; nodeName, reqId and trackingParameter are wrapped in
    // single quotes.
    override fun toString(): String {
        return "AppNode(applyId=$applyId, appName=$appName, onlineTime=$onlineTime, packageName=$packageName, onlineTimeDisplay=$onlineTimeDisplay, nodeType=$nodeType, nodeName='$nodeName', nodeTitle=$nodeTitle, nodeBrief=$nodeBrief, bannerUrl=$bannerUrl, jumpLink=$jumpLink, jumpLinkName=$jumpLinkName, jumpType=$jumpType, buttonType=$buttonType, displayFlag=$displayFlag, positionType=$positionType, impId=$impId, reqId='$reqId', trackingParameter='$trackingParameter', orderType=$orderType, briefOnlineDesc=$briefOnlineDesc, onlineStatus=$onlineStatus, enabledReserveStatus=$enabledReserveStatus, verCode=$verCode, apkId=$apkId, status=$status, isExpand=$isExpand)"
    }

}
