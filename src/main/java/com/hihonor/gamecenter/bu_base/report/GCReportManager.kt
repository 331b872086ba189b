/*
 * Collects the app's analytics report points in one object. Most methods have empty bodies and
 * carry @GCVarReportPoint, either with a fixed eventId or taking the id from a parameter marked
 * @ReportId; the arguments are the report's data. A few proxied methods show the hand-off in full:
 * they describe their arguments to an AndroidAopJoinPoint and call execute(). A small set of
 * helpers do real work before handing off. They build Gson exposure arrays, fill page fields from
 * a ReportPageParamBean or fall back to ReportArgsHelper, and route timing reports by biz_type.
 * Others gate the hot-start and kids-mode reports on flags held in this object, so the update
 * methods must run before checkAndReportIconClickWithHotStart reads those flags.
 */
package com.hihonor.gamecenter.bu_base.report

import com.hihonor.gamecenter.boot.account.core.AccountInfoSPHelper
import android.util.Log
import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint
import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.SpecialAreaPictureBean
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportEntity
import com.hihonor.gamecenter.base_report.aop.annotation.ReportId
import com.hihonor.gamecenter.base_report.aop.annotation.ReportPageEntity
import com.hihonor.gamecenter.base_report.aop.annotation.ReportParam
import com.hihonor.gamecenter.base_report.constant.ReportConstant
import com.hihonor.gamecenter.base_report.constant.ReportDownloadType
import com.hihonor.gamecenter.base_report.constant.ReportLaunchType
import com.hihonor.gamecenter.base_report.constant.TechnicalActionId
import com.hihonor.gamecenter.base_report.constant.TechnicalBizType
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.ReportSPDataHelp
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.app.MainProcessStartHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper
import com.hihonor.gamecenter.bu_base.uitls.desktop.BadgeNumHelper
import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout
import com.hihonor.gamecenter.com_utils.utils.LaunchPackageHelper
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import unnamed.EncoderFactoryHelper

/**
 * As a Kotlin object there is exactly one instance per process. The four flags below are therefore
 * shared by every caller. The proxied reporters pass this same instance, together with
 * GCReportManager::class.java, as the join point's target.
 */
object GCReportManager{

    /**
     * Log tag for Log.d and for the two update methods. checkAndReportIconClickWithHotStart passes
     * the literal "ReportManager" instead, which currently equals this value. Changing the tag
     * here therefore leaves that one log line under the old text.
     */
    private const val TAG = "ReportManager"

    /**
     * Once-only guard for the kids-mode-off report. reportKidsModeTurnOff sets it before
     * reporting, and nothing in this object ever sets it back to false. Within one process the off
     * event is therefore issued at most once, however often the mode is toggled.
     */
    private var hasReportKidsModeTurnOff: Boolean =false
    /**
     * Guard for the on event, independent of the off guard. The sequence on, off, on reports on
     * once and off once; the second on is swallowed because this flag is already true.
     */
    private var hasReportKidsModeTurnOn: Boolean = false
    /**
     * Written only by updateNeedWaitDeeplink. While true it suppresses the hot-start icon report
     * but leaves mIsNeedReportBackToForeground untouched. The pending report therefore survives
     * and fires on the first check after this flag goes back to false.
     */
    private var mIsNeedWaitDeeplink: Boolean = false
    /**
     * Written by updateNeedReportBackToForeground and cleared by
     * checkAndReportIconClickWithHotStart after it has issued both reports. Each time the flag is
     * raised, at most one icon launch report results.
     */
    private var mIsNeedReportBackToForeground: Boolean = false


    /**
     * Only is_api and boot_state have defaults. boot_state's default calls
     * BootController.getBootStartupResult() on each call that omits it, so the value is the boot
     * result at the moment of reporting, not when the object was created. A call with six
     * positional arguments reports is_api as "1". Apart from what the annotation triggers, the
     * body only writes the arguments to logcat.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000087")
    fun reportActivityLifecycle(url: String?,
                                spend_time: Long?,
                                isServiceReady : Boolean?,
                                service_status: String?,
                                lifecycle: String?,
                                activity_count: Int?,
                                is_api: String? = "1",
                                boot_state: Int? = BootController.getBootStartupResult()){
        // String templates print a null as the text "null", so missing values show up in this line
        // rather than vanishing. The concatenation is evaluated on every call.
        Log.d(TAG, "reportLifecycle url: $url" +
                ", spend_time: $spend_time" +
                ", isServiceReady: $isServiceReady" +
                ", service_status: $service_status" +
                ", lifecycle: $lifecycle" +
                ", activity_count: $activity_count" +
                ", is_api: $is_api" +
                ", boot_state: $boot_state")
    }

    @AopKeep
    fun `reportActivityLifecycle$$52dc8427311fc4f4c5c6055ab63e3959$$AndroidAOP`(url: String?, spend_time: Long?, isServiceReady: Boolean?, service_status: String?, lifecycle: String?, activity_count: Int?, is_api: String?, boot_state: Int?) {
    }


    /**
     * Three-argument calls resolve to this overload. The other reportActivityLifecycle needs at
     * least six arguments, because only its last two parameters are defaulted. The two overloads
     * carry different event ids, so the argument list a caller writes also decides which event is
     * reported.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000082")
    fun reportActivityLifecycle(activity_name: String, lifecycle: String, activity_count: Int?){
        // activity_name and lifecycle are non-null, so only activity_count can print as "null" in
        // this line.
        Log.d(TAG, "reportActivityLifecycle activity_name: $activity_name   lifecycle : $lifecycle activity_count : $activity_count")
    }

    /**
     * Mirrors the three-parameter overload exactly, including the non-null activity_name and
     * lifecycle. Keep the two in step when parameters are added or reordered.
     */
    @AopKeep
    fun `reportActivityLifecycle$$81b6f2a512689046fed522b093d2bc8c$$AndroidAOP`(activity_name: String, lifecycle: String, activity_count: Int?) {
    }


    /**
     * Shares its name and event id with the overload below. For a call that passes only type, both
     * overloads fit; Kotlin prefers the candidate that leaves fewer defaulted parameters
     * unspecified, so this one wins with item_pos 0. A second positional Int, as in
     * reportLocalNotificationClick("x", 2), also lands here, because Int is more specific than
     * Int?.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000018")
    fun reportLocalNotificationClick(type: String, item_pos: Int = 0){
        // item_pos prints as 0 whether the caller passed 0 or omitted it, so this log line cannot
        // tell the two apart.
        Log.d(TAG, "reportLocalNotificationClick: $type  $item_pos")
    }

    /**
     * Same two parameters as the item_pos overload. item_pos has no default here because defaults
     * live only on the reporter.
     */
    @AopKeep
    fun `reportLocalNotificationClick$$59d49b9c1cf0c2fc47b847d282ae9dbb$$AndroidAOP`(type: String, item_pos: Int) {
    }

    /**
     * Reached only when a call cannot fit the item_pos overload: a null second argument, a named
     * style or app_size, or three arguments. Example: reportLocalNotificationClick("x", style = 1)
     * comes here with app_size null, while reportLocalNotificationClick("x", 1) goes to the
     * overload above.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000018")
    fun reportLocalNotificationClick(type: String, style: Int? = null, app_size: Int? = null){
        // Omitted style and app_size print as "null". That separates this overload's log line from
        // the item_pos one, which always prints a number.
        Log.d(TAG, "reportLocalNotificationClick: $type $style $app_size")
    }




    // The event is sent by the aspect bound to GCVarReportPoint
    @AopKeep
    @GCVarReportPoint(eventId = "8810000073")
    private fun reportKidsModeOff() {
    }

    /**
     * Public and kept, while the reporter it pairs with is private. Inside this object, that
     * private reporter is reached only through the once-only guard in reportKidsModeTurnOff.
     */
    @AopKeep
    fun `reportKidsModeOff$$e2ba6d82eef175608b748c10d8ac84fa$$AndroidAOP`() {
    }

    // The event is sent by the aspect bound to GCVarReportPoint
    @AopKeep
    @GCVarReportPoint(eventId = "8810000072")
    private fun reportKidsModeOn() {
    }

    /**
     * Issues the icon-launch report for a hot return to the foreground, but only while a report is
     * pending and no deeplink is awaited. It rewrites launch state in ReportArgsHelper, then
     * reports through startApp and through XAppStartReportManager with the same launch type,
     * package and badge total. It then clears the pending flag and, depending on
     * BadgeNumHelper.desktopBadgeRemoveMode, clears the launcher number. With the pending flag
     * down, a call only logs.
     */
    fun checkAndReportIconClickWithHotStart() {
        // Logs the foreground flag before the check, so a call that reports nothing still leaves a
        // trace. The deeplink flag is not in this line, so a call skipped because of it still logs
        // true here.
        EncoderFactoryHelper.logInfoBoolean("checkAndReportIconClickWithHotStart mIsNeedReportForeground = ",mIsNeedReportBackToForeground, "ReportManager")
        // Case by case: foreground true with deeplink false reports. Foreground true with deeplink
        // true skips and keeps the pending flag for a later call. Foreground false skips whatever
        // the deeplink flag holds.
        if (mIsNeedReportBackToForeground && !mIsNeedWaitDeeplink) {
            // Written into ReportArgsHelper, not just passed along. Any later report that reads
            // launch_type from that shared holder also sees an icon launch until something
            // overwrites it.
            ReportArgsHelper.launch_type = ReportLaunchType.ICON.code
            // The lookup may yield null or an empty string. In that case the package left in
            // ReportArgsHelper.launch_package by an earlier launch stays there, and both reports
            // send it.
            val launcherPackageName = LaunchPackageHelper.getLauncherPackageName()
            if (!launcherPackageName.isNullOrEmpty()) {
                // Only a non-empty result replaces the shared value. Example: an empty lookup
                // after an earlier launch that stored some package leaves that earlier package in
                // place for this icon launch.
                ReportArgsHelper.launch_package = launcherPackageName
            }
            // Set in shared state before the reports, while startApp and reportStartApp also
            // receive 0 directly as their cold-start argument.
            ReportArgsHelper.is_cold = 0 // 走到这里为热启动，非首次启动
            // Positional order matters. The fourth value is isCold, then caller and channel are
            // null and isMaintenance is the string "true", which equals its default. The badge
            // totals and MainProcessStartHelper's style and switch are read at this moment, before
            // any clearing below.
            startApp(
                ReportLaunchType.ICON.code,
                ReportArgsHelper.launch_package,
                BadgeNumHelper.getTotalNum(), 0,
                null,
                null,
                "true",
                BadgeNumHelper.getInternalBadge(),
                BadgeNumHelper.getPushTransBadge(),
                MainProcessStartHelper.badgeStyle,
                MainProcessStartHelper.badgeSwitch
            )
            // A second report of the same launch, sent to another manager.
            // BadgeNumHelper.getTotalNum() is called again rather than reused, so the two reports
            // carry equal counts only if the total does not change between the calls.
            XAppStartReportManager.reportStartApp(ReportLaunchType.ICON.code, ReportArgsHelper.launch_package, BadgeNumHelper.getTotalNum(), 0)

            // Cleared only after both reports have been issued. If either call throws, execution
            // never reaches this line, and the next call tries again with the flag still raised.
            mIsNeedReportBackToForeground = false
            // Runs after both reports, so the counts they carried are the ones from before any
            // clearing. The launcher number is cleared only when the remove mode equals 0 and is
            // left alone for every other mode.
            if (BadgeNumHelper.desktopBadgeRemoveMode == 0) {
                BadgeNumHelper.clearNumOnLauncher()
            }
        }
    }

    /**
     * Returns a package's download id as text. A null package is looked up as the empty string.
     * "0" is returned when no download record is found or its downloadId is null. Example: a
     * record with downloadId 42 gives "42", and an unknown package gives "0", so a missing record
     * and a real id of 0 look the same to callers.
     */
    fun getDownloadId(pkgName: String?): String {
        return XDownloadInstallHelper.findDownloadInfo(pkgName ?: "")?.downloadId?.toString() ?: "0"
    }

    /**
     * Takes no arguments, so every call hands the same empty argument list to the annotation's
     * handler. Separate calls differ only in when they are made.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810010094")
    fun refuseNoticePermission() {}

    /**
     * app详情-评论-显示周期
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100818102")
    fun reportAppCommunityCycleExposure(
        first_page_code: String,
        current_page_code: String?,
        from_page_code: String,
        from_ass_id: String,
        ass_pos: Int?,
        main_app_package: String?,
        main_app_id: Int?,
        main_app_version: Int?,
        forum_id: String?,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean?,
    ) {
    }

    @AopKeep
    fun `reportAppCommunityCycleExposure$$055e15cb68747273d8edab3299c8c986$$AndroidAOP`(first_page_code: String, current_page_code: String?, from_page_code: String, from_ass_id: String, ass_pos: Int?, main_app_package: String?, main_app_id: Int?, main_app_version: Int?, forum_id: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    /**
     * app详情-评论-周期点击
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100818103")
    fun reportAppCommunityCycleClick(
        first_page_code: String,
        current_page_code: String?,
        from_page_code: String,
        from_ass_id: String,
        ass_pos: Int?,
        main_app_package: String?,
        main_app_id: Int?,
        main_app_version: Int?,
        forum_id: String?,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean?,
    ) {
    }

    /**
     * Shares its parameter list with the cycle-exposure pair above, so only the method name ties
     * it to reportAppCommunityCycleClick. The two names must be renamed together.
     */
    @AopKeep
    fun `reportAppCommunityCycleClick$$055e15cb68747273d8edab3299c8c986$$AndroidAOP`(first_page_code: String, current_page_code: String?, from_page_code: String, from_ass_id: String, ass_pos: Int?, main_app_package: String?, main_app_id: Int?, main_app_version: Int?, forum_id: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    /**
     * app详情-评论-活动点击
     */
    @AopKeep
    @GCVarReportPoint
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
        @ReportParam forum_id: String?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?,
    ) {
    }

    @AopKeep
    fun `reportAppCommunityActivityClick$$4432d07123a9dee49863c874c4d31e8c$$AndroidAOP`(evenId: String?, first_page_code: String, current_page_code: String?, from_page_code: String, from_ass_id: String, ass_pos: Int?, item_pos: Int, app_package: String?, app_id: Long?, app_version: Int?, post_id: String?, activity_code: String?, link: String?, res_id: String?, forum_id: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    /**
     * trackingParameter and reportPageParamBean default to null. A five-argument call therefore
     * reports without tracking data and without page context. first_page_code is the only String
     * that must be non-null.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810080302")
    fun reportActivitiesVisible(
        first_page_code: String,
        app_package: String?,
        app_version: Int?,
        activity_code: String?,
        button: Int,
        trackingParameter: String? = null,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null,
    ) {
    }

    /**
     * Parameter order matches reportActivitiesVisible exactly. The defaults are not repeated, so a
     * direct caller of this method must pass all seven values.
     */
    @AopKeep
    fun `reportActivitiesVisible$$8436a83a71b8bf9eb8207103ba91775a$$AndroidAOP`(first_page_code: String, app_package: String?, app_version: Int?, activity_code: String?, button: Int, trackingParameter: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810080303")
    fun reportActivitiesItemClick(
        first_page_code: String,
        app_package: String,
        app_version: Int,
        activity_code: String?,
        click_type: Int,
        trackingParameter: String? = null,
        @ReportPageEntity pageParam: ReportPageParamBean? = null,
    ) {
    }

    /**
     * Keeps the same seven parameters and names as reportActivitiesItemClick, including pageParam,
     * with no defaults.
     */
    @AopKeep
    fun `reportActivitiesItemClick$$9ced14c397c320c61df4e8c0f1ea5f16$$AndroidAOP`(first_page_code: String, app_package: String, app_version: Int, activity_code: String?, click_type: Int, trackingParameter: String?, pageParam: ReportPageParamBean?) {
    }

    /**
     * All eight values are positional and required. ass_id and ass_pos may be null, but item_pos,
     * app_package and app_version may not. The click report below repeats this list and adds one
     * value.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810014002")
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

    /**
     * Same parameters as the exposure above, plus click_type at the end. A caller reporting both
     * events can reuse the same values and supply only the kind of click.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810014003")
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
     * 福利社我的游戏点击/曝光
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810314302")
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
     * Differs from reportWelfareCenterMyGameExposure in two ways: item_pos is nullable here, and
     * click_type is appended last.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810314303")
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
     * current_page_code, ass_id and reportPageParamBean have defaults. ass_id defaults to the
     * empty string rather than null, so an omitted ass_id reaches the handler as "".
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100819402")
    fun reportAppCommentPostCommentExposure(
        app_package: String?,
        app_id: Int?,
        app_version: Int?,
        exposure: String?,
        rank_id: Int,
        tag_id: Int,
        current_page_code: String? = null,
        ass_id: String = "",
        @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null
    ) {
    }

    /**
     * Uses the same defaults as the exposure report above. click_type, rank_id and tag_id are
     * required Ints, while item_pos and comment_id may be null.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100819403")
    fun reportAppCommentPostCommentClick(
        app_package: String?,
        app_id: Int?,
        app_version: Int?,
        rank_id: Int,
        tag_id: Int,
        click_type: Int,
        item_pos: Int?,
        comment_id: String?,
        current_page_code: String? = null,
        ass_id: String = "",
        @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null
    ) {
    }

    /**
     * Two required Ints: the agreement type first, then the kind of click. The paired method keeps
     * the same order.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810480003")
    fun reportAgreementClick(type: Int, click_type: Int) {
    }

    /**
     * Mirrors reportAgreementClick parameter for parameter. The two Ints cannot be swapped without
     * changing both methods.
     */
    @AopKeep
    fun `reportAgreementClick$$a53c3d8edbb1dec647b8e536acf23fd8$$AndroidAOP`(type: Int, click_type: Int) {
    }

    /**
     * Only the agreement type is passed. The visit carries no click kind, unlike
     * reportAgreementClick.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810480002")
    fun reportAgreementVisit(type: Int) {
    }

    /**
     * Single Int parameter, matching reportAgreementVisit.
     */
    @AopKeep
    fun `reportAgreementVisit$$0972dc59e89c9874da7108a1064f5331$$AndroidAOP`(type: Int) {
    }

    /**
     * app详情-评论-卡片曝光
     */
    @AopKeep
    @GCVarReportPoint
    fun reportAppCommunityKvExposure(
        @ReportId
        evenId: String?,
        @ReportParam
        first_page_code: String,
        @ReportParam
        current_page_code: String?,
        @ReportParam
        first_page_id: String?,
        @ReportParam
        current_page_id: String?,
        @ReportParam
        from_page_code: String,
        @ReportParam
        from_page_id: Int?,
        @ReportParam
        from_ass_id: String,
        @ReportParam
        ass_id: String?,
        @ReportParam
        ass_pos: Int?,
        @ReportParam
        ass_type: Int?,
        @ReportParam
        app_package: String?,
        @ReportParam
        app_id: Long?,
        @ReportParam
        app_version: Int?,
        @ReportParam
        forum_id: String?,
        @ReportParam
        exposure: String?,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean?,
    ) {
    }

    @AopKeep
    fun `reportAppCommunityKvExposure$$37a7b2d8af505620195814e007629a5a$$AndroidAOP`(evenId: String?, first_page_code: String, current_page_code: String?, first_page_id: String?, current_page_id: String?, from_page_code: String, from_page_id: Int?, from_ass_id: String, ass_id: String?, ass_pos: Int?, ass_type: Int?, app_package: String?, app_id: Long?, app_version: Int?, forum_id: String?, exposure: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    /**
     * app详情-评论-公告点击
     */
    @AopKeep
    @GCVarReportPoint
    fun reportAppCommunityNoticeClick(
        @ReportId
        evenId: String?,
        @ReportParam
        first_page_code: String,
        @ReportParam
        current_page_code: String?,
        @ReportParam
        from_page_code: String,
        @ReportParam
        from_ass_id: String,
        @ReportParam
        ass_pos: Int?,
        @ReportParam
        item_pos: Int,
        @ReportParam
        app_package: String?,
        @ReportParam
        app_id: Long?,
        @ReportParam
        app_version: Int?,
        @ReportParam
        post_id: String?,
        @ReportParam
        activity_code: String?,
        @ReportParam
        link: String?,
        @ReportParam
        res_id: String?,
        @ReportParam
        forum_id: String?,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean?,
    ) {
    }

    /**
     * app详情-评论-公告曝光
     */
    @AopKeep
    @GCVarReportPoint
    fun reportAppCommunityNoticeExposure(
        @ReportId
        evenId: String?,
        @ReportParam
        first_page_code: String,
        @ReportParam
        current_page_code: String?,
        @ReportParam
        first_page_id: String,
        @ReportParam
        current_page_id: String?,
        @ReportParam
        from_page_code: String,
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
        exposure: String?,
        @ReportParam
        forum_id: String?,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean?,
    ) {
    }

    /**
     * app详情-推荐位请求耗时
     * @param biz_type bizType
     * @param action_id 事件id
     * @param page_id 详情页pageId
     * @param is_load_more 是否是加载更多
     * @param duration 请求耗时
     * @param is_cache 是否来自缓存
     * @param isMaintenance 是否处于维护状态
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000000999")
    fun reportAppDetailAssRequestTime(
        biz_type: String,
        action_id: Int,
        page_id: String?,
        is_load_more: String,
        duration: String,
        is_cache: String?,
        isMaintenance: String,
    ) {
    }

    /**
     * Same seven parameters, in the same order, as reportAppDetailAssRequestTime.
     * reportDetailApiReqLoadTime forwards the app_detail case to that reporter in this order.
     */
    @AopKeep
    fun `reportAppDetailAssRequestTime$$1c5d2a929959b250bda466582129029b$$AndroidAOP`(biz_type: String, action_id: Int, page_id: String?, is_load_more: String, duration: String, is_cache: String?, isMaintenance: String) {
    }

    /**
     * 应用评论发表开始
     * @param app_package 应用信息  包名
     * @param app_id 应用信息  应用id
     * @param app_version 应用信息  应用ver
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810084636")
    fun reportAppDetailCommentPublishStart(
        app_package: String?,
        app_id: Int,
        app_version: Int
    ) {
    }

    /**
     * 应用评论发表成功
     * @param app_package 应用信息  包名
     * @param app_id 应用信息  应用id
     * @param app_version 应用信息  应用ver
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810084638")
    fun reportAppDetailCommentPublishSuccess(
        app_package: String?,
        app_id: Int,
        app_version: Int
    ) {
    }

    /**
     * Paired with reportAppDetailCommentPublishSuccess. app_id and app_version are non-null Ints
     * there and here, while app_package may be null.
     */
    @AopKeep
    fun `reportAppDetailCommentPublishSuccess$$5eeff4938cbdfb0ecb10de90d3bf1393$$AndroidAOP`(app_package: String?, app_id: Int, app_version: Int) {
    }

    /**
     * app详情-下载按钮曝光
     * @param first_page_code 首页 pageCode
     * @param current_page_code 当前页面pageCode
     * @param app_package 包名
     * @param app_id 应用id
     * @param app_version 应用versionCode
     * @param from_page_id 父页游戏ID
     * @param from_page_code 父页 pageCode
     * @param button 按钮状态
     * @param play_button 启动态按钮状态
     * @param cloud_game_status_code 云游戏参数
     * @param trackingParameter 互跳字段
     * @param trackingParameter_pre 互跳字段
     * @param proType 负反馈槽位类型
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810008183126")
    fun reportAppDetailDownloadBtnExposure(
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
        cloud_game_status_code: Int,
        trackingParameter: String?,
        trackingParameter_pre: String?,
        sell_point_id: Long?,
        proType: Int?,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean?,
    ) {
    }

    /**
     * Sixteen parameters mirror reportAppDetailDownloadBtnExposure in order, ending with the page
     * bean. app_id, app_version and from_page_id are Strings in this report, whereas many other
     * detail reports take them as Int.
     */
    @AopKeep
    fun `reportAppDetailDownloadBtnExposure$$4637eecfe7a793951b6e9350aa5d7ec8$$AndroidAOP`(first_page_code: String, current_page_code: String?, app_package: String?, app_id: String?, app_version: String?, from_page_id: String?, from_page_code: String?, is_full_screen: Int?, button: Int, play_button: Int, cloud_game_status_code: Int, trackingParameter: String?, trackingParameter_pre: String?, sell_point_id: Long?, proType: Int?, reportPageParamBean: ReportPageParamBean?) {
    }

    /**
     * 详情页 - 猜你喜欢 - 游戏点击
     * @param first_page_code 首页 pageCode
     * @param current_page_code 当前页面pageCode
     * @param main_app_package 主包名
     * @param main_app_id 主应用id
     * @param main_app_version 主应用versionCode
     * @param item_pos 列表项位置
     * @param app_package 包名
     * @param app_version versionCode
     * @param trackingParameter 互跳字段
     * @param ass_id 推荐位 ID
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810083003")
    fun reportAppDetailGuessYouLikeClickClick(
        first_page_code: String,
        current_page_code: String?,
        main_app_package: String?,
        main_app_id: Int?,
        main_app_version: Int?,
        item_pos: Int?,
        app_package: String,
        app_version: Int?,
        trackingParameter: String?,
        is_full_screen: Int?,
        ass_id: String?,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean?,
        extendReportMap: HashMap<String, String>?,
    ) {
    }

    @AopKeep
    @GCVarReportPoint
    fun reportAppDetailPageActivityClick(@ReportId evenId: String?, @ReportParam first_page_code: String, @ReportParam current_page_code: String?, @ReportParam from_page_code: String, @ReportParam from_ass_id: String, @ReportParam ass_pos: Int?, @ReportParam item_pos: Int, @ReportParam main_app_package: String?, @ReportParam main_app_id: Int?, @ReportParam main_app_version: String?, @ReportParam post_id: String?, @ReportParam activity_code: String?, @ReportParam link: String?, @ReportParam res_id: String?, @ReportParam forum_id: String?, @ReportPageEntity reportPageParamBean: ReportPageParamBean?) {
    }

    /**
     * Same sixteen parameters as reportAppDetailPageActivityClick, in the same order, without the
     * marker annotations.
     */
    @AopKeep
    fun `reportAppDetailPageActivityClick$$8316845188f6db491c22c66749aa36f9$$AndroidAOP`(evenId: String?, first_page_code: String, current_page_code: String?, from_page_code: String, from_ass_id: String, ass_pos: Int?, item_pos: Int, main_app_package: String?, main_app_id: Int?, main_app_version: String?, post_id: String?, activity_code: String?, link: String?, res_id: String?, forum_id: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    /**
     * Exposure counterpart of the activity click. first_page_id is a non-null String here. A
     * second overload near the end of this object takes Any? values with as_info and
     * reportPageParam; naming those arguments selects that overload.
     */
    @AopKeep
    @GCVarReportPoint
    fun reportAppDetailPageActivityExposure(@ReportId evenId: String?, @ReportParam first_page_code: String, @ReportParam current_page_code: String?, @ReportParam first_page_id: String, @ReportParam current_page_id: String?, @ReportParam from_page_code: String, @ReportParam from_ass_id: String, @ReportParam ass_pos: Int?, @ReportParam main_app_package: String?, @ReportParam main_app_id: Int?, @ReportParam main_app_version: String?, @ReportParam exposure: String?, @ReportParam forum_id: String?, @ReportPageEntity reportPageParamBean: ReportPageParamBean?) {
    }

    /**
     * Carries click_type and a page bean. reportAppDetailPageMessageMoreExposure has the same
     * leading parameters but neither of these.
     */
    @AopKeep
    @GCVarReportPoint
    fun reportAppDetailPageMessageClick(@ReportId evenId: String?, @ReportParam first_page_code: String?, @ReportParam current_page_code: String?, @ReportParam from_page_code: String?, @ReportParam first_page_id: Int?, @ReportParam current_page_id: Int?, @ReportParam from_page_id: Int?, @ReportParam from_ass_id: String, @ReportParam ass_pos: Int?, @ReportParam main_app_package: String?, @ReportParam main_app_id: Int?, @ReportParam main_app_version: String?, @ReportParam forum_id: String?, @ReportParam ass_id: String?, @ReportParam ass_name: String?, @ReportParam item_pos: Int?, @ReportParam post_id: String?, @ReportParam is_more: Int?, @ReportParam is_video: Int?, @ReportParam click_type: Int?, @ReportPageEntity reportPageParamBean: ReportPageParamBean?) {
    }

    @AopKeep
    @GCVarReportPoint
    fun reportAppDetailPageMessageMoreExposure(@ReportId evenId: String?, @ReportParam first_page_code: String?, @ReportParam current_page_code: String?, @ReportParam from_page_code: String?, @ReportParam first_page_id: Int?, @ReportParam current_page_id: Int?, @ReportParam from_page_id: Int?, @ReportParam from_ass_id: String, @ReportParam ass_pos: Int?, @ReportParam main_app_package: String?, @ReportParam main_app_id: Int?, @ReportParam main_app_version: String?, @ReportParam forum_id: String?, @ReportParam ass_id: String?, @ReportParam ass_name: String?, @ReportParam item_pos: Int?, @ReportParam post_id: String?, @ReportParam is_more: Int?, @ReportParam is_video: Int?) {
    }

    /**
     * Same parameter list as reportAppDetailPageActivityClick. Only the method name, and so the
     * call site, tells a notice click from an activity click; both take their id from evenId.
     */
    @AopKeep
    @GCVarReportPoint
    fun reportAppDetailPageNoticeClick(@ReportId evenId: String?, @ReportParam first_page_code: String, @ReportParam current_page_code: String?, @ReportParam from_page_code: String, @ReportParam from_ass_id: String, @ReportParam ass_pos: Int?, @ReportParam item_pos: Int, @ReportParam main_app_package: String?, @ReportParam main_app_id: Int?, @ReportParam main_app_version: String?, @ReportParam post_id: String?, @ReportParam activity_code: String?, @ReportParam link: String?, @ReportParam res_id: String?, @ReportParam forum_id: String?, @ReportPageEntity reportPageParamBean: ReportPageParamBean?) {
    }

    /**
     * A second overload near the end of this object, with Any? parameters that all default to
     * null, shares this name. A call passing every value of this form positionally resolves here,
     * because the typed parameters are more specific.
     */
    @AopKeep
    @GCVarReportPoint
    fun reportAppDetailPageNoticeInExposure(@ReportId evenId: String?, @ReportParam first_page_code: String, @ReportParam current_page_code: String?, @ReportParam first_page_id: String, @ReportParam current_page_id: String?, @ReportParam from_page_code: String, @ReportParam from_ass_id: String, @ReportParam ass_pos: Int?, @ReportParam main_app_package: String?, @ReportParam main_app_id: Int?, @ReportParam main_app_version: String?, @ReportParam exposure: String?, @ReportParam forum_id: String?, @ReportPageEntity reportPageParamBean: ReportPageParamBean?) {
    }

    /**
     * Mirrors reportAppDetailPageNoticeInExposure, where first_page_id is a non-null String.
     */
    @AopKeep
    fun `reportAppDetailPageNoticeInExposure$$04ff0dbe3c9e572f8dc17b6889ca00f5$$AndroidAOP`(evenId: String?, first_page_code: String, current_page_code: String?, first_page_id: String, current_page_id: String?, from_page_code: String, from_ass_id: String, ass_pos: Int?, main_app_package: String?, main_app_id: Int?, main_app_version: String?, exposure: String?, forum_id: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    /**
     * first_page_id and current_page_id are nullable Strings here, while from_page_id is an Int?,
     * so the page ids do not share one type.
     */
    @AopKeep
    @GCVarReportPoint
    fun reportAppDetailPageStrategyMessageExposure(@ReportId evenId: String?, @ReportParam first_page_code: String?, @ReportParam current_page_code: String?, @ReportParam from_page_code: String?, @ReportParam first_page_id: String?, @ReportParam current_page_id: String?, @ReportParam from_page_id: Int?, @ReportParam from_ass_id: String, @ReportParam ass_pos: Int?, @ReportParam main_app_package: String?, @ReportParam main_app_id: Int?, @ReportParam main_app_version: String?, @ReportParam forum_id: String?, @ReportParam ass_id: String?, @ReportParam ass_name: String?, @ReportParam exposure: String?, @ReportPageEntity reportPageParamBean: ReportPageParamBean?) {
    }

    /**
     * Same seventeen parameters as reportAppDetailPageStrategyMessageExposure, in the same order.
     */
    @AopKeep
    fun `reportAppDetailPageStrategyMessageExposure$$f22761e88987cc7cd11c8e100f3cb405$$AndroidAOP`(evenId: String?, first_page_code: String?, current_page_code: String?, from_page_code: String?, first_page_id: String?, current_page_id: String?, from_page_id: Int?, from_ass_id: String, ass_pos: Int?, main_app_package: String?, main_app_id: Int?, main_app_version: String?, forum_id: String?, ass_id: String?, ass_name: String?, exposure: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    /**
     * Mixes nullable and required values: ass_id, first_page_id and current_page_id must be given,
     * and only reportPageParamBean has a default (null).
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810085103")
    fun reportAppDetailRemovedClick(
        first_page_code: String?,
        click_type: Int?,
        app_package: String?,
        app_version: Int?,
        item_pos: Int?, ass_id: String, sale_id: String?, sale_type: String?,
        sell_point_id: String?,
        sell_point_filtered: String?,
        sale_icon_type: String?, trackingParameter: String?, first_page_id: Int, current_page_id: Int,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null,
    ) {
    }

    /**
     * Mirrors reportAppDetailRemovedClick without the default on the page bean.
     */
    @AopKeep
    fun `reportAppDetailRemovedClick$$77ead46ba41fef4b07c65cf5f4d3c465$$AndroidAOP`(first_page_code: String?, click_type: Int?, app_package: String?, app_version: Int?, item_pos: Int?, ass_id: String, sale_id: String?, sale_type: String?, sell_point_id: String?, sell_point_filtered: String?, sale_icon_type: String?, trackingParameter: String?, first_page_id: Int, current_page_id: Int, reportPageParamBean: ReportPageParamBean?) {
    }

    /**
     * ass_id and both page ids are required, and exposure may be null. Only the page bean defaults
     * to null.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810085102")
    fun reportAppDetailRemovedVisible(
        first_page_code: String?,
        exposure: String?,
        first_page_id: Int,
        current_page_id: Int,
        ass_id: String,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null,
    ) {
    }

    /**
     * Same six parameters as reportAppDetailRemovedVisible.
     */
    @AopKeep
    fun `reportAppDetailRemovedVisible$$f801f9aa938eb06668d60a84f5a361c3$$AndroidAOP`(first_page_code: String?, exposure: String?, first_page_id: Int, current_page_id: Int, ass_id: String, reportPageParamBean: ReportPageParamBean?) {
    }

    // 详情页 卖点信息 曝光点击
    @AopKeep
    @GCVarReportPoint
    fun reportAppDetailSellPointExposureOrClick(
        @ReportId eventId: String,
        @ReportParam main_app_package: String?,
        @ReportParam main_app_id: Int?,
        @ReportParam main_app_version: Int?,
        @ReportParam sell_point_id: String?,
        @ReportParam ass_id: String?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?,
    ) {
    }

    @AopKeep
    fun `reportAppDetailSellPointExposureOrClick$$7f9a7b328d992e1f51354ee4dfbd55fb$$AndroidAOP`(eventId: String, main_app_package: String?, main_app_id: Int?, main_app_version: Int?, sell_point_id: String?, ass_id: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    // 游戏详情页--评论区-评论区入口--曝光
    @AopKeep
    @GCVarReportPoint(eventId = "8810083102")
    fun reportAppDetailsCommentAreaExposure(
        main_app_package: String?, main_app_id: Int?,
        main_app_version: Int?, exposure: String?,
        current_page_code: String?, ass_id: String,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?,
    ) {
    }

    /**
     * Same seven parameters as reportAppDetailsCommentAreaExposure. ass_id is a non-null String
     * there and here.
     */
    @AopKeep
    fun `reportAppDetailsCommentAreaExposure$$3ea47f65b93739a1a9075cd93fd18451$$AndroidAOP`(main_app_package: String?, main_app_id: Int?, main_app_version: Int?, exposure: String?, current_page_code: String?, ass_id: String, reportPageParamBean: ReportPageParamBean?) {
    }

    // 游戏详情页--评论区-某一条评论--点击/曝光
    @AopKeep
    @GCVarReportPoint(eventId = "8810083103")
    fun reportAppDetailsCommentClickExposure(
        main_app_package: String?, main_app_id: Int,
        main_app_version: Int, click_type: Int?,
        item_pos: Int?, comment_id: String?,
        current_page_code: String?, ass_id: String,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?,
    ) {
    }

    /**
     * from_page_id is a required Int, while the app fields and click_type may be null. The page
     * bean has no default.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810080003")
    fun reportAppDetailsFollowClick(
        main_app_package: String?, main_app_id: Int?,
        main_app_version: Int?, click_type: Int?,
        current_page_code: String?, from_page_id: Int, from_ass_id: String?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?,
    ) {
    }

    /**
     * All app fields and click_type are non-null. Only type and the page bean may be null.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810084403")
    fun reportAppDetailsForumModuleClick(
        main_app_package: String, main_app_id: Int,
        main_app_version: Int, click_type: Int, type: Int?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?,
    ) {
    }

    /**
     * Mirrors reportAppDetailsForumModuleClick.
     */
    @AopKeep
    fun `reportAppDetailsForumModuleClick$$e0b0d583a323f2a0c0c5a736dec106d7$$AndroidAOP`(main_app_package: String, main_app_id: Int, main_app_version: Int, click_type: Int, type: Int?, reportPageParamBean: ReportPageParamBean?) {
    }

    /**
     * The app and item fields are mostly non-null. extendReportMap is an optional HashMap of extra
     * String pairs, passed alongside the page bean.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810083002")
    fun reportAppDetailsGuessYouLikeExposure(
        main_app_package: String?, main_app_id: Int,
        main_app_version: Int, item_pos: Int,
        app_package: String, app_version: Int,
        trackingParameter: String?, is_full_screen: Int?,
        current_page_code: String, button: Int?, ass_id: String,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?,
        extendReportMap: HashMap<String, String>?,
    ) {
    }

    /**
     * Same thirteen parameters as reportAppDetailsGuessYouLikeExposure, including the
     * HashMap<String, String>? of extra values.
     */
    @AopKeep
    fun `reportAppDetailsGuessYouLikeExposure$$633e49d50cd5ae9ba6498785dd57cb45$$AndroidAOP`(main_app_package: String?, main_app_id: Int, main_app_version: Int, item_pos: Int, app_package: String, app_version: Int, trackingParameter: String?, is_full_screen: Int?, current_page_code: String, button: Int?, ass_id: String, reportPageParamBean: ReportPageParamBean?, extendReportMap: HashMap<String, String>?) {
    }

    // 游戏详情页--发布评论--点击
    @AopKeep
    @GCVarReportPoint(eventId = "8810083703")
    fun reportAppDetailsPostCommentClick(
        main_app_package: String?, main_app_id: Int?,
        main_app_version: Int?, current_page_code: String?, @ReportPageEntity reportPageParamBean: ReportPageParamBean?,
    ) {
    }

    /**
     * Same five parameters as reportAppDetailsPostCommentClick. The exposure pair below has the
     * same list.
     */
    @AopKeep
    fun `reportAppDetailsPostCommentClick$$eabb3901a04b3f5f5a46307d04012026$$AndroidAOP`(main_app_package: String?, main_app_id: Int?, main_app_version: Int?, current_page_code: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    // 游戏详情页--发布评论--曝光
    @AopKeep
    @GCVarReportPoint(eventId = "8810083702")
    fun reportAppDetailsPostCommentExposure(
        main_app_package: String?, main_app_id: Int?,
        main_app_version: Int?, current_page_code: String?, @ReportPageEntity reportPageParamBean: ReportPageParamBean?,
    ) {
    }

    /**
     * Identical parameter list to the post-comment click pair above; only the method name differs.
     */
    @AopKeep
    fun `reportAppDetailsPostCommentExposure$$eabb3901a04b3f5f5a46307d04012026$$AndroidAOP`(main_app_package: String?, main_app_id: Int?, main_app_version: Int?, current_page_code: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    // 游戏详情页--标签区--曝光
    @AopKeep
    @GCVarReportPoint(eventId = "8810082902")
    fun reportAppDetailsTagAreaExposure(
        main_app_package: String,
        main_app_id: Int,
        main_app_version: Int,
        exposure: String?,
        from_page_code: String?,
        from_ass_id: String?,
        ass_pos: Int,
        type: Int,
        ass_id: String,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?,
    ) {
    }

    /**
     * Takes two maps of extra values: extReportParamMap, a ConcurrentHashMap, and extendReportMap,
     * a HashMap. Both may be null. The app identity fields and from_page_id are required.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810080001")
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
        button: Int?,
        extReportParamMap: ConcurrentHashMap<String, String>?,
        extendReportMap: HashMap<String, String>?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?
    ) {
    }

    /**
     * Declares the two maps with star projections. Generic arguments are erased on the JVM, so the
     * parameter types are the same classes as on reportAppDetailsVisit; at compile time, though,
     * this method accepts maps of any key and value types.
     */
    @AopKeep
    fun `reportAppDetailsVisit$$bc263f00f798828d3e5e35a339a47cdd$$AndroidAOP`(app_package: String, app_id: Int, app_version: Int, from_ass_id: String?, from_page_id: Int, from_page_code: String?, channel: String?, trackingParameter: String?, current_page_code: String?, is_full_screen: Int?, button: Int?, extReportParamMap: ConcurrentHashMap<*, *>?, extendReportMap: HashMap<*, *>?, reportPageParamBean: ReportPageParamBean?) {
    }

    /**
     * Twenty-two parameters, ending with the page bean. from_page_id and item_pos are required
     * Ints, while apply_id and onlinetime are nullable Longs.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100817902")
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
        trackingParameter: String?,
        main_app_package: String?,
        main_app_id: Int?,
        main_app_version: Int?,
        @ReportPageEntity reportPageParamBean : ReportPageParamBean?
    ) {
    }

    /**
     * Same twenty-two parameters, in order, as reportAppGameEventActivityExposure.
     */
    @AopKeep
    fun `reportAppGameEventActivityExposure$$8390c17c2925a22a4ff2d7155eda976a$$AndroidAOP`(first_page_code: String, current_page_code: String?, first_page_id: Int?, current_page_id: Int?, from_page_code: String, from_page_id: Int, from_ass_id: String?, ass_pos: Int?, item_pos: Int, app_package: String?, app_id: Int?, app_version: Int?, apply_id: Long?, onlinetime: Long?, node_type: Int?, type: Int?, ext: String?, trackingParameter: String?, main_app_package: String?, main_app_id: Int?, main_app_version: Int?, reportPageParamBean: ReportPageParamBean?) {
    }

    /**
     * Same fields as the exposure, except that main_app fields come before apply_id here and
     * click_type is appended before the page bean. Positional callers must follow this order, not
     * the exposure's.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100817903")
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
            main_app_package: String?,
            main_app_id: Int?,
            main_app_version: Int?,
            apply_id: Long?,
            onlinetime: Long?,
            node_type: Int?,
            type: Int?,
            ext: String?,
            click_type: Int,
            @ReportPageEntity reportPageParamBean: ReportPageParamBean?
    ) {
    }

    /**
     * Adds button and trackingParameter in place of click_type. The main_app fields again precede
     * apply_id.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100817904")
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
        main_app_package: String?,
        main_app_id: Int?,
        main_app_version: Int?,
        apply_id: Long?,
        onlinetime: Long?,
        node_type: Int?,
        type: Int?,
        ext: String?,
        button: Int?,
        trackingParameter: String?,
        @ReportPageEntity reportPageParamBean : ReportPageParamBean?
    ) {
    }

    /**
     * Same twenty-three parameters as reportAppGameEventActivityBtnClick.
     */
    @AopKeep
    fun `reportAppGameEventActivityBtnClick$$824904b725811fcba34b32de2d735a60$$AndroidAOP`(first_page_code: String, current_page_code: String?, first_page_id: Int?, current_page_id: Int?, from_page_code: String, from_page_id: Int, from_ass_id: String?, ass_pos: Int?, item_pos: Int, app_package: String?, app_id: Int?, app_version: Int?, main_app_package: String?, main_app_id: Int?, main_app_version: Int?, apply_id: Long?, onlinetime: Long?, node_type: Int?, type: Int?, ext: String?, button: Int?, trackingParameter: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    /**
     * A single Int type is the only value passed for the startup dialog's appearance.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810016002")
    fun reportAppStartUpDialogShow(
        type: Int
    ) {
    }

    /**
     * Single Int parameter, matching reportAppStartUpDialogShow.
     */
    @AopKeep
    fun `reportAppStartUpDialogShow$$0972dc59e89c9874da7108a1064f5331$$AndroidAOP`(type: Int) {
    }

    /**
     * type first, then click_type. Both are required Ints.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810016003")
    fun reportAppStartUpDialogClick(
        type: Int,
        click_type: Int
    ) {
    }

    /**
     * Same two Ints as reportAppStartUpDialogClick.
     */
    @AopKeep
    fun `reportAppStartUpDialogClick$$a53c3d8edbb1dec647b8e536acf23fd8$$AndroidAOP`(type: Int, click_type: Int) {
    }

    /**
     * Two Booleans follow the two Ints; all four are required, and none has a default.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810016077")
    fun reportAppStartUpDialogAdd(
        type: Int,
        current_position: Int,
        is_show: Boolean,
        is_current_have_dialog: Boolean
    ) {
    }

    /**
     * Only current_page_code and dialog_type are non-null. The page ids are nullable Ints.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100017402")
    fun reportCalendarPermissionExposure(
        first_page_code: String?,
        current_page_code: String,
        first_page_id: Int?,
        current_page_id: Int?,
        dialog_type: Int,
        main_app_package: String?,
    ) {
    }

    //分类新版分类一级页面曝光打点
    fun reportCategoryPageExposure(
        startReportPosition: Int,
        data: List<AppInfoBean>,
        label_id: Long?,
        label_id_sub: Long?,
        expand: Int,
        reportPageParamBean: ReportPageParamBean? = null
    ) {
        // Builds one JSON object per app, in list order, and passes them all as one JSON array
        // string to reportNewClassificationPageExposure. An empty list still results in a call,
        // with exposure "[]" and the page fields.
        val jsonArray = JsonArray()
        // An index loop, so j serves both as the list index and as the offset used for item_pos.
        var j = 0
        val size = data.size
        while (j < size) {
            val item = data[j]
            val jsonObject = JsonObject()
            // Gson's addProperty stores a null String as JSON null rather than leaving the key
            // out, so every entry has the same set of keys.
            jsonObject.addProperty(ReportConstant.APP_PACKAGE, item.packageName)
            // versionCode is stored as a string, so the exposure JSON carries it quoted.
            jsonObject.addProperty(ReportConstant.APP_VERSION, item.versionCode.toString())
            // Positions are 1-based and offset by startReportPosition. With startReportPosition
            // 10, the items at j = 0, 1, 2 get "11", "12", "13". toInt() on an Int returns it
            // unchanged.
            jsonObject.addProperty(ReportConstant.ITEM_POS, "${(startReportPosition.toInt() + j + 1)}")
            // The app's channelInfo is recorded as its tracking parameter.
            jsonObject.addProperty(ReportConstant.TRACKING_PARAMETER, item.channelInfo)
            // The button value comes from ReportHelperUtils.getExposureBtnType for this item.
            jsonObject.addProperty(ReportConstant.BUTTON, ReportHelperUtils.getExposureBtnType(item))
            // The sell-point id and its filtered form both come from SellingPointNewTypeLayout, so
            // the list and the scroll path below report them the same way.
            jsonObject.addProperty(
                ReportConstant.SELL_POINT_ID,
                SellingPointNewTypeLayout.getSalePointId(item)
            )
            jsonObject.addProperty(
                ReportConstant.SELL_POINT_FILTERED,
                SellingPointNewTypeLayout.getFilteredSalePointId(item)
            )
            // Runs after the item-specific keys are added. JsonObject keeps one value per key, so
            // if the shared helper writes a key already set above, its value replaces the earlier
            // one.
            ReportHelperUtils.putExposureListCommonParams(jsonObject, item, null)
            jsonArray.add(jsonObject)
            j++
        }

        // Each page field falls back on its own: the bean's value wins when non-null, otherwise
        // ReportArgsHelper's current value is used. A bean with only current_page_code set still
        // takes the other three fields from ReportArgsHelper.
        val first_page_code = reportPageParamBean?.first_page_code ?: ReportArgsHelper.first_page_code
        // The fallback ids are turned into text with toString() because the reporter takes them as
        // String?.
        val current_page_id =
            reportPageParamBean?.current_page_id ?: ReportArgsHelper.current_page_id.toString()
        val first_page_id =
            reportPageParamBean?.first_page_id ?: ReportArgsHelper.first_page_id.toString()
        val current_page_code =
            reportPageParamBean?.current_page_code ?: ReportArgsHelper.current_page_code

        // second_page_pos always comes from ReportArgsHelper, even when a bean is given. is_cache,
        // the page bean and nonNestedExposureMap stay at their defaults, so only the four values
        // read from the bean are forwarded.
        reportNewClassificationPageExposure(
            first_page_code,
            current_page_id,
            first_page_id,
            current_page_code,
            ReportArgsHelper.second_page_pos,
            jsonArray.toString(),
            label_id,
            label_id_sub,
            expand
        )
    }

    //分类新版分类一级页面滑动曝光打点
    fun reportCategoryPageScrollExposure(
        visiblePos: Int,
        appInfo: AppInfoBean,
        labelId: Long?,
        labelIdSub: Long?,
        expand: Int,
        reportPageParamBean: ReportPageParamBean? = null
    ) {
        // Single-item variant: the array holds exactly one object, built with the same keys as in
        // reportCategoryPageExposure.
        val jsonArray = JsonArray()
        val jsonObject = JsonObject()
        jsonObject.addProperty(ReportConstant.APP_PACKAGE, appInfo.packageName)
        jsonObject.addProperty(ReportConstant.APP_VERSION, appInfo.versionCode.toString())
        // The position comes straight from the visible index, with no start offset: visiblePos 0
        // gives "1", and visiblePos 7 gives "8".
        jsonObject.addProperty(ReportConstant.ITEM_POS, "${(visiblePos + 1)}")
        jsonObject.addProperty(ReportConstant.TRACKING_PARAMETER, appInfo.channelInfo)
        jsonObject.addProperty(ReportConstant.BUTTON, ReportHelperUtils.getExposureBtnType(appInfo))
        jsonObject.addProperty(
            ReportConstant.SELL_POINT_ID,
            SellingPointNewTypeLayout.getSalePointId(appInfo)
        )
        jsonObject.addProperty(
            ReportConstant.SELL_POINT_FILTERED,
            SellingPointNewTypeLayout.getFilteredSalePointId(appInfo)
        )
        // Same shared helper as the full-page list, applied after the item-specific keys, so later
        // writes win on any duplicate key here too.
        ReportHelperUtils.putExposureListCommonParams(jsonObject, appInfo, null)
        jsonArray.add(jsonObject)

        // Same per-field fallback as in reportCategoryPageExposure: the bean value when non-null,
        // otherwise ReportArgsHelper.
        val first_page_code = reportPageParamBean?.first_page_code ?: ReportArgsHelper.first_page_code
        val current_page_id =
            reportPageParamBean?.current_page_id ?: ReportArgsHelper.current_page_id.toString()
        val first_page_id =
            reportPageParamBean?.first_page_id ?: ReportArgsHelper.first_page_id.toString()
        val current_page_code =
            reportPageParamBean?.current_page_code ?: ReportArgsHelper.current_page_code

        // Both category exposure paths end in the same reporter. A full-page exposure and a scroll
        // exposure of the same item differ only in the array's size and in how item_pos was
        // computed.
        reportNewClassificationPageExposure(
            first_page_code,
            current_page_id,
            first_page_id,
            current_page_code,
            ReportArgsHelper.second_page_pos,
            jsonArray.toString(),
            labelId,
            labelIdSub,
            expand
        )
    }

    /**
     * 分类页面一级精选点击打点
     */
    @GCVarReportPoint(eventId = "8810420003")
    fun reportClassificationPageClick(
        first_page_code: String,
        current_page_id: String? = null,
        first_page_id: String? = null,
        current_page_code: String? = null,
        second_page_pos: Int? = null,
        click_type: Int = 1,
        item_pos: Int,
        app_package: String? = null,
        app_version: Int? = null,
        label_id: Long? = null,
        label_id_sub: Long? = null,
        expand: Int? = null,
        identify_id: String? = null,
        linkType: Int? = null,
        link: String? = null,
        button: String? = null,
        trackingParameter: String? = null,
        sell_point_id: String? = null,
        sell_point_filtered: String? = null,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null,
        extendReportMap: HashMap<String, String>? = null
    ) {
    }

    /**
     * Pairs with reportClassificationPageClick, whose defaults (click_type 1 and many nulls) do
     * not apply here. extendReportMap is typed HashMap<*, *> here and HashMap<String, String>? on
     * the reporter; both erase to the same JVM class.
     */
    @AopKeep
    fun `reportClassificationPageClick$$96b423b568473cbe3056ac7aaf3f8fb4$$AndroidAOP`(first_page_code: String, current_page_id: String?, first_page_id: String?, current_page_code: String?, second_page_pos: Int?, click_type: Int, item_pos: Int, app_package: String?, app_version: Int?, label_id: Long?, label_id_sub: Long?, expand: Int?, identify_id: String?, linkType: Int?, link: String?, button: String?, trackingParameter: String?, sell_point_id: String?, sell_point_filtered: String?, reportPageParamBean: ReportPageParamBean?, extendReportMap: HashMap<*, *>?) {
    }

    // 分类专区图片点击打点
    fun reportClassificationSpecialPictureClick(
        position: Int,
        specialAreaPictureBean: SpecialAreaPictureBean
    ) {
        // The click passes ReportArgsHelper's page fields as they are at this moment, position as
        // item_pos, and the picture's exItemReportInfo by name. is_cache stays 0 and ass_id stays
        // "" at their defaults.
        val configId = specialAreaPictureBean.configId
        // ex_item_report_info must be named because it follows two defaulted parameters in the
        // reporter's list.
        reportNewClassificationSpecialPictureClick(
            ReportArgsHelper.first_page_code,
            ReportArgsHelper.current_page_id,
            ReportArgsHelper.first_page_id,
            ReportArgsHelper.current_page_code,
            ReportArgsHelper.second_page_pos,
            configId,
            position,
            ex_item_report_info = specialAreaPictureBean.exItemReportInfo
        )
    }

    // 分类专区图片曝光打点，configId 取列表最后一项
    fun reportClassificationSpecialPictureExposure(data: List<SpecialAreaPictureBean>) {
        // Builds one entry per picture with a 1-based position and its ex_item_report_info. Three
        // pictures get "1", "2", "3".
        val jsonArray = JsonArray()
        val size = data.size
        // Stays 0 when the list is empty, so an empty list reports config_id 0 with exposure "[]".
        // Example: configIds 5, 5, 9 leave 9 after the loop.
        var configId = 0L
        for (j in 0 until size) {
            val item = data[j]
            val jsonObject = JsonObject()
            jsonObject.addProperty(ReportConstant.ITEM_POS, "${(j + 1)}")
            // A null exItemReportInfo becomes "", so the key is always a string here, unlike the
            // null-to-JSON-null handling in the category lists.
            jsonObject.addProperty(ReportConstant.EX_ITEM_REPORT_INFO, item.exItemReportInfo ?: "")
            jsonArray.add(jsonObject)
            configId = item.configId
        }
        // Page fields come only from ReportArgsHelper; there is no bean parameter, so that shared
        // state must describe the current page before this call.
        reportNewClassificationSpecialPictureExposure(
            ReportArgsHelper.first_page_code,
            ReportArgsHelper.current_page_id,
            ReportArgsHelper.first_page_id,
            ReportArgsHelper.current_page_code,
            ReportArgsHelper.second_page_pos,
            configId,
            jsonArray.toString()
        )
    }

    // 分类页面访问打点
    @GCVarReportPoint(eventId = "8810420001")
    fun reportClassificationVisit(
        first_page_code: String?,
        first_page_id: String?,
        current_page_code: String?,
        current_page_id: String?,
        first_page_type: String? = null,
        current_page_type: String? = null
    ) {
    }

    /**
     * Same six parameters as reportClassificationVisit. The two page-type parameters default to
     * null there but are required here.
     */
    @AopKeep
    fun `reportClassificationVisit$$802b7604e8be6524ba6b3a6cfda3043d$$AndroidAOP`(first_page_code: String?, first_page_id: String?, current_page_code: String?, current_page_id: String?, first_page_type: String?, current_page_type: String?) {
    }

    // 清理按钮点击打点
    @GCVarReportPoint(eventId = "88104915103")
    fun reportCleanupClick() {
    }

    /**
     * Pairs with the no-argument reportCleanupClick.
     */
    @AopKeep
    fun `reportCleanupClick$$e2ba6d82eef175608b748c10d8ac84fa$$AndroidAOP`() {
    }

    // 返回按钮点击打点
    @GCVarReportPoint(eventId = "8810000000122")
    fun reportClickBackEvent(
        @ReportParam first_page_code: String,
        @ReportParam current_page_code: String?,
        @ReportParam first_page_id: Int?,
        @ReportParam current_page_id: Int?,
        @ReportParam type: Int?
    ) {
    }

    // 礼包列表点击打点
    @GCVarReportPoint(eventId = "8810083803")
    fun reportClickGiftList(
        first_page_code: String?,
        main_app_package: String,
        main_app_id: Int,
        main_app_version: Int,
        app_package: String,
        app_id: Int,
        app_version: Int,
        item_id: String,
        click_type: Int,
        button: Int,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?
    ) {
    }

    /**
     * Mirrors reportClickGiftList. The main app and the gift's app are described by separate,
     * non-null fields.
     */
    @AopKeep
    fun `reportClickGiftList$$0c9d3197059cdfc0e988ee77f6cb61f0$$AndroidAOP`(first_page_code: String?, main_app_package: String, main_app_id: Int, main_app_version: Int, app_package: String, app_id: Int, app_version: Int, item_id: String, click_type: Int, button: Int, reportPageParamBean: ReportPageParamBean?) {
    }

    // 通知点击打点
    @GCVarReportPoint(eventId = "8810000018")
    fun reportCommonNotificationClick(type: String, app_package: String?) {
    }

    /**
     * Two parameters, type and a nullable package. Several other notification reporters in this
     * object take the same pair and share the click event id.
     */
    @AopKeep
    fun `reportCommonNotificationClick$$8c3f7686e0e2ebf90bab0299ba12265a$$AndroidAOP`(type: String, app_package: String?) {
    }

    // 通知发送打点
    @GCVarReportPoint(eventId = "8810000017")
    fun reportCommonNotificationSend(type: String, app_package: String?) {
    }

    /**
     * Same two parameters as reportCommonNotificationSend. The send reporters share one event id
     * and the click reporters another.
     */
    @AopKeep
    fun `reportCommonNotificationSend$$8c3f7686e0e2ebf90bab0299ba12265a$$AndroidAOP`(type: String, app_package: String?) {
    }

    // 当前页面停留时长打点
    @GCVarReportPoint(eventId = "8810000000045")
    fun reportCurrentPageStayTime(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        first_page_type: String?,
        current_page_type: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        duration: Long,
        extReportParamMap: ConcurrentHashMap<String, String>?
    ) {
    }

    @AopKeep
    fun `reportCurrentPageStayTime$$ae1c3f836fd639bbc1bf320600da841d$$AndroidAOP`(first_page_code: String?, current_page_code: String?, first_page_id: String?, current_page_id: String?, first_page_type: String?, current_page_type: String?, from_page_code: String?, from_page_id: String?, from_ass_id: String?, duration: Long, extReportParamMap: ConcurrentHashMap<String, Long>?) {
    }

    /**
     * Every page field defaults to ReportArgsHelper's value at the moment of the call, so a caller
     * passing only type and err_code reports against whichever page last wrote that shared state.
     * type and err_code have no defaults even though both may be null. Named arguments such as
     * type or refreshType decide between this overload and the next, which shares the event id.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000000124")
    fun reportDataAutoRefresh(
        @ReportParam first_page_code: String = ReportArgsHelper.first_page_code,
        @ReportParam current_page_code: String? = ReportArgsHelper.current_page_code,
        @ReportParam first_page_id: Int? = ReportArgsHelper.first_page_id,
        @ReportParam current_page_id: Int? = ReportArgsHelper.current_page_id,
        @ReportParam from_ass_id: String = ReportArgsHelper.from_ass_id,
        @ReportParam type: Int?, //1网络切换 2中断重试 3页面重新进入 4补帧 5恢复焦点 6缓存数据 7详情返回 99其他
        @ReportParam err_code: Int?,
        @ReportParam err_msg: String? = null
    ) {
    }

    // 数据自动刷新（首页子页面的参数）
    @GCVarReportPoint(eventId = "8810000000124")
    fun reportDataAutoRefresh(
        onlyId: String? = null,
        pageId: Int?,
        pkgName: String? = null,
        refreshType: Int?,
        stat: Int?,
        errMsg: String? = null
    ) {
    }

    /*******************************************************************************************
     *                                                                                        *
     * 外部调用DeeplinkVisit跳转应用市场接口                                                       *
     *                                                                                        *
     ******************************************************************************************/
    @AopKeep
    @GCVarReportPoint(eventId = "8810370021")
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

    /******************************************************************花果园红点展示上报******************************************************************/
    @AopKeep
    @GCVarReportPoint(eventId = "88100000115")
    fun reportDesktopBadgeRefresh(
        red_num: Int?
    ) {
    }

    /**
     * Single nullable Int, matching reportDesktopBadgeRefresh.
     */
    @AopKeep
    fun `reportDesktopBadgeRefresh$$f4256063494f5d6f4b54b1dc8dd1a024$$AndroidAOP`(red_num: Int?) {
    }

    /******************************************************************花果园红点策略下发上报******************************************************************/
    @AopKeep
    @GCVarReportPoint(eventId = "88100000114")
    fun reportDesktopBadgeStrategyUpdate(
        experiment_id: Long?,
        experiment_start: Int?,
        experiment_end: Int?,
        badge_status: Int?,
        badge_remove_mode: Int?,
        badge_refresh_limit: Int?
    ) {
    }

    /*******************************************************************************************
     *                                                                                         *
     *                                       弹窗业务数据上报                                     *
     *                                                                                         *
     *******************************************************************************************/


    /******************************************************************弹窗出现上报******************************************************************/

    @AopKeep
    @GCVarReportPoint(eventId = "8810010066")
    fun reportDialogStatus(
        status: Int
    ) {
    }

    /**
     * Single Int status, matching reportDialogStatus.
     */
    @AopKeep
    fun `reportDialogStatus$$0972dc59e89c9874da7108a1064f5331$$AndroidAOP`(status: Int) {
    }

    /******************************************************************弹窗中上报******************************************************************/
    @AopKeep
    @GCVarReportPoint
    fun reportDialogComm(
        @ReportEntity reportBean: DialogReportBean
    ) {
    }

    @AopKeep
    fun `reportDialogComm$$c52dd9d7486d78943d9128f0a0fb5418$$AndroidAOP`(reportBean: DialogReportBean?) {
    }

    /******************************************************************
     * 下载中心-更新管理托底更新用例 下载失败用户手动点击下载
     ******************************************************************/
    @AopKeep
    @GCVarReportPoint(eventId = "8810000018")
    fun reportDownloadFailWifiFlowNotificationClick(type: String, app_package: String?) {
    }

    /**
     * Same type and package pair as the common notification click, under the same click event id.
     */
    @AopKeep
    fun `reportDownloadFailWifiFlowNotificationClick$$8c3f7686e0e2ebf90bab0299ba12265a$$AndroidAOP`(type: String, app_package: String?) {
    }

    /**
     * 截屏
     *
     * @param first_page_code
     * @param main_app_package
     * @param main_app_id
     * @param main_app_version
     * @param is_full_screen
     * @param reportPageParamBean
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810008231002")
    fun reportDetailScreenShotExposure(
        first_page_code: String,
        main_app_package: String,
        main_app_id: Int,
        main_app_version: Int,
        is_full_screen: Int,
        exposure: String?, //所有截屏id 英文逗号分隔
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?
    ) {
    }

    /**
     * 截屏点击
     *
     * @param first_page_code
     * @param main_app_package
     * @param main_app_id
     * @param main_app_version
     * @param is_full_screen
     * @param item_pos
     * @param is_video
     * @param reportPageParamBean
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810008231003")
    fun reportDetailScreenShotClick(
        first_page_code: String,
        main_app_package: String?,
        main_app_id: Int,
        main_app_version: Int,
        is_full_screen: Int,
        item_pos: Int,
        is_video: Int,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?
    ) {
    }

    /**
     * All six values are required and non-null, including from_ass_id.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810810001")
    fun reportEventNodeActivityVisit(
        first_page_code: String,
        from_page_code: String,
        main_app_package: String,
        main_app_id: Int,
        main_app_version: Int,
        from_ass_id: String
    ) {
    }

    /**
     * Same six parameters as reportEventNodeActivityVisit.
     */
    @AopKeep
    fun `reportEventNodeActivityVisit$$c68d9867b736ddf4d42e444fa59e85b3$$AndroidAOP`(first_page_code: String, from_page_code: String, main_app_package: String, main_app_id: Int, main_app_version: Int, from_ass_id: String) {
    }

    /**
     * 通用的点击上报接口，上报点击类事件，例如：跳转应用商店点击、评价引导弹框出现时点击
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88108117904")
    fun reportEventNodeButtonClick(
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
        button: Int,//1：跳转应用商店点击   2：评价引导弹框出现时点击
        click_type: Int, //1：点击跳转应用商店  2：点击取消
        trackingParameter: String?,
    ) {
    }

    /**
     * Same sixteen parameters as reportEventNodeButtonClick. Only trackingParameter may be null.
     */
    @AopKeep
    fun `reportEventNodeButtonClick$$b2210e811d6e94dd363cb2f974e0b094$$AndroidAOP`(first_page_code: String, current_page_code: String, from_page_code: String, from_ass_id: String, app_package: String, app_id: Int, app_version: Int, item_pos: Int, apply_id: Long, onlinetime: Long, node_type: Int, type: Int, ext: String, button: Int, click_type: Int, trackingParameter: String?) {
    }

    /*******************************************************************************************
     *                                                                                         *
     *                                          分享菜单                                       *
     *                                                                                         *
     *******************************************************************************************/
    /**
     * 点击分享
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100816303")
    fun reportDetailsShareMenuClick(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: Int?,
        current_page_id: Int?,
        main_app_package: String?,
        main_app_id: Int?,
        main_app_version: Int?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?
    ) {
    }

    /**
     * Mirrors reportDetailsShareMenuClick, ending with the page bean.
     */
    @AopKeep
    fun `reportDetailsShareMenuClick$$cf1fcfea28423e6acd23461b69dc8aea$$AndroidAOP`(first_page_code: String?, current_page_code: String?, first_page_id: Int?, current_page_id: Int?, main_app_package: String?, main_app_id: Int?, main_app_version: Int?, reportPageParamBean: ReportPageParamBean?) {
    }

    /*******************************************************************************************
     *                                                                                        *
     *                                       万能接口                                           *
     *                                                                                        *
     *******************************************************************************************/


        /*******************************************************************************************
         * 详情接口耗时
         ******************************************************************************************/
        fun reportDetailApiReqLoadTime(
            biz_type: String,
            action_id: Int, // ACTION_LOAD_CACHE:建议新增上流程耗时上报的缓存接口type(action)  = 1  ACTION_LOAD:建议新增上流程耗时上报的联网接口type(action)  = 0
            page_id: String?,
            is_load_more: String,
            duration: String,
            is_cache: String?,
            isMaintenance: String,
            reportPageParamBean: ReportPageParamBean?
        ) {
            // Dispatches on exact biz_type strings; any other value, including a differently cased
            // one such as "Search", reports nothing. Each branch reorders its arguments to the
            // target's own parameter order. install_management takes duration before is_cache and
            // is_load_more. search drops is_load_more and inserts framework_type 1. home uses
            // named arguments, so is_login takes its default. app_detail forwards the values in
            // the order received.
            when (biz_type) {
                "install_management" -> {
                    // Follows reportInstallManagementAssRequestTime's order (page_id, duration,
                    // is_cache, is_load_more), which differs from this method's. Passing them in
                    // this method's order would put the duration into is_cache.
                    reportInstallManagementAssRequestTime(
                        biz_type,
                        action_id,
                        page_id,
                        duration,
                        is_cache,
                        is_load_more,
                        isMaintenance
                    )
                }
                "search" -> {
                    // framework_type is fixed at 1 for this route. The search reporter has no
                    // is_load_more slot, so that value is dropped.
                    reportSearchActivationAssReqLoadTime(
                        biz_type,
                        action_id,
                        page_id,
                        is_cache,
                        1, duration, isMaintenance
                    )
                }
                "home" -> {
                    // 第三个参数取默认值
                    reportHomeWelfareAssDrawTime(
                        biz_type,
                        action_id,
                        duration = duration,
                        page_id = page_id,
                        is_cache = is_cache,
                        isMaintenance = isMaintenance
                    )
                }
                "app_detail" -> {
                    // Forwards in the order received, since reportAppDetailAssRequestTime lists
                    // its parameters the same way. The page bean is not passed.
                    reportAppDetailAssRequestTime(
                        biz_type,
                        action_id,
                        page_id,
                        is_load_more,
                        duration,
                        is_cache,
                        isMaintenance
                    )
                }
            }
        }

    /*******************************************************************************************
     * 详情接口全流程耗时
     ******************************************************************************************/
    fun reportDetailApiWholeFlowDuration(
        biz_type: String,//列表业务类型,
        action_id: Int,//是否有任务进入到队列：ACTION_LOAD = 0, ACTION_LOAD_CACHE = 1, ACTION_HAS_TASK_TO_QUEUE = 2,
        page_id: String?,
        is_load_more: String,
        req_duration: String?,
        load_duration: String?,
        draw_duration: String?,
        duration: String,
        extendReportMap: HashMap<String, String>?,
        is_cache: String?,
        isMaintenance: String

    ) {
        // Only the search business type is handled, and only when action_id is 7. Every other
        // combination returns without reporting, including search with action_id 0 or 1.
        if (biz_type == "search") {
            if (action_id == 7) {
                // framework_type is fixed at 1, as in the request-time route. extendReportMap is
                // passed by name after isMaintenance.
                reportSearchActivationWholeFlowDuration(
                    biz_type,
                    action_id,
                    page_id,
                    is_cache,
                    1,
                    req_duration,
                    load_duration,
                    draw_duration,
                    duration,
                    isMaintenance, extendReportMap = extendReportMap
                )
            }
        }
    }

    /**
     * Fourteen required values; only trackingParameter may be null. The image click below takes
     * exactly the same list.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88108117902")
    fun reportEventNodeExposure(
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
        trackingParameter: String?
    ) {
    }

    /**
     * Same fourteen parameters as reportEventNodeExposure.
     */
    @AopKeep
    fun `reportEventNodeExposure$$61b4413ddb45b0d68514a71bc99b7617$$AndroidAOP`(first_page_code: String, current_page_code: String, from_page_code: String, from_ass_id: String, app_package: String, app_id: Int, app_version: Int, item_pos: Int, apply_id: Long, onlinetime: Long, node_type: Int, type: Int, ext: String, trackingParameter: String?) {
    }

    /**
     * Same parameters as reportEventNodeExposure, so an image click and an exposure differ only in
     * which method, and so which event id, the caller picks.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88108117903")
    fun reportEventNodeImageClick(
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
        trackingParameter: String?
    ) {
    }

    /**
     * from_ass_id is an Int? here, while most other reporters take it as a String.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810620001")
    fun reportExpenseDetailsVisible(
        from_page_code: String?,
        from_ass_id: Int?,
        first_page_code: String?,
        current_page_code: String?,
        transaction_id: String?
    ) {
    }

    /**
     * Three nullable values. The exposure pair below takes the same three.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810610003")
    fun reportExpenseRecordClick(
        first_page_code: String?,
        current_page_code: String?,
        transaction_id: String?
    ) {
    }

    /**
     * Same three parameters as reportExpenseRecordClick.
     */
    @AopKeep
    fun `reportExpenseRecordClick$$8c5785c85aceb8fc2da2c9fbb5e56abc$$AndroidAOP`(first_page_code: String?, current_page_code: String?, transaction_id: String?) {
    }

    /**
     * Identical parameter list to reportExpenseRecordClick; only the event differs.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810610002")
    fun reportExpenseRecordExposure(
        first_page_code: String?,
        current_page_code: String?,
        transaction_id: String?
    ) {
    }

    /**
     * Same three parameters as reportExpenseRecordExposure.
     */
    @AopKeep
    fun `reportExpenseRecordExposure$$8c5785c85aceb8fc2da2c9fbb5e56abc$$AndroidAOP`(first_page_code: String?, current_page_code: String?, transaction_id: String?) {
    }

    /**
     * from_page_code is required, and the other three may be null.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810610001")
    fun reportExpenseRecordVisible(
        from_page_code: String,
        ass_id: String?,
        first_page_code: String?,
        current_page_code: String?
    ) {
    }

    /**
     * task_id and operation_type are required and come first. The remaining tracking fields may be
     * null, except the two page codes.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810006703")
    fun reportFloatBallClick(
        task_id: Long,
        operation_type: Int,
        first_page_code: String,
        current_page_code: String,
        app_package: String?,
        trackingParameter: String?,
        material_tracking: String?,
        ex_item_report_info: String?,
        trackingParameter_pre: String?
    ) {
    }

    /**
     * Same nine parameters as reportFloatBallClick.
     */
    @AopKeep
    fun `reportFloatBallClick$$862600265112c99c3811d4c389d89c41$$AndroidAOP`(task_id: Long, operation_type: Int, first_page_code: String, current_page_code: String, app_package: String?, trackingParameter: String?, material_tracking: String?, ex_item_report_info: String?, trackingParameter_pre: String?) {
    }

    /**
     * Like the click but without operation_type, so positional callers must drop that second
     * value.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810006702")
    fun reportFloatBallExposure(
        task_id: Long,
        first_page_code: String,
        current_page_code: String,
        app_package: String?,
        trackingParameter: String?,
        material_tracking: String?,
        ex_item_report_info: String?,
        trackingParameter_pre: String?
    ) {
    }

    /**
     * Same eight parameters as reportFloatBallExposure.
     */
    @AopKeep
    fun `reportFloatBallExposure$$9b944494af97a66637ba4a69fc9064b6$$AndroidAOP`(task_id: Long, first_page_code: String, current_page_code: String, app_package: String?, trackingParameter: String?, material_tracking: String?, ex_item_report_info: String?, trackingParameter_pre: String?) {
    }

    /**
     * Page ids are Strings here while from_page_id is an Int. click_type is the only nullable
     * value.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810008171003")
    fun reportFollowCancelClick(
        first_page_code: String,
        current_page_code: String,
        first_page_id: String,
        current_page_id: String,
        main_app_package: String,
        main_app_version: Int,
        main_app_id: Int,
        from_page_code: String,
        from_page_id: Int,
        from_ass_id: String,
        dialog_type: String,
        click_type: Int?
    ) {
    }

    /**
     * Same as the cancel click without click_type, so the dialog's appearance and the choice made
     * in it carry the same context.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810008171002")
    fun reportFollowCancelDialog(
        first_page_code: String,
        current_page_code: String,
        first_page_id: String,
        current_page_id: String,
        main_app_package: String,
        main_app_version: Int,
        main_app_id: Int,
        from_page_code: String,
        from_page_id: Int,
        from_ass_id: String,
        dialog_type: String
    ) {
    }

    /**
     * Two overloads share this name; the one near the end of this object takes Any? values with
     * defaults. With all nine values given positionally, this one is chosen.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810710003")
    fun reportForumListClick(
        first_page_code: String,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        from_page_code: String,
        from_ass_id: String,
        from_category_id: String,
        forum_id: String,
        click_type: Int
    ) {
    }

    /**
     * Same nine parameters as reportForumListClick.
     */
    @AopKeep
    fun `reportForumListClick$$f98b089c73c1df64405eb3478d71d239$$AndroidAOP`(first_page_code: String, current_page_code: String?, first_page_id: String?, current_page_id: String?, from_page_code: String, from_ass_id: String, from_category_id: String, forum_id: String, click_type: Int) {
    }

    /**
     * Only forum_id may be null; the four codes are required.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810710002")
    fun reportForumListExposure(
        first_page_code: String,
        from_page_code: String,
        from_ass_id: String,
        from_category_id: String,
        forum_id: String?
    ) {
    }

    /**
     * Same five parameters as reportForumListExposure.
     */
    @AopKeep
    fun `reportForumListExposure$$6a19785c5dcf946b2c4a88ce1b5ed5bb$$AndroidAOP`(first_page_code: String, from_page_code: String, from_ass_id: String, from_category_id: String, forum_id: String?) {
    }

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
     * Same four parameters as reportForumListVisible.
     */
    @AopKeep
    fun `reportForumListVisible$$c3f1d62a00be564dbbdfe567ae18ac92$$AndroidAOP`(first_page_code: String, from_page_code: String, from_ass_id: String, from_category_id: String) {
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
     * Pairs with the no-argument reportGameSpaceEmptyAddGamesClick.
     */
    @AopKeep
    fun `reportGameSpaceEmptyAddGamesClick$$e2ba6d82eef175608b748c10d8ac84fa$$AndroidAOP`() {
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
     * Single required String, matching reportGameSpaceEnter.
     */
    @AopKeep
    fun `reportGameSpaceEnter$$ade91bcfb2cdd954e1922e4de54c984b$$AndroidAOP`(enter_type: String) {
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
     * Same thirteen parameters as reportGameSpaceExposure.
     */
    @AopKeep
    fun `reportGameSpaceExposure$$77e1fab173317060d69422debc6a2a0d$$AndroidAOP`(first_page_code: String, current_page_code: String, first_page_id: Int?, current_page_id: Int?, ass_id: String, item_pos: Int?, app_package: String?, app_version: Int?, button: Int?, forum_id: String?, url: String?, contain_welfare: Int?, trackingParameter: String?) {
    }

    /**
     * 游戏空间游戏时长
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88104915502")
    fun reportGameSpaceGameDuration() {
    }

    /**
     * Pairs with the no-argument reportGameSpaceGameDuration.
     */
    @AopKeep
    fun `reportGameSpaceGameDuration$$e2ba6d82eef175608b748c10d8ac84fa$$AndroidAOP`() {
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
     * Same two Strings as reportGameSpaceGameItemClick. Here count is a String, while the
     * server-side item click below takes count as Int?.
     */
    @AopKeep
    fun `reportGameSpaceGameItemClick$$8c3f7686e0e2ebf90bab0299ba12265a$$AndroidAOP`(app_package: String, count: String) {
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
     * Pairs with the no-argument reportGameSpaceGameModeClick.
     */
    @AopKeep
    fun `reportGameSpaceGameModeClick$$e2ba6d82eef175608b748c10d8ac84fa$$AndroidAOP`() {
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
     * Pairs with the no-argument reportGameSpaceGameModeDialogClick.
     */
    @AopKeep
    fun `reportGameSpaceGameModeDialogClick$$e2ba6d82eef175608b748c10d8ac84fa$$AndroidAOP`() {
    }

    /**
     * 游戏空间游戏时长-性能-设置点击
     */
    @AopKeep
    @GCVarReportPoint(eventId = "89114915003")
    fun reportGameSpacePerformanceClick() {
    }

    /**
     * Pairs with the no-argument reportGameSpacePerformanceClick.
     */
    @AopKeep
    fun `reportGameSpacePerformanceClick$$e2ba6d82eef175608b748c10d8ac84fa$$AndroidAOP`() {
    }

    /**
     * 游戏空间页面渲染耗时
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810490050")
    fun reportGameSpaceRenderingTime(time: Long, isMaintenance: String = "0") {
    }

    /**
     * 游戏空间使用时长
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810490045")
    fun reportGameSpaceTime(time: Long?) {
    }

    /**
     * Single nullable Long, matching reportGameSpaceTime.
     */
    @AopKeep
    fun `reportGameSpaceTime$$848e65c3433e09e36134fe9136dca243$$AndroidAOP`(time: Long?) {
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
     * Same type and package pair as the other notification send reporters.
     */
    @AopKeep
    fun `reportGameUseTimeNotificationSend$$8c3f7686e0e2ebf90bab0299ba12265a$$AndroidAOP`(type: String, app_package: String?) {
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
     * Same type and package pair as reportGameUseTimeNotificationClick.
     */
    @AopKeep
    fun `reportGameUseTimeNotificationClick$$8c3f7686e0e2ebf90bab0299ba12265a$$AndroidAOP`(type: String, app_package: String?) {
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

    @GCVarReportPoint
    fun reportH5PageLoadingTime(
        @ReportId evenId: String,
        @ReportParam map: LinkedHashMap<String, String>,
        @ReportParam isMaintenance: Boolean = false,
        @ReportParam isTimely: Boolean = false
    ) {

    }

    /**
     * Twenty values, all nullable Strings, including numeric-looking ones such as app_id and
     * item_pos. A second overload at the end of this object takes camel-case Any? names; named
     * arguments pick between them.
     */
    @GCVarReportPoint(eventId = "88108721003")
    fun reportHeroCardClick(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        app_package: String?,
        app_id: String?,
        app_version: String?,
        forum_id: String?,
        ass_id: String?,
        ass_name: String?,
        ass_pos: String?,
        rank_id: String?,
        rank_name: String?,
        item_pos: String?,
        third_tag_id: String?,
        third_tag_name: String?,
        is_more: String?
    ) {

    }

    /**
     * Same event id as reportHeroSingleExposure. Each value is a nullable String, so numbers must
     * be converted before the call.
     */
    @GCVarReportPoint(eventId = "88108721002")
    fun reportHeroCardExposure(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        app_package: String?,
        app_id: String?,
        app_version: String?,
        forum_id: String?,
        ass_id: String?,
        ass_name: String?,
        ass_pos: String?,
        exposure: String?
    ) {

    }

    /**
     * Nullable Strings throughout. Only the page bean has a default, null.
     */
    @GCVarReportPoint(eventId = "8810880003")
    fun reportHeroMoreClick(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        app_package: String?,
        app_id: String?,
        app_version: String?,
        forum_id: String?,
        three_tag_id: String?,
        three_tag_name: String?,
        item_pos: String?,
        post_id: String?,
        is_video: String?,
        click_type: String?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null
    ) {

    }

    /**
     * Same eighteen parameters as reportHeroMoreClick, without the default on the page bean.
     */
    @AopKeep
    fun `reportHeroMoreClick$$d79bbe3e9b123d8f9f084b6bf61cca04$$AndroidAOP`(first_page_code: String?, current_page_code: String?, first_page_id: String?, current_page_id: String?, from_page_code: String?, from_page_id: String?, from_ass_id: String?, app_package: String?, app_id: String?, app_version: String?, forum_id: String?, three_tag_id: String?, three_tag_name: String?, item_pos: String?, post_id: String?, is_video: String?, click_type: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    /**
     * Same values as reportHeroMoreClick except click_type and the page bean.
     */
    @GCVarReportPoint(eventId = "8810880002")
    fun reportHeroMoreExposure(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        app_package: String?,
        app_id: String?,
        app_version: String?,
        forum_id: String?,
        three_tag_id: String?,
        three_tag_name: String?,
        item_pos: String?,
        post_id: String?,
        is_video: String?
    ) {

    }

    /**
     * Same sixteen parameters as reportHeroMoreExposure.
     */
    @AopKeep
    fun `reportHeroMoreExposure$$a59016b6dae2e3980b065bd823aae903$$AndroidAOP`(first_page_code: String?, current_page_code: String?, first_page_id: String?, current_page_id: String?, from_page_code: String?, from_page_id: String?, from_ass_id: String?, app_package: String?, app_id: String?, app_version: String?, forum_id: String?, three_tag_id: String?, three_tag_name: String?, item_pos: String?, post_id: String?, is_video: String?) {
    }

    /**
     * Shares its event id with reportHeroCardExposure but carries item_pos, tag fields and is_more
     * in place of exposure.
     */
    @GCVarReportPoint(eventId = "88108721002")
    fun reportHeroSingleExposure(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        app_package: String?,
        app_id: String?,
        app_version: String?,
        forum_id: String?,
        ass_id: String?,
        ass_name: String?,
        ass_pos: String?,
        item_pos: String?,
        third_tag_id: String?,
        third_tag_name: String?,
        is_more: String?
    ) {

    }

    /**
     * Same eighteen parameters as reportHeroSingleExposure.
     */
    @AopKeep
    fun `reportHeroSingleExposure$$2007af9e7b94b2c2998258494f5e7af1$$AndroidAOP`(first_page_code: String?, current_page_code: String?, first_page_id: String?, current_page_id: String?, from_page_code: String?, from_page_id: String?, from_ass_id: String?, app_package: String?, app_id: String?, app_version: String?, forum_id: String?, ass_id: String?, ass_name: String?, ass_pos: String?, item_pos: String?, third_tag_id: String?, third_tag_name: String?, is_more: String?) {
    }

    /**
     * is_login is computed from AccountInfoSPHelper.isLogin() at each call that omits it, giving
     * "1" or "0". Because it is the third parameter, positional callers must supply it.
     * reportDetailApiReqLoadTime's home branch switches to named arguments to skip it.
     */
    @GCVarReportPoint(eventId = "8810000000999")
    fun reportHomeWelfareAssDrawTime(
        biz_type: String,
        action_id: Int,
        is_login: String = if (AccountInfoSPHelper.isLogin()) "1" else "0",
        duration: String,
        page_id: String?,
        is_cache: String?,
        isMaintenance: String = "0",
    ) {

    }

    /**
     * Lists is_login explicitly with no default, unlike reportHomeWelfareAssDrawTime.
     */
    @AopKeep
    fun `reportHomeWelfareAssDrawTime$$1c5d2a929959b250bda466582129029b$$AndroidAOP`(biz_type: String, action_id: Int, is_login: String, duration: String, page_id: String?, is_cache: String?, isMaintenance: String) {
    }

    /**
     * Only app_version is non-null. The package and tracking values may be null.
     */
    @GCVarReportPoint(eventId = "8810091403")
    fun reportIgnoreUpdateClick(
        first_page_code: String?,
        trackingParameter: String?,
        app_package: String?,
        app_version: Int,
    ) {

    }

    /**
     * Takes the message fields as String?, whereas the matching send report below takes them as
     * Int? and Long?.
     */
    @GCVarReportPoint(eventId = "8810000018")
    fun reportInactiveReminderInstalledNotificationClick(
        type: String,
        msg_source_type: String?,
        msg_template_type: String?,
        msg_scenes_type: String?,
        msg_id: String?,
        app_package: String?,
    ) {

    }

    /**
     * Same six parameters as reportInactiveReminderInstalledNotificationClick.
     */
    @AopKeep
    fun `reportInactiveReminderInstalledNotificationClick$$802b7604e8be6524ba6b3a6cfda3043d$$AndroidAOP`(type: String, msg_source_type: String?, msg_template_type: String?, msg_scenes_type: String?, msg_id: String?, app_package: String?) {
    }

    /**
     * msg_id is a Long? and the three type fields are Int?, so callers pass numbers here but
     * strings to the click report.
     */
    @GCVarReportPoint(eventId = "8810000017")
    fun reportInactiveReminderInstalledNotificationSend(
        type: String,
        msg_source_type: Int?,
        msg_template_type: Int?,
        msg_scenes_type: Int?,
        msg_id: Long?,
        app_package: String?,
    ) {

    }

    /**
     * Same six parameters as reportInactiveReminderInstalledNotificationSend.
     */
    @AopKeep
    fun `reportInactiveReminderInstalledNotificationSend$$4c80fd7456ec728529783126d4c246cb$$AndroidAOP`(type: String, msg_source_type: Int?, msg_template_type: Int?, msg_scenes_type: Int?, msg_id: Long?, app_package: String?) {
    }

    /**
     * isMaintenance defaults to "0". Parameter order puts duration before is_cache and
     * is_load_more, the order reportDetailApiReqLoadTime follows.
     */
    @GCVarReportPoint(eventId = "8810000000999")
    fun reportInstallManagementAssRequestTime(
        biz_type: String,
        action_id: Int,
        page_id: String?,
        duration: String,
        is_cache: String?,
        is_load_more: String,
        isMaintenance: String = "0",
    ) {

    }

    /**
     * Same seven parameters as reportInstallManagementAssRequestTime, without the default.
     */
    @AopKeep
    fun `reportInstallManagementAssRequestTime$$1c5d2a929959b250bda466582129029b$$AndroidAOP`(biz_type: String, action_id: Int, page_id: String?, duration: String, is_cache: String?, is_load_more: String, isMaintenance: String) {
    }

    /**
     * dl_id is a required Long, while trackingParameter may be null.
     */
    @GCVarReportPoint(eventId = "8810100049")
    fun reportInstallMangePageCancelDownload(
        app_package: String,
        app_version: Int,
        dl_id: Long,
        trackingParameter: String?,
    ) {

    }

    /**
     * Same four parameters as reportInstallMangePageCancelDownload.
     */
    @AopKeep
    fun `reportInstallMangePageCancelDownload$$de11643ca2314c3045a13124c8f0594a$$AndroidAOP`(app_package: String, app_version: Int, dl_id: Long, trackingParameter: String?) {
    }

    /**
     * is_api defaults to null, unlike the first reportActivityLifecycle, where it defaults to "1".
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000086")
    fun reportJumpToActivity(url: String?, spend_time: Long?, is_api: String? = null) {
    }

    /**
     * Same three parameters as reportJumpToActivity. The reportServiceReady pair further down has
     * the identical list.
     */
    @AopKeep
    fun `reportJumpToActivity$$fd2b538b6f0d449b7708570c72b3cff5$$AndroidAOP`(url: String?, spend_time: Long?, is_api: String?) {
    }

    /**
     * The guard is set before reporting, so if a report call throws, later calls still do not
     * retry; every call after the first is a no-op. The private annotated reporter runs first,
     * then XAgreementReportManager.
     */
    fun reportKidsModeTurnOn() {
        if (!hasReportKidsModeTurnOn) {
            hasReportKidsModeTurnOn = true
            reportKidsModeOn()
            XAgreementReportManager.reportKidsModeOn()
        }
    }

    /**
     * Same once-only pattern as the on case, with its own flag, so the off event is not blocked by
     * an earlier on.
     */
    fun reportKidsModeTurnOff() {
        if (!hasReportKidsModeTurnOff) {
            hasReportKidsModeTurnOff = true
            reportKidsModeOff()
            XAgreementReportManager.reportKidsModeOff()
        }
    }

    /**
     * Shares its parameter shape with the second reportLocalNotificationClick. A call with only
     * type sends both optional values as null.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000017")
    fun reportLocalNotificationSend(type: String, style: Int? = null, app_size: Int? = null) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810001227002")
    fun reportMainAiSearchExposure(
        @ReportParam first_page_code: String,
        @ReportParam current_page_code: String,
        @ReportParam first_page_id: String,
        @ReportParam current_page_id: String,
        @ReportParam first_page_type: String?,
        @ReportParam current_page_type: String?,
        @ReportParam ass_id: String
    ) {
    }

    /**
     * Same seven parameters as reportMainAiSearchExposure.
     */
    @AopKeep
    fun `reportMainAiSearchExposure$$45c99ed1d641a9cfbba2c9df796211a9$$AndroidAOP`(first_page_code: String, current_page_code: String, first_page_id: String, current_page_id: String, first_page_type: String?, current_page_type: String?, ass_id: String) {
    }

    /**
     * Same parameters as the AI search exposure, so a click and an exposure for the same entry can
     * pass identical values.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810001227003")
    fun reportMainAiSearchClick(
        @ReportParam first_page_code: String,
        @ReportParam current_page_code: String,
        @ReportParam first_page_id: String,
        @ReportParam current_page_id: String,
        @ReportParam first_page_type: String?,
        @ReportParam current_page_type: String?,
        @ReportParam ass_id: String
    ) {
    }

    /**
     * Same seven parameters as reportMainAiSearchClick.
     */
    @AopKeep
    fun `reportMainAiSearchClick$$45c99ed1d641a9cfbba2c9df796211a9$$AndroidAOP`(first_page_code: String, current_page_code: String, first_page_id: String, current_page_id: String, first_page_type: String?, current_page_type: String?, ass_id: String) {
    }

    /**
     * A two-parameter overload with pageId and exceptionMsg shares this name and event id. Two
     * arguments resolve there, and four resolve here.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000000999")
    fun reportMainDealDataParseException(
        biz_type: String,
        action_id: Int,
        page_id: Int?,
        error_msg: String
    ) {
    }

    // 首页数据解析异常（首页子页面的参数）
    @GCVarReportPoint(eventId = "8810000000999")
    fun reportMainDealDataParseException(
        pageId: Int?,
        exceptionMsg: String
    ) {
    }

    /**
     * Mirrors the four-parameter reportMainDealDataParseException.
     */
    @AopKeep
    fun `reportMainDealDataParseException$$98c71edd041c99831de0559485459dd3$$AndroidAOP`(biz_type: String, action_id: Int, page_id: Int?, error_msg: String) {
    }

    /**
     * red_num is the only Int; the page fields and ass_id may be null.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100119202")
    fun reportNavMessageExposure(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        ass_id: String?, red_num: Int?
    ) {
    }

    /**
     * ass_id is required here, while the exposure above lets it be null.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100119203")
    fun reportNavMessageClick(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        ass_id: String,
        red_num: Int?
    ) {
    }

    /**
     * Same six parameters as reportNavMessageClick.
     */
    @AopKeep
    fun `reportNavMessageClick$$7196b7407a4cd09bcd3b5bd9cd44e680$$AndroidAOP`(first_page_code: String?, current_page_code: String?, first_page_id: String?, current_page_id: String?, ass_id: String, red_num: Int?) {
    }

    /**
     * The badge count may be null, but ass_id is required.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100119302")
    fun reportMainNavDownloadingExposure(
        red_num: Int?,
        ass_id: String
    ) {
    }

    /**
     * Same two parameters as reportMainNavDownloadingExposure.
     */
    @AopKeep
    fun `reportMainNavDownloadingExposure$$a25a24d529a02a5e4d5b905483ca1c3b$$AndroidAOP`(red_num: Int?, ass_id: String) {
    }

    /**
     * Same two parameters as the downloading exposure above.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100119303")
    fun reportMainNavDownloadingClick(
        red_num: Int?,
        ass_id: String
    ) {
    }

    /**
     * Nine nullable values; config_id and first_page_id are Strings.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100121102")
    fun reportMainNavCapsuleExposure(
        config_id: String?,
        type: String?,
        app_package: String?,
        trackingParameter: String?,
        ass_id: String?,
        link: String?,
        first_page_id: String?,
        ex_item_report_info: String?,
        trackingParameter_pre: String?
    ) {
    }

    /**
     * Same nine parameters as reportMainNavCapsuleExposure.
     */
    @AopKeep
    fun `reportMainNavCapsuleExposure$$b63482f5b2aa97d99acb2eb7e9b117ea$$AndroidAOP`(config_id: String?, type: String?, app_package: String?, trackingParameter: String?, ass_id: String?, link: String?, first_page_id: String?, ex_item_report_info: String?, trackingParameter_pre: String?) {
    }

    /**
     * Besides the report, this keeps the capsule's ass_id in XReportParams.AssParams.ass_id, so
     * later reports that read that shared field see this capsule's id.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100121103")
    fun reportMainNavCapsuleClick(
        config_id: String?,
        type: String?,
        app_package: String?,
        trackingParameter: String?,
        ass_id: String?,
        link: String?,
        first_page_id: String?,
        ex_item_report_info: String?,
        trackingParameter_pre: String?
    ) {
        // A null ass_id leaves the previously stored value in place rather than clearing it.
        if (ass_id != null) {
            XReportParams.AssParams.ass_id = ass_id
        }
    }

    fun reportNewCalendarPermissionExposure(dialog_type: Int, ass_id: String = "") {
    }

    /**
     * Both category helpers call this with nine positional values, so is_cache stays 0 and the
     * page bean and nonNestedExposureMap stay null.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810420002")
    fun reportNewClassificationPageExposure(
        first_page_code: String?,
        current_page_id: String?,
        first_page_id: String?,
        current_page_code: String?,
        second_page_pos: Int?,
        exposure: String?,
        label_id: Long?,
        label_id_sub: Long?,
        expand: Int,
        is_cache: Int = 0,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null,
        nonNestedExposureMap: HashMap<String, String>? = null
    ) {

    }

    /**
     * ex_item_report_info comes after two defaulted parameters and has none itself, so it must be
     * passed by name, as reportClassificationSpecialPictureClick does.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810420303")
    fun reportNewClassificationSpecialPictureClick(
        first_page_code: String?,
        current_page_id: Int?,
        first_page_id: Int?,
        current_page_code: String?,
        second_page_pos: Int?,
        config_id: Long?,
        item_pos: Int?,
        is_cache: Int = 0,
        ass_id: String = "",
        ex_item_report_info: String?
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810000000999")
    fun reportPrivacyAndPolicyRequest(
        @ReportParam from: Int,
        @ReportParam sign_type: Int,
        @ReportParam action_id: Int,
        @ReportParam biz_type: String
    ) {
    }

    /**
     * Same four parameters as reportPrivacyAndPolicyRequest.
     */
    @AopKeep
    fun `reportPrivacyAndPolicyRequest$$6a51ff3174389cad8674dd9b4dac044e$$AndroidAOP`(from: Int, sign_type: Int, action_id: Int, biz_type: String) {
    }

    /**
     * isMaintenance is the only required value; everything else may be null.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000090")
    fun reportPushPassThrough(
        message_id: Long?,
        message_content: String?,
        isUserAgree: Boolean?,
        app_package: String?,
        pushNotifyType: Int?,
        clickJumpType: Int?,
        isReplacedUp: Int?,
        isRepeat: String?,
        app_name: String?,
        reserve_source: Int?,
        intercept_nps_request: Boolean?,
        isMaintenance: String
    ) {
    }

    /**
     * Same twelve parameters as reportPushPassThrough.
     */
    @AopKeep
    fun `reportPushPassThrough$$9d984e5eb56157c6661ce1f07a719331$$AndroidAOP`(message_id: Long?, message_content: String?, isUserAgree: Boolean?, app_package: String?, pushNotifyType: Int?, clickJumpType: Int?, isReplacedUp: Int?, isRepeat: String?, app_name: String?, reserve_source: Int?, intercept_nps_request: Boolean?, isMaintenance: String) {
    }

    /**
     * is_cache defaults to 0 and ass_id to "". reportClassificationSpecialPictureExposure relies
     * on both defaults.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810420302")
    fun reportNewClassificationSpecialPictureExposure(
        first_page_code: String?,
        current_page_id: Int?,
        first_page_id: Int?,
        current_page_code: String?,
        second_page_pos: Int?,
        config_id: Long?,
        exposure: String?,
        is_cache: Int = 0,
        ass_id: String = ""
    ) {
    }

    /**
     * Lists is_cache and ass_id explicitly, without the defaults.
     */
    @AopKeep
    fun `reportNewClassificationSpecialPictureExposure$$14eb5cd3ea56351afdc75e8e0842e0f3$$AndroidAOP`(first_page_code: String?, current_page_id: Int?, first_page_id: Int?, current_page_code: String?, second_page_pos: Int?, config_id: Long?, exposure: String?, is_cache: Int, ass_id: String) {
    }

    fun reportNewEventNodeActivityVisit(
        first_page_code: String,
        from_page_code: String,
        app_package: String,
        app_id: Int,
        app_version: Int,
        from_ass_id: String
    ) {
    }

    fun reportNewEventNodeButtonClick(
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
        button: Int,
        click_type: Int,
        trackingParameter: String?
    ) {
    }

    fun reportNewEventNodeExposure(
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
        trackingParameter: String?
    ) {
    }

    fun reportNewEventNodeImageClick(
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
        trackingParameter: String?
    ) {
    }

    fun reportNewReadCalendarPermissionClick(click_type: Int, ass_id: String = "") {
    }

    fun reportNewWriteCalendarPermissionClick(click_type: Int, ass_id: String = "") {
    }

    /**
     * type is also kept in ReportSPDataHelp.pushType, so later code that reads that holder sees
     * the most recently clicked type. A second click overwrites it.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000018")
    fun reportNoticeClick(type: String, style: Int? = null, app_size: Int? = null) {
        ReportSPDataHelp.pushType = type
    }

    /**
     * Same three parameters as reportNoticeClick, without defaults.
     */
    @AopKeep
    fun `reportNoticeClick$$fde3b796235faf0d120581808dfe189a$$AndroidAOP`(type: String, style: Int?, app_size: Int?) {
    }

    /**
     * url, operation_type and first_page_code are all required.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100417503")
    fun reportNpsFloatBallClick(url: String, operation_type: Int, first_page_code: String) {
    }

    /**
     * Same as the NPS ball click, minus operation_type.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100417502")
    fun reportNpsFloatBallExposure(url: String, first_page_code: String) {
    }

    /**
     * Seven nullable values. A three-parameter overload below shares the name and event id; three
     * arguments resolve there.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810037000120")
    fun reportOpenGameClick(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        app_package: String?,
        trackingParameter: String?,
        externalJson: String?
    ) {
    }

    // 通知栏打开游戏点击（推送入口的参数）
    @GCVarReportPoint(eventId = "8810037000120")
    fun reportOpenGameClick(
        packageName: String?,
        pagePosId: String?,
        srcType: String?
    ) {
    }

    /**
     * Fixes the event id and download type for play-while-downloading. It passes appInfo's package
     * and version and dl_id 0, and leaves is_auto, is_same and is_reserve at 0, push_id and
     * config_id empty, and isMaintenance and isAttribution false. Positionally, trackingParameter
     * fills trackingParameter, gameTraceId fills game_trace_id and extraTrackingParameter fills
     * its namesake.
     */
    fun reportPlayAndDownload(
        appInfo: AppInfoBean,
        gameTraceId: String,
        trackingParameter: String,
        extraTrackingParameter: String,
        reportPageParamBean: ReportPageParamBean?
    ) {
        // The page bean is passed by name because it follows seven defaulted parameters in the
        // reporter.
        reportPlayAndDownloadWhile(
            "88100000118",
            appInfo.packageName,
            appInfo.versionCode,
            trackingParameter,
            gameTraceId,
            extraTrackingParameter,
            0L,
            ReportDownloadType.PLAY_WHILE_DOWNLOAD.code,
            reportPageParamBean = reportPageParamBean
        )
    }

    /**
     * The event id comes from evenId, not the annotation, so the same method serves whatever ids
     * callers pass. reportPlayAndDownload passes one fixed id.
     */
    @AopKeep
    @GCVarReportPoint
    fun reportPlayAndDownloadWhile(
        @ReportId evenId: String?,
        @ReportParam app_package: String?,
        @ReportParam app_version: Int?,
        @ReportParam trackingParameter: String,
        @ReportParam game_trace_id: String?,
        @ReportParam extraTrackingParameter: String?,
        @ReportParam dl_id: Long,
        @ReportParam dl_type: String,
        @ReportParam is_auto: Int = 0,
        @ReportParam is_same: Int = 0,
        @ReportParam is_reserve: Int = 0,
        @ReportParam push_id: String = "",
        @ReportParam config_id: String = "",
        @ReportParam isMaintenance: Boolean = false,
        @ReportParam isAttribution: Boolean = false,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?
    ) {
    }

    /**
     * state and scene are required, and the four badge and NPS values default to null.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000083")
    fun reportPreLoadHomePageData(
        state: Int,
        scene: String,
        red_num: Int? = null,
        internal_badge: Int? = null,
        push_trans_badge: Int? = null,
        intercept_nps_request: Boolean? = null
    ) {
    }

    /**
     * Page ids are Strings and from_page_id is an Int. Only the page bean may be null.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100817102")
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
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?
    ) {
    }

    /**
     * Same twelve parameters as reportPreorderBubbleExposure.
     */
    @AopKeep
    fun `reportPreorderBubbleExposure$$5e548c4b2d17e324cfd040bff447c0f5$$AndroidAOP`(first_page_code: String, current_page_code: String, first_page_id: String, current_page_id: String, app_package: String, app_version: Int, app_id: Int, from_page_code: String, from_page_id: Int, from_ass_id: String, dialog_type: String, reportPageParamBean: ReportPageParamBean?) {
    }

    /**
     * This body spells out the join point in full. It names this method, this object, the paired
     * method and the class, describes both arguments and their names, declares a void return, and
     * then executes.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000071")
    fun reportPushTokenUpdate(code: String, message: String) {
        // The third string must equal the paired method's name exactly, with the dollar signs
        // escaped for Kotlin. It is the only place the pair is named, so renaming either method
        // means editing this string too.
        val proxy = AndroidAopJoinPoint("reportPushTokenUpdate", GCReportManager, "reportPushTokenUpdate\$\$8c3f7686e0e2ebf90bab0299ba12265a\$\$AndroidAOP", GCReportManager::class.java)
        proxy.setCutMatchClassNames(arrayOf<String>())
        // One class per parameter, in declaration order. The order must line up with setArgNames
        // and setArgs.
        proxy.setArgClasses(arrayOf<Class<*>>(String::class.java, String::class.java))
        // Names are plain strings, so renaming a Kotlin parameter does not change them; keep them
        // in step by hand.
        proxy.setArgNames(arrayOf("code", "message"))
        // The method returns Unit, which is void on the JVM, hence Void.TYPE.
        proxy.setReturnType(Void.TYPE)
        // Values go in the same order as the classes and names. The second argument is the invoker
        // object handed over with this call.
        proxy.setArgs(arrayOf(code, message), `GCReportManager$Invoke274f6fb86d12438443f64a985030391b`())
        // Nothing reaches the join point until this call; every line before it only configures the
        // proxy.
        proxy.execute()
    }

    /**
     * Its name is the third string given to the proxy in reportPushTokenUpdate, and its two String
     * parameters match the classes listed there.
     */
    @AopKeep
    fun `reportPushTokenUpdate$$8c3f7686e0e2ebf90bab0299ba12265a$$AndroidAOP`(code: String, message: String) {
    }

    /**
     * Same proxy pattern as reportPushTokenUpdate, for a single Int argument.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000098")
    fun reportReadCalendarPermissionClick(click_type: Int) {
        val _conversions = Conversions.INSTANCE
        // The target name string again has to match the paired method below character for
        // character.
        val proxy = AndroidAopJoinPoint("reportReadCalendarPermissionClick", GCReportManager, "reportReadCalendarPermissionClick\$\$0972dc59e89c9874da7108a1064f5331\$\$AndroidAOP", GCReportManager::class.java)
        proxy.setCutMatchClassNames(arrayOf<String>())
        // click_type is a non-null Int, which compiles to a primitive int, so the primitive class
        // is listed. The !! cannot fail, because Int always has a primitive class.
        proxy.setArgClasses(arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
        proxy.setArgNames(arrayOf("click_type"))
        proxy.setReturnType(Void.TYPE)
        // click_type is boxed into the Any array for setArgs, while its class entry stays the
        // primitive int.
        proxy.setArgs(arrayOf(click_type), `GCReportManager$Invoke0350d6efa31ef33c5e0864d9894c030a`())
        proxy.execute()
    }

    @AopKeep
    fun `reportReadCalendarPermissionClick$$0972dc59e89c9874da7108a1064f5331$$AndroidAOP`(clickType: Int) {
    }

    /**
     * Nullable String parameters use String::class.java like the non-null ones, since a reference
     * type has one class either way. Only the non-null Int item_pos needs the primitive form.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810221202")
    fun reportRecommendFollowExposure(first_page_code: String, current_page_code: String, from_page_code: String, item_pos: Int, from_category_id: String?, forum_id: String?) {
        val _conversions = Conversions.INSTANCE
        val proxy = AndroidAopJoinPoint("reportRecommendFollowExposure", GCReportManager, "reportRecommendFollowExposure\$\$0b382e875e8bb05cff1ff57c24cf5c8c\$\$AndroidAOP", GCReportManager::class.java)
        proxy.setCutMatchClassNames(arrayOf<String>())
        // Six entries: three Strings, a primitive int for item_pos, then two Strings. Their
        // positions must match setArgNames and setArgs.
        proxy.setArgClasses(arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType!!, String::class.java, String::class.java))
        proxy.setArgNames(arrayOf("first_page_code", "current_page_code", "from_page_code", "item_pos", "from_category_id", "forum_id"))
        proxy.setReturnType(Void.TYPE)
        // Values follow the declared order, so item_pos is the fourth element.
        proxy.setArgs(arrayOf(first_page_code, current_page_code, from_page_code, item_pos, from_category_id, forum_id), `GCReportManager$Invoke17eeea53f089e1bb9b9f349d45b7d075`())
        proxy.execute()
    }

    /**
     * Matches the six parameters listed in reportRecommendFollowExposure's setArgClasses.
     */
    @AopKeep
    fun `reportRecommendFollowExposure$$0b382e875e8bb05cff1ff57c24cf5c8c$$AndroidAOP`(first_page_code: String, current_page_code: String, from_page_code: String, item_pos: Int, from_category_id: String?, forum_id: String?) {
    }

    /**
     * Adds click_type as a seventh argument, so there are two primitive int entries, at positions
     * four and seven.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810221203")
    fun reportRecommendFollowListClick(first_page_code: String, current_page_code: String, from_page_code: String, item_pos: Int, from_category_id: String?, forum_id: String?, click_type: Int) {
        val _conversions = Conversions.INSTANCE
        val proxy = AndroidAopJoinPoint("reportRecommendFollowListClick", GCReportManager, "reportRecommendFollowListClick\$\$947d0ab55e3dea0db93e184e73674e42\$\$AndroidAOP", GCReportManager::class.java)
        proxy.setCutMatchClassNames(arrayOf<String>())
        // Seven entries, with primitive ints at positions four and seven for item_pos and
        // click_type.
        proxy.setArgClasses(arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType!!, String::class.java, String::class.java, Int::class.javaPrimitiveType!!))
        proxy.setArgNames(arrayOf("first_page_code", "current_page_code", "from_page_code", "item_pos", "from_category_id", "forum_id", "click_type"))
        proxy.setReturnType(Void.TYPE)
        proxy.setArgs(arrayOf(first_page_code, current_page_code, from_page_code, item_pos, from_category_id, forum_id, click_type), `GCReportManager$Invoke548027765ae5289c0513ed7155c5b895`())
        proxy.execute()
    }

    /**
     * Matches the seven classes declared by reportRecommendFollowListClick.
     */
    @AopKeep
    fun `reportRecommendFollowListClick$$947d0ab55e3dea0db93e184e73674e42$$AndroidAOP`(first_page_code: String, current_page_code: String, from_page_code: String, item_pos: Int, from_category_id: String?, forum_id: String?, click_type: Int) {
    }

    /**
     * Thirteen non-null arguments, so every numeric one is listed as a primitive class, both Longs
     * included.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100117902")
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
        ext: String
    ) {
        val _conversions = Conversions.INSTANCE
        val proxy = AndroidAopJoinPoint("reportReserveNodeExposure", GCReportManager, "reportReserveNodeExposure\$\$c4fe2bd0df170b48a66e59dc39115be7\$\$AndroidAOP", GCReportManager::class.java)
        proxy.setCutMatchClassNames(arrayOf<String>())
        // Five Strings, then three primitive ints, two primitive longs for apply_id and
        // onlinetime, two more ints and a final String; thirteen entries in all.
        proxy.setArgClasses(arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, String::class.java))
        proxy.setArgNames(arrayOf("first_page_code", "current_page_code", "from_page_code", "from_ass_id", "app_package", "app_id", "app_version", "item_pos", "apply_id", "onlinetime", "node_type", "type", "ext"))
        proxy.setReturnType(Void.TYPE)
        // The values follow the classes exactly. A primitive Long or Int here is boxed into the
        // Any array.
        proxy.setArgs(arrayOf(
            first_page_code,
            current_page_code,
            from_page_code,
            from_ass_id,
            app_package,
            app_id,
            app_version,
            item_pos,
            apply_id,
            onlinetime,
            node_type,
            type,
            ext
        ), `GCReportManager$Invoke1e5daa4daae33d0187c54570e1619fb0`())
        proxy.execute()
    }

    /**
     * Thirteen parameters, matching the classes listed in reportReserveNodeExposure.
     */
    @AopKeep
    fun `reportReserveNodeExposure$$c4fe2bd0df170b48a66e59dc39115be7$$AndroidAOP`(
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
        ext: String
    ) {
    }

    /**
     * Mixed primitives and nullable Strings: res_type and stage are primitive ints, and task_id is
     * a primitive long.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100000117")
    fun reportResourceDownload(
        res_type: Int,
        stage: Int,
        task_id: Long,
        error_msg: String?,
        ext: String?
    ) {
        val _conversions = Conversions.INSTANCE
        val proxy = AndroidAopJoinPoint("reportResourceDownload", GCReportManager, "reportResourceDownload\$\$fd6e4d16b5315f6cdbd6d0f112c25fa0\$\$AndroidAOP", GCReportManager::class.java)
        proxy.setCutMatchClassNames(arrayOf<String>())
        // Five entries; the two nullable Strings use String::class.java.
        proxy.setArgClasses(arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, String::class.java, String::class.java))
        proxy.setArgNames(arrayOf("res_type", "stage", "task_id", "error_msg", "ext"))
        proxy.setReturnType(Void.TYPE)
        proxy.setArgs(arrayOf(res_type, stage, task_id, error_msg, ext), `GCReportManager$Invoke3060aafca9ce54c0e0f6e59f0c52c007`())
        proxy.execute()
    }

    /**
     * Matches the five classes declared by reportResourceDownload.
     */
    @AopKeep
    fun `reportResourceDownload$$fd6e4d16b5315f6cdbd6d0f112c25fa0$$AndroidAOP`(
        res_type: Int,
        stage: Int,
        task_id: Long,
        error_msg: String?,
        ext: String?
    ) {
    }

    /**
     * Its nullable Boolean and Int parameters compile to boxed types, so the proxy lists
     * javaObjectType classes for them.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810370096")
    fun reportSchemeActivityStep(
        url: String?,
        isServiceReady: Boolean?,
        service_status: String?,
        boot_state: Int?
    ) {
        val proxy = AndroidAopJoinPoint("reportSchemeActivityStep", GCReportManager, "reportSchemeActivityStep\$\$32fc61eca28fe1b7e0e75d0d4699c6a7\$\$AndroidAOP", GCReportManager::class.java)
        proxy.setCutMatchClassNames(arrayOf<String>())
        // java.lang.Boolean and java.lang.Integer, because Boolean? and Int? are boxed on the JVM.
        // Listing the primitive classes here would describe different parameter types.
        proxy.setArgClasses(arrayOf<Class<*>>(String::class.java, Boolean::class.javaObjectType, String::class.java, Int::class.javaObjectType))
        proxy.setArgNames(arrayOf("url", "isServiceReady", "service_status", "boot_state"))
        proxy.setReturnType(Void.TYPE)
        proxy.setArgs(arrayOf(url, isServiceReady, service_status, boot_state), `GCReportManager$Invoke967be97620cb982c18e13bce91671bb2`())
        proxy.execute()
    }

    /**
     * Four parameters, matching the boxed and String classes listed in reportSchemeActivityStep.
     */
    @AopKeep
    fun `reportSchemeActivityStep$$32fc61eca28fe1b7e0e75d0d4699c6a7$$AndroidAOP`(
        url: String?,
        isServiceReady: Boolean?,
        service_status: String?,
        boot_state: Int?
    ) {
    }

    /**
     * 不同的业务耗时埋点
     * @param biz_type 业务类型
     * @param duration 耗时
     * @param page_id 业务场景id
     * @param is_cache 是否是使用缓存
     * @param framework_type 框架类型
     * @param isMaintenance 是否是维护期间
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000000999")
    fun reportSearchActivationAssReqLoadTime(
        biz_type: String,
        action_id: Int,
        page_id: String?,
        is_cache: String?,
        framework_type: Int,
        duration: String,
        isMaintenance: String
    ) {
        // Same proxy pattern for the search timing report reached from reportDetailApiReqLoadTime.
        val _conversions = Conversions.INSTANCE
        val proxy = AndroidAopJoinPoint("reportSearchActivationAssReqLoadTime", GCReportManager, "reportSearchActivationAssReqLoadTime\$\$773a18c3be2d9e943452bcb95995660a\$\$AndroidAOP", GCReportManager::class.java)
        proxy.setCutMatchClassNames(arrayOf<String>())
        // action_id and framework_type are primitive ints at positions two and five. The other
        // five entries are Strings, nullable or not.
        proxy.setArgClasses(arrayOf<Class<*>>(String::class.java, Int::class.javaPrimitiveType!!, String::class.java, String::class.java, Int::class.javaPrimitiveType!!, String::class.java, String::class.java))
        proxy.setArgNames(arrayOf("biz_type", "action_id", "page_id", "is_cache", "framework_type", "duration", "isMaintenance"))
        proxy.setReturnType(Void.TYPE)
        // framework_type arrives as 1 when called from reportDetailApiReqLoadTime.
        proxy.setArgs(arrayOf(
            biz_type,
            action_id,
            page_id,
            is_cache,
            framework_type,
            duration,
            isMaintenance
        ), `GCReportManager$Invoke8525eb27f16b6c2dcdc32b5f546a93c3`())
        proxy.execute()
    }

    /**
     * 不同的业务耗时埋点
     * @param biz_type 业务类型
     * @param duration 耗时
     * @param page_id 业务场景id
     * @param is_cache 是否是使用缓存
     * @param framework_type 框架类型
     * @param isMaintenance 是否是维护期间
     */
    @AopKeep
    fun `reportSearchActivationAssReqLoadTime$$773a18c3be2d9e943452bcb95995660a$$AndroidAOP`(
        biz_type: String,
        action_id: Int,
        page_id: String?,
        is_cache: String?,
        framework_type: Int,
        duration: String,
        isMaintenance: String
    ) {
    }

    /**
     * 整体流程耗时埋点
     * @param action_id 埋点id
     * @param biz_type 业务id
     * @param draw_duration 绘制耗时
     * @param framework_type 框架类型
     * @param is_cache 是否是使用缓存
     * @param load_duration 加载耗时
     * @param page_id 业务场景id
     * @param req_duration 请求耗时
     * @param duration 总耗时
     * @param isMaintenance 是否是维护期间
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000000999")
    fun reportSearchActivationWholeFlowDuration(
        biz_type: String,
        action_id: Int,
        page_id: String?,
        is_cache: String?,
        framework_type: Int,
        req_duration: String?,
        load_duration: String?,
        draw_duration: String?,
        duration: String,
        isMaintenance: String,
        extendReportMap: HashMap<String, String>?
    ) {
        // Eleven arguments, ending with the extra-value map.
        val _conversions = Conversions.INSTANCE
        val proxy = AndroidAopJoinPoint("reportSearchActivationWholeFlowDuration", GCReportManager, "reportSearchActivationWholeFlowDuration\$\$ef568d22611ed8ab63ff59d345d45d6c\$\$AndroidAOP", GCReportManager::class.java)
        proxy.setCutMatchClassNames(arrayOf<String>())
        // HashMap::class.java stands for HashMap<String, String>? because generic arguments are
        // erased on the JVM.
        proxy.setArgClasses(arrayOf<Class<*>>(String::class.java, Int::class.javaPrimitiveType!!, String::class.java, String::class.java, Int::class.javaPrimitiveType!!, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, HashMap::class.java))
        proxy.setArgNames(arrayOf("biz_type", "action_id", "page_id", "is_cache", "framework_type", "req_duration", "load_duration", "draw_duration", "duration", "isMaintenance", "extendReportMap"))
        proxy.setReturnType(Void.TYPE)
        // The values follow the declared order. extendReportMap may be null and is passed as is.
        proxy.setArgs(arrayOf(
            biz_type,
            action_id,
            page_id,
            is_cache,
            framework_type,
            req_duration,
            load_duration,
            draw_duration,
            duration,
            isMaintenance,
            extendReportMap
        ), `GCReportManager$Invoke0f992f5dd3edc0461c48c63ad71bfce2`())
        // Runs whatever is bound to this join point only when reportDetailApiWholeFlowDuration has
        // already matched search with action_id 7.
        proxy.execute()
    }

    /**
     * 整体流程耗时埋点
     * @param action_id 埋点id
     * @param biz_type 业务id
     * @param draw_duration 绘制耗时
     * @param framework_type 框架类型
     * @param is_cache 是否是使用缓存
     * @param load_duration 加载耗时
     * @param page_id 业务场景id
     * @param req_duration 请求耗时
     * @param duration 总耗时
     * @param isMaintenance 是否是维护期间
     */
    @AopKeep
    fun `reportSearchActivationWholeFlowDuration$$ef568d22611ed8ab63ff59d345d45d6c$$AndroidAOP`(
        biz_type: String,
        action_id: Int,
        page_id: String?,
        is_cache: String?,
        framework_type: Int,
        req_duration: String?,
        load_duration: String?,
        draw_duration: String?,
        duration: String,
        isMaintenance: String,
        extendReportMap: HashMap<String, String>?
    ) {
    }

    /**
     * url_code and request_time are nullable, so their classes are the boxed forms. trace_id and
     * invoke_from default to null.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000080")
    fun reportSearchApiTaskTime(
        url_code: Int?,
        request_time: Long?,
        trace_id: String? = null,
        invoke_from: String? = null
    ) {
        val proxy = AndroidAopJoinPoint("reportSearchApiTaskTime", GCReportManager, "reportSearchApiTaskTime\$\$b7debe39a9088ef32fbc751ccf5eb861\$\$AndroidAOP", GCReportManager::class.java)
        proxy.setCutMatchClassNames(arrayOf<String>())
        // Boxed Integer and Long for the two nullable numbers, then two Strings.
        proxy.setArgClasses(arrayOf<Class<*>>(Int::class.javaObjectType, Long::class.javaObjectType, String::class.java, String::class.java))
        proxy.setArgNames(arrayOf("url_code", "request_time", "trace_id", "invoke_from"))
        proxy.setReturnType(Void.TYPE)
        proxy.setArgs(arrayOf(url_code, request_time, trace_id, invoke_from), `GCReportManager$Invoke6d3ce0ab573edc0f7ee7aa8b91ce73e5`())
        proxy.execute()
    }

    /**
     * Four parameters matching the classes listed in reportSearchApiTaskTime, without the
     * defaults.
     */
    @AopKeep
    fun `reportSearchApiTaskTime$$b7debe39a9088ef32fbc751ccf5eb861$$AndroidAOP`(
        url_code: Int?,
        request_time: Long?,
        trace_id: String?,
        invoke_from: String?
    ) {
    }

    /**
     * 二级标签列表下载埋点
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810701104")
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
        dl_way: String?
    ) {
        // Thirteen arguments. ass_pos, tag_id and app_version are Strings here, while item_pos,
        // click_type and button are primitive ints.
        val _conversions = Conversions.INSTANCE
        val proxy = AndroidAopJoinPoint("reportSecondTagListDownload", GCReportManager, "reportSecondTagListDownload\$\$3e2102165360108618154dd9d350e8eb\$\$AndroidAOP", GCReportManager::class.java)
        proxy.setCutMatchClassNames(arrayOf<String>())
        // Six Strings, an int for item_pos, two Strings, two ints for click_type and button, then
        // two Strings.
        proxy.setArgClasses(arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType!!, String::class.java, String::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, String::class.java, String::class.java))
        proxy.setArgNames(arrayOf("first_page_code", "ass_id", "ass_pos", "tag_id", "app_package", "app_version", "item_pos", "from_page_code", "from_ass_id", "click_type", "button", "dl_id", "dl_way"))
        proxy.setReturnType(Void.TYPE)
        // The values follow the same thirteen-position order as the classes above.
        proxy.setArgs(arrayOf(
            first_page_code,
            ass_id,
            ass_pos,
            tag_id,
            app_package,
            app_version,
            item_pos,
            from_page_code,
            from_ass_id,
            click_type,
            button,
            dl_id,
            dl_way
        ), `GCReportManager$Invoke261f7f7335150acfca4f0d9405a622f7`())
        proxy.execute()
    }

    /**
     * 二级标签列表下载埋点
     */
    @AopKeep
    fun `reportSecondTagListDownload$$3e2102165360108618154dd9d350e8eb$$AndroidAOP`(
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
        dl_way: String?
    ) {
    }

    /**
     * 二级标签列表滚动点击埋点
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810701103")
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
        trackingParameter: String?
    ) {
        // item_pos is nullable here, unlike the download and visible reports around it, so its
        // class entry differs.
        val _conversions = Conversions.INSTANCE
        val proxy = AndroidAopJoinPoint("reportSecondTagListScrollClick", GCReportManager, "reportSecondTagListScrollClick\$\$9f4e4b74bb1c47f1c51226c2d35e598e\$\$AndroidAOP", GCReportManager::class.java)
        proxy.setCutMatchClassNames(arrayOf<String>())
        // Position seven is Int::class.javaObjectType because item_pos is Int?, while position ten
        // stays primitive for the non-null click_type.
        proxy.setArgClasses(arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType!!, String::class.java))
        proxy.setArgNames(arrayOf("first_page_code", "ass_id", "ass_pos", "tag_id", "app_package", "app_version", "item_pos", "from_page_code", "from_ass_id", "click_type", "trackingParameter"))
        proxy.setReturnType(Void.TYPE)
        // Eleven values in declared order; a null item_pos goes into the array as null.
        proxy.setArgs(arrayOf(
            first_page_code,
            ass_id,
            ass_pos,
            tag_id,
            app_package,
            app_version,
            item_pos,
            from_page_code,
            from_ass_id,
            click_type,
            trackingParameter
        ), `GCReportManager$Invokec78db1962bb120860fabc5233c933660`())
        proxy.execute()
    }

    /**
     * 二级标签列表滚动点击埋点
     */
    @AopKeep
    fun `reportSecondTagListScrollClick$$9f4e4b74bb1c47f1c51226c2d35e598e$$AndroidAOP`(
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
        trackingParameter: String?
    ) {
    }

    /**
     * 二级标签列表滚动曝光埋点
     *
     * @param first_page_code 顶级页面id
     * @param from_page_code 来源页面id
     * @param ass_id 二级标签列表id
     * @param ass_pos 二级标签列表在分发页的位置
     * @param item_pos 应用在二级标签列表中的位置
     * @param app_package 应用包名
     * @param app_version 应用版本号
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810701102")
    fun reportSecondTagListScrollVisible(
        first_page_code: String,
        ass_id: String,
        ass_pos: String,
        tag_id: String,
        app_package: String?,
        app_version: String?,
        item_pos: Int,
        from_page_code: String?,
        from_ass_id: String?
    ) {
        // Nine arguments, with item_pos a non-null Int.
        val _conversions = Conversions.INSTANCE
        val proxy = AndroidAopJoinPoint("reportSecondTagListScrollVisible", GCReportManager, "reportSecondTagListScrollVisible\$\$3ca400664e63fd2e6f2119d45b82cf6a\$\$AndroidAOP", GCReportManager::class.java)
        proxy.setCutMatchClassNames(arrayOf<String>())
        // Six Strings, a primitive int for item_pos, then two Strings.
        proxy.setArgClasses(arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType!!, String::class.java, String::class.java))
        proxy.setArgNames(arrayOf("first_page_code", "ass_id", "ass_pos", "tag_id", "app_package", "app_version", "item_pos", "from_page_code", "from_ass_id"))
        proxy.setReturnType(Void.TYPE)
        proxy.setArgs(arrayOf(first_page_code, ass_id, ass_pos, tag_id, app_package, app_version, item_pos, from_page_code, from_ass_id), `GCReportManager$Invokea089e7e40ce91b55ba33443fd6f12b7b`())
        // Starts the join point for the visible report; until this call nothing has been sent
        // anywhere.
        proxy.execute()
    }

    /**
     * 二级标签列表滚动曝光埋点
     *
     * @param first_page_code 顶级页面id
     * @param from_page_code 来源页面id
     * @param ass_id 二级标签列表id
     * @param ass_pos 二级标签列表在分发页的位置
     * @param item_pos 应用在二级标签列表中的位置
     * @param app_package 应用包名
     * @param app_version 应用版本号
     */
    @AopKeep
    fun `reportSecondTagListScrollVisible$$3ca400664e63fd2e6f2119d45b82cf6a$$AndroidAOP`(
        first_page_code: String,
        ass_id: String,
        ass_pos: String,
        tag_id: String,
        app_package: String?,
        app_version: String?,
        item_pos: Int,
        from_page_code: String?,
        from_ass_id: String?
    ) {
    }

    @GCVarReportPoint(
        eventId = "8810700001",
    )
    /**
     * first_page_code is required, while from_page_code and from_ass_id may be null.
     */
    fun reportSecondTagListVisible(
        first_page_code: String,
        from_page_code: String?,
        from_ass_id: String?,
    ) {
        //埋点的具体实现类
    }

    /**
     * Same three parameters as reportSecondTagListVisible.
     */
    @AopKeep
    fun `reportSecondTagListVisible$$8c5785c85aceb8fc2da2c9fbb5e56abc$$AndroidAOP`(first_page_code: String, from_page_code: String?, from_ass_id: String?) {
    }

    @GCVarReportPoint(
        eventId = "8810000085",
    )
    /**
     * is_api defaults to null here, as in reportJumpToActivity, whose parameter list this one
     * matches.
     */
    fun reportServiceReady(
        url: String?,
        spend_time: Long?,
        is_api: String? = null,
    ) {
        //埋点的具体实现类
    }

    /**
     * Same three parameters as reportServiceReady.
     */
    @AopKeep
    fun `reportServiceReady$$fd2b538b6f0d449b7708570c72b3cff5$$AndroidAOP`(url: String?, spend_time: Long?, is_api: String?) {
    }

    @GCVarReportPoint(
        eventId = "8810000000125",
    )
    /**
     * Two required Ints; neither is nullable, so both must always be passed.
     */
    fun reportSettingBadgeStatus(
        badge_style: Int,
        badge_state: Int,
    ) {
        //埋点的具体实现类
    }

    /**
     * Same two Ints as reportSettingBadgeStatus.
     */
    @AopKeep
    fun `reportSettingBadgeStatus$$a53c3d8edbb1dec647b8e536acf23fd8$$AndroidAOP`(badge_style: Int, badge_state: Int) {
    }

    @GCVarReportPoint(
        eventId = "8810150003",
    )
    /**
     * type may be null. status and install_num are required.
     */
    fun reportSettingSwitchChangeUpdate(
        type: String?,
        status: Int,
        install_num: Long,
    ) {
        //埋点的具体实现类
    }

    /**
     * Same three parameters as reportSettingSwitchChangeUpdate.
     */
    @AopKeep
    fun `reportSettingSwitchChangeUpdate$$1936b224b1c128f2d7d3f2c6beeae1e2$$AndroidAOP`(type: String?, status: Int, install_num: Long) {
    }

    @GCVarReportPoint(
        eventId = "88100819603",
    )
    /**
     * main_app_version is a String here, while the share dialog exposure below takes it as Int?.
     */
    fun reportShareDialogClick(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: Int?,
        current_page_id: Int?,
        main_app_package: String?,
        main_app_id: Int?,
        main_app_version: String?,
        share_channel: String?,
        item_pos: Int?,
        link: String?,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean?,
    ) {
        //埋点的具体实现类
    }

    /**
     * Same eleven parameters as reportShareDialogClick.
     */
    @AopKeep
    fun `reportShareDialogClick$$487cf36d57cfc5d2cbb07652e02db138$$AndroidAOP`(first_page_code: String?, current_page_code: String?, first_page_id: Int?, current_page_id: Int?, main_app_package: String?, main_app_id: Int?, main_app_version: String?, share_channel: String?, item_pos: Int?, link: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    @GCVarReportPoint(
        eventId = "88100819602",
    )
    /**
     * Includes exposure and link but no share_channel or item_pos, unlike the click.
     */
    fun reportShareDialogExposure(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: Int?,
        current_page_id: Int?,
        main_app_package: String?,
        main_app_id: Int?,
        main_app_version: Int?,
        link: String?,
        exposure: String?,
        @ReportPageEntity
        reportPageParamBean: ReportPageParamBean?,
    ) {
        //埋点的具体实现类
    }

    /**
     * Same ten parameters as reportShareDialogExposure.
     */
    @AopKeep
    fun `reportShareDialogExposure$$451d1c1ca44560a7d17aa1a615eb4209$$AndroidAOP`(first_page_code: String?, current_page_code: String?, first_page_id: Int?, current_page_id: Int?, main_app_package: String?, main_app_id: Int?, main_app_version: Int?, link: String?, exposure: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    @GCVarReportPoint(
        eventId = "8810410084",
    )
    /**
     * share_channel is an Int? here, while the dialog click takes it as a String?.
     */
    fun reportShareType(
        first_page_code: String,
        activity_code: String?,
        app_package: String?,
        app_version: String?,
        share_channel: Int?,
    ) {
        //埋点的具体实现类
    }

    @GCVarReportPoint(
        eventId = "8810186602",
    )
    /**
     * task_id is required, and the seven tracking and page values may be null.
     */
    fun reportSplashAdvertisementExposure(
        task_id: Long,
        app_package: String?,
        trackingParameter: String?,
        material_tracking: String?,
        first_page_code: String?,
        current_page_code: String?,
        ex_item_report_info: String?,
        trackingParameter_pre: String?,
    ) {
        //埋点的具体实现类
    }

    /**
     * Same eight parameters as reportSplashAdvertisementExposure.
     */
    @AopKeep
    fun `reportSplashAdvertisementExposure$$9b944494af97a66637ba4a69fc9064b6$$AndroidAOP`(task_id: Long, app_package: String?, trackingParameter: String?, material_tracking: String?, first_page_code: String?, current_page_code: String?, ex_item_report_info: String?, trackingParameter_pre: String?) {
    }

    /**
     * This shares eventId 8810000000999 with reportStopServiceError. The two are told apart only
     * by the biz_type and action_id values passed in; the router leaves them at "" and 0, which
     * no stop-service report uses.
     */
    @GCVarReportPoint(
        eventId = "8810000000999",
    )
    fun reportStartActivityError(
        biz_type: String = "",
        action_id: Int = 0,
        contextName: String,
        errorMsg: String,
        activityName: String,
    ) {
        //埋点的具体实现类
    }

    @GCVarReportPoint(
        eventId = "8810000000999",
    )
    fun reportStopServiceError(
        @ReportParam action_id: Int?,
        @ReportParam error_code: Int?,
        @ReportParam biz_type: String? = null,
    ) {
        //埋点的具体实现类
    }

    @GCVarReportPoint(
        eventId = "8810873303",
    )
    /**
     * No parameter has a default, so all twenty values must be passed. Calls passing fewer fall to
     * the all-defaults Any? overload at the end of this object, which uses the same event id.
     * ass_name is typed Any and tag_id Any?, so any value can be passed for them.
     */
    fun reportStrategyCardClick(
        @ReportParam first_page_code: String,
        @ReportParam current_page_code: String,
        @ReportParam from_page_code: String,
        @ReportParam first_page_id: Int,
        @ReportParam current_page_id: Int,
        @ReportParam from_page_id: Int,
        @ReportParam from_ass_id: String,
        @ReportParam ass_pos: Int?,
        @ReportParam app_package: String,
        @ReportParam app_id: Long,
        @ReportParam app_version: Int,
        @ReportParam forum_id: String?,
        @ReportParam ass_id: String,
        @ReportParam ass_name: Any,
        @ReportParam item_pos: Int,
        @ReportParam tag_id: Any?,
        @ReportParam post_id: String?,
        @ReportParam is_more: Int,
        @ReportParam is_video: Int,
        @ReportParam click_type: Int,
    ) {
        //埋点的具体实现类
    }

    /**
     * Same twenty parameters as the typed reportStrategyCardClick, with ass_name Any and tag_id
     * Any?.
     */
    @AopKeep
    fun `reportStrategyCardClick$$225f02fddc5f32f7c833a2f5b1d914bb$$AndroidAOP`(first_page_code: String, current_page_code: String, from_page_code: String, first_page_id: Int, current_page_id: Int, from_page_id: Int, from_ass_id: String, ass_pos: Int?, app_package: String, app_id: Long, app_version: Int, forum_id: String?, ass_id: String, ass_name: Any, item_pos: Int, tag_id: Any?, post_id: String?, is_more: Int, is_video: Int, click_type: Int) {
    }

    /**
     * No defaults here. The Any? overload near the end has every parameter defaulted, so a call
     * that passes only some values by name resolves there instead. The id comes from evenId.
     */
    @GCVarReportPoint
    fun reportStrategyCardExposure(
        @ReportId
        evenId: String?,
        @ReportParam
        first_page_code: String?,
        @ReportParam
        current_page_code: String?,
        @ReportParam
        from_page_code: String?,
        @ReportParam
        first_page_id: String?,
        @ReportParam
        current_page_id: String?,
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
        is_more: Int?,
        @ReportParam
        tag_id: Any?,
        @ReportParam
        exposure: String?,
    ) {
        //埋点的具体实现类
    }

    // 策略Banner资源曝光
    @AopKeep
    @GCVarReportPoint(eventId = "8810870202")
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

    /**
     * Same eleven parameters as the first reportStrategyGuideBannerExposure. A two-parameter
     * overload with position and extInfo shares the name and event id.
     */
    @AopKeep
    fun `reportStrategyGuideBannerExposure$$031c39e5e7c11fdc135118456b1d6baf$$AndroidAOP`(first_page_code: String, current_page_code: String?, from_page_code: String, from_page_id: String?, from_ass_id: String, app_package: String?, app_id: Long?, app_version: Int?, forum_id: String?, ass_pos: Int?, exposure: String?) {
    }

    // 策略目录资源曝光
    @AopKeep
    @GCVarReportPoint(eventId = "88108719802")
    fun reportStrategyGuideCatalogueExposure(
        @ReportParam first_page_code: String,
        @ReportParam current_page_code: String?,
        @ReportParam first_page_id: String?,
        @ReportParam current_page_id: String?,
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
     * Same thirteen parameters as the typed reportStrategyGuideCatalogueExposure.
     */
    @AopKeep
    fun `reportStrategyGuideCatalogueExposure$$37ca0762638e94c4b322acf3395c742d$$AndroidAOP`(first_page_code: String, current_page_code: String?, first_page_id: String?, current_page_id: String?, from_page_code: String, from_page_id: String?, from_ass_id: String, app_package: String?, app_id: Long?, app_version: Int?, forum_id: String?, ass_pos: Int?, exposure: String?) {
    }

    // 策略搜索框点击事件
    @AopKeep
    @GCVarReportPoint(eventId = "8810870103")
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

    /**
     * Same nine parameters as reportStrategyGuideSearchClick.
     */
    @AopKeep
    fun `reportStrategyGuideSearchClick$$6e8164656dc3564f4e305eef91149356$$AndroidAOP`(first_page_code: String, current_page_code: String?, from_page_code: String, from_page_id: Int?, from_ass_id: String, app_package: String?, app_id: Long?, app_version: Int?, forum_id: String?) {
    }

    // 策略搜索框曝光事件
    @AopKeep
    @GCVarReportPoint(eventId = "8810870102")
    fun reportStrategyGuideSearchExposure(
        @ReportParam first_page_code: String = ReportArgsHelper.first_page_code,
        @ReportParam current_page_code: String? = ReportArgsHelper.current_page_code,
        @ReportParam from_page_code: String = ReportArgsHelper.from_page_code,
        @ReportParam from_page_id: Int? = ReportArgsHelper.from_page_id,
        @ReportParam from_ass_id: String = ReportArgsHelper.from_ass_id,
        @ReportParam app_package: String? = ReportArgsHelper.app_package,
        @ReportParam app_id: Long? = ReportArgsHelper.app_id,
        @ReportParam app_version: Int? = ReportArgsHelper.app_version,
        @ReportParam forum_id: String? = ReportArgsHelper.forum_id
    ) {
    }

    // 策略推荐消息曝光
    @AopKeep
    @GCVarReportPoint
    fun reportStrategyMessageExposure(
        @ReportId evenId: String?,
        @ReportParam first_page_code: String?,
        @ReportParam current_page_code: String?,
        @ReportParam from_page_code: String?,
        @ReportParam first_page_id: String?,
        @ReportParam current_page_id: String?,
        @ReportParam from_page_id: Int?,
        @ReportParam from_ass_id: String,
        @ReportParam ass_pos: Int?,
        @ReportParam app_package: String?,
        @ReportParam app_id: Long?,
        @ReportParam app_version: Int?,
        @ReportParam forum_id: String?,
        @ReportParam ass_id: String?,
        @ReportParam ass_name: String?,
        @ReportParam exposure: String?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?
    ) {
    }

    /**
     * Same seventeen parameters as the typed reportStrategyMessageExposure.
     */
    @AopKeep
    fun `reportStrategyMessageExposure$$80c56db614b7f4acfef7f2c84b417558$$AndroidAOP`(evenId: String?, first_page_code: String?, current_page_code: String?, from_page_code: String?, first_page_id: String?, current_page_id: String?, from_page_id: Int?, from_ass_id: String, ass_pos: Int?, app_package: String?, app_id: Long?, app_version: Int?, forum_id: String?, ass_id: String?, ass_name: String?, exposure: String?, reportPageParamBean: ReportPageParamBean?) {
    }

    // 策略推荐消息点击
    @AopKeep
    @GCVarReportPoint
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
        @ReportParam click_type: Int?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?
    ) {
    }

    /**
     * Page ids are Int? here, while the message exposure takes them as String?.
     */
    @AopKeep
    fun `reportStrategyMessageClick$$dcf8f72e316595f30c2672da0295ecf6$$AndroidAOP`(evenId: String?, first_page_code: String?, current_page_code: String?, from_page_code: String?, first_page_id: Int?, current_page_id: Int?, from_page_id: Int?, from_ass_id: String, ass_pos: Int?, app_package: String?, app_id: Long?, app_version: Int?, forum_id: String?, ass_id: String?, ass_name: String?, item_pos: Int?, post_id: String?, is_more: Int?, is_video: Int?, click_type: Int?, reportPageParamBean: ReportPageParamBean?) {
    }

    // 策略推荐消息 更多曝光
    @AopKeep
    @GCVarReportPoint
    fun reportStrategyMessageMoreExposure(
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
        @ReportParam is_video: Int?
    ) {
    }

    /**
     * Same nineteen parameters as the typed reportStrategyMessageMoreExposure.
     */
    @AopKeep
    fun `reportStrategyMessageMoreExposure$$eec3ada38766f1575807c693de0e90f0$$AndroidAOP`(evenId: String?, first_page_code: String?, current_page_code: String?, from_page_code: String?, first_page_id: Int?, current_page_id: Int?, from_page_id: Int?, from_ass_id: String, ass_pos: Int?, app_package: String?, app_id: Long?, app_version: Int?, forum_id: String?, ass_id: String?, ass_name: String?, item_pos: Int?, post_id: String?, is_more: Int?, is_video: Int?) {
    }

    // 策略卡片的 更多曝光
    @AopKeep
    @GCVarReportPoint(eventId = "8810873302")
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

    @AopKeep
    @GCVarReportPoint
    fun reportTagDownloadBean(
        @ReportEntity reportDownloadBean: ReportTagDownloadBean,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean?,
    ) {
    }

    /**
     * Accepts a nullable ReportTagDownloadBean, while reportTagDownloadBean requires a non-null
     * one.
     */
    @AopKeep
    fun `reportTagDownloadBean$$46fc3d5f5468fa269c32d17073a38fc6$$AndroidAOP`(reportDownloadBean: ReportTagDownloadBean?, reportPageParamBean: ReportPageParamBean?) {
    }

    /**
     * No arguments, so every call looks the same apart from its timing.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100000113")
    fun reportUninstallGameNotificationClick() {
    }

    /**
     * Pairs with the no-argument reportUninstallGameNotificationClick.
     */
    @AopKeep
    fun `reportUninstallGameNotificationClick$$e2ba6d82eef175608b748c10d8ac84fa$$AndroidAOP`() {
    }

    /**
     * biz_id is required, and item_pos may be null.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810601202")
    fun reportUpgradeCouponListExposure(
        first_page_code: String?, from_page_code: String?,
        biz_id: String, item_pos: Int?
    ) {
    }

    /**
     * Same four parameters as reportUpgradeCouponListExposure.
     */
    @AopKeep
    fun `reportUpgradeCouponListExposure$$20ac870ec7c1eb865f05040f83cd06bd$$AndroidAOP`(first_page_code: String?, from_page_code: String?, biz_id: String, item_pos: Int?) {
    }

    /**
     * Unlike the list exposure, this carries click_type and no biz_id.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810601203")
    fun reportUpgradeCouponListItemClick(
        first_page_code: String?, from_page_code: String?,
        item_pos: Int?,
        click_type: Int?
    ) {
    }

    /**
     * Same four parameters as reportUpgradeCouponListItemClick.
     */
    @AopKeep
    fun `reportUpgradeCouponListItemClick$$1113b80fe323efffe1c4a86092f755f4$$AndroidAOP`(first_page_code: String?, from_page_code: String?, item_pos: Int?, click_type: Int?) {
    }

    /**
     * vip_level may be null, as may both page codes.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810600001")
    fun reportUpgradeCouponPageVisit(
        first_page_code: String?,
        from_page_code: String?,
        vip_level: Int?
    ) {
    }

    /**
     * -------------------- REPORT DEEPLINK ----------------------
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000058")
    fun reportUseDeeplink(
        url: String?, push_task_id: String?, src_package: String?,
        src_channel: String?, src_pg: String?, src_ssd: String?, src_pos: String?, src_type: String?
    ) {
    }

    /**
     * --------------------
     * REPORT WEBVIEW
     * ----------------------
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000060")
    fun reportWebPageVisit(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        web_load_id: Long,
        web_url: String,
        load_type: Int,
        isTimely: Boolean = false,
        isMaintenance: String = "0"
    ) {
    }

    /**
     * isTimely is required here, with no default, unlike the visit, finish and fail reports, where
     * it defaults to false. isMaintenance defaults to "0".
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000061")
    fun reportWebPageStart(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        web_load_id: Long,
        web_url: String,
        url_valid_state: Int,
        load_type: Int,
        isTimely: Boolean,
        is_api: String?,
        isMaintenance: String = "0"
    ) {
    }

    /**
     * Same eleven parameters as reportWebPageStart, without the isMaintenance default.
     */
    @AopKeep
    fun `reportWebPageStart$$114fd992747c429de8862b70843fa73a$$AndroidAOP`(first_page_code: String?, current_page_code: String?, first_page_id: String?, current_page_id: String?, web_load_id: Long, web_url: String, url_valid_state: Int, load_type: Int, isTimely: Boolean, is_api: String?, isMaintenance: String) {
    }

    /**
     * load_time is a required Long. isTimely, is_api and isMaintenance default to false, null and
     * "0".
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000062")
    fun reportWebPageFinish(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        web_load_id: Long,
        web_url: String,
        load_time: Long,
        load_type: Int,
        isTimely: Boolean = false,
        is_api: String? = null,
        isMaintenance: String = "0"
    ) {
    }

    /**
     * Carries no page fields; the load id, url and timing identify the failed load.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000063")
    fun reportWebPageFail(
        web_load_id: Long, web_url: String, load_time: Long,
        error_code: Int?, error_msg: String?,
        load_type: Int, isTimely: Boolean = false,
        is_api: String? = null, isMaintenance: String = "0"
    ) {
    }

    /**
     * Same nine parameters as reportWebPageFail.
     */
    @AopKeep
    fun `reportWebPageFail$$dfa20c3c50bd984af9fce53545f1d416$$AndroidAOP`(web_load_id: Long, web_url: String, load_time: Long, error_code: Int?, error_msg: String?, load_type: Int, isTimely: Boolean, is_api: String?, isMaintenance: String) {
    }

    /**
     * biz_type and action_id are required here, while the Any? overload of reportWebPageExit at
     * the end takes actionId and no biz_type.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000000999")
    fun reportWebPageExit(
        first_page_code: String?, current_page_code: String?,
        first_page_id: String?, current_page_id: String?, web_url: String?,
        load_state: Int, error_msg: String?,
        status: Int, call_login: Int?,
        load_time: Long,
        web_load_id: Long,
        accumulate_usage_duration: Long?,
        invisible_times: Int?,
        load_type: Int,
        biz_type: String,
        action_id: Int,
        isMaintenance: String = "0"
    ) {
    }

    /**
     * Same seventeen parameters as the typed reportWebPageExit.
     */
    @AopKeep
    fun `reportWebPageExit$$9df17bc1f1f4d5d26b2e42e6c2ed3fba$$AndroidAOP`(first_page_code: String?, current_page_code: String?, first_page_id: String?, current_page_id: String?, web_url: String?, load_state: Int, error_msg: String?, status: Int, call_login: Int?, load_time: Long, web_load_id: Long, accumulate_usage_duration: Long?, invisible_times: Int?, load_type: Int, biz_type: String, action_id: Int, isMaintenance: String) {
    }

    /**
     * -------------------- REPORT WELFARE CENTER ----------------------
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810314203")
    fun reportWelfareCenterClick(
        from_page_code: String,
        first_page_code: String,
        first_page_id: String?,
        current_page_code: String?, current_page_id: String?,
        app_package: String, app_version: Int,
        trackingParameter: String?,
        item_pos: Int, click_type: Int, ass_id: Int?, ass_pos: Int?
    ) {
    }

    /**
     * Five required values, with the positions as non-null Ints.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810300003")
    fun reportWelfareDetailToCenter(from_page_code: String, first_page_code: String, item_id: String, ass_pos: Int, item_pos: Int) {
    }

    /**
     * Same five parameters as reportWelfareDetailToCenter.
     */
    @AopKeep
    fun `reportWelfareDetailToCenter$$e94a8fc0a458a2234934028b8efe7efc$$AndroidAOP`(from_page_code: String, first_page_code: String, item_id: String, ass_pos: Int, item_pos: Int) {
    }

    /**
     * Two required codes, with from_page_code first.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810300001")
    fun reportWelfareDetailVisit(from_page_code: String, first_page_code: String) {
    }

    /**
     * Same two Strings as reportWelfareDetailVisit.
     */
    @AopKeep
    fun `reportWelfareDetailVisit$$8c3f7686e0e2ebf90bab0299ba12265a$$AndroidAOP`(from_page_code: String, first_page_code: String) {
    }

    /**
     * extReportParamMap is an optional ConcurrentHashMap of extra String pairs.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810310001")
    fun reportWelfareCenterVisit(
        from_page_code: String?,
        first_page_code: String,
        first_page_id: String?,
        current_page_code: String?,
        current_page_id: String?,
        extReportParamMap: ConcurrentHashMap<String, String>?,
    ) {
    }

    @AopKeep
    fun `reportWelfareCenterVisit$$ae2c0db30c4d0b2a2756032f07e19bbe$$AndroidAOP`(from_page_code: String?, first_page_code: String, first_page_id: String?, current_page_code: String?, current_page_id: String?, extReportParamMap: ConcurrentHashMap<String, Long>?) {
    }

    /**
     * Shares its event id with reportWelfareCenterNewVipExposure. ass_id is an Int here.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810314702")
    fun reportWelfareCenterVipExposure(
        first_page_code: String?,
        first_page_id: String?,
        second_page_code: String?,
        current_page_code: String?,
        current_page_id: String?,
        second_page_pos: Int?,
        ass_id: Int,
        ass_pos: Int,
        grade: Int,
        status: Int?,
        exposure: String?,
    ) {
    }

    /**
     * ass_id is a String here, while the VIP exposure above takes it as an Int.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810314703")
    fun reportWelfareCenterVipClick(
        first_page_code: String?,
        first_page_id: String?,
        second_page_code: String?,
        current_page_code: String?,
        current_page_id: String?,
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
     * Same twelve parameters as reportWelfareCenterVipClick.
     */
    @AopKeep
    fun `reportWelfareCenterVipClick$$08ba10727103964e8eea4e2317b57458$$AndroidAOP`(first_page_code: String?, first_page_id: String?, second_page_code: String?, current_page_code: String?, current_page_id: String?, second_page_pos: Int?, ass_id: String, ass_pos: Int, click_type: Int, grade: Int, status: Int?, coupon_name: String?) {
    }

    /**
     * Two required codes, with from_page_code first.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810340001")
    fun reportWelfareGameListVisit(from_page_code: String, first_page_code: String) {
    }

    /**
     * Same two Strings as reportWelfareGameListVisit.
     */
    @AopKeep
    fun `reportWelfareGameListVisit$$8c3f7686e0e2ebf90bab0299ba12265a$$AndroidAOP`(from_page_code: String, first_page_code: String) {
    }

    /**
     * Same two codes as the game list visit.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810340003")
    fun reportWelfareGameToCenter(from_page_code: String, first_page_code: String) {
    }

    /**
     * Same two Strings as reportWelfareGameToCenter.
     */
    @AopKeep
    fun `reportWelfareGameToCenter$$8c3f7686e0e2ebf90bab0299ba12265a$$AndroidAOP`(from_page_code: String, first_page_code: String) {
    }

    /**
     * current_page_code and gift_id are required, and the other three may be null.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000047")
    fun reportWelfareGiftCopy(current_page_code: String, gift_id: String, app_package: String?, first_page_code: String?, from_page_code: String?) {
    }

    /**
     * A camel-case overload below shares this name and event id. A call using names such as
     * userStatus or isHonor resolves there, and one passing exposure, welfare_type or tab_pos
     * resolves here.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810314702")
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

    // 福利中心-会员组件曝光（会员信息卡的参数）
    @GCVarReportPoint(eventId = "8810314702")
    fun reportWelfareCenterNewVipExposure(
        firstPageCode: String?,
        firstPageId: Int?,
        secondPageCode: String?,
        secondPageId: String?,
        secondPageCodeId: Int?,
        secondPagePos: Int?,
        assId: Int,
        assPos: Int,
        userStatus: Int,
        isHonor: Int
    ) {
    }

    /**
     * Same fifteen parameters as the snake-case reportWelfareCenterNewVipExposure.
     */
    @AopKeep
    fun `reportWelfareCenterNewVipExposure$$233358801650e757abd9a2c1b2bc95a1$$AndroidAOP`(first_page_code: String?, first_page_id: Int?, second_page_code: String?, current_page_code: String?, current_page_id: Int?, second_page_pos: Int?, ass_id: Int, ass_pos: Int, ass_type: Int, grade: Int?, status: Int?, portrait_type: Int, welfare_type: String, tab_pos: String, exposure: String?) {
    }

    /**
     * Twenty values with no defaults. The camel-case overload below has several defaults, so a
     * shorter call can only fit that one.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810314703")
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
        link: String?,
    ) {
    }

    // 福利中心-会员组件点击（会员信息卡的参数）
    @GCVarReportPoint(eventId = "8810314703")
    fun reportWelfareCenterNewVipClick(
        assId: String,
        assPos: Int? = null,
        grade: Int?,
        userStatus: Int,
        isHonor: Int,
        clickItem: Int,
        firstPlatPos: String? = null,
        secondPlatPos: String? = null,
        thirdPlatPos: String? = null,
        linkUrl: String? = null,
        voucherId: String? = null,
        voucherStatus: String? = null,
        giftId: String? = null,
        productId: String? = null
    ) {
    }

    /**
     * Same twenty parameters as the snake-case reportWelfareCenterNewVipClick.
     */
    @AopKeep
    fun `reportWelfareCenterNewVipClick$$e063e1ccdd6eb07b335906cec2b1ebff$$AndroidAOP`(first_page_code: String?, first_page_id: Int?, second_page_code: String?, current_page_code: String?, current_page_id: Int?, second_page_pos: Int?, ass_id: String, ass_pos: Int, ass_type: Int?, grade: Int?, status: Int?, portrait_type: Int?, click_type: Int?, welfare_type: String?, tab_pos: String?, item_pos: String?, coupon_id: String?, coupon_state: String?, gift_id: String?, link: String?) {
    }

    /**
     * item_id and item_pos are required, as are both codes.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810303803")
    fun reportWelfareDetailGiftClick(from_page_code: String, first_page_code: String, item_id: String, item_pos: Int) {
    }

    /**
     * Like the gift click, with an extra nullable trackingParameter.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810303802")
    fun reportWelfareDetailGiftExposure(from_page_code: String, first_page_code: String, item_id: String, item_pos: Int, trackingParameter: String?) {
    }

    /**
     * ass_id and ass_pos may be null, while the app fields and item_pos are required.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810314202")
    fun reportWelfareCenterExposure(from_page_code: String, first_page_code: String, app_package: String, app_version: Int, item_pos: Int, ass_id: Int?, ass_pos: Int?, trackingParameter: String?) {
    }

    /**
     * Each constant carries a fixed Int type, read through the type property.
     */
    enum class GameBigEventClick constructor(val type: Int) {
        /**
         * The constant values are 0 and 3, not consecutive, so code must read type instead of
         * relying on ordinal, which would give 0 and 1.
         */
        APP(0),
        MORE(3)
    }

    /**
     * current_page_code, gift_id and click_type are required, and app_package may be null.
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

    // 长尾-礼包安装游戏引导条（礼包弹窗的参数）
    @GCVarReportPoint(eventId = "8810000164004")
    fun reportWelfareGiftInstallTipClickInstall(
        pageCode: String? = null,
        dialogType: String?,
        packageName: String?,
        installId: Long? = null,
        status: Int?,
        channel: String?
    ) {
    }

    /**
     * Same thirteen parameters as the first reportWelfareGiftInstallTipClickInstall. An overload
     * with camel-case names and some defaults shares its name and event id.
     */
    @AopKeep
    fun `reportWelfareGiftInstallTipClickInstall$$1c595aa8caffea520705ae5afa07f26b$$AndroidAOP`(first_page_code: String?, current_page_code: String?, first_page_id: String?, current_page_id: String?, from_page_code: String?, from_page_id: Int?, from_ass_id: String?, ass_id: String, type: String?, app_package: String?, dl_id: Long?, button: Int?, trackingParameter: String?) {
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

    // 长尾-礼包安装游戏引导条-点击（礼包弹窗的参数）
    @GCVarReportPoint(eventId = "88100016403")
    fun reportWelfareGiftInstallTipClick(
        dialogType: String? = null,
        click: Int?,
        packageName: String? = null
    ) {
    }

    /**
     * Same eleven parameters as the first reportWelfareGiftInstallTipClick.
     */
    @AopKeep
    fun `reportWelfareGiftInstallTipClick$$2d9424953ae24d57c623633c1ebb8fee$$AndroidAOP`(first_page_code: String?, current_page_code: String?, first_page_id: String?, current_page_id: String?, from_page_code: String?, from_page_id: Int?, from_ass_id: String?, click_type: Int?, ass_id: String, type: String?, app_package: String?) {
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

    // 长尾-礼包安装游戏引导条-曝光（礼包弹窗的参数）
    @GCVarReportPoint(eventId = "88100016402")
    fun reportWelfareGiftInstallTipEXPOSURE(
        dialogType: String?,
        packageName: String?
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

    // 高价值游戏礼包-领取结果（礼包弹窗与我的礼包的参数）
    @GCVarReportPoint(eventId = "8810000000123")
    fun reportWelfareGiftRedemptionResult(
        giftId: String?,
        packageName: String?,
        errorCode: Int? = null,
        errorMsg: String? = null,
        realmName: String? = null,
        roleName: String? = null,
        resultCode: Int? = null,
        message: String? = null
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

    /**
     * Same nine parameters as reportWelfareGiftVisible.
     */
    @AopKeep
    fun `reportWelfareGiftVisible$$7e52315648fca9c0dba85dd7644e8281$$AndroidAOP`(first_page_code: String, main_app_package: String, main_app_id: Int, main_app_version: Int, app_package: String, app_id: Int, app_version: Int, exposure: String, reportPageParamBean: ReportPageParamBean?) {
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

    /**
     * Same five parameters as reportWelfarePageActivitiesBtnClick, with current_page_code last.
     */
    @AopKeep
    fun `reportWelfarePageActivitiesBtnClick$$ceac9390e791927d50fa05ffc6a59efc$$AndroidAOP`(first_page_code: String, ass_pos: Int, activity_code: String?, button: Int, current_page_code: String) {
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

    /**
     * Same five parameters as reportWelfarePageActivitiesItemClick.
     */
    @AopKeep
    fun `reportWelfarePageActivitiesItemClick$$ceac9390e791927d50fa05ffc6a59efc$$AndroidAOP`(first_page_code: String, ass_pos: Int, activity_code: String?, click_type: Int, current_page_code: String) {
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

    /**
     * Here button comes last, after current_page_code, unlike the button click above, where button
     * precedes it.
     */
    @AopKeep
    fun `reportWelfarePageActivitiesVisible$$dbadd04d3537b5730b8edc01583a2a01$$AndroidAOP`(first_page_code: String, ass_pos: Int, activity_code: String?, current_page_code: String, button: Int) {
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
     * Same six parameters as reportWriteCalendarPermissionClick.
     */
    @AopKeep
    fun `reportWriteCalendarPermissionClick$$54f2b677033c934156d13c0f23fd700e$$AndroidAOP`(first_page_code: String?, current_page_code: String, first_page_id: Int?, current_page_id: Int?, click_type: Int, main_app_package: String?) {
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
            caller: String? = null,
            channel: String? = null,
            isMaintenance: String = "true",
            internal_badge: Int?,
            push_trans_badge: Int?,
            badge_style: Int,
            badge_state: Int,
            intercept_nps_request: Boolean? = null,
            @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null
    ) {
    }

    /**
     * Same thirteen parameters as startApp, without its defaults. caller and channel are plain
     * String? and isMaintenance a String.
     */
    @AopKeep
    fun `startApp$$e67b9c859b9329539a60b8c475613f26$$AndroidAOP`(launch_type: String?, launch_package: String?, red_num: Int?, isCold: Int?, caller: String?, channel: String?, isMaintenance: String, internal_badge: Int?, push_trans_badge: Int?, badge_style: Int, badge_state: Int, intercept_nps_request: Boolean?, reportPageParamBean: ReportPageParamBean?) {
    }

    /**
     * Only records the flag and logs it; no report is issued here. Raising it, then calling
     * checkAndReportIconClickWithHotStart while the deeplink flag is false, produces the icon
     * report.
     */
    fun updateNeedReportBackToForeground(isNeedReportBackToForeground: Boolean) {
        // Logs the new value before the assignment, under TAG.
        EncoderFactoryHelper.logInfoBoolean("updateNeedReportBackToForeground isNeedReportBackToForeground = ", isNeedReportBackToForeground, TAG)
        mIsNeedReportBackToForeground = isNeedReportBackToForeground
    }

    /**
     * While set true, this holds back the hot-start icon report. It must be set back to false
     * before a later check, or the pending report keeps waiting.
     */
    fun updateNeedWaitDeeplink(isNeedWaitDeeplink: Boolean) {
        // Logs the new value before the assignment, so the log order matches the order in which
        // the flag changed.
        EncoderFactoryHelper.logInfoBoolean("updateNeedWaitDeeplink isNeedWaitDeeplink = ", isNeedWaitDeeplink, TAG)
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

    // 社区组件曝光（社区组件上报助手的参数）
    @GCVarReportPoint
    fun reportStrategyCardExposure(
        @ReportId eventId: String? = null,
        @ReportParam first_page_code: Any? = null,
        @ReportParam current_page_code: Any? = null,
        @ReportParam from_page_code: Any? = null,
        @ReportParam first_page_id: Any? = null,
        @ReportParam current_page_id: Any? = null,
        @ReportParam from_page_id: Any? = null,
        @ReportParam from_ass_id: Any? = null,
        @ReportParam ass_pos: Any? = null,
        @ReportParam app_package: Any? = null,
        @ReportParam app_id: Any? = null,
        @ReportParam app_version: Any? = null,
        @ReportParam game_forum_package: Any? = null,
        @ReportParam ass_id: Any? = null,
        @ReportParam ass_name: Any? = null,
        @ReportParam ad_id: Any? = null,
        @ReportParam strategy_type: Any? = null,
        @ReportParam as_info_ext: Any? = null
    ) {
    }

    // 社区组件曝光（社区组件上报助手的参数）
    @GCVarReportPoint
    fun reportAppCommunityKvExposure(
        @ReportId eventId: String? = null,
        @ReportParam first_page_code: Any? = null,
        @ReportParam current_page_code: Any? = null,
        @ReportParam first_page_id: Any? = null,
        @ReportParam current_page_id: Any? = null,
        @ReportParam ass_id: Any? = null,
        @ReportParam ass_pos: Any? = null,
        @ReportParam layout_code: Any? = null,
        @ReportParam as_info: Any? = null,
        @ReportParam reportPageParam: Any? = null
    ) {
    }

    // 社区组件曝光（社区组件上报助手的参数）
    @GCVarReportPoint
    fun reportAppDetailPageNoticeInExposure(
        @ReportId eventId: String? = null,
        @ReportParam first_page_code: Any? = null,
        @ReportParam current_page_code: Any? = null,
        @ReportParam first_page_id: Any? = null,
        @ReportParam current_page_id: Any? = null,
        @ReportParam from_page_code: Any? = null,
        @ReportParam from_ass_id: Any? = null,
        @ReportParam from_page_id: Any? = null,
        @ReportParam app_package: Any? = null,
        @ReportParam app_id: Any? = null,
        @ReportParam app_version: Any? = null,
        @ReportParam as_info: Any? = null,
        @ReportParam reportPageParam: Any? = null
    ) {
    }

    // 社区组件曝光（社区组件上报助手的参数）
    @GCVarReportPoint
    fun reportAppCommunityNoticeExposure(
        @ReportId eventId: String? = null,
        @ReportParam first_page_code: Any? = null,
        @ReportParam current_page_code: Any? = null,
        @ReportParam first_page_id: Any? = null,
        @ReportParam current_page_id: Any? = null,
        @ReportParam from_page_code: Any? = null,
        @ReportParam from_ass_id: Any? = null,
        @ReportParam from_page_id: Any? = null,
        @ReportParam app_package: Any? = null,
        @ReportParam app_id: Any? = null,
        @ReportParam app_version: Any? = null,
        @ReportParam as_info: Any? = null,
        @ReportParam reportPageParam: Any? = null
    ) {
    }

    // 社区组件曝光（社区组件上报助手的参数）
    @GCVarReportPoint
    fun reportAppDetailPageActivityExposure(
        @ReportId eventId: String? = null,
        @ReportParam first_page_code: Any? = null,
        @ReportParam current_page_code: Any? = null,
        @ReportParam first_page_id: Any? = null,
        @ReportParam current_page_id: Any? = null,
        @ReportParam from_page_code: Any? = null,
        @ReportParam from_ass_id: Any? = null,
        @ReportParam from_page_id: Any? = null,
        @ReportParam app_package: Any? = null,
        @ReportParam app_id: Any? = null,
        @ReportParam app_version: Any? = null,
        @ReportParam as_info: Any? = null,
        @ReportParam reportPageParam: Any? = null
    ) {
    }

    // 社区组件曝光（社区组件上报助手的参数）
    @GCVarReportPoint
    fun reportAppCommunityActivityExposure(
        @ReportId eventId: String? = null,
        @ReportParam first_page_code: Any? = null,
        @ReportParam current_page_code: Any? = null,
        @ReportParam first_page_id: Any? = null,
        @ReportParam current_page_id: Any? = null,
        @ReportParam from_page_code: Any? = null,
        @ReportParam from_ass_id: Any? = null,
        @ReportParam from_page_id: Any? = null,
        @ReportParam app_package: Any? = null,
        @ReportParam app_id: Any? = null,
        @ReportParam app_version: Any? = null,
        @ReportParam as_info: Any? = null,
        @ReportParam reportPageParam: Any? = null
    ) {
    }

    // 社区组件曝光（社区组件上报助手的参数）
    @GCVarReportPoint
    fun reportAppDetailPageStrategyMessageExposure(
        @ReportId eventId: String? = null,
        @ReportParam first_page_code: Any? = null,
        @ReportParam current_page_code: Any? = null,
        @ReportParam from_page_code: Any? = null,
        @ReportParam first_page_id: Any? = null,
        @ReportParam current_page_id: Any? = null,
        @ReportParam from_page_id: Any? = null,
        @ReportParam from_ass_id: Any? = null,
        @ReportParam ass_pos: Any? = null,
        @ReportParam app_package: Any? = null,
        @ReportParam app_id: Any? = null,
        @ReportParam app_version: Any? = null,
        @ReportParam game_forum_package: Any? = null,
        @ReportParam ass_id: Any? = null,
        @ReportParam ass_name: Any? = null,
        @ReportParam as_info: Any? = null,
        @ReportParam reportPageParam: Any? = null
    ) {
    }

    // 社区组件曝光（社区组件上报助手的参数）
    @GCVarReportPoint
    fun reportStrategyMessageExposure(
        @ReportId eventId: String? = null,
        @ReportParam first_page_code: Any? = null,
        @ReportParam current_page_code: Any? = null,
        @ReportParam from_page_code: Any? = null,
        @ReportParam first_page_id: Any? = null,
        @ReportParam current_page_id: Any? = null,
        @ReportParam from_page_id: Any? = null,
        @ReportParam from_ass_id: Any? = null,
        @ReportParam ass_pos: Any? = null,
        @ReportParam app_package: Any? = null,
        @ReportParam app_id: Any? = null,
        @ReportParam app_version: Any? = null,
        @ReportParam game_forum_package: Any? = null,
        @ReportParam ass_id: Any? = null,
        @ReportParam ass_name: Any? = null,
        @ReportParam as_info: Any? = null,
        @ReportParam reportPageParam: Any? = null
    ) {
    }

    // 社区组件曝光（社区组件上报助手的参数）
    @GCVarReportPoint(eventId = "88108721002")
    fun reportHeroCardExposure(
        @ReportParam first_page_code: Any? = null,
        @ReportParam current_page_code: Any? = null,
        @ReportParam first_page_id: Any? = null,
        @ReportParam current_page_id: Any? = null,
        @ReportParam from_page_code: Any? = null,
        @ReportParam from_page_id: Any? = null,
        @ReportParam from_ass_id: Any? = null,
        @ReportParam app_package: Any? = null,
        @ReportParam app_id: Any? = null,
        @ReportParam app_version: Any? = null,
        @ReportParam game_forum_package: Any? = null,
        @ReportParam ass_id: Any? = null,
        @ReportParam ass_name: Any? = null,
        @ReportParam ass_pos: Any? = null,
        @ReportParam as_info: Any? = null
    ) {
    }

    // 社区组件曝光（社区组件上报助手的参数）
    @GCVarReportPoint(eventId = "88108719802")
    fun reportStrategyGuideCatalogueExposure(
        @ReportParam first_page_code: Any? = null,
        @ReportParam current_page_code: Any? = null,
        @ReportParam first_page_id: Any? = null,
        @ReportParam current_page_id: Any? = null,
        @ReportParam ass_pos: Any? = null,
        @ReportParam as_info: Any? = null
    ) {
    }

    // 社区组件曝光（社区组件上报助手的参数）
    @GCVarReportPoint(eventId = "8810873302")
    fun reportStrategyCardMoreExposure(
        @ReportParam first_page_code: Any? = null,
        @ReportParam current_page_code: Any? = null,
        @ReportParam from_page_code: Any? = null,
        @ReportParam first_page_id: Any? = null,
        @ReportParam current_page_id: Any? = null,
        @ReportParam from_page_id: Any? = null,
        @ReportParam from_ass_id: Any? = null,
        @ReportParam ass_pos: Any? = null,
        @ReportParam app_package: Any? = null,
        @ReportParam app_id: Any? = null,
        @ReportParam app_version: Any? = null,
        @ReportParam game_forum_package: Any? = null,
        @ReportParam ass_id: Any? = null,
        @ReportParam ass_name: Any? = null,
        @ReportParam ad_id: Any? = null,
        @ReportParam strategy_type: Any? = null,
        @ReportParam card_type: Any? = null,
        @ReportParam post_id: Any? = null,
        @ReportParam is_more: Any? = null
    ) {
    }

    // 社区组件曝光（社区组件上报助手的参数）
    @GCVarReportPoint(eventId = "88108721002")
    fun reportHeroSingleExposure(
        @ReportParam first_page_code: Any? = null,
        @ReportParam current_page_code: Any? = null,
        @ReportParam first_page_id: Any? = null,
        @ReportParam current_page_id: Any? = null,
        @ReportParam from_page_code: Any? = null,
        @ReportParam from_page_id: Any? = null,
        @ReportParam from_ass_id: Any? = null,
        @ReportParam app_package: Any? = null,
        @ReportParam app_id: Any? = null,
        @ReportParam app_version: Any? = null,
        @ReportParam game_forum_package: Any? = null,
        @ReportParam ass_id: Any? = null,
        @ReportParam ass_name: Any? = null,
        @ReportParam ass_pos: Any? = null,
        @ReportParam ad_id: Any? = null,
        @ReportParam third_tag_id: Any? = null,
        @ReportParam third_tag_name: Any? = null,
        @ReportParam is_more: Any? = null
    ) {
    }

    // 社区组件曝光（社区组件上报助手的参数）
    @GCVarReportPoint(eventId = "8810880002")
    fun reportHeroMoreExposure(
        @ReportParam first_page_code: Any? = null,
        @ReportParam current_page_code: Any? = null,
        @ReportParam first_page_id: Any? = null,
        @ReportParam current_page_id: Any? = null,
        @ReportParam from_page_code: Any? = null,
        @ReportParam from_page_id: Any? = null,
        @ReportParam from_ass_id: Any? = null,
        @ReportParam app_package: Any? = null,
        @ReportParam app_id: Any? = null,
        @ReportParam app_version: Any? = null,
        @ReportParam game_forum_package: Any? = null,
        @ReportParam third_tag_id: Any? = null,
        @ReportParam third_tag_name: Any? = null,
        @ReportParam ass_pos: Any? = null,
        @ReportParam post_id: Any? = null,
        @ReportParam is_video: Any? = null
    ) {
    }

    // 社区组件曝光（社区组件上报助手的参数）
    @GCVarReportPoint
    fun reportAppDetailPageMessageMoreExposure(
        @ReportId eventId: String? = null,
        @ReportParam first_page_code: Any? = null,
        @ReportParam current_page_code: Any? = null,
        @ReportParam from_page_code: Any? = null,
        @ReportParam first_page_id: Any? = null,
        @ReportParam current_page_id: Any? = null,
        @ReportParam from_page_id: Any? = null,
        @ReportParam from_ass_id: Any? = null,
        @ReportParam ass_pos: Any? = null,
        @ReportParam app_package: Any? = null,
        @ReportParam app_id: Any? = null,
        @ReportParam app_version: Any? = null,
        @ReportParam game_forum_package: Any? = null,
        @ReportParam ass_id: Any? = null,
        @ReportParam ass_name: Any? = null,
        @ReportParam ad_id: Any? = null,
        @ReportParam post_id: Any? = null,
        @ReportParam is_more: Any? = null,
        @ReportParam is_video: Any? = null
    ) {
    }

    // 社区组件曝光（社区组件上报助手的参数）
    @GCVarReportPoint
    fun reportStrategyMessageMoreExposure(
        @ReportId eventId: String? = null,
        @ReportParam first_page_code: Any? = null,
        @ReportParam current_page_code: Any? = null,
        @ReportParam from_page_code: Any? = null,
        @ReportParam first_page_id: Any? = null,
        @ReportParam current_page_id: Any? = null,
        @ReportParam from_page_id: Any? = null,
        @ReportParam from_ass_id: Any? = null,
        @ReportParam ass_pos: Any? = null,
        @ReportParam app_package: Any? = null,
        @ReportParam app_id: Any? = null,
        @ReportParam app_version: Any? = null,
        @ReportParam game_forum_package: Any? = null,
        @ReportParam ass_id: Any? = null,
        @ReportParam ass_name: Any? = null,
        @ReportParam ad_id: Any? = null,
        @ReportParam post_id: Any? = null,
        @ReportParam is_more: Any? = null,
        @ReportParam is_video: Any? = null
    ) {
    }

    // 多渠道下载-使用自定义备选下载地址
    @AopKeep
    @GCVarReportPoint(eventId = "8810000000999")
    fun reportAlternativeDownload(
        @ReportParam biz_type: String = TechnicalBizType.DOWNLOAD,
        @ReportParam action_id: Int = TechnicalActionId.Download.DOWNLOAD_ALTERNATIVE_DOWNLOAD_URL,
        @ReportParam packageName: String?,
        @ReportParam alternativeDownUrl: String?,
        @ReportParam downUrl: String?,
        @ReportParam launchPackage: String?,
        @ReportParam errorCode: String?
    ) {
    }

    /**
     * Same seven parameters as reportAlternativeDownload. The reporter defaults biz_type to
     * TechnicalBizType.DOWNLOAD and action_id to the alternative-download constant; both must be
     * passed here.
     */
    @AopKeep
    fun `reportAlternativeDownload$$1c5d2a929959b250bda466582129029b$$AndroidAOP`(biz_type: String, action_id: Int, packageName: String?, alternativeDownUrl: String?, downUrl: String?, launchPackage: String?, errorCode: String?) {
    }

    // 福利中心-活动区域-活动曝光（活动列表的参数）
    @GCVarReportPoint(eventId = "8810300302")
    fun reportWelfarePageActivitiesVisible(
        @ReportParam firstPageCode: Any? = null,
        @ReportParam assPos: Any? = null,
        @ReportParam activityCode: Any? = null,
        @ReportParam pageType: Any? = null
    ) {
    }

    // 策略Banner资源曝光（攻略Banner的参数）
    @GCVarReportPoint(eventId = "8810870202")
    fun reportStrategyGuideBannerExposure(
        @ReportParam position: Any? = null,
        @ReportParam extInfo: Any? = null
    ) {
    }

    // 英雄卡片点击（英雄卡片的参数）
    @GCVarReportPoint(eventId = "88108721003")
    fun reportHeroCardClick(
        @ReportParam firstPageCode: Any? = null,
        @ReportParam firstPageId: Any? = null,
        @ReportParam currentPageCode: Any? = null,
        @ReportParam currentPageId: Any? = null,
        @ReportParam fromPageCode: Any? = null,
        @ReportParam fromPageId: Any? = null,
        @ReportParam fromAssId: Any? = null,
        @ReportParam appPackage: Any? = null,
        @ReportParam appId: Any? = null,
        @ReportParam appVersionCode: Any? = null,
        @ReportParam threadId: Any? = null,
        @ReportParam fromAssGroupId: Any? = null,
        @ReportParam fromAssGroupName: Any? = null,
        @ReportParam fromAssResourceRow: Any? = null,
        @ReportParam fromAssResourceCol: Any? = null,
        @ReportParam fromAssResourceItemName: Any? = null,
        @ReportParam threadRank: Any? = null,
        @ReportParam heroId: Any? = null,
        @ReportParam heroName: Any? = null,
        @ReportParam cardType: Any? = null
    ) {
    }

    // 网页开始加载（网页容器的参数：地址校验结果为布尔值）
    @GCVarReportPoint(eventId = "8810000061")
    fun reportWebPageStart(
        @ReportParam first_page_code: Any? = null,
        @ReportParam current_page_code: Any? = null,
        @ReportParam first_page_id: Any? = null,
        @ReportParam current_page_id: Any? = null,
        @ReportParam web_load_id: Any? = null,
        @ReportParam web_url: Any? = null,
        @ReportParam url_valid_state: Any? = null,
        @ReportParam load_type: Any? = null
    ) {
    }

    // 网页退出（网页容器的参数）
    @GCVarReportPoint(eventId = "8810000000999")
    fun reportWebPageExit(
        @ReportParam first_page_code: Any? = null,
        @ReportParam current_page_code: Any? = null,
        @ReportParam first_page_id: Any? = null,
        @ReportParam current_page_id: Any? = null,
        @ReportParam web_url: Any? = null,
        @ReportParam load_state: Any? = null,
        @ReportParam error_msg: Any? = null,
        @ReportParam status: Any? = null,
        @ReportParam call_login: Any? = null,
        @ReportParam load_time: Any? = null,
        @ReportParam web_load_id: Any? = null,
        @ReportParam accumulate_usage_duration: Any? = null,
        @ReportParam invisible_times: Any? = null,
        @ReportParam load_type: Any? = null,
        @ReportParam actionId: Any? = null
    ) {
    }

    // 隐私协议签署请求（启动模块的参数）
    @GCVarReportPoint(eventId = "8810000000999")
    fun reportPrivacyAndPolicyRequest(
        @ReportParam from: Any? = null,
        @ReportParam sign_type: Any? = null
    ) {
    }

    // 论坛列表点击（社区首页“更多”的参数）
    @GCVarReportPoint(eventId = "8810710003")
    fun reportForumListClick(
        @ReportParam current_page_code: Any? = null,
        @ReportParam from_page_code: Any? = null,
        @ReportParam from_ass_id: Any? = null,
        @ReportParam from_category_id: Any? = null,
        @ReportParam forum_id: Any? = null,
        @ReportParam click_type: Any? = null
    ) {
    }

    // 攻略卡片点击（攻略卡片子项的参数）
    @GCVarReportPoint(eventId = "8810873303")
    fun reportStrategyCardClick(
        @ReportParam first_page_code: Any? = null,
        @ReportParam current_page_code: Any? = null,
        @ReportParam from_page_code: Any? = null,
        @ReportParam first_page_id: Any? = null,
        @ReportParam current_page_id: Any? = null,
        @ReportParam from_page_id: Any? = null,
        @ReportParam from_ass_id: Any? = null,
        @ReportParam position: Any? = null,
        @ReportParam app_package: Any? = null,
        @ReportParam app_id: Any? = null,
        @ReportParam app_version: Any? = null,
        @ReportParam forum_id: Any? = null,
        @ReportParam ass_id: Any? = null,
        @ReportParam ass_name: Any? = null,
        @ReportParam ass_position: Any? = null,
        @ReportParam tag_id: Any? = null,
        @ReportParam topic_id: Any? = null,
        @ReportParam content_form: Any? = null,
        @ReportParam video_form: Any? = null,
        @ReportParam module_id: Any? = null
    ) {
    }
}
