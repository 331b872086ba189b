/*
 * Collects the app's analytics report points in one singleton. Most methods have empty bodies and
 * serve only as annotated hooks whose arguments carry the event fields. A few helpers do the real
 * work: they build JSON exposure lists from beans or stored keys, read page context from
 * ReportArgsHelper at call time, and then call those hooks or sibling report managers. Hot-start
 * icon reporting depends on a flag that updateNeedReportBackToForeground arms and
 * checkAndReportIconClickWithHotStart consumes once. Several methods build an AndroidAopJoinPoint
 * explicitly and pair with an empty companion method whose exact name they pass as a string.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.BenefitBriefInfoBean
import com.hihonor.gamecenter.base_net.data.SpecialAreaPictureBean
import com.hihonor.gamecenter.base_report.aop.annotation.ReportEntity
import com.hihonor.gamecenter.base_report.aop.annotation.ReportId
import com.hihonor.gamecenter.base_report.aop.annotation.ReportParam
import com.hihonor.gamecenter.base_report.aop.annotation.VarReportPoint
import com.hihonor.gamecenter.base_report.constant.Constant
import com.hihonor.gamecenter.base_report.constant.ReportDownloadType
import com.hihonor.gamecenter.base_report.constant.ReportLaunchType
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper
import com.hihonor.gamecenter.bu_base.uitls.DateUtils
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.desktop.BadgeNumHelper
import com.hihonor.gamecenter.com_utils.utils.LaunchPackageHelper
import java.text.SimpleDateFormat

/**
 * Kotlin object, so there is one instance per process, and the var fields below hold state shared
 * by every caller of these methods.
 */
object ReportManager {

    const val EXPOSURE_DEFAULT_DELAY_TIME = 500L

    private const val TAG = "ReportManager"

    /**
     * Starts false and is only set through updateNeedReportBackToForeground.
     * checkAndReportIconClickWithHotStart resets it after reporting, so each arming yields at most
     * one icon hot-start report.
     */
    private var mIsNeedReportBackToForeground: Boolean = false

    /**
     * Written by startApp with launch_type.toString(), so a null launch type is stored as the text
     * "null" rather than as an empty value.
     */
    private var current_launch_type = ""
    private var mReportFirstMap = hashSetOf<String>()
    private var hasReportKidsModeTurnOn = false
    private var hasReportKidsModeTurnOff = false

    // The parameters of the annotated functions below are collected and reported
    // by the aspect bound to @VarReportPoint.

    @AopKeep
    @VarReportPoint(eventId = "8810000082")
    fun reportActivityLifecycle(
        activity_name: String,
        lifecycle: String,
        activity_count: Int?,
    ) {
    }

    /**
     * This overload has its own event id. The is_api and boot_state defaults are evaluated on each
     * call, so unless the caller passes boot_state, it holds BootController's state at the moment
     * of the call, not at class load.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810000087")
    fun reportActivityLifecycle(
        url: String?,
        spend_time: Long?,
        isServiceReady: Boolean?,
        service_status: String?,
        lifecycle: String?,
        activity_count: Int?,
        is_api: String? = "1",
        boot_state: Int? = BootController.getBootState()
    ) {
    }

    /**
     * Shares its event id with the overload below and with
     * reportDownloadFailWifiFlowNotificationClick and
     * reportInactiveReminderInstalledNotificationClick, so these calls differ only in their
     * parameter lists. style and app_size default to null and may be left out.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810000018")
    fun reportLocalNotificationClick(
        type: String,
        style: Int? = null,
        app_size: Int? = null
    ) {
    }

    /**
     * Same event id as the overload above, but item_pos is a non-null Int that defaults to 0
     * rather than null. Naming item_pos at the call site selects this overload, and naming style
     * or app_size selects the other.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810000018")
    fun reportLocalNotificationClick(type: String, item_pos: Int = 0) {
    }


    /**
     * 开启少儿模式
     */
    @VarReportPoint(eventId = "8810000072")
    private fun reportKidsModeOn() {
    }

    /**
     * 关闭少儿模式
     */
    @VarReportPoint(eventId = "8810000073")
    private fun reportKidsModeOff() {
    }

    /**
     * Reports a return to the foreground through the desktop icon, at most once per arming of
     * mIsNeedReportBackToForeground. The order matters: ReportArgsHelper is updated first, then
     * startApp and XAppStartReportManager read launch_package from it, then the flag is cleared,
     * and only then is the badge checked.
     */
    fun checkAndReportIconClickWithHotStart() {
        // Logs the flag before the guard, so calls that end up reporting nothing still leave a
        // line in the log.
        GCLog.i(TAG, "checkAndReportIconClickWithHotStart mIsNeedReportForeground = $mIsNeedReportBackToForeground")
        // Without an armed flag nothing below runs. No launch argument changes, no report is sent,
        // and the badge stays as it is.
        if (!mIsNeedReportBackToForeground) return
        // The launch type is written to ReportArgsHelper before any report, so later reads of it
        // during this launch see the icon type.
        ReportArgsHelper.launch_type = ReportLaunchType.ICON.code
        // A null or empty launcher package leaves launch_package at whatever value it already
        // held, and that older value is the one passed to both reports below.
        val launcherPackage = LaunchPackageHelper.getLauncherPackageName()
        if (!launcherPackage.isNullOrEmpty()) {
            ReportArgsHelper.launch_package = launcherPackage
        }
        ReportArgsHelper.setLaunchSubType(0)
        // Records the launch with isCold 0, null caller and channel, and isMaintenance "true",
        // together with the badge number and the badge report type and source taken from
        // BadgeNumHelper at this moment. startApp also stores the launch type in
        // current_launch_type.
        startApp(
            ReportLaunchType.ICON.code,
            ReportArgsHelper.launch_package,
            BadgeNumHelper.getBadgeNum(),
            0,
            null,
            null,
            "true",
            BadgeNumHelper.getBadgeReportType(),
            BadgeNumHelper.getBadgeReportSource(),
        )
        // The same launch type, package, badge number and cold flag are also handed to
        // XAppStartReportManager.reportStartApp, after the startApp call above.
        XAppStartReportManager.reportStartApp(
            ReportLaunchType.ICON.code,
            ReportArgsHelper.launch_package,
            BadgeNumHelper.getBadgeNum(),
            0,
        )
        // Cleared only after both report calls, so a second call before the next arming returns at
        // the guard.
        mIsNeedReportBackToForeground = false
        // The comparison below is plain string equality. The stored badge date from GcSPHelper
        // must therefore use this exact pattern, trailing slash included, or the badge is never
        // cleared here. SimpleDateFormat uses the default locale.
        val dateDate = DateUtils.formatCurrentDate(SimpleDateFormat("yyyy/MM/dd/"))
        // The badge is cleared only when the stored badge date equals today's formatted date and
        // the stored show count is exactly zero. Any other date or any non-zero count leaves it in
        // place.
        if (GcSPHelper.getBadgeDate() == dateDate && GcSPHelper.getBadgeShowCount() == 0) {
            BadgeNumHelper.clearBadgeNum()
        }
    }

    /**
     * A null package is looked up as the empty string. When there is no download info, or its id
     * is null, the result is "0"; otherwise it is the id in decimal, so an id of 42L gives "42".
     */
    fun getDownloadId(pkgName: String?): String {
        val downloadInfoTransfer = XDownloadInstallHelper.getDownloadInfo(pkgName ?: "")
        return (downloadInfoTransfer?.getDownloadId() ?: 0L).toString()
    }

    // The report itself is sent by the @VarReportPoint aspect; the bodies stay empty.
    @VarReportPoint(eventId = "8810010094")
    fun refuseNoticePermission() {
    }

    /**
     * One of three activity reports that share first_page_code, app_package, app_version and
     * activity_code. This click report adds trackingParameter and click_type, while the button
     * report below adds button instead.
     */
    @VarReportPoint(eventId = "8810080303")
    fun reportActivitiesItemClick(
        first_page_code: String,
        app_package: String,
        app_version: Int,
        trackingParameter: String,
        activity_code: String?,
        click_type: Int,
    ) {
    }

    @VarReportPoint(eventId = "8810080302")
    fun reportActivitiesVisible(first_page_code: String, app_package: String, app_version: Int, activity_code: String?) {
    }

    @VarReportPoint(eventId = "8810080304")
    fun reportActivitiesBtnClick(first_page_code: String, app_package: String, app_version: Int, activity_code: String?, button: Int) {
    }

    /**
     * The agreement click and visit reports share type; the click adds click_type.
     */
    @VarReportPoint(eventId = "8810480003")
    fun reportAgreementClick(type: Int, click_type: Int) {
    }

    @VarReportPoint(eventId = "8810480002")
    fun reportAgreementVisit(type: Int) {
    }

    /**
     * Cycle click and cycle exposure take identical parameter lists, so a caller can build the
     * arguments once and send them to either event.
     */
    @VarReportPoint(eventId = "88100818103")
    fun reportAppCommunityCycleClick(
        first_page_code: String,
        current_page_code: String?,
        from_page_code: String,
        from_ass_id: String,
        ass_pos: Int?,
        app_package: String?,
        app_id: Int?,
        app_version: Int?,
        trackingParameter: String?,
        forum_id: String?
    ) {}

    @VarReportPoint(eventId = "88100818102")
    fun reportAppCommunityCycleExposure(
        first_page_code: String,
        current_page_code: String?,
        from_page_code: String,
        from_ass_id: String,
        ass_pos: Int?,
        app_package: String?,
        app_id: Int?,
        app_version: Int?,
        trackingParameter: String?,
        forum_id: String?
    ) {}

    /**
     * Comment exposure takes the visible comments as one exposure string plus the required rank_id
     * and tag_id. The click report below drops exposure and adds click_type, item_pos and
     * comment_id.
     */
    @VarReportPoint(eventId = "88100819402")
    fun reportAppCommentPostCommentExposure(
        app_package: String?,
        app_id: Int?,
        app_version: Int?,
        exposure: String?,
        rank_id: Int,
        tag_id: Int,
        current_page_code: String?,
        ass_id: String
    ) {}

    @VarReportPoint(eventId = "88100819403")
    fun reportAppCommentPostCommentClick(
        app_package: String?,
        app_id: Int?,
        app_version: Int?,
        rank_id: Int,
        tag_id: Int,
        click_type: Int,
        item_pos: Int?,
        comment_id: String?,
        current_page_code: String?,
        ass_id: String
    ) {}

    @VarReportPoint
    fun reportAppCommunityActivityClick(
        @ReportId evenId: String?,
        @ReportParam first_page_code: String,
        @ReportParam current_page_code: String?,
        @ReportParam from_page_code: String,
        @ReportParam from_ass_id: String,
        @ReportParam ass_pos: Int?,
        @ReportParam item_pos: Int,
        @ReportParam app_package: String?,
        @ReportParam app_id: Long?,
        @ReportParam app_version: Int?,
        @ReportParam post_id: String?,
        @ReportParam activity_code: String?,
        @ReportParam link: String?,
        @ReportParam res_id: String?,
        @ReportParam forum_id: String?
    ) {}

    /**
     * Identical parameter list to the activity click above, so both can be called with the same
     * arguments and a different evenId.
     */
    @VarReportPoint
    fun reportAppCommunityNoticeClick(
        @ReportId evenId: String?,
        @ReportParam first_page_code: String,
        @ReportParam current_page_code: String?,
        @ReportParam from_page_code: String,
        @ReportParam from_ass_id: String,
        @ReportParam ass_pos: Int?,
        @ReportParam item_pos: Int,
        @ReportParam app_package: String?,
        @ReportParam app_id: Long?,
        @ReportParam app_version: Int?,
        @ReportParam post_id: String?,
        @ReportParam activity_code: String?,
        @ReportParam link: String?,
        @ReportParam res_id: String?,
        @ReportParam forum_id: String?
    ) {}

    /**
     * Activity and notice exposures share one parameter list. Compared with the click reports,
     * they take an exposure string and drop item_pos, post_id, activity_code, link and res_id.
     */
    @VarReportPoint
    fun reportAppCommunityActivityExposure(
        @ReportId evenId: String?,
        @ReportParam first_page_code: String,
        @ReportParam current_page_code: String?,
        @ReportParam from_page_code: String,
        @ReportParam from_ass_id: String,
        @ReportParam ass_pos: Int?,
        @ReportParam app_package: String?,
        @ReportParam app_id: Long?,
        @ReportParam app_version: Int?,
        @ReportParam exposure: String?,
        @ReportParam forum_id: String?
    ) {}

    @VarReportPoint
    fun reportAppCommunityNoticeExposure(
        @ReportId evenId: String?,
        @ReportParam first_page_code: String,
        @ReportParam current_page_code: String?,
        @ReportParam from_page_code: String,
        @ReportParam from_ass_id: String,
        @ReportParam ass_pos: Int?,
        @ReportParam app_package: String?,
        @ReportParam app_id: Long?,
        @ReportParam app_version: Int?,
        @ReportParam exposure: String?,
        @ReportParam forum_id: String?
    ) {}

    /**
     * The KV exposure also carries from_page_id, ass_id and ass_type, and takes exposure as its
     * last parameter rather than before forum_id.
     */
    @VarReportPoint
    fun reportAppCommunityKvExposure(
        @ReportId evenId: String?,
        @ReportParam first_page_code: String,
        @ReportParam current_page_code: String?,
        @ReportParam from_page_code: String,
        @ReportParam from_page_id: Int?,
        @ReportParam from_ass_id: String,
        @ReportParam ass_id: String?,
        @ReportParam ass_pos: Int?,
        @ReportParam ass_type: Int?,
        @ReportParam app_package: String?,
        @ReportParam app_id: Long?,
        @ReportParam app_version: Int?,
        @ReportParam forum_id: String?,
        @ReportParam exposure: String?
    ) {}

    /**
     * Reached through reportDetailApiReqLoadTime when biz_type is "app_detail". Its event id is
     * shared with the install-management, search and web-exit timing reports, and biz_type is
     * among the fields passed.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810000000999")
    fun reportAppDetailAssRequestTime(
        biz_type: String,
        action_id: Int,
        page_id: String?,
        is_load_more: String,
        time: String,
        isMaintenance: String
    ) {
    }

    /**
     * Publish start and publish success take the same three fields and differ only in their event
     * ids.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810084636")
    fun reportAppDetailCommentPublishStart(app_package: String?, app_id: Int, app_version: Int) {
    }

    @AopKeep
    @VarReportPoint(eventId = "8810084638")
    fun reportAppDetailCommentPublishSuccess(app_package: String?, app_id: Int, app_version: Int) {
    }

    /**
     * app_id and app_version of the viewed app are nullable here, but att_package for the app
     * shown in the list is required.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810083003")
    fun reportAppDetailGuessYouLikeClickClick(
        first_page_code: String,
        current_page_code: String?,
        app_package: String?,
        app_id: Int?,
        app_version: Int?,
        item_pos: Int?,
        att_package: String,
        att_app_version: Int?,
        is_full_screen: Int?
    ) {
    }

    /**
     * Unlike most detail reports, app_id and app_version are strings here, while button and
     * play_button are required Ints.
     */
    @AopKeep
    @VarReportPoint(eventId = "88100818302")
    fun reportAppDetailPlayWhileDownloadExposure(
        first_page_code: String,
        current_page_code: String?,
        app_package: String?,
        app_id: String?,
        app_version: String?,
        from_page_id: String?,
        from_page_code: String?,
        is_full_screen: Int?,
        button: Int,
        play_button: Int,
        trackingParameter: String?
    ) {
    }

    /**
     * first_page_id and current_page_id are required Ints, and all sale fields are nullable.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810085103")
    fun reportAppDetailRemovedClick(
        first_page_code: String?,
        click_type: Int?,
        app_package: String?,
        app_version: Int?,
        item_pos: Int?,
        ass_id: String,
        sale_id: String?,
        sale_type: String?,
        sale_icon_type: String?,
        trackingParameter: String?,
        first_page_id: Int,
        current_page_id: Int
    ) {
    }

    @AopKeep
    @VarReportPoint(eventId = "8810085102")
    fun reportAppDetailRemovedVisible(
        first_page_code: String?,
        exposure: String?,
        first_page_id: Int,
        current_page_id: Int,
        ass_id: String
    ) {
    }

    /**
     * The comment-area exposure allows a null app_id and app_version, while the comment click
     * report below requires both as non-null Ints.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810083102")
    fun reportAppDetailsCommentAreaExposure(
        app_package: String?,
        app_id: Int?,
        app_version: Int?,
        exposure: String?,
        current_page_code: String?,
        ass_id: String
    ) {
    }

    @AopKeep
    @VarReportPoint(eventId = "8810083103")
    fun reportAppDetailsCommentClickExposure(
        app_package: String?,
        app_id: Int,
        app_version: Int,
        click_type: Int?,
        item_pos: Int?,
        comment_id: String?,
        current_page_code: String?,
        ass_id: String
    ) {
    }

    /**
     * from_page_id is a required Int, while from_ass_id may be null.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810080003")
    fun reportAppDetailsFollowClick(
        app_package: String?,
        app_id: Int?,
        app_version: Int?,
        click_type: Int?,
        current_page_code: String?,
        from_page_id: Int,
        from_ass_id: String?
    ) {
    }

    @AopKeep
    @VarReportPoint(eventId = "8810084403")
    fun reportAppDetailsForumModuleClick(app_package: String, app_id: Int, app_version: Int, click_type: Int) {
    }

    /**
     * app_id, app_version, item_pos and att_app_version are required Ints here, whereas the
     * guess-you-like click report above accepts them as nullable.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810083002")
    fun reportAppDetailsGuessYouLikeExposure(
        app_package: String?,
        app_id: Int,
        app_version: Int,
        item_pos: Int,
        att_package: String,
        att_app_version: Int,
        trackingParameter: String?,
        is_full_screen: Int?,
        current_page_code: String,
        button: Int?
    ) {
    }

    /**
     * Post-comment click and exposure take the same four fields, and only app_package, app_id,
     * app_version and current_page_code are sent.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810083703")
    fun reportAppDetailsPostCommentClick(
        app_package: String?,
        app_id: Int?,
        app_version: Int?,
        current_page_code: String?
    ) {
    }

    @AopKeep
    @VarReportPoint(eventId = "8810083702")
    fun reportAppDetailsPostCommentExposure(
        app_package: String?,
        app_id: Int?,
        app_version: Int?,
        current_page_code: String?
    ) {
    }

    //应用详情标签区域曝光
    @AopKeep
    @VarReportPoint(eventId = "8810082902")
    fun reportAppDetailsTagAreaExposure(app_package: String, app_id: Int, app_version: Int, exposure: String?, from_page_code: String, from_ass_id: String?, ass_pos: Int) {
    }

    //应用详情页面-进入详情页
    @AopKeep
    @VarReportPoint(eventId = "8810080001")
    fun reportAppDetailsVisit(
        app_package: String,
        app_id: Int,
        app_version: Int,
        from_ass_id: String?,
        from_page_id: Int,
        from_page_code: String?,
        channel: String?,
        trackingParameter: String?,
        current_page_code: String?,
        is_full_screen: Int?,
        button: Int?
    ) {
    }

    //赛事/活动 按钮点击事件
    @AopKeep
    @VarReportPoint(eventId = "88100817904")
    fun reportAppGameEventActivityBtnClick(
        first_page_code: String,
        current_page_code: String?,
        first_page_id: Int?,
        current_page_id: Int?,
        from_page_code: String,
        from_page_id: Int,
        from_ass_id: String?,
        ass_pos: Int?,
        item_pos: Int,
        app_package: String?,
        app_id: Int?,
        app_version: Int?,
        apply_id: Long?,
        onlinetime: Long?,
        node_type: Int?,
        type: Int?,
        ext: String?,
        button: Int?,
        trackingParameter: String?
    ) {
    }

    //赛事/活动 模块曝光事件
    @AopKeep
    @VarReportPoint(eventId = "88100817902")
    fun reportAppGameEventActivityExposure(
        first_page_code: String,
        current_page_code: String?,
        first_page_id: Int?,
        current_page_id: Int?,
        from_page_code: String,
        from_page_id: Int,
        from_ass_id: String?,
        ass_pos: Int?,
        item_pos: Int,
        app_package: String?,
        app_id: Int?,
        app_version: Int?,
        apply_id: Long?,
        onlinetime: Long?,
        node_type: Int?,
        type: Int?,
        ext: String?,
        trackingParameter: String?
    ) {
    }

    //赛事/活动 节点点击事件
    @AopKeep
    @VarReportPoint(eventId = "88100817903")
    fun reportAppGameEventActivityNodeClick(
        first_page_code: String,
        current_page_code: String?,
        first_page_id: Int?,
        current_page_id: Int?,
        from_page_code: String,
        from_page_id: Int,
        from_ass_id: String?,
        ass_pos: Int?,
        item_pos: Int,
        app_package: String?,
        app_id: Int?,
        app_version: Int?,
        apply_id: Long?,
        onlinetime: Long?,
        node_type: Int?,
        type: Int?,
        ext: String?,
        click_type: Int
    ) {
    }

    //应用启动弹窗次数
    @AopKeep
    @VarReportPoint(eventId = "8810016077")
    fun reportAppStartUpDialogAdd(
        type: Int,
        current_position: Int,
        is_show: Boolean,
        is_current_have_dialog: Boolean
    ) {
    }

    //应用启动弹窗次数
    @AopKeep
    @VarReportPoint(eventId = "8810016003")
    fun reportAppStartUpDialogClick(type: Int, click_type: Int) {
    }

    //应用启动弹窗次数
    @AopKeep
    @VarReportPoint(eventId = "8810016002")
    fun reportAppStartUpDialogShow(type: Int) {
    }

    //日历调用申请弹窗曝光
    @AopKeep
    @VarReportPoint(eventId = "88100017402")
    fun reportCalendarPermissionExposure(
        first_page_code: String?,
        current_page_code: String,
        first_page_id: Int?,
        current_page_id: Int?,
        dialog_type: Int,
        main_app_package: String?
    ) {

    }

    /**
     * Reports a page of category apps as one exposure list. The same serialized list goes to two
     * reporters: the unqualified reportNewClassificationPageExposure with full page context, and
     * XMainAssReportManager with only the label ids and expand. An empty data list still sends
     * "[]" to both.
     */
    fun reportCategoryPageExposure(
        startReportPosition: Int,
        data: List<AppInfoBean>,
        label_id: Long?,
        label_id_sub: Long?,
        expand: Int
    ) {
        val app_list = JsonArray()
        // Builds one JSON object per app. item_pos is 1-based and offset by startReportPosition,
        // so a start of 20 with index 2 gives "23". Version and position are stored as strings.
        for ((index, appInfo) in data.withIndex()) {
            val itemObj = JsonObject()
            itemObj.addProperty(Constant.appPackage, appInfo.packageName)
            itemObj.addProperty(Constant.appVersion, "${appInfo.versionCode}")
            itemObj.addProperty(
                Constant.itemPos, "${startReportPosition + index + 1}"
            )
            itemObj.addProperty(
                Constant.trackingParameter, appInfo.channelInfo
            )
            // The button value comes from ReportHelperUtils.getExposureBtnType for each app, so it
            // reflects the app's state at the time of reporting.
            itemObj.addProperty(Constant.button, ReportHelperUtils.getExposureBtnType(appInfo))
            app_list.add(itemObj)
        }
        // Page context is read from ReportArgsHelper at call time, so it must already describe the
        // category page. The current page code and id are turned into text by string templates,
        // and a null becomes the text "null".
        val firstPageCode = ReportArgsHelper.first_page_code
        val currentPageCode = ReportArgsHelper.current_page_code
        val currentPageCodeInt = ReportArgsHelper.current_page_id
        val fromCode = ReportArgsHelper.from_page_code
        val firstPageCodeInt = ReportArgsHelper.first_page_id
        reportNewClassificationPageExposure(
            firstPageCode,
            "$currentPageCode",
            "$currentPageCodeInt",
            fromCode,
            firstPageCodeInt,
            app_list.toString(),
            label_id,
            label_id_sub,
            expand
        )
        // The list is serialized again here. Because nothing changes the array between the two
        // calls, both reporters receive the same text.
        XMainAssReportManager.reportNewClassificationPageExposure(
            app_list.toString(), label_id,
            label_id_sub,
            expand
        )
    }

    //分类页面扫描曝光上报
    fun reportCategoryPageScrollExposure(
        visiblePos: Int,
        appInfo: AppInfoBean,
        labelId: Long?,
        labelIdSub: Long?,
        expand: Int
    ) {
        // Single-item form for items that scroll into view. visiblePos is 0-based, so a visiblePos
        // of 4 gives item_pos "5". Unlike the page version, this one reports only through
        // reportNewClassificationPageExposure and not through XMainAssReportManager.
        val app_list = JsonArray()

        val itemObj = JsonObject()
        itemObj.addProperty(Constant.appPackage, appInfo.packageName)
        itemObj.addProperty(Constant.appVersion, "${appInfo.versionCode}")
        itemObj.addProperty(
            Constant.itemPos, "${visiblePos.plus(1)}"
        )
        itemObj.addProperty(
            Constant.trackingParameter, appInfo.channelInfo
        )
        itemObj.addProperty(Constant.button, ReportHelperUtils.getExposureBtnType(appInfo))
        app_list.add(itemObj)
        val firstPageCode = ReportArgsHelper.first_page_code
        val currentPageCode = ReportArgsHelper.current_page_code
        val currentPageCodeInt = ReportArgsHelper.current_page_id
        val fromCode = ReportArgsHelper.from_page_code
        val firstPageCodeInt = ReportArgsHelper.first_page_id
        reportNewClassificationPageExposure(
            firstPageCode,
            "$currentPageCode",
            "$currentPageCodeInt",
            fromCode,
            firstPageCodeInt,
            app_list.toString(),
            labelId,
            labelIdSub,
            expand
        )
    }

    /*
    * new classification page
    * */
    @VarReportPoint(eventId = "8810420003")
    fun reportClassificationPageClick(
        first_page_code: String,
        current_page_id: Int?,
        first_page_id: Int?,
        current_page_code: String?,
        second_page_pos: Int?,
        click_type: Int,
        item_pos: Int,
        app_package: String?,
        app_version: Int?,
        label_id: Long?,
        label_id_sub: Long?,
        expand: Int?,
        identify_id: String?,
        linkType: Int?,
        link: String?,
        button: String?,
        trackingParameter: String?
    ) {

    }

    /**
     * The position argument is forwarded as received, and configId is taken from the bean without
     * conversion. Page codes, ids and expand come from ReportArgsHelper when this is called.
     */
    fun reportClassificationSpecialPictureClick(position: Int, specialAreaPictureBean: SpecialAreaPictureBean) {
        val configId = specialAreaPictureBean.configId
        reportNewClassificationSpecialPictureClick(
            ReportArgsHelper.current_page_code,
            ReportArgsHelper.current_page_id,
            ReportArgsHelper.first_page_id,
            ReportArgsHelper.first_page_code,
            ReportArgsHelper.expand,
            configId,
            position,

        )
    }

    /**
     * Each picture adds only its 1-based item_pos to the list. A single configId is sent for the
     * whole list: it is overwritten on every item, so it ends up as the last item's value. An
     * empty list sends configId 0 with "[]".
     */
    fun reportClassificationSpecialPictureExposure(data: List<SpecialAreaPictureBean>) {
        val results = JsonArray()
        var configId = 0L
        data.forEachIndexed { index, item ->
            val itemData = JsonObject()
            itemData.addProperty(Constant.itemPos, "${(index + 1)}")
            results.add(itemData)
            // The !! requires every item to have a non-null configId. A null anywhere throws
            // before the report call, so nothing is sent.
            configId = item.configId!!.toLong()
        }
        reportNewClassificationSpecialPictureExposure(
            ReportArgsHelper.current_page_code,
            ReportArgsHelper.current_page_id,
            ReportArgsHelper.first_page_id,
            ReportArgsHelper.first_page_code,
            ReportArgsHelper.expand,
            configId,
            results.toString(),
        )
    }

    @VarReportPoint(eventId = "8810420001")
    fun reportClassificationVisit(
        first_page_code: String?,
        first_page_id: Int?,
        current_page_code: String?,
        current_page_id: Int?
    ) {

    }

    /**
     * （通用）清理点击
     */
    @VarReportPoint(eventId = "88104915103")
    fun reportCleanupClick() {

    }

    /**
     * app_id, app_version, item_id, click_type and button must all be supplied; only
     * first_page_code and trackingParameter may be null.
     */
    @VarReportPoint(eventId = "8810083803")
    fun reportClickGiftList(
        first_page_code: String?,
        app_package: String,
        app_id: Int,
        app_version: Int,
        item_id: String,
        click_type: Int,
        button: Int,
        trackingParameter: String?
    ) {

    }

    /**
     * Every deeplink field is nullable. reportUseDeeplink further down takes the same src_ fields
     * together with url and push_task_id.
     */
    @VarReportPoint(eventId = "8810370021")
    fun reportDeeplinkVisit(
        first_page_code: String?,
        url: String?,
        xph5: String?,
        caller: String?,
        channel: String?,
        src_package: String?,
        src_channel: String?,
        src_pg: String?,
        src_ssd: String?,
        src_pos: String?,
        src_type: String?
    ) {

    }

    @VarReportPoint(eventId = "88100000115")
    fun reportDesktopBadgeRefresh(red_num: Int?) {

    }

    /**
     * All six badge strategy fields are nullable, so a strategy with missing values can still be
     * passed through.
     */
    @VarReportPoint(eventId = "88100000114")
    fun reportDesktopBadgeStrategyUpdate(
        experiment_id: Long?,
        experiment_start: Int?,
        experiment_end: Int?,
        badge_status: Int?,
        badge_remove_mode: Int?,
        badge_refresh_limit: Int?
    ) {

    }

    // Forwards the load time to the report point of the matching business type
    fun reportDetailApiReqLoadTime(
        biz_type: String,
        action_id: Int,
        page_id: String?,
        is_load_more: String,
        time: String,
        isMaintenance: String
    ) {
        // Routes one timing sample to the report for its business type. Any biz_type other than
        // the three below is dropped without a report or a log line.
        when (biz_type) {
            "app_detail" -> {
                reportAppDetailAssRequestTime(
                    biz_type,
                    action_id,
                    page_id,
                    is_load_more,
                    time,
                    isMaintenance
                )
            }

            "install_management" -> {
                // time is passed before is_load_more because reportInstallManagementAssRequestTime
                // declares them in that order, the reverse of reportAppDetailAssRequestTime. Keep
                // the order in step with that signature.
                reportInstallManagementAssRequestTime(
                    biz_type,
                    action_id,
                    page_id,
                    time,
                    is_load_more,
                    isMaintenance
                )
            }

            "search" -> {
                // The search route fixes is_cache to "0" and framework_type to 1, and does not
                // forward is_load_more at all.
                reportSearchActivationAssReqLoadTime(
                    biz_type,
                    action_id,
                    page_id,
                    "0",
                    1,
                    time,
                    isMaintenance
                )
            }
        }
    }

    @VarReportPoint(eventId = "88100816303")
    fun reportDetailsShareMenuClick(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: Int?,
        current_page_id: Int?,
        app_package: String?,
        app_id: Int?,
        app_version: Int?
    ) {

    }

    @VarReportPoint
    fun reportDialogComm(@ReportEntity reportBean: DialogReportBean) {

    }

    @VarReportPoint(eventId = "8810010066")
    fun reportDialogStatus(status: Int) {

    }

    /**
     * Uses the same event id as the local notification click overloads at the top of this object;
     * only its fields differ.
     */
    @VarReportPoint(eventId = "8810000018")
    fun reportDownloadFailWifiFlowNotificationClick(type: String, app_package: String?) {

    }

    @VarReportPoint(eventId = "8810810001")
    fun reportEventNodeActivityVisit(
        first_page_code: String,
        from_page_code: String,
        app_package: String,
        app_id: Int,
        app_version: Int,
        from_ass_id: String
    ) {

    }

    /**
     * The event id comes from the BaseReportConstant constant rather than a literal. The same node
     * fields as the exposure and image-click reports are used here, plus button and click_type.
     */
    @AopKeep
    @VarReportPoint(eventId = BaseReportConstant.GAME_CENTER_20004_905)
    fun reportEventNodeButtonClick(
        first_page_code: String,//首页code
        current_page_code: String,//当前页面code
        from_page_code: String,//前一页面code
        from_ass_id: String,//来源版位
        app_package: String,//应用包名
        app_id: Int,//应用id
        app_version: Int,//应用版本号
        item_pos: Int,//填应用列表的应用序号（顺位）
        apply_id: Long,//首页区域内容 ID
        onlinetime: Long,//上线时间
        node_type: Int,//节点位置
        type: Int,//类型
        ext: String,//ext
        button: Int,//按钮
        click_type: Int,//点击类型
        trackingParameter: String?//埋点信息
    ) {

    }

    /**
     * Only first_page_code, current_page_code and ass_id are required. The rest default to null,
     * so callers can name just the fields they have.
     */
    @AopKeep
    @VarReportPoint(eventId = "88104915703")
    fun reportGameSpaceClick(
        first_page_code: String,//首页code
        current_page_code: String,//上个页面code
        first_page_id: Int? = null,//首页id
        current_page_id: Int? = null,//上个页面id
        ass_id: String,//版位id
        item_pos: Int? = null,//入口位置
        app_package: String? = null,//应用包名
        app_version: Int? = null,//应用版本号
        button: Int? = null,//按钮
        clickType: Int? = null,//点击类型
    ) {

    }

    /**
     * Forum list visible, exposure and click share the four source fields. Exposure adds a
     * nullable forum_id, and click adds a required forum_id and click_type.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810710001")
    fun reportForumListVisible(
        first_page_code: String,//首页code
        from_page_code: String,//来源页面
        from_ass_id: String,//来源版位
        from_category_id: String,//来源分类版位
    ) {

    }

    @AopKeep
    @VarReportPoint(eventId = "8810710002")
    fun reportForumListExposure(
        first_page_code: String,//首页code
        from_page_code: String,//来源页面
        from_ass_id: String,//来源版位
        from_category_id: String,//来源分类版位
        forum_id: String?,//公告id
    ) {

    }

    @AopKeep
    @VarReportPoint(eventId = "8810710003")
    fun reportForumListClick(
        first_page_code: String,//首页code
        from_page_code: String,//来源页面
        from_ass_id: String,//来源版位
        from_category_id: String,//来源分类版位
        forum_id: String,//公告id
        click_type: Int,//点击公告类型
    ) {

    }

    /**
     * Float-ball exposure and click share task_id, the page codes, app_package and
     * trackingParameter; the click adds operation_type.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810006702")
    fun reportFloatBallExposure(
        task_id: Long,//taskId
        first_page_code: String,//首页code
        current_page_code: String,//上一个页面
        app_package: String?,//应用包名
        trackingParameter: String?,//埋点信息
    ) {

    }

    @AopKeep
    @VarReportPoint(eventId = "8810006703")
    fun reportFloatBallClick(
        task_id: Long,//taskId
        operation_type: Int,//点击功能
        first_page_code: String,//首页code
        current_page_code: String,//上一个页面
        app_package: String?,//应用包名
        trackingParameter: String?,//埋点信息
    ) {

    }

    /**
     * Generic exposure list with the event id supplied through evenId. reportWelfareList near the
     * end of this object calls it with page context from ReportArgsHelper and a JSON exposure
     * string.
     */
    @AopKeep
    @VarReportPoint
    fun reportExposureList(
        @ReportId evenId: String?,
        @ReportParam first_page_code: String?,//首页code
        @ReportParam from_page_code: String?,//来源页面
        @ReportParam first_page_id: Int?,//首页ID
        @ReportParam current_page_id: Int?,//上个页面ID
        @ReportParam second_page_code: String?,//二级列表的页面
        @ReportParam second_page_pos: Int?,//二级列表的起始位置
        @ReportParam ass_id: String?,//版位
        @ReportParam ass_pos: Int,//总排序位置
        @ReportParam exposure: String//曝光数据
    ) {

    }

    /**
     * The expense record visible, exposure and click reports share first_page_code and
     * current_page_code. The exposure and click reports identify one record by transaction_id.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810610001")//1-消费记录--列表--可见
    fun reportExpenseRecordVisible(
        from_page_code: String,//来源页面
        ass_id: String?,//版位id
        first_page_code: String?,//首页上报参数第一层
        current_page_code: String?,//上一个页面层数据埋点
    ) {

    }

    @AopKeep
    @VarReportPoint(eventId = "8810610002")//2-单条消费记录--可见
    fun reportExpenseRecordExposure(
        first_page_code: String?,//首页上报参数第一层
        current_page_code: String?,//上一个页面层数据埋点
        transaction_id: String?//交易号
    ) {

    }

    @AopKeep
    @VarReportPoint(eventId = "8810610003")//3-单条消费记录--点击
    fun reportExpenseRecordClick(
        first_page_code: String?,
        current_page_code: String?,//上一个页面
        transaction_id: String?//交易号
    ) {

    }

    /**
     * from_ass_id is an Int here, while most other reports in this object take ass ids as strings.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810620001")//1-消费记录详情--可见
    fun reportExpenseDetailsVisible(
        from_page_code: String?,//来自页面（上一级页面）
        from_ass_id: Int?,//上一级版位
        first_page_code: String?,//首层
        current_page_code: String?,//上个页面
        transaction_id: String?//交易号
    ) {

    }

    /**
     * Event node exposure and image click share the same fourteen parameters. The button click
     * report above adds button and click_type to them.
     */
    @AopKeep
    @VarReportPoint(eventId = "88108117902")
    fun reportEventNodeExposure(
        first_page_code: String,//首页code
        current_page_code: String,//当前页面code
        from_page_code: String,//前一页面code
        from_ass_id: String,//来源版位
        app_package: String,//应用包名
        app_id: Int,//应用id
        app_version: Int,//应用版本号
        item_pos: Int,//填应用列表的应用序号（顺位）
        apply_id: Long,//首页区域内容 ID
        onlinetime: Long,//上线时间
        node_type: Int,//节点位置
        type: Int,//类型
        ext: String,//ext
        trackingParameter: String?//埋点信息
    ) {

    }

    @AopKeep
    @VarReportPoint(eventId = "88108117903")
    fun reportEventNodeImageClick(
        first_page_code: String,//首页code
        current_page_code: String,//当前页面code
        from_page_code: String,//前一页面code
        from_ass_id: String,//来源版位
        app_package: String,//应用包名
        app_id: Int,//应用id
        app_version: Int,//应用版本号
        item_pos: Int,//填应用列表的应用序号（顺位）
        apply_id: Long,//首页区域内容 ID
        onlinetime: Long,//上线时间
        node_type: Int,//节点位置
        type: Int,//类型
        ext: String,//ext
        trackingParameter: String?//埋点信息
    ) {

    }

    /**
     * The card exposure and the single exposure below share one event id. The single report adds
     * item_pos, third_tag_id, third_tag_name and is_more, and drops exposure. Every field is a
     * nullable String.
     */
    @AopKeep
    @VarReportPoint(eventId = "88108721002")
    fun reportHeroCardExposure(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        from_page_code: String?,
        from_page_id: String?, from_ass_id: String?, app_package: String?,
        app_id: String?, app_version: String?, forum_id: String?, ass_id: String?,
        ass_name: String?, ass_pos: String?, exposure: String?,
    ) {
    }

    @AopKeep
    @VarReportPoint(eventId = "88108721002")
    fun reportHeroSingleExposure(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        from_page_code: String?,
        from_page_id: String?, from_ass_id: String?,
        app_package: String?, app_id: String?, app_version: String?, forum_id: String?,
        ass_id: String?, ass_name: String?, ass_pos: String?,
        item_pos: String?,
        third_tag_id: String?, third_tag_name: String?,
        is_more: String?,
    ) {
    }

    /**
     * The more-click report below adds click_type to these fields. Numeric ids such as app_id and
     * item_pos are nullable Strings here too.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810880002")
    fun reportHeroMoreExposure(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?, from_page_code: String?, from_page_id: String?,
        from_ass_id: String?, app_package: String?, app_id: String?,
        app_version: String?, forum_id: String?,
        three_tag_id: String?, three_tag_name: String?, item_pos: String?,
        post_id: String?,
        is_video: String?,
    ) {
    }

    @AopKeep
    @VarReportPoint(eventId = "8810880003")
    fun reportHeroMoreClick(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?, from_page_code: String?, from_page_id: String?,
        from_ass_id: String?, app_package: String?, app_id: String?, app_version: String?,
        forum_id: String?, three_tag_id: String?, three_tag_name: String?, item_pos: String?,
        post_id: String?,
        is_video: String?, click_type: String?,
    ) {
    }

    /**
     * The event id comes from the EventId.CLICK_HERO_ZT constant. Beyond the card fields it adds
     * source page and ass fields, recommend_token and algo.
     */
    @AopKeep
    @VarReportPoint(eventId = EventId.CLICK_HERO_ZT)
    fun reportHeroCardClick(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        from_page_code: String?,
        from_page_id: String?, from_ass_id: String?, app_package: String?,
        app_id: String?, app_version: String?, forum_id: String?, ass_id: String?,
        ass_name: String?, ass_pos: String?, source_page_id: String?, source_ass_id: String?,
        source_page_code: String?,
        source_ass_name: String?,
        recommend_token: String?,
        algo: String?,
    ) {
    }

    /**
     * Module exposure and click share eight fields, and the click adds click_type.
     * reportWelfareList passes this same event id literal to reportExposureList.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810014002")
    fun reportHomeWelfareModuleExposure(
        from_page_code: String,
        first_page_code: String,
        second_page_code: String,
        ass_id: Int?,
        ass_pos: Int?,
        item_pos: Int,
        app_package: String,
        app_version: Int,
    ) {
    }

    @AopKeep
    @VarReportPoint(eventId = "8810014003")
    fun reportHomeWelfareModuleClick(
        from_page_code: String,
        first_page_code: String,
        second_page_code: String,
        ass_id: Int?,
        ass_pos: Int?,
        item_pos: Int,
        app_package: String,
        app_version: Int,
        click_type: Int,
    ) {
    }

    /**
     * The parameter order is biz_type, action_id, page_id, time, is_load_more, isMaintenance.
     * reportDetailApiReqLoadTime depends on this order when it passes time before is_load_more.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810000000999")
    fun reportInstallManagementAssRequestTime(
        biz_type: String, action_id: Int, page_id: String?,
        time: String, is_load_more: String,
        isMaintenance: String,
    ) {
    }

    @AopKeep
    @VarReportPoint(eventId = "8810091403")
    fun reportIgnoreUpdateClick(first_page_code: String?, trackingParameter: String?,
                                app_package: String?, app_version:Int) {
    }

    /**
     * The click takes the message source, template and scene types and msg_id as Strings. The send
     * report below takes them as Int and Long under a different event id.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810000018")
    fun reportInactiveReminderInstalledNotificationClick(
        type: String, msg_source_type: String?,
        msg_template_type: String?, msg_scenes_type: String?, msg_id: String?,
        app_package: String?,
    ) {

    }

    @AopKeep
    @VarReportPoint(eventId = "8810000017")
    fun reportInactiveReminderInstalledNotificationSend(
        type: String, msg_source_type: Int?,
        msg_template_type: Int?, msg_scenes_type: Int?, msg_id: Long?,
        app_package: String?,
    ) {

    }

    /**
     * dl_id is a required Long here, while getDownloadId above produces the id as a String.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810100049")
    fun reportInstallMangePageCancelDownload(app_package: String, app_version: Int, dl_id: Long, trackingParameter: String?) {

    }

    @AopKeep
    @VarReportPoint(eventId = "8810000086")
    fun reportJumpToActivity(url: String?, spend_time: Long?, is_api: String?,) {
    }

    //  ****                                         ****
    //  ****                  杂项                    ****
    //  ****                                         ****
    fun reportPlayAndDownload(
        appInfo: AppInfoBean,
        gameTraceId: String,
        trackingParameter: String,
        extraTrackingParameter: String
    ) {
        // Fills the play-while-download report with a fixed event id, dl_id 0 and the
        // PLAY_WHILE_DOWNLOAD type code. Package and version come from appInfo, and is_auto,
        // is_same, is_reserve, push_id, config_id and the two flags keep their defaults.
        reportPlayAndDownloadWhile(
            "88100000118",
            appInfo.packageName,
            appInfo.versionCode,
            trackingParameter,
            gameTraceId,
            extraTrackingParameter,
            dl_id = 0L,
            dl_type = ReportDownloadType.PLAY_WHILE_DOWNLOAD.code
        )
    }

    /**
     * 边玩边下
     */
    @VarReportPoint
    fun reportPlayAndDownloadWhile(
        @ReportId evenId: String?,
        @ReportParam app_package: String?,
        @ReportParam app_version: Int?,
        @ReportParam trackingParameter: String,
        @ReportParam game_trace_id: String?,
        @ReportParam extraTrackingParameter: String?,
        @ReportParam dl_id: Long,
        @ReportParam dl_type: String,
        @ReportParam is_auto: Int = 2,
        @ReportParam is_same: Int = 2,
        @ReportParam is_reserve: Int = 2,
        @ReportParam push_id: String = "",
        @ReportParam config_id: String = "",
        @ReportParam isMaintenance: Boolean = true,
        @ReportParam isAttribution: Boolean = true
    ) {
    }

    /** 资源下载 */
    @VarReportPoint("88100000117")
    fun reportResourceDownload(
        res_type: Int,
        stage: Int,
        task_id: Long,
        error_msg: String?,
        ext: String?
    ) {
    }

    /** step1:用户拉起游戏中心动作, 在scheme activity上报 */
    @VarReportPoint("8810370096")
    fun reportSchemeActivityStep(
        url:String?= null,
        isServiceReady:Boolean?= null,
        service_status:String?= null,
        boot_state:Int?= null
    ) {

    }

    /** 首页数据预加载上报 */
    @VarReportPoint("8810000083")
    fun reportPreLoadHomePageData(
        state:Int,// 0 表示进入页面 1 表示拉取数据
        scene:String,
        red_num:Int? = -1,//通知上报的角标值(仅角标预算场景进入页面阶段-即state=0时，上报该参数)
        internal_badge:Int?=-1,// 当前在用的角标图标值
        push_trans_badge:Int?=-1,//"上次通知显示的角标值
        ) {

    }

    /** 预约气泡曝光 */
    @VarReportPoint("88100817102")
    fun reportPreorderBubbleExposure(
        first_page_code: String,
        current_page_code: String,
        first_page_id: String,
        current_page_id: String,
        app_package: String,
        app_version: Int,
        app_id: Int,
        from_page_code: String,
        from_page_id: Int,
        from_ass_id: String,
        dialog_type: String,
    ) {

    }

    /** 透传推送上报 */
    @VarReportPoint("8810000090")
    fun reportPushPassThrough(
        message_id: Long?,
        message_content: String?,
        isUserAgree: Boolean?,
        app_package: String?,
        pushNotifyType: Int?,
        clickJumpType: Int?,
        isReplacedUp: Int?,
        isRepeat: String?,
        push_type: Int?,
    ) {

    }

    /** 推送 token 更新上报 */
    @VarReportPoint("8810000071")
    fun reportPushTokenUpdate(
        code: String,
        message: String,
    ) {

    }

    /** 读取日历权限点击 */
    @VarReportPoint("8810000098")
    fun reportReadCalendarPermissionClick(
        click_type: Int,
    ) {

    }

    /** 推荐关注曝光 */
    @VarReportPoint("8810221202")
    fun reportRecommendFollowExposure(
        first_page_code: String,
        current_page_code: String,
        from_page_code: String,
        item_pos: Int,
        from_category_id: String?,
        forum_id: String?,
    ) {

    }

    /** 推荐关注列表点击 */
    @VarReportPoint("8810221203")
    fun reportRecommendFollowListClick(
        first_page_code: String,
        current_page_code: String,
        from_page_code: String,
        item_pos: Int,
        from_category_id: String?,
        forum_id: String?,
        click_type: Int,
    ) {

    }

    /** 预约节点曝光 */
    @VarReportPoint("88100117902")
    fun reportReserveNodeExposure(
        first_page_code: String,
        current_page_code: String,
        from_page_code: String,
        from_ass_id: String,
        app_package: String,
        app_id: Int,
        app_version: Int,
        item_pos: Int,
        apply_id: Long,
        onlinetime: Long,
        node_type: Int,
        type: Int,
        ext: String,
    ) {

    }

    //  ****                                         ****
    //  ****                  NPS                    ****
    //  ****                                         ****

    /** NPS 入口曝光 */
    @VarReportPoint("88100417502")
    fun reportNpsFloatBallExposure(
        url: String,
        first_page_code: String,
    ) {

    }

    /** NPS 入口点击 */
    @VarReportPoint("88100417503")
    fun reportNpsFloatBallClick(
        url: String,
        click_type: Int,
        first_page_code: String,
    ) {

    }

    /**
     * Reached from reportDetailApiReqLoadTime for biz_type "search", with is_cache "0" and
     * framework_type 1.
     */
    @VarReportPoint(eventId = "8810000000999")
    @AopKeep
    fun reportSearchActivationAssReqLoadTime(
            biz_type: String,
            action_id: Int,
            page_id: String?,
            is_cache: String?,
            framework_type: Int,
            time: String,
            isMaintenance: String,
    ) {
    }

    @VarReportPoint(eventId = "8810000080")
    @AopKeep
    fun reportSearchApiTaskTime(
            url_code: Int?,
            request_time: Long?,
    ) {
    }

    /**
     * 提供二级标签查看数据上报
     */
    @VarReportPoint(eventId = "8810700001")
    @AopKeep
    fun reportSecondTagListVisible(
            first_page_code: String,
            from_page_code: String?,
            from_ass_id: String?,
    ) {
    }

    /**
     * Scroll visible, click and download share the tag-list location fields. Click adds click_type
     * and trackingParameter; download adds click_type, button, dl_id and dl_way.
     */
    @VarReportPoint(eventId = "8810701102")
    @AopKeep
    fun reportSecondTagListScrollVisible(
            first_page_code: String,
            ass_id: String,
            ass_pos: String,
            tag_id: String,
            app_package: String?,
            app_version: String?,
            item_pos: Int,
            from_page_code: String?,
            from_ass_id: String?,
    ) {
    }

    @VarReportPoint(eventId = "8810701103")
    @AopKeep
    fun reportSecondTagListScrollClick(
            first_page_code: String,
            ass_id: String,
            ass_pos: String,
            tag_id: String,
            app_package: String,
            app_version: String?,
            item_pos: Int?,
            from_page_code: String?,
            from_ass_id: String?,
            click_type: Int,
            trackingParameter: String?,
    ) {
    }

    @VarReportPoint(eventId = "8810701104")
    @AopKeep
    fun reportSecondTagListDownload(
            first_page_code: String,
            ass_id: String,
            ass_pos: String,
            tag_id: String,
            app_package: String,
            app_version: String?,
            item_pos: Int,
            from_page_code: String?,
            from_ass_id: String?,
            click_type: Int,
            button: Int,
            dl_id: String?,
            dl_way: String?,
    ) {
    }

    /**
     * serviceReady
     */
    @VarReportPoint(eventId = "8810000085")
    @AopKeep
    fun reportServiceReady(
            url: String?,
            spend_time: Long?,
            is_api: String?,
    ) {
    }

    /**
     * 上报设置开关状态
     */
    @VarReportPoint(eventId = "8810150003")
    @AopKeep
    fun reportSettingSwitchChangeUpdate(
            type: String?,
            status: Int,
            install_num: Long,
    ) {
    }

    //分享引导弹窗曝光
    @VarReportPoint(eventId = "88100819602")
    @AopKeep
    fun reportShareDialogExposure(
            first_page_code: String?,
            current_page_code: String?,
            first_page_id: Int?,
            current_page_id: Int?,
            app_package: String?,
            app_id: Int?,
            app_version: Int?,
            link: String?,
            exposure: String?,
    ) {
    }

    //分享引导弹窗点击
    @VarReportPoint(eventId = "88100819603")
    @AopKeep
    fun reportShareDialogClick(
            first_page_code: String?,
            current_page_code: String?,
            first_page_id: Int?,
            current_page_id: Int?,
            app_package: String?,
            app_id: Int?,
            app_version: String?,
            share_channel: String?,
            item_pos: Int?,
            link: String?,
    ) {
    }

    /**
     * 开屏广告曝光事件
     */
    @VarReportPoint(eventId = "8810186602")
    @AopKeep
    fun reportSplashAdvertisementExposure(
            task_id: Long,
            app_package: String?,
            trackingParameter: String?,
            first_page_code: String?,
            current_page_code: String?,
    ) {
    }

    @VarReportPoint(eventId = "8810410084")
    @AopKeep
    fun reportShareType(
            first_page_code: String,
            activity_code: String?,
            app_package: String?,
            app_version: String?,
            share_channel: Int?,
    ) {
    }

    /**
     *  第一表点击攻略卡片上报
     **/

    @VarReportPoint(eventId = "8810873303")
    @AopKeep
    fun reportStrategyCardClick(
            @ReportParam first_page_code: String,//一级页面编码
            @ReportParam current_page_code: String,//当前页面编码
            @ReportParam from_page_code: String,//上一个页面编码

            @ReportParam first_page_id: Int,//一级页面ID
            @ReportParam current_page_id: Int,//当前页面ID
            @ReportParam from_page_id: Int,//上一个页面ID
            @ReportParam from_ass_id: String,//上一位置标识id
            @ReportParam ass_pos: Int?,
            @ReportParam app_package: String,//应用包名
            @ReportParam app_id: Long,//appId
            @ReportParam app_version: Int,//应用版本号
            @ReportParam forum_id: String?,//论坛id
            @ReportParam ass_id: String,//位置标识id
            @ReportParam ass_name: Any,//位置标识名
            @ReportParam item_pos: Int,//列表条目索引
            @ReportParam tag_id: Any?,//二级标签id
            @ReportParam post_id: String?,//帖子id
            @ReportParam is_more: Int,//是否为查看更多攻略
            @ReportParam is_video: Int,//视频还是图片
            @ReportParam click_type: Int,//点击方式
    ) {
    }

    /**
     * The event id is supplied through evenId. tag_id is typed Any?, so any value can be passed
     * for it.
     */
    @AopKeep
    @VarReportPoint
    fun reportStrategyCardExposure(
        @ReportId evenId: String?,
        @ReportParam first_page_code: String?,
        @ReportParam current_page_code: String?,
        @ReportParam from_page_code: String?,
        @ReportParam first_page_id: Int?,
        @ReportParam current_page_id: Int?,
        @ReportParam from_page_id: Int?,
        @ReportParam from_ass_id: String,
        @ReportParam ass_pos: Int?,
        @ReportParam app_package: String?,
        @ReportParam app_id: Long?,
        @ReportParam app_version: Int?,
        @ReportParam forum_id: String?,
        @ReportParam ass_id: String?,
        @ReportParam ass_name: String?,
        @ReportParam is_more: Int?,
        @ReportParam tag_id: Any?,
        @ReportParam exposure: String?
    ) {
    }

    /**
     * tag_id is String? here, while it is Any? in the card click and card exposure reports.
     */
    @VarReportPoint(eventId = "8810873302")
    @AopKeep
    fun reportStrategyCardMoreExposure(
        @ReportParam first_page_code: String?,
        @ReportParam current_page_code: String?,
        @ReportParam from_page_code: String?,
        @ReportParam first_page_id: Int?,
        @ReportParam current_page_id: Int?,
        @ReportParam from_page_id: Int?,
        @ReportParam from_ass_id: String,
        @ReportParam ass_pos: Int?,
        @ReportParam app_package: String?,
        @ReportParam app_id: Long?,
        @ReportParam app_version: Int?,
        @ReportParam forum_id: String?,
        @ReportParam ass_id: String?,
        @ReportParam ass_name: String?,
        @ReportParam item_pos: Int?,
        @ReportParam post_id: String?,
        @ReportParam is_more: Int?,
        @ReportParam is_video: Int?,
        @ReportParam tag_id: String?
    ) {
    }

    /**
     * Banner and catalogue exposures take the same parameters, with from_page_id as a nullable
     * String.
     */
    @VarReportPoint(eventId = "8810870202")
    @AopKeep
    fun reportStrategyGuideBannerExposure(
        @ReportParam first_page_code: String,
        @ReportParam current_page_code: String?,
        @ReportParam from_page_code: String,
        @ReportParam from_page_id: String?,
        @ReportParam from_ass_id: String,
        @ReportParam app_package: String?,
        @ReportParam app_id: Long?,
        @ReportParam app_version: Int?,
        @ReportParam forum_id: String?,
        @ReportParam ass_pos: Int?,
        @ReportParam exposure: String?
    ) {
    }

    @VarReportPoint(eventId = "88108719802")
    @AopKeep
    fun reportStrategyGuideCatalogueExposure(
        @ReportParam first_page_code: String,
        @ReportParam current_page_code: String?,
        @ReportParam from_page_code: String,
        @ReportParam from_page_id: String?,
        @ReportParam from_ass_id: String,
        @ReportParam app_package: String?,
        @ReportParam app_id: Long?,
        @ReportParam app_version: Int?,
        @ReportParam forum_id: String?,
        @ReportParam ass_pos: Int?,
        @ReportParam exposure: String?
    ) {
    }

    /**
     * Search click and search exposure take the same parameters, but from_page_id is a nullable
     * Int here rather than the String used by the banner and catalogue reports.
     */
    @VarReportPoint(eventId = "8810870103")
    @AopKeep
    fun reportStrategyGuideSearchClick(
        @ReportParam first_page_code: String,
        @ReportParam current_page_code: String?,
        @ReportParam from_page_code: String,
        @ReportParam from_page_id: Int?,
        @ReportParam from_ass_id: String,
        @ReportParam app_package: String?,
        @ReportParam app_id: Long?,
        @ReportParam app_version: Int?,
        @ReportParam forum_id: String?
    ) {
    }

    @VarReportPoint(eventId = "8810870102")
    @AopKeep
    fun reportStrategyGuideSearchExposure(
        @ReportParam first_page_code: String,
        @ReportParam current_page_code: String?,
        @ReportParam from_page_code: String,
        @ReportParam from_page_id: Int?,
        @ReportParam from_ass_id: String,
        @ReportParam app_package: String?,
        @ReportParam app_id: Long?,
        @ReportParam app_version: Int?,
        @ReportParam forum_id: String?
    ) {
    }

    /**
     * The event id is supplied through evenId. The remaining fields match the card-more exposure
     * plus click_type, with tag_id left out.
     */
    @VarReportPoint
    @AopKeep
    fun reportStrategyMessageClick(
        @ReportId evenId: String?,
        @ReportParam first_page_code: String?,
        @ReportParam current_page_code: String?,
        @ReportParam from_page_code: String?,
        @ReportParam first_page_id: Int?,
        @ReportParam current_page_id: Int?,
        @ReportParam from_page_id: Int?,
        @ReportParam from_ass_id: String,
        @ReportParam ass_pos: Int?,
        @ReportParam app_package: String?,
        @ReportParam app_id: Long?,
        @ReportParam app_version: Int?,
        @ReportParam forum_id: String?,
        @ReportParam ass_id: String?,
        @ReportParam ass_name: String?,
        @ReportParam item_pos: Int?,
        @ReportParam post_id: String?,
        @ReportParam is_more: Int?,
        @ReportParam is_video: Int?,
        @ReportParam click_type: Int?
    ) {
    }

    /**
     * Carries the same annotations as the other report points but has a body: it builds its join
     * point itself and hands its arguments over. The companion method below is the empty target.
     */
    @AopKeep
    @VarReportPoint
    public final fun reportStrategyMessageExposure(
        @ReportId
        evenId: String?,
        @ReportParam
        first_page_code: String?,
        @ReportParam
        current_page_code: String?,
        @ReportParam
        from_page_code: String?,
        @ReportParam
        first_page_id: Int?,
        @ReportParam
        current_page_id: Int?,
        @ReportParam
        from_page_id: Int?,
        @ReportParam
        from_ass_id: String,
        @ReportParam
        ass_pos: Int?,
        @ReportParam
        app_package: String?,
        @ReportParam
        app_id: Long?,
        @ReportParam
        app_version: Int?,
        @ReportParam
        forum_id: String?,
        @ReportParam
        ass_id: String?,
        @ReportParam
        ass_name: String?,
        @ReportParam
        exposure: String?,
    ) {
        // The first string is this method's name. The second is the exact name of the empty
        // companion method below, and the class together with this identifies the target object.
        AndroidAopJoinPoint("reportStrategyMessageExposure",
            "reportStrategyMessageExposure\$\$24ca4b07a9a79094d4102d5948161e82\$\$AndroidAOP",
            ReportManager::class.java, this).apply {
            // An empty array is passed, so no cut-match class names are set for this point.
            setCutMatchClassNames(arrayOf<String>())
            // Argument classes follow the parameter list one for one. Nullable Ints use the boxed
            // Integer class and the nullable Long uses Long::class.javaObjectType. Adding,
            // removing or reordering a parameter means editing this array, the names, the args and
            // the companion together.
            setArgClasses(arrayOf(String::class.java, String::class.java, String::class.java, String::class.java,
                    Integer::class.java, Integer::class.java, Integer::class.java, String::class.java,
                    Integer::class.java, String::class.java, Long::class.javaObjectType, Integer::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java))

            // Names are the Kotlin parameter names in declaration order, including evenId, and
            // there are sixteen, matching the sixteen classes above.
            setArgNames(arrayOf("evenId", "first_page_code", "current_page_code", "from_page_code",
                    "first_page_id", "current_page_id", "from_page_id", "from_ass_id", "ass_pos",
                    "app_package", "app_id", "app_version", "forum_id", "ass_id", "ass_name",
                    "exposure"))

            // Void.TYPE matches the method's Unit result, since nothing is returned to the caller.
            setReturnType(Void.TYPE)
            // Values go in the same order as the classes and names, and the second argument is a
            // new instance of the Invoke class paired with this method.
            setArgs(arrayOf<Any?>(evenId, first_page_code, current_page_code,
                from_page_code, first_page_id, current_page_id, from_page_id, from_ass_id, ass_pos,
                app_package, app_id, app_version, forum_id, ass_id, ass_name, exposure),
                `ReportManager$Invoke968dd6004e3a05c0107c879e76c71994`())
            // execute() runs the join point, and this method returns Unit after it.
            execute()
        }
    }

    /**
     * Same parameters and annotations as reportStrategyMessageExposure, but with an empty Unit
     * body. Its exact name is the string given to the join point above, so a rename must change
     * both together.
     */
    @AopKeep
    public final fun `reportStrategyMessageExposure$$24ca4b07a9a79094d4102d5948161e82$$AndroidAOP`(
        @ReportId
        evenId: String?,
        @ReportParam
        first_page_code: String?,
        @ReportParam
        current_page_code: String?,
        @ReportParam
        from_page_code: String?,
        @ReportParam
        first_page_id: Int?,
        @ReportParam
        current_page_id: Int?,
        @ReportParam
        from_page_id: Int?,
        @ReportParam
        from_ass_id: String,
        @ReportParam
        ass_pos: Int?,
        @ReportParam
        app_package: String?,
        @ReportParam
        app_id: Long?,
        @ReportParam
        app_version: Int?,
        @ReportParam
        forum_id: String?,
        @ReportParam
        ass_id: String?,
        @ReportParam
        ass_name: String?,
        @ReportParam
        exposure: String?,
    ): Unit = Unit

    /**
     * Same explicit join-point pattern as reportStrategyMessageExposure, for the more-exposure
     * fields, which add item_pos, post_id, is_more and is_video.
     */
    @AopKeep
    @VarReportPoint
    public final fun reportStrategyMessageMoreExposure(
        @ReportId
        evenId: String?,
        @ReportParam
        first_page_code: String?,
        @ReportParam
        current_page_code: String?,
        @ReportParam
        from_page_code: String?,
        @ReportParam
        first_page_id: Int?,
        @ReportParam
        current_page_id: Int?,
        @ReportParam
        from_page_id: Int?,
        @ReportParam
        from_ass_id: String,
        @ReportParam
        ass_pos: Int?,
        @ReportParam
        app_package: String?,
        @ReportParam
        app_id: Long?,
        @ReportParam
        app_version: Int?,
        @ReportParam
        forum_id: String?,
        @ReportParam
        ass_id: String?,
        @ReportParam
        ass_name: String?,
        @ReportParam
        item_pos: Int?,
        @ReportParam
        post_id: String?,
        @ReportParam
        is_more: Int?,
        @ReportParam
        is_video: Int?,
    ) {
        AndroidAopJoinPoint("reportStrategyMessageMoreExposure",
            "reportStrategyMessageMoreExposure\$\$1140fb7432cc9d73ec22e683ab70f921\$\$AndroidAOP",
            ReportManager::class.java, this).apply {
            setCutMatchClassNames(arrayOf<String>())
            // Nineteen classes for nineteen parameters. item_pos, is_more and is_video are
            // nullable Ints and so use the boxed Integer class, and app_id uses the object type of
            // Long.
            setArgClasses(arrayOf(String::class.java, String::class.java, String::class.java, String::class.java,
                    Integer::class.java, Integer::class.java, Integer::class.java, String::class.java,
                    Integer::class.java, String::class.java, Long::class.javaObjectType, Integer::class.java,
                    String::class.java, String::class.java, String::class.java, Integer::class.java,
                    String::class.java, Integer::class.java, Integer::class.java))

            setArgNames(arrayOf("evenId", "first_page_code", "current_page_code", "from_page_code",
                    "first_page_id", "current_page_id", "from_page_id", "from_ass_id", "ass_pos",
                    "app_package", "app_id", "app_version", "forum_id", "ass_id", "ass_name", "item_pos",
                    "post_id", "is_more", "is_video"))

            setReturnType(Void.TYPE)
            setArgs(arrayOf<Any?>(evenId, first_page_code, current_page_code,
                from_page_code, first_page_id, current_page_id, from_page_id, from_ass_id, ass_pos,
                app_package, app_id, app_version, forum_id, ass_id, ass_name, item_pos, post_id, is_more,
                is_video), `ReportManager$Invoke991cfa2cb648ad2f5b75fcc1f04f1c60`())
            execute()
        }
    }

    /**
     * Empty companion whose name, including the hash segment, is the string passed to the join
     * point in reportStrategyMessageMoreExposure.
     */
    @AopKeep
    public final fun `reportStrategyMessageMoreExposure$$1140fb7432cc9d73ec22e683ab70f921$$AndroidAOP`(
        @ReportId
        evenId: String?,
        @ReportParam
        first_page_code: String?,
        @ReportParam
        current_page_code: String?,
        @ReportParam
        from_page_code: String?,
        @ReportParam
        first_page_id: Int?,
        @ReportParam
        current_page_id: Int?,
        @ReportParam
        from_page_id: Int?,
        @ReportParam
        from_ass_id: String,
        @ReportParam
        ass_pos: Int?,
        @ReportParam
        app_package: String?,
        @ReportParam
        app_id: Long?,
        @ReportParam
        app_version: Int?,
        @ReportParam
        forum_id: String?,
        @ReportParam
        ass_id: String?,
        @ReportParam
        ass_name: String?,
        @ReportParam
        item_pos: Int?,
        @ReportParam
        post_id: String?,
        @ReportParam
        is_more: Int?,
        @ReportParam
        is_video: Int?,
    ): Unit = Unit

    @AopKeep
    @VarReportPoint
    public final fun reportTagDownloadBean(
        @ReportEntity
        reportDownloadBean: ReportTagDownloadBean,
    ) {
        AndroidAopJoinPoint("reportTagDownloadBean",
            "reportTagDownloadBean\$\$615e3cc4f737d2ca12396d1bddece6cc\$\$AndroidAOP",
            ReportManager::class.java, this).apply {
            setCutMatchClassNames(arrayOf<String>())
            setArgClasses(arrayOf(ReportTagDownloadBean::class.java))
            setArgNames(arrayOf("reportDownloadBean"))
            setReturnType(Void.TYPE)
            setArgs(arrayOf<Any?>(reportDownloadBean),
                `ReportManager$Invokee744b8241b3ba721dc51f0990303673f`())
            execute()
        }
    }

    @AopKeep
    public final fun `reportTagDownloadBean$$615e3cc4f737d2ca12396d1bddece6cc$$AndroidAOP`(
        @ReportEntity
        reportDownloadBean: ReportTagDownloadBean,
    ): Unit = Unit

    /**
     * Has no parameters but still goes through an explicit join point, with its event id fixed in
     * the annotation.
     */
    @AopKeep
    @VarReportPoint(eventId = "88100000113")
    public final fun reportUninstallGameNotificationClick() {
        AndroidAopJoinPoint("reportUninstallGameNotificationClick",
            "reportUninstallGameNotificationClick\$\$5f83eae4b35aacce84b6ab003b4080af\$\$AndroidAOP",
            ReportManager::class.java, this).apply {
            setCutMatchClassNames(arrayOf<String>())
            setArgClasses(arrayOf<Class<*>>())
            setArgNames(arrayOf<String>())
            setReturnType(Void.TYPE)
            // With no parameters, args is passed as null, while the classes and names above are
            // empty arrays.
            setArgs(null, `ReportManager$Invoke51f04fba7789e34c1281bad44479215d`())
            execute()
        }
    }

    /**
     * Empty target whose name is the second string passed in reportUninstallGameNotificationClick.
     */
    @AopKeep
    public final fun `reportUninstallGameNotificationClick$$5f83eae4b35aacce84b6ab003b4080af$$AndroidAOP`(): Unit = Unit

    /**
     * Four parameters, each listed in the same position across classes, names and args. item_pos
     * is nullable, so it is declared with the boxed Integer class.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810601202")
    public final fun reportUpgradeCouponListExposure(
        first_page_code: String?,
        from_page_code: String?,
        biz_id: String,
        item_pos: Int?,
    ) {
        AndroidAopJoinPoint("reportUpgradeCouponListExposure",
            "reportUpgradeCouponListExposure\$\$ca3741cede34a577470039886aab36d5\$\$AndroidAOP",
            ReportManager::class.java, this).apply {
            setCutMatchClassNames(arrayOf<String>())
            setArgClasses(arrayOf(String::class.java, String::class.java, String::class.java, Integer::class.java))
            setArgNames(arrayOf("first_page_code", "from_page_code", "biz_id", "item_pos"))
            setReturnType(Void.TYPE)
            setArgs(arrayOf<Any?>(first_page_code, from_page_code, biz_id,
                item_pos), `ReportManager$Invokeedd36c32d6b35d06f562d28ee481f89c`())
            execute()
        }
    }

    /**
     * Empty target for reportUpgradeCouponListExposure, with the same four parameters in the same
     * order.
     */
    @AopKeep
    public final fun `reportUpgradeCouponListExposure$$ca3741cede34a577470039886aab36d5$$AndroidAOP`(
        first_page_code: String?,
        from_page_code: String?,
        biz_id: String,
        item_pos: Int?,
    ): Unit = Unit

    /**
     * Same pattern as the list exposure above, with item_pos and click_type both nullable and so
     * both declared as Integer.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810601203")
    public final fun reportUpgradeCouponListItemClick(
        first_page_code: String?,
        from_page_code: String?,
        item_pos: Int?,
        click_type: Int?,
    ) {
        AndroidAopJoinPoint("reportUpgradeCouponListItemClick",
            "reportUpgradeCouponListItemClick\$\$4f690e7d74693269687dd2ee953bc56d\$\$AndroidAOP",
            ReportManager::class.java, this).apply {
            setCutMatchClassNames(arrayOf<String>())
            setArgClasses(arrayOf(String::class.java, String::class.java, Integer::class.java, Integer::class.java))
            setArgNames(arrayOf("first_page_code", "from_page_code", "item_pos", "click_type"))
            setReturnType(Void.TYPE)
            setArgs(arrayOf<Any?>(first_page_code, from_page_code, item_pos,
                click_type), `ReportManager$Invoke192e19bcde19a247ae8b9a9981e351a5`())
            execute()
        }
    }

    @AopKeep
    public final fun `reportUpgradeCouponListItemClick$$4f690e7d74693269687dd2ee953bc56d$$AndroidAOP`(
        first_page_code: String?,
        from_page_code: String?,
        item_pos: Int?,
        click_type: Int?,
    ): Unit = Unit

    /**
     * vip_level is nullable and declared as Integer. The join point carries three classes, names
     * and values in parameter order.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810600001")
    public final fun reportUpgradeCouponPageVisit(
        first_page_code: String?,
        from_page_code: String?,
        vip_level: Int?,
    ) {
        AndroidAopJoinPoint("reportUpgradeCouponPageVisit",
            "reportUpgradeCouponPageVisit\$\$b27e0ad99913df4d23d3ff9b063c91a2\$\$AndroidAOP",
            ReportManager::class.java, this).apply {
            setCutMatchClassNames(arrayOf<String>())
            setArgClasses(arrayOf(String::class.java, String::class.java, Integer::class.java))
            setArgNames(arrayOf("first_page_code", "from_page_code", "vip_level"))
            setReturnType(Void.TYPE)
            setArgs(arrayOf<Any?>(first_page_code, from_page_code, vip_level),
                `ReportManager$Invoke9c3ce2356d1c666e501fd1af2b651f34`())
            execute()
        }
    }

    @AopKeep
    public final fun `reportUpgradeCouponPageVisit$$b27e0ad99913df4d23d3ff9b063c91a2$$AndroidAOP`(
        first_page_code: String?,
        from_page_code: String?,
        vip_level: Int?,
    ): Unit = Unit

    /**
     * Eight nullable String parameters, so the class array is eight String entries in the same
     * order as the names and args.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810000058")
    public final fun reportUseDeeplink(
        url: String?,
        push_task_id: String?,
        src_package: String?,
        src_channel: String?,
        src_pg: String?,
        src_ssd: String?,
        src_pos: String?,
        src_type: String?,
    ) {
        AndroidAopJoinPoint("reportUseDeeplink",
            "reportUseDeeplink\$\$d7aab5f618914c0fa1a9ffb06e8939ab\$\$AndroidAOP", ReportManager::class.java,
            this).apply {
            setCutMatchClassNames(arrayOf<String>())
            setArgClasses(arrayOf(String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java))

            setArgNames(arrayOf("url", "push_task_id", "src_package", "src_channel", "src_pg", "src_ssd", "src_pos",
                    "src_type"))

            setReturnType(Void.TYPE)
            setArgs(arrayOf<Any?>(url, push_task_id, src_package, src_channel,
                src_pg, src_ssd, src_pos, src_type), `ReportManager$Invoke1a94e714763e59ac254b3769029b61fa`())
            execute()
        }
    }

    @AopKeep
    public final fun `reportUseDeeplink$$d7aab5f618914c0fa1a9ffb06e8939ab$$AndroidAOP`(
        url: String?,
        push_task_id: String?,
        src_package: String?,
        src_channel: String?,
        src_pg: String?,
        src_ssd: String?,
        src_pos: String?,
        src_type: String?,
    ): Unit = Unit

    /**
     * Shares its event id with the request-time reports, and biz_type is among its fields.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810000000999")
    public final fun reportWebPageExit(
        web_url: String?,
        load_state: Int,
        error_msg: String?,
        status: Int,
        call_login: Int?,
        load_time: Long,
        web_load_id: Long,
        accumulate_usage_duration: Long?,
        invisible_times: Int?,
        load_type: Int,
        biz_type: String,
        action_id: Int,
        isMaintenance: String,
    ) {
        AndroidAopJoinPoint("reportWebPageExit",
            "reportWebPageExit\$\$a848eb15977faeb3183c8855216928e3\$\$AndroidAOP", ReportManager::class.java,
            this).apply {
            setCutMatchClassNames(arrayOf<String>())
            // Non-null Int and Long parameters use the primitive Int::class.java and
            // Long::class.java, while nullable ones use Integer and Long::class.javaObjectType.
            // For example, load_time is declared as a primitive long and accumulate_usage_duration
            // as java.lang.Long, matching each parameter's nullability.
            setArgClasses(arrayOf(String::class.java, Int::class.java, String::class.java, Int::class.java,
                    Integer::class.java, Long::class.java, Long::class.java, Long::class.javaObjectType,
                    Integer::class.java, Int::class.java, String::class.java, Int::class.java,
                    String::class.java))

            setArgNames(arrayOf("web_url", "load_state", "error_msg", "status", "call_login", "load_time",
                    "web_load_id", "accumulate_usage_duration", "invisible_times", "load_type", "biz_type",
                    "action_id", "isMaintenance"))

            setReturnType(Void.TYPE)
            setArgs(arrayOf<Any?>(web_url, load_state, error_msg, status, call_login,
                load_time, web_load_id, accumulate_usage_duration, invisible_times, load_type, biz_type,
                action_id, isMaintenance), `ReportManager$Invoke7a68443d9e927ae3ae8a41d7161e3eff`())
            execute()
        }
    }

    @AopKeep
    public final fun `reportWebPageExit$$a848eb15977faeb3183c8855216928e3$$AndroidAOP`(
        web_url: String?,
        load_state: Int,
        error_msg: String?,
        status: Int,
        call_login: Int?,
        load_time: Long,
        web_load_id: Long,
        accumulate_usage_duration: Long?,
        invisible_times: Int?,
        load_type: Int,
        biz_type: String,
        action_id: Int,
        isMaintenance: String,
    ): Unit = Unit

    /**
     * Nine parameters. error_code is the only nullable Int, and it is declared with Integer, while
     * load_type and isTimely use primitive classes.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810000063")
    public final fun reportWebPageFail(
        web_load_id: Long,
        web_url: String,
        load_time: Long,
        error_code: Int?,
        error_msg: String?,
        load_type: Int,
        isTimely: Boolean,
        is_api: String?,
        isMaintenance: String,
    ) {
        AndroidAopJoinPoint("reportWebPageFail",
            "reportWebPageFail\$\$44921fb753e1b53c44b3d09d7b9643a9\$\$AndroidAOP", ReportManager::class.java,
            this).apply {
            setCutMatchClassNames(arrayOf<String>())
            setArgClasses(arrayOf(Long::class.java, String::class.java, Long::class.java, Integer::class.java,
                    String::class.java, Int::class.java, Boolean::class.java, String::class.java,
                    String::class.java))

            setArgNames(arrayOf("web_load_id", "web_url", "load_time", "error_code", "error_msg", "load_type",
                    "isTimely", "is_api", "isMaintenance"))

            setReturnType(Void.TYPE)
            setArgs(arrayOf<Any?>(web_load_id, web_url, load_time, error_code,
                error_msg, load_type, isTimely, is_api, isMaintenance),
                `ReportManager$Invoke4a97f4f703955d862aa11a96b257c862`())
            execute()
        }
    }

    @AopKeep
    public final fun `reportWebPageFail$$44921fb753e1b53c44b3d09d7b9643a9$$AndroidAOP`(
        web_load_id: Long,
        web_url: String,
        load_time: Long,
        error_code: Int?,
        error_msg: String?,
        load_type: Int,
        isTimely: Boolean,
        is_api: String?,
        isMaintenance: String,
    ): Unit = Unit

    /**
     * Seven parameters. web_load_id and load_time are non-null Longs declared with the primitive
     * class, and isTimely with the primitive Boolean class.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810000062")
    public final fun reportWebPageFinish(
        web_load_id: Long,
        web_url: String,
        load_time: Long,
        load_type: Int,
        isTimely: Boolean,
        is_api: String?,
        isMaintenance: String,
    ) {
        AndroidAopJoinPoint("reportWebPageFinish",
            "reportWebPageFinish\$\$363c6a09703359d643460d8562e2bfe1\$\$AndroidAOP", ReportManager::class.java,
            this).apply {
            setCutMatchClassNames(arrayOf<String>())
            setArgClasses(arrayOf(Long::class.java, String::class.java, Long::class.java, Int::class.java,
                    Boolean::class.java, String::class.java, String::class.java))

            setArgNames(arrayOf("web_load_id", "web_url", "load_time", "load_type", "isTimely", "is_api",
                    "isMaintenance"))

            setReturnType(Void.TYPE)
            setArgs(arrayOf<Any?>(web_load_id, web_url, load_time, load_type,
                isTimely, is_api, isMaintenance), `ReportManager$Invokecc97dc5da493593057048045913401b5`())
            execute()
        }
    }

    @AopKeep
    public final fun `reportWebPageFinish$$363c6a09703359d643460d8562e2bfe1$$AndroidAOP`(
        web_load_id: Long,
        web_url: String,
        load_time: Long,
        load_type: Int,
        isTimely: Boolean,
        is_api: String?,
        isMaintenance: String,
    ): Unit = Unit

    /**
     * Same field layout as the finish report except that url_valid_state replaces load_time, so
     * the second class switches from Long to Int.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810000061")
    public final fun reportWebPageStart(
        web_load_id: Long,
        web_url: String,
        url_valid_state: Int,
        load_type: Int,
        isTimely: Boolean,
        is_api: String?,
        isMaintenance: String,
    ) {
        AndroidAopJoinPoint("reportWebPageStart",
            "reportWebPageStart\$\$d38e1571e7f36d04ecfd160ff0528149\$\$AndroidAOP", ReportManager::class.java,
            this).apply {
            setCutMatchClassNames(arrayOf<String>())
            setArgClasses(arrayOf(Long::class.java, String::class.java, Int::class.java, Int::class.java,
                    Boolean::class.java, String::class.java, String::class.java))

            setArgNames(arrayOf("web_load_id", "web_url", "url_valid_state", "load_type", "isTimely", "is_api",
                    "isMaintenance"))

            setReturnType(Void.TYPE)
            setArgs(arrayOf<Any?>(web_load_id, web_url, url_valid_state, load_type,
                isTimely, is_api, isMaintenance), `ReportManager$Invoke166bad242fb27d76539a28ab27a3465d`())
            execute()
        }
    }

    @AopKeep
    public final fun `reportWebPageStart$$d38e1571e7f36d04ecfd160ff0528149$$AndroidAOP`(
        web_load_id: Long,
        web_url: String,
        url_valid_state: Int,
        load_type: Int,
        isTimely: Boolean,
        is_api: String?,
        isMaintenance: String,
    ): Unit = Unit

    /**
     * Five parameters, all non-null except none; each class entry uses the primitive or String
     * class matching its type.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810000060")
    public final fun reportWebPageVisit(
        web_load_id: Long,
        web_url: String,
        load_type: Int,
        isTimely: Boolean,
        isMaintenance: String,
    ) {
        AndroidAopJoinPoint("reportWebPageVisit",
            "reportWebPageVisit\$\$11d69fa1190c73388cfbfeb945cad89f\$\$AndroidAOP", ReportManager::class.java,
            this).apply {
            setCutMatchClassNames(arrayOf<String>())
            setArgClasses(arrayOf(Long::class.java, String::class.java, Int::class.java, Boolean::class.java,
                    String::class.java))

            setArgNames(arrayOf("web_load_id", "web_url", "load_type", "isTimely", "isMaintenance"))
            setReturnType(Void.TYPE)
            setArgs(arrayOf<Any?>(web_load_id, web_url, load_type, isTimely,
                isMaintenance), `ReportManager$Invoke684b8032eacc8b6544844b21580e77db`())
            execute()
        }
    }

    @AopKeep
    public final fun `reportWebPageVisit$$11d69fa1190c73388cfbfeb945cad89f$$AndroidAOP`(
        web_load_id: Long,
        web_url: String,
        load_type: Int,
        isTimely: Boolean,
        isMaintenance: String,
    ): Unit = Unit

    /**
     * The welfare-center click and exposure share the page codes, app fields, item_pos and ass
     * fields. The click adds click_type, and ass_id is an Int here.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810314203")
    fun reportWelfareCenterClick(
        from_page_code: String,
        first_page_code: String,
        app_package: String,
        app_version: Int,
        trackingParameter: String?,
        item_pos: Int,
        click_type: Int,
        ass_id: Int?,
        ass_pos: Int?,
    ) {
    }

    /**
     * 福利社卡片曝光
     */
    @AopKeep
    @VarReportPoint(eventId = "8810314202")
    fun reportWelfareCenterExposure(
        from_page_code: String,
        first_page_code: String,
        app_package: String,
        app_version: Int,
        item_pos: Int,
        ass_id: Int?,
        ass_pos: Int?,
        trackingParameter: String?,
    ) {
    }

    /**
     * 福利社我的游戏点击/曝光
     */
    @AopKeep
    @VarReportPoint(eventId = "8810314302")
    fun reportWelfareCenterMyGameExposure(
        from_page_code: String,
        first_page_code: String,
        second_page_code: String,
        ass_id: Int?,
        ass_pos: Int?,
        item_pos: Int,
        app_package: String,
        app_version: Int,
    ) {
    }

    /**
     * item_pos is nullable here, while it is a required Int in the my-game exposure above.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810314303")
    fun reportWelfareCenterMyGameClick(
        from_page_code: String,
        first_page_code: String,
        second_page_code: String,
        ass_id: Int?,
        ass_pos: Int?,
        item_pos: Int?,
        app_package: String,
        app_version: Int,
        click_type: Int,
    ) {
    }

    /**
     * 福利券信息卡片曝光
     */

    @AopKeep
    @VarReportPoint(eventId = "8810314702")
    fun reportWelfareCenterVipExposure(
        first_page_code: String?,
        first_page_id: Int?,
        second_page_code: String?,
        current_page_code: String?,
        current_page_id: Int?,
        second_page_pos: Int?,
        ass_id: Int,
        ass_pos: Int,
        grade: Int,
        status: Int?,
        exposure: String?,
    ) {
    }

    /**
     * 新版 福利券信息卡片曝光
     */

    @AopKeep
    @VarReportPoint(eventId = "8810314702")
    fun reportWelfareCenterNewVipExposure(
        first_page_code: String?,
        first_page_id: Int?,
        second_page_code: String?,
        current_page_code: String?,
        current_page_id: Int?,
        second_page_pos: Int?,
        ass_id: Int,
        ass_pos: Int,
        ass_type: Int,
        grade: Int?,
        status: Int?,
        portrait_type: Int,
        welfare_type: String,
        tab_pos: String,
        exposure: String?,
    ) {
    }

    /**
     * 福利券信息卡片点击
     */

    @AopKeep
    @VarReportPoint(eventId = "8810314703")
    fun reportWelfareCenterVipClick(
        first_page_code: String?,
        first_page_id: Int?,
        second_page_code: String?,
        current_page_code: String?,
        current_page_id: Int?,
        second_page_pos: Int?,
        ass_id: String,
        ass_pos: Int,
        click_type: Int,
        grade: Int,
        status: Int?,
        coupon_name: String?,
    ) {
    }

    /**
     * 新版 福利券信息卡片点击
     */

    @AopKeep
    @VarReportPoint(eventId = "8810314703")
    fun reportWelfareCenterNewVipClick(
        first_page_code: String?,
        first_page_id: Int?,
        second_page_code: String?,
        current_page_code: String?,
        current_page_id: Int?,
        second_page_pos: Int?,
        ass_id: String,
        ass_pos: Int,
        ass_type: Int?,
        grade: Int?,
        status: Int?,
        portrait_type: Int?,
        click_type: Int?,
        welfare_type: String?,
        tab_pos: String?,
        item_pos: String?,
        coupon_id: String?,
        coupon_state: String?,
        gift_id: String?,
        link: String?
    ) {
    }

    /**
     * 页面跳转
     */
    @AopKeep
    @VarReportPoint(eventId = "8810310001")
    fun reportWelfareCenterVisit(
        from_page_code: String?,
        first_page_code: String,
        current_page_code: String?,
    ) {
    }

    /**
     * 福利详情页礼包曝光
     */

    @AopKeep
    @VarReportPoint(eventId = "8810303802")
    fun reportWelfareDetailGiftExposure(
        from_page_code: String,
        first_page_code: String,
        item_id: String,
        item_pos: Int,
        trackingParameter: String?,
    ) {
    }

    /**
     * 福利详情页礼包点击
     */

    @AopKeep
    @VarReportPoint(eventId = "8810303803")
    fun reportWelfareDetailGiftClick(
        from_page_code: String,
        first_page_code: String,
        item_id: String,
        item_pos: Int,
    ) {
    }

    /**
     * Each constant carries a fixed type value, APP 0 and MORE 3. The values are not consecutive,
     * so read type rather than ordinal.
     */
    enum class GameBigEventClick(val type: Int) {
        APP(0),
        MORE(3)
    }

    /**
     * 自动轮播-Feeds流
     */
    @AopKeep
    @VarReportPoint(eventId = ReportEventId.FEEDS_SLIDE_EXT_AUTO_FULL_EXPOSURE)
    fun feedsAutoBannerExposure(ass_pos: String) {

    }

    @AopKeep
    @VarReportPoint(eventId = "10000000003")
    fun aiUploadPageExposure(slot_type: String) {

    }

    /**
     * 领取
     */
    @AopKeep
    @VarReportPoint(eventId = ReportEventId.UP_GIFT_CLICK)
    fun reportGiftReceiveClick(current_page_code: String, first_page_code: String, from_page_code: String, app_package: String, gift_id: String) {

    }

    /**
     * 升级 app_type 装备:equipment
     */
    @AopKeep
    @VarReportPoint(eventId = ReportEventId.UP_LVL_CLICK)
    fun reportUpLvlClick(
        current_page_code: String,
        button_id: String,
        first_page_code: String,
        from_page_code: String,
        app_package: String,
        app_type: String?,
    ) {

    }

    /**
     * 游戏大事件-浮窗内应用点击
     *
     * @param click_type
     * @param first_page_code
     * @param app_package
     * @param app_id
     * @param icon_pos
     */
    @AopKeep
    @VarReportPoint(eventId = ReportEventId.GAME_BIG_EVENT_WINDOW_CLICK)
    fun reportGameBigEventWindowClick(click_type: Int, first_page_code: String, app_package: String, app_id: Int, icon_pos: Int, ass_code: String?) {

    }

    /**
     * 礼包剩余库存反馈曝光
     * @param first_page_code
     * @param from_page_code
     */
    @AopKeep
    @VarReportPoint(eventId = ReportEventId.GIFT_STOCK_FEEDBACK_EXPOSURE)
    fun reportGiftStockFeedbackVisit(
        first_page_code: String,
        from_page_code: String,
    ) {

    }

    /**
     * 礼包剩余库存反馈点击
     * @param first_page_code
     * @param from_page_code
     * @param button_id
     */
    @AopKeep
    @VarReportPoint(eventId = ReportEventId.GIFT_STOCK_FEEDBACK_CLICK)
    fun reportGiftStockFeedbackClick(
        first_page_code: String,
        from_page_code: String,
        button_id: Int,
    ) {

    }

    /**
     * 福利卡片取消预约弹窗点击
     */
    @AopKeep
    @VarReportPoint(eventId = ReportEventId.WELFARE_ACTIVITY_CANCEL_RESERVE_CLICK)
    fun reportWelfareCancelReserveClick(
        first_page_code: String,
        click_type: Int,
    ) {

    }

    /**
     * 福利卡片取消预约弹窗曝光
     */
    @AopKeep
    @VarReportPoint(eventId = ReportEventId.WELFARE_ACTIVITY_CANCEL_RESERVE_VISIBLE)
    fun reportWelfareCancelReserveVisible(
        first_page_code: String,
    ) {

    }

    /**
     * 原点曝光
     */
    @AopKeep
    @VarReportPoint(eventId = "8810083802")
    fun reportWelfareGiftVisible(
        first_page_code: String,
        app_package: String,
        app_id: Int,
        app_version: Int,
        exposure: String,
    ) {

    }

    /**
     * 点复制按钮
     */
    @AopKeep
    @VarReportPoint(eventId = "8810000047")
    fun reportWelfareGiftCopy(
        current_page_code: String,
        gift_id: String,
        app_package: String?,
        first_page_code: String?,
        from_page_code: String?,
    ) {

    }

    /**
     * 复制成功领取提示弹窗点击
     */
    @AopKeep
    @VarReportPoint(eventId = "88100016403")
    fun reportWelfareGiftInstallTipClick(click_type: Int) {

    }

    /**
     * 复制成功领取提示弹窗曝光
     */
    @AopKeep
    @VarReportPoint(eventId = "88100016402")
    fun reportWelfareGiftInstallTipEXPOSURE() {

    }

    /**
     * 礼包复制后点击打开游戏
     */
    @AopKeep
    @VarReportPoint(eventId = "8810005903")
    fun reportWelfareGiftCopyClick(
        current_page_code: String,
        gift_id: String,
        app_package: String?,
        click_type: Int,
    ) {

    }

    /**
     * 福利正式包跳转福利中心到游戏tab
     */
    @AopKeep
    @VarReportPoint(eventId = "8810340001")
    fun reportWelfareGameListVisit(
        from_page_code: String,
        first_page_code: String
    ) {

    }

    /**
     * 福利正式包跳转应用详情
     */
    @AopKeep
    @VarReportPoint(eventId = "8810340003")
    fun reportWelfareGameToCenter(
        from_page_code: String,
        first_page_code: String
    ) {

    }

    /**
     * 福利正式包跳转到福利详情
     */
    @AopKeep
    @VarReportPoint(eventId = "8810300001")
    fun reportWelfareDetailVisit(
        from_page_code: String,
        first_page_code: String
    ) {

    }

    /**
     * 福利列表中福利卡片跳转到福利详情时上报
     */
    @AopKeep
    @VarReportPoint(eventId = "8810300003")
    fun reportWelfareDetailToCenter(
        from_page_code: String,
        first_page_code: String,
        item_id: String,
        ass_pos: Int,
        item_pos: Int,
    ) {

    }

    /**
     * 点击动态Tab时上报
     * @param current_page_code
     * @param ticket_id
     */
    fun reportForumTabEventClick(
        current_page_code: String,
        ticket_id: String
    ) {
        // Forwards both values unchanged to ForumReportManager using named arguments.
        ForumReportManager.reportForumTabEventClick(
            current_page_code = current_page_code,
            ticket_id = ticket_id
        )
    }

    /**
     * 点击评论详情的custom_context_data（点赞数量、发帖时间、点赞手势、app_id），
     * 其余参数和基础公参一致
     * @param ass_id
     * @param ass_pos
     * @param item_pos
     * @param app_package
     * @param first_page_code
     */
    fun reportForumCommentClickWithCustomData(
        ass_id: String?,
        ass_pos: String?,
        item_pos: String?,
        app_package: String?,
        first_page_code: String?,
        attitudeNumber: Int?,
        submitDate: Long?,
        handClick: Boolean?,
        id: String?,
        forumName: String?,
    ) {
        // Forwards every argument by name to ForumReportManager, so parameter order here does not
        // have to match the target's.
        ForumReportManager.reportForumCommentClickWithCustomData(
            ass_id = ass_id,
            ass_pos = ass_pos,
            item_pos = item_pos,
            app_package = app_package,
            first_page_code = first_page_code,
            attitudeNumber = attitudeNumber,
            submitDate = submitDate,
            handClick = handClick,
            id = id,
            forumName = forumName
        )
    }

    /**
     * 点击评论列表的custom_context_data（点赞数量、发帖时间、点赞手势、app_id），
     * 其余参数和基础公参一致
     * @param is_liked
     * @param attention_type
     * @param ass_pos
     * @param item_pos
     * @param ass_type
     * @param is_app
     */
    fun reportVideoTabCommentClickWithCustomData(
        is_liked: Boolean?,
        attention_type: Boolean?,
        ass_pos: Int?,
        item_pos: Int?,
        ass_type: Int?,
        is_app: Int?,
        thumbs: String?,
        field_num: String?,
        content: String?,
    ) {
        // Forwards every argument by name to VideoTabReportManager, without changing any value.
        VideoTabReportManager.reportVideoTabCommentClickWithCustomData(
            is_liked = is_liked,
            attention_type = attention_type,
            ass_pos = ass_pos,
            item_pos = item_pos,
            ass_type = ass_type,
            is_app = is_app,
            thumbs = thumbs,
            field_num = field_num,
            content = content
        )

    }

    /**
     * 应用详情页游戏大事件卡片点击
     */
    fun reportDetailEventCardClick(currentPageCode: String?) {
        LogUtil.d("reportUserTallyEventClick $currentPageCode")
        ReportManager.reportDetailEventCardClick(currentPageCode)
    }

    /**
     * 原点曝光
     */
    @AopKeep
    @VarReportPoint(eventId = ReportEventId.FEEDS_ACTIVITY_FULLCARD)
    fun reportFeedsActivityFullcard(ass_pos: String) {

    }

    /**
     * Takes an already built JSON array. The List<String> overload below builds it from plain
     * strings.
     */
    @AopKeep
    @VarWithoutInterval(eventId = "8810181401")
    fun reportReservationCardExposureList(jsonArray: JsonArray) {

    }

    /**
     * A null list reports nothing. Otherwise each string becomes a pair of its 1-based position
     * and the string, so ["x","y"] gives [["1","x"],["2","y"]]; an empty list still sends an empty
     * array.
     */
    fun reportReservationCardExposureList(list: List<String>?) {
        if (list != null) {
            val jsArray = JsonArray()
            list.forEachIndexed { i, s ->
                val arr = JsonArray()
                arr.add((i + 1).toString())
                arr.add(s)
                jsArray.add(arr)
            }
            reportReservationCardExposureList(jsArray)
        }
    }

    /**
     * Builds a nested exposure array for one EventAssId from a status pair and the exposure_keys
     * list that GlobalPageDetailManager holds for that id. It sends the array to the report for
     * that id and then empties the stored keys.
     */
    fun entryResultExposureList(eventAssId: ReportEventId.EventAssId, status: Int) {
        val jsonArray = JsonArray()
        // The first element is always the pair of EVENT_CODE_84 and status, so the array is never
        // empty even when there are no stored keys.
        val jsonArray1 = JsonArray()
        jsonArray1.add(EVENT_CODE_84)
        jsonArray1.add(status)
        jsonArray.add(jsonArray1)

        val eventAssIdString = eventAssId.id

        // busData may be null. In that case the list is a new empty local list, only the status
        // pair is reported, and there is nothing to clear afterwards.
        val busData = GlobalPageDetailManager.getInstance().getData(eventAssIdString)
        // exposure_keys is read as a list of nullable String arrays, and an empty ArrayList is
        // used when the key is absent.
        val list = busData?.getValue("exposure_keys", ArrayList<Array<String?>?>()) ?: arrayListOf()
        // Null or empty arrays are skipped but still use up an index, so positions keep their
        // place in the stored list. For [["a","b"], null, ["c"]], the entries after the status
        // pair are ["1",["","a"],["","b"]] and ["3",["","c"]].
        list.forEachIndexed { index, strings ->
            if (!strings.isNullOrEmpty()) {
                val doubleArray1 = JsonArray()
                doubleArray1.add((index + 1).toString())
                strings.forEach {
                    val doubleArray2 = JsonArray()
                    // Each key is paired with an empty string as its first element.
                    doubleArray2.add("")
                    doubleArray2.add(it)
                    doubleArray1.add(doubleArray2)
                }
                jsonArray.add(doubleArray1)
            }
        }

        // REPORT_GOT_IT_ID goes to reportBubbleTipList, and both achievement ids go to
        // reportEventAssIdList with the same array.
        when (eventAssId) {
            ReportEventId.EventAssId.REPORT_GOT_IT_ID -> {
                ReportManager.reportBubbleTipList(jsonArray)
            }
            ReportEventId.EventAssId.REPORT_ACHIEVEMENT_DETAIL_ID -> {
                ReportManager.reportEventAssIdList(jsonArray)
            }
            ReportEventId.EventAssId.REPORT_ACHIEVEMENT_CANCEL_ID -> {
                ReportManager.reportEventAssIdList(jsonArray)
            }
            else -> {
                // Any other id logs and returns before the cleanup below, so its stored keys stay
                // in place for a later call.
                LogUtil.d(TAG1, "entryResultExposureList eventAssId is error")
                return
            }
        }
        // Keys are cleared only after a report call and only when some existed. clear() empties
        // the list object obtained from busData, and then the exposure_keys entry itself is
        // removed, so the next call for this id starts empty.
        if (list.isNotEmpty()) {
            list.clear()
            busData?.remove("exposure_keys")
        }
    }

    /**
     * Takes a prebuilt array, and entryResultExposureList is its caller for REPORT_GOT_IT_ID.
     */
    @AopKeep
    @VarWithoutInterval(eventId = "8810141502")
    fun reportBubbleTipList(jsonArray: JsonArray) {
    }

    /**
     * 启动game center，并记录本次启动类型
     *
     * @param launch_type
     * @param launch_package
     * @param red_num
     * @param isCold
     * @param caller
     * @param channel
     */
    @AopKeep
    @VarReportPoint(eventId = "8810000005")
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
    ) {
        // Besides serving as a report point, this records the launch type.
        // checkAndReportIconClickWithHotStart relies on this when it calls startApp with the icon
        // type.
        current_launch_type = launch_type.toString()
    }

    /**
     * 上报关闭相同任务事件
     * @param click_type 点击按钮名称
     * @param uncheck_num 取消勾选相同任务数量
     * @param save_num 收藏相同任务数量
     * @param free_claim 领取相同任务数量
     */
    @AopKeep
    @VarReportPoint(eventId = ReportEventId.REPORT_WELFARE_TO_DETAIL)
    fun reportCloseSameTypeTaskNew(
        click_type: String,
        uncheck_num: String,
        save_num: String,
        free_claim: String
    ) {

    }

    /**
     * The hot-sale welfare list and hot-sale game reports take every field as a String, except
     * isRec, which is an Int.
     */
    @AopKeep
    @VarReportPoint(eventId = ReportEventId.EVENT_HOT_GAME_WELFARE_VISIBLE_ID)
    fun reportHotSaleGameWelfareList(
        ass_pos: String,
    ) {

    }

    @AopKeep
    @VarReportPoint(eventId = ReportEventId.EVENT_HOT_SALE_APP_ASSID_ID)
    fun reportHotSaleGame(
        ass_pos: String,
        item_pos: String,
        item_id: String,
        isRec: Int,
        recId: String,
        recName: String,
    ) {

    }

    /**
     * Every field is a required String, including ass_pos and item_pos.
     */
    @AopKeep
    @VarReportPoint(eventId = ReportEventId.EVENT_WELFARE_LIST_DETAIL)
    fun reportBenefitListItemClick(
        click_type: String,
        ass_pos: String,
        item_pos: String,
        item_id: String,
        target_page_code: String,
        livekit_id: String,
    ) {

    }

    /**
     * A null list reports nothing, while an empty list still reports "[]". Every item yields
     * package, version and a 1-based item_pos.
     */
    fun reportWelfareList(data: List<BenefitBriefInfoBean>?) {
        if (data == null) return
        val array = JsonArray()
        data.forEachIndexed { index, item ->
            val itemObj = item.appInfo
            array.add(JsonObject().apply {
                // item_pos is the 1-based list index, so the third item gets "3".
                addProperty(Constant.itemPos, "${index + 1}")
                // An item without appInfo is still counted, with package "" and version "0", so
                // later positions do not shift.
                if (itemObj != null) {
                    addProperty(Constant.appPackage, itemObj.packageName)
                    addProperty(Constant.appVersion, "${itemObj.versionCode}")
                } else {
                    addProperty(Constant.appPackage, "")
                    addProperty(Constant.appVersion, "0")
                }
            })
        }
        // Reports through reportExposureList with the same event id as
        // reportHomeWelfareModuleExposure. The page context comes from ReportArgsHelper and the
        // ass id and position from XReportParams.AssParams, all read at call time.
        reportExposureList(
            "8810014002",
            ReportArgsHelper.first_page_code,
            ReportArgsHelper.from_page_code,
            ReportArgsHelper.first_page_id,
            ReportArgsHelper.current_page_id,
            ReportArgsHelper.second_page_code,
            ReportArgsHelper.second_page_pos,
            XReportParams.AssParams.ass_id,
            XReportParams.AssParams.ass_pos,
            array.toString()
        )
    }

    /**
     * The welfare-page activity click, button and visible reports share first_page_code, ass_pos
     * and activity_code. The click adds click_type and the button report adds button.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810300303")
    fun reportWelfarePageActivitiesItemClick(
        first_page_code: String,
        ass_pos: Int,
        activity_code: String?,
        click_type: Int
    ) {

    }

    @AopKeep
    @VarReportPoint(eventId = "8810300304")
    fun reportWelfarePageActivitiesBtnClick(
        first_page_code: String,
        ass_pos: Int,
        activity_code: String?,
        button: Int
    ) {

    }

    @AopKeep
    @VarReportPoint(eventId = "8810300302")
    fun reportWelfarePageActivitiesVisible(
        first_page_code: String,
        ass_pos: Int,
        activity_code: String?
    ) {

    }

    /**
     * 日期事件点击
     */
    @AopKeep
    @VarReportPoint(eventId = ReportEventId.DATE_EVENT_CLICK)
    fun reportDateEventClick(multi: String, event_name: String, event_flag: Int) {

    }

    /**
     * 福利Banner分享
     */
    @AopKeep
    @VarReportPoint(eventId = ReportEventId.WELFARE_BANNER_SHARD)
    fun reportWelfareBannerShard(ass_code: String?, banner: String) {

    }

    /**
     * The write-permission click mirrors the calendar permission exposure fields, with click_type
     * in place of dialog_type.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810000097")
    fun reportWriteCalendarPermissionClick(
        first_page_code: String?,
        current_page_code: String,
        first_page_id: Int?,
        current_page_id: Int?,
        click_type: Int,
        main_app_package: String?
    ){

    }

    /**
     * The only place that arms or disarms the hot-start icon report. Passing true lets the next
     * checkAndReportIconClickWithHotStart report once, and passing false cancels a pending one.
     */
    fun updateNeedReportBackToForeground(isNeedReportBackToForeground: Boolean) {
        LogUtil.d("ReportManager", "updateNeedReportBackToForeground isNeedReportBackToForeground = $isNeedReportBackToForeground")
        mIsNeedReportBackToForeground = isNeedReportBackToForeground
    }

    /**
     * 应用详情页删除应用
     * @param ass_id
     */
    fun xReportAppDetailRemovedVisible(
        first_page_code: String?,
        exposure: String?,
        ass_id: String
    ) {

    }

    /**
     * 应用详情页删除应用的点击
     * @param ass_id
     */
    fun xReportAppDetailRemovedClick(
        first_page_code: String?,
        click_type: Int?,
        app_package: String?,
        app_version: Int?,
        item_pos: Int?,
        ass_id: String,
        sale_id: String?,
        sale_type: String?,
        sale_icon_type: String?
    ) {
    }
}
