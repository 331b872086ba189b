/*
 * Gson root model for the server's query config response, which gathers many independent settings
 * blocks, each bound by its own @SerializedName key. Object and list fields default to null, so an
 * absent block reads as null rather than empty, while the two Int fields fall back to 0. Each
 * member carries @Expose, so all are still read when Gson is set to skip fields without that
 * annotation. processActivationTime is the only member here annotated @Keep.
 */
package com.hihonor.appmarket.cloudinterfacesmerged.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Query {
    /** 处理e车定制的后台更新启动 */
    @Expose
    @SerializedName("processActivationTime")
    @Keep
    var processActivationTime: String? = null

    /**
     * Null when the response has no systemBlackInfo block.
     */
    @Expose
    @SerializedName("systemBlackInfo")
    var systemBlackInfo: SystemBlackInfo? = null

    /**
     * The JSON key uses the same spelling as the property, so the server must send exactly this
     * key for the value to bind.
     */
    @Expose
    @SerializedName("systemWhitelnfo")
    var systemWhitelnfo: WhiteListResp? = null

    /** 轮播刷新间隔，单位秒 */
    @Expose
    @SerializedName("refreshInterval")
    var refreshInterval: Int = 0

    /**
     * Holds the key strings described in SecretKeyInfo, and is null when the whole block is
     * missing.
     */
    @Expose
    @SerializedName("secretKeyInfo")
    var secretKeyInfo: SecretKeyInfo? = null

    /** 广告 VO 对象 */
    @Expose
    @SerializedName("adActivatdWhiteAppList")
    var adActivatdWhiteAppList: List<AdActivatdWhiteVO>? = null

    /** 预加载控制表 */
    @Expose
    @SerializedName("activityPreloadVos")
    var activityPreloadVos: List<ActivityItemProloadVo>? = null

    /** 广告 VO 对象 */
    @Expose
    @SerializedName("adAppUpdateProtectList")
    var adAppUpdateProtectList: List<AdAppUpdateProtect>? = null

    /**
     * If this block is absent the field is null, so the default of 8 in SearchResultConfigVO
     * applies only when the block is present without its own key.
     */
    @Expose
    @SerializedName("searchResultConfigVO")
    var searchResultConfigVO: SearchResultConfigVO? = null

    /**
     * 用户地域信息
     */
    @Expose
    @SerializedName("geographicInfo")
    var geographicInfo: GeographicInfo? = null

    /**
     * Bound from the eventNoticeConfigV2VO key into a NotificationConfig instance.
     */
    @Expose
    @SerializedName("eventNoticeConfigV2VO")
    var eventNoticeConfigV2VO: NotificationConfig? = null

    /**
     * Null and empty are distinct here: a missing key gives null, while [] gives an empty list.
     */
    @Expose
    @SerializedName("noticeFrequencyConfigDetails")
    var noticeFrequencyConfigDetails: List<NotificationControlConfig>? = null

    /**
     * JSON object keys are strings, so Gson parses each one into an Int. For example, {"1": 3}
     * maps 1 to 3, and a non-numeric key makes parsing fail.
     */
    @Expose
    @SerializedName("trafficReminderConfig")
    var trafficReminderConfig: Map<Int, Int>? = null

    /**
     * Defaults to 0 when the key is absent, so a sent 0 cannot be told apart from a missing value.
     */
    @Expose
    @SerializedName("trafficReminderDefaultLevel")
    var trafficReminderDefaultLevel: Int = 0

    /** 秒开技术的后端特效配置信息 */
    @Expose
    @SerializedName("openInSecondsBackendEffectConfigs")
    var openInSecondsBackendEffectConfigs: List<OpenInSecondsBackendEffectConfigVO>? = null

    /** 应用自启动策略之应用卸载后提示卸载残留 包名集合 */
    @Expose
    @SerializedName("uninstallRemindApps")
    var uninstallRemindApps: List<String>? = null

    /**
     * 会员权益B券频次配置信息
     */
    @Expose
    @SerializedName("commerceRightsFrequencyConfigs")
    var commerceRightsFrequencyConfigs: List<CommerceRightsFrequencyConfigVO>? = null

    /**
     * 富媒体位置频控配置
     */
    @Expose
    @SerializedName("richMediaPositionFrequencyConfigs")
    var richMediaPositionFrequencyConfigs: List<CommerceRightsFrequencyConfigVO>? = null

    /**
     * 下载弹窗配置列表(主动检查场景)
     */
    @Expose
    @SerializedName("downloadConfigVO")
    var downloadConfigVO: DownloadConfigVO? = null

    /**
     * 多卖点干预配置
     */
    @Expose
    @SerializedName("searchSellingPointInterventVO")
    var searchSellingPointInterventVO: SearchSellingPointInterventVO? = null

    /**
     * 多卖点干预配置频次列表
     */
    @Expose
    @SerializedName("sellingPointFrequencyListVO")
    var sellingPointFrequencyListVO: List<SellingPointFrequencyVO>? = null

    /**
     * 红包配置信息
     */
    @Expose
    @SerializedName("redPacketConfigVO")
    var redPacketConfigVO: RedPacketConfigVO? = null

    /**
     * 回流分期弹窗管控
     */
    @Expose
    @SerializedName("h5RetentionPopupVOList")
    var h5RetentionPopupVOList: List<H5RetentionPopup>? = null
}
