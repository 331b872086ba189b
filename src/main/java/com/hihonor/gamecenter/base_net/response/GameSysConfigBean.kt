/*
 * Holds the game center's system configuration as read from JSON through Gson, with each annotated
 * property filled from the key named in its SerializedName. Every constructor parameter has a
 * default, so Kotlin also emits a no-argument constructor, and a key missing from the JSON leaves
 * that default in place: singleLinePageSize stays 20 and autoRefreshTimeInterval stays -1.
 * isFromNetwork and responseTime carry no Gson annotations and start as true and null. Nested
 * sections such as basic, page, silentConfig and cloudGameConfig are their own bean types, filled
 * in the same parse. toString gives a short text summary of selected settings.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.data.FlashSaleConfigBean

/**
 * Most properties are var, so callers can change them after parsing.
 * downloadCertificationCountries and isShowGameSpaceHeadInfo are val and keep whatever the
 * constructor or Gson gave them.
 */
data class GameSysConfigBean(
    var isFromNetwork: Boolean = true,

    @Expose @SerializedName("aiSearchMode") var aiSearchMode: Int? = 0,

    @Expose @SerializedName("ab_version") var ab_version: String? = null,

    @Expose @SerializedName("policy_id") var policy_id: String? = null,

    @Expose @SerializedName("policyId") var policyId: Array<String>? = null,

    @Expose @SerializedName("apk_download_task_number") var apk_download_task_number: String? = null,

    @Expose @SerializedName("basic") var basic: BasicBean? = null,

    @Expose @SerializedName("page") var page: PageBean? = null,

    @Expose @SerializedName("flashSale") var flashSale: FlashSaleConfigBean? = null,

    @Expose @SerializedName("isPersonalRecommend") var isPersonalRecommend: Boolean = false,

    @Expose @SerializedName("readHCalendarSwitch") var readHCalendarSwitch: Boolean = false,

    @Expose @SerializedName("popularityRankPageLink") var popularityPageLink: String? = null,

    @Expose @SerializedName("hotRankPageLink") var hotRankPageLink: String? = null,

    @Expose @SerializedName("silentConfig") var silentConfig: SilentConfigBean? = null,
    @Expose @SerializedName("redPacketUrl") var redPacketUrl: String? = null,
    @Expose @SerializedName("redPacketDeepLink") var redPacketDeepLink: String? = null,

    @Expose @SerializedName("singleLinePageSize") var singleLinePageSize: Int? = 20,

    @Expose @SerializedName("silentOrReverseType") var silentOrReverseType: Int? = 0,

    @Expose @SerializedName("detailPageAutoColor") var detailPageAutoColor: Int? = 0,

    @Expose @SerializedName("installLibType") var installLibType: Int? = 0,

    @Expose @SerializedName("downloadLibType") var downloadLibType: Int? = 0,
    // 上报策略类型
    @Expose @SerializedName("reportPolicyType") var reportPolicyType: Int? = 0,
    // 自动刷新时间间隔
    @Expose @SerializedName("autoRefreshTimeInterval") var autoRefreshTimeInterval: Long? = -1L,

    var responseTime: Long? = null,

    @Expose
    @SerializedName("downloadCertificationCountries")
    val downloadCertificationCountries: String = "",

    @Expose
    @SerializedName("isShowGameSpaceHeadInfo")
    val isShowGameSpaceHeadInfo: Boolean = true,

    // 应用内通知频率配置
    @Expose @SerializedName("innerNotificationFreqConfig") var innerNotificationFreqConfig: InnerNotificationFreqConfig? = null,

    @Expose @SerializedName("searchReqInterval") var searchReqInterval: Int? = null, // 搜索请求时间间隔

    @Expose @SerializedName("interceptNpsRequest") var interceptNpsRequest: Boolean? = null, // 是否拦截nps调研
    @Expose @SerializedName("interceptNpsPercent") var interceptNpsPercent: Int? = null, // 拦截nps调研比例
    @Expose @SerializedName("reportAllInstallAppsSwitch") var reportAllInstallAppsSwitch: Boolean? = false, // 上报设备已安装应用列表开关
    @Expose @SerializedName("rollingWordTime") var rollingWordTime: Int? = null, // 占位词轮播时间

    @SerializedName("bgPassiveFrameReqInterval") var bgPassiveFrameReqInterval: Int? = 0, // 后台被动更新楼层时间间隔
    @SerializedName("bgPassiveSplashBizReqInterval") var bgPassiveSplashBizReqInterval: Int? = 0, // 后台被动更新开屏业务数据时间间隔

    @Expose @SerializedName("cloudGameConfig") var cloudGameConfig: CloudGameConfigBean? = null, // 云游戏配置
    @Expose @SerializedName("backupIpConfig") var backupIpConfig: ArrayList<BackupIPConfigBean>? = null // 备用IP配置
) {
    // Lists only a chosen subset of properties instead of every constructor property that a data
    // class would print by default. basic, page, policyId, flashSale and the nested config beans
    // are left out.
    override fun toString(): String {
        // backupIpConfig appears only as a flag: null or an empty list gives false, and a list
        // with one entry gives true, so its entries never show. The quote before installLibType
        // closes only after responseTime, giving text such as
        // installLibType='0,responseTime=null'.
        return "GameSysConfigBean(ab_version='$ab_version', policy_id='$policy_id', " +
            "apk_download_task_number='$apk_download_task_number', readHCalendarSwitch='$readHCalendarSwitch', " +
            "redPacketUrl='$redPacketUrl', redPacketDeepLink='$redPacketDeepLink', " +
            "installLibType='$installLibType,responseTime=$responseTime'," +
            "isShowGameSpaceHeadInfo='$isShowGameSpaceHeadInfo',searchReqInterval=$searchReqInterval," +
            "interceptNpsRequest=$interceptNpsRequest,interceptNpsPercent=$interceptNpsPercent," +
            "reportPolicyType=$reportPolicyType,reportAllInstallAppsSwitch=$reportAllInstallAppsSwitch," +
            "backupIpConfig_is_not_null_or_empty=${!backupIpConfig.isNullOrEmpty()})"
    }
}
