package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportId
import com.hihonor.gamecenter.base_report.aop.annotation.ReportParam
import java.util.LinkedHashMap

/**
 * Report methods. The bodies stay empty: the AOP weaver turns each annotated call
 * into a join point that reports the event with the call's parameters.
 */
object GCReportManager {
    /**
     * 社区版块列表展示上报
     * @param first_page_code String
     * @param from_page_code String
     * @param from_ass_id String
     * @param from_category_id String
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810710001")
    fun reportForumListVisible(
        first_page_code: String,
        from_page_code: String,
        from_ass_id: String,
        from_category_id: String
    ) {
    }

    /**
     * 游戏空间点击区域
     * @param first_page_code String
     * @param current_page_code String
     * @param first_page_id Int?
     * @param current_page_id Int?
     * @param ass_id String
     * @param item_pos Int?
     * @param app_package String?
     * @param app_version Int?
     * @param button Int?
     * @param clickType Int?
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88104915703")
    fun reportGameSpaceClick(
        first_page_code: String,
        current_page_code: String,
        first_page_id: Int?,
        current_page_id: Int?,
        ass_id: String,
        item_pos: Int?,
        app_package: String?,
        app_version: Int?,
        button: Int?,
        clickType: Int?
    ) {
    }

    /**
     * 游戏空间点击区域进入
     * @param first_page_code String
     * @param current_page_code String
     * @param first_page_id Int?
     * @param current_page_id Int?
     * @param ass_id String
     * @param item_pos Int?
     * @param app_package String?
     * @param app_version Int?
     * @param button Int?
     * @param trackingParameter String?
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88104915704")
    fun reportGameSpaceClickOpen(
        first_page_code: String,
        current_page_code: String,
        first_page_id: Int?,
        current_page_id: Int?,
        ass_id: String,
        item_pos: Int?,
        app_package: String?,
        app_version: Int?,
        button: Int?,
        trackingParameter: String?
    ) {
    }

    /**
     * 点击空荡空间的一键添加游戏
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88104915803")
    fun reportGameSpaceEmptyAddGamesClick() {
    }

    /**
     * 游戏空间进入
     * @param enter_type String
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810490001")
    fun reportGameSpaceEnter(
        enter_type: String
    ) {
    }

    /**
     * 游戏空间曝光
     * @param first_page_code String
     * @param current_page_code String
     * @param first_page_id Int?
     * @param current_page_id Int?
     * @param ass_id String
     * @param item_pos Int?
     * @param app_package String?
     * @param app_version Int?
     * @param button Int?
     * @param forum_id String?
     * @param url String?
     * @param contain_welfare Int?
     * @param trackingParameter String?
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88104915702")
    fun reportGameSpaceExposure(
        first_page_code: String,
        current_page_code: String,
        first_page_id: Int?,
        current_page_id: Int?,
        ass_id: String,
        item_pos: Int?,
        app_package: String?,
        app_version: Int?,
        button: Int?,
        forum_id: String?,
        url: String?,
        contain_welfare: Int?,
        trackingParameter: String?
    ) {
    }

    /**
     * 游戏空间游戏时长
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88104915502")
    fun reportGameSpaceGameDuration() {
    }

    /**
     * 游戏空间游戏时长-点击查看
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88104915503")
    fun reportGameSpaceGameDurationClick() {
    }

    /**
     * 游戏空间游戏时长-游戏item点击
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88104915403")
    fun reportGameSpaceGameItemClick(app_package: String, count: String) {
    }

    /**
     * 游戏空间游戏时长-游戏item点击-服务端
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88104915703")
    fun reportGameSpaceGameItemServerClick(
        app_package: String,
        type: Int?,
        update_type: Int?,
        click_type: Int?,
        count: Int?
    ) {
    }

    /**
     * 游戏空间游戏时长-点击游戏模式
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88104915303")
    fun reportGameSpaceGameModeClick() {
    }

    /**
     * 游戏空间游戏时长-游戏模式弹框展示
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88104915902")
    fun reportGameSpaceGameModeDialog() {
    }

    /**
     * 游戏空间游戏时长-游戏模式弹框点击
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88104915903")
    fun reportGameSpaceGameModeDialogClick() {
    }


    /**
     * 游戏空间游戏时长-性能-设置点击
     */
    @AopKeep
    @GCVarReportPoint(eventId = "89114915003")
    fun reportGameSpacePerformanceClick() {
    }

    /**
     * 游戏空间页面渲染耗时
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810490050")
    fun reportGameSpaceRenderingTime(time: Long, isMaintenance: String) {
    }

    /**
     * 游戏空间使用时长
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810490045")
    fun reportGameSpaceTime(time: Long?) {
    }

    /**
     * 游戏使用时长 游戏通知推送
     * @param type String
     * @param app_package String?
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000017")
    fun reportGameUseTimeNotificationSend(type: String, app_package: String?) {
    }

    /**
     * 游戏使用时长 通知点击
     * @param type String
     * @param app_package String?
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000018")
    fun reportGameUseTimeNotificationClick(type: String, app_package: String?) {
    }

    /**
     * H5页面停留时长
     * @param evenId String
     * @param map LinkedHashMap<String, String>
     */
    @AopKeep
    @GCVarReportPoint
    fun reportH5PageDurationTime(
        @ReportId
        evenId: String,
        @ReportParam
        map: LinkedHashMap<String, String>
    ) {
    }
}
