package com.hihonor.gamecenter.bu_base.report

import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportPageEntity
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import unnamed.EncoderFactoryHelper

/**
 * Process-wide singleton, so both flags below are shared by every caller and persist until set
 * again.
 */
object GCReportManager {

    /**
     * Log tag for the two update methods below.
     */
    private const val TAG = "ReportManager"

    /**
     * This is public and writable directly; assigning it that way skips the log line in
     * updateNeedReportBackToForeground.
     */
    var mIsNeedReportBackToForeground = false

    /**
     * Private, so it changes only through updateNeedWaitDeeplink and always leaves a log entry.
     */
    private var mIsNeedWaitDeeplink = false

    /**
     * Values are explicit and not contiguous, so send type rather than ordinal: MORE has ordinal 1
     * but type 3.
     */
    enum class GameBigEventClick constructor(val type: Int) {
        APP(0),
        MORE(3)
    }

    // 高价值游戏礼包-复制动作
    fun reportWelfareGiftCopy(
        current_page_code: String,
        gift_id: String,
        extra1: String?,
        extra2: String?,
        extra3: String?
    ) {
    }

    /**
     * The body is empty, so any report for this event rests on the annotation's eventId, not on
     * code in this method.
     */
    @GCVarReportPoint(eventId = "8810005903")
    fun reportWelfareGiftCopyClick(
        current_page_code: String,
        gift_id: String,
        app_package: String?,
        click_type: Int
    ) {
    }

    // 长尾-礼包安装游戏引导条
    @GCVarReportPoint(eventId = "8810000164004")
    fun reportWelfareGiftInstallTipClickInstall(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        from_page_code: String?,
        from_page_id: Int?,
        from_ass_id: String?,
        ass_id: String,
        type: String?,  // 礼包类型：otp-手机实体 otc-手机虚拟
        app_package: String?,
        dl_id: Long?,
        button: Int?,
        trackingParameter: String?
    ) {
    }

    // 长尾-礼包安装游戏引导条-点击箭头
    @GCVarReportPoint(eventId = "88100016403")
    fun reportWelfareGiftInstallTipClick(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        from_page_code: String?,
        from_page_id: Int?,
        from_ass_id: String?,
        click_type: Int?,
        ass_id: String,
        type: String?,  // 礼包类型：otp-手机实体 otc-手机虚拟
        app_package: String?
    ) {
    }

    // 长尾-礼包安装游戏引导条-曝光
    @GCVarReportPoint(eventId = "88100016402")
    fun reportWelfareGiftInstallTipEXPOSURE(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        from_page_code: String?,
        from_page_id: Int?,
        from_ass_id: String?,
        ass_id: String,
        type: String?,  // 礼包类型：otp-手机实体 otc-手机虚拟
        main_app_package: String?
    ) {
    }

    // 高价值游戏礼包-领取结果
    @GCVarReportPoint(eventId = "8810000000123")
    fun reportWelfareGiftRedemptionResult(
        gift_id: String?,
        app_package: String?,
        error_code: Int?,       // 失败时才上报
        error_msg: String?,     // 失败时才上报
        realm_name: String?,
        role: String?
    ) {
    }

    // 高价值游戏礼包-曝光
    @GCVarReportPoint(eventId = "8810083802")
    fun reportWelfareGiftVisible(
        first_page_code: String,
        main_app_package: String,
        main_app_id: Int,
        main_app_version: Int,
        app_package: String,
        app_id: Int,
        app_version: Int,
        exposure: String,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?
    ) {
    }

    // 我的-福利中心-活动区域-更多按钮
    @GCVarReportPoint(eventId = "8810300304")
    fun reportWelfarePageActivitiesBtnClick(
        first_page_code: String,
        ass_pos: Int,
        activity_code: String?, //1游戏盛典
        button: Int,
        current_page_code: String
    ) {
    }

    // 我的-福利中心-活动区域-活动点击
    @GCVarReportPoint(eventId = "8810300303")
    fun reportWelfarePageActivitiesItemClick(
        first_page_code: String,
        ass_pos: Int,
        activity_code: String?, // 1 游戏盛典领取资格
        click_type: Int,
        current_page_code: String
    ) {
    }

    // 我的-福利中心-活动区域-活动曝光
    @GCVarReportPoint(eventId = "8810300302")
    fun reportWelfarePageActivitiesVisible(
        first_page_code: String,
        ass_pos: Int,
        activity_code: String?, // 1 游戏盛典领取资格
        current_page_code: String,
        button: Int
    ) {
    }

    // 用户点击系统“写入日历”权限弹窗（用于app内事件预约/取消预约权限，并非新知页）
    @GCVarReportPoint(eventId = "8810000097")
    fun reportWriteCalendarPermissionClick(
        first_page_code: String?,
        current_page_code: String,
        first_page_id: Int?,
        current_page_id: Int?,
        click_type: Int,
        main_app_package: String?
    ) {
    }

    /**
     * 上报拉起第三方应用事件。
     * @param launch_type   拉起的第三方应用类型 ， PUSH:推送 ， SHOW_GAME:展示游戏
     * @param launch_package    拉起的应用包名
     * @param red_num   拉起的应用所在渠道的本地角标（可能有多个渠道的拉起APP）
     * @param isCold    cold=0:本次推送被接受 , cold=1: 接受推送跳转就点击/进入首页
     * @param caller 拉起提示应用的push包名/点击应用首页包名
     * @param isMaintenance 是否处于安全中心的勿扰模式。string<0:没处于勿扰模式 ，1:处于勿扰模式>
     * @param internal_badge 应用内消息的角标 int
     * @param push_trans_badge 我们推送提供给推送sdk，给到第三方拉起应用的角标 int
     * @param badge_style 0没展示角标 1角标带数字，2红点
     * @param badge_state 代表本次app中角标情况,1:应用内代替角标无数字2:角标无数字，3:角标有数字
     * @param intercept_nps_request NPS请求是否被拦截
     */
    @GCVarReportPoint(eventId = "8810000005")
    fun startApp(
            launch_type: String?,
            launch_package: String?,
            red_num: Int?,
            isCold: Int?,
            caller: String?,
            channel: String?,
            isMaintenance: String,
            internal_badge: Int?,
            push_trans_badge: Int?,
            badge_style: Int,
            badge_state: Int,
            intercept_nps_request: Boolean?,
            @ReportPageEntity reportPageParamBean: ReportPageParamBean?
    ) {
    }

    fun updateNeedReportBackToForeground(isNeedReportBackToForeground: Boolean) {
        // The new value is logged before the assignment, so the log line appears even if the value
        // is unchanged.
        EncoderFactoryHelper.logBoolean("updateNeedReportBackToForeground isNeedReportBackToForeground = ", isNeedReportBackToForeground, TAG)
        // This is a plain overwrite with no check against the old value; repeated calls with the
        // same value just log again.
        mIsNeedReportBackToForeground = isNeedReportBackToForeground
    }

    fun updateNeedWaitDeeplink(isNeedWaitDeeplink: Boolean) {
        // The new value is logged before the assignment, so the log line appears even if the value
        // is unchanged.
        EncoderFactoryHelper.logBoolean("updateNeedWaitDeeplink isNeedWaitDeeplink = ", isNeedWaitDeeplink, TAG)
        // This is a plain overwrite with no check against the old value, so the last call wins.
        mIsNeedWaitDeeplink = isNeedWaitDeeplink
    }

    // 点击删减应用详情内容
    fun xReportAppDetailRemovedClick(
        first_page_code: String?,
        click_type: Int?,
        app_package: String?,
        app_version: Int?,
        item_pos: Int?,
        ass_id: String,      // ASS_ID_APP_DETAIL_OF_DELETE_CONTENT_CLICK
        sale_id: String?,
        sale_type: String?,
        sale_icon_type: String?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?
    ) {
    }

    // 删减应用详情内容内容曝光
    fun xReportAppDetailRemovedVisible(
        first_page_code: String?,
        exposure: String?,
        ass_id: String       // ASS_ID_APP_DETAIL_OF_DELETE_CONTENT_EXPOSURE
    ) {
    }
}
