/*
 * Groups the Mine page's exposure and click report calls into one singleton, along with the state
 * that tracks which cards have already been exposed. Each report method has an empty body and
 * carries an @GCVarReportPoint eventId, so a call is defined by that annotation and the argument
 * values passed. Most methods end with the same page-context parameters, whose defaults are
 * evaluated at each call: ReportPageCode.Mine.code for both codes, "F04" for both types, and the
 * two private page ids. Each annotated method is paired with an @AopKeep method of the same base
 * name ending in AndroidAOP, which repeats its parameters without defaults. clearReport resets the
 * card flags and the game-space list.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.boot.export.GcAccountManager

/**
 * A Kotlin object, so there is one instance per process and every field below is shared by all
 * callers of the report methods.
 */
object MineFragmentReportManager {

    /**
     * Public and starting at -1. Nothing in this object writes it and clearReport leaves it alone,
     * so a value stored here by a caller stays until a caller overwrites it.
     */
    var showUpdateManagerRed = -1
    /**
     * Like showUpdateManagerRed, it starts at -1 and is not touched by clearReport.
     */
    var showInstallManagerRed = -1
    /**
     * Like the two fields above, it starts at -1 and survives clearReport.
     */
    var showWelfareRed = -1
    /**
     * Tracks whether the VIP card exposure has been reported. It starts false and clearReport puts
     * it back to false. Nothing in this object sets it to true, so that is up to callers.
     */
    var mAlreadyVipCardReport = false
    /**
     * Same role as mAlreadyVipCardReport, for the enjoy card. It is reset by clearReport.
     */
    var mAlreadyEnjoyCardReport = false
    /**
     * Exposure-once flag for the career and achievement area. It is reset to false by clearReport.
     */
    var mMineCareerAndAchievementExposure = false
    /**
     * Exposure-once flag for help and customer service. It is reset to false by clearReport.
     */
    var mHelpCustomServiceExposure = false
    /**
     * Exposure-once flag for the mall area. It is reset to false by clearReport.
     */
    var mMallCommonExposure = false
    /**
     * Exposure-once flag for the honor points card. It is reset to false by clearReport.
     */
    var mAlreadyHonorPointsCardReport = false
    /**
     * Used as the default first_page_id in every Mine-page method. It is private and nothing in
     * this object assigns it after initialisation, so those defaults always resolve to 0.
     */
    private var mFirstPageID: Int = 0
    /**
     * Used as the default current_page_id, in the same way as mFirstPageID, so it also resolves to
     * 0.
     */
    private var mCurrentPageID: Int = 0

    /**
     * Keys recorded for game-space exposures. Being a List, it keeps insertion order and does not
     * reject duplicates, and contains checks scan it linearly. Because it is a public var, a
     * caller can replace it; clearReport then empties whichever list is current.
     */
    var mAlreadyGameSpaceReportList = mutableListOf<String>()

    /**
     * 社区卡片曝光上报状态，由社区页自己置位和重置
     */
    var mAlreadyCommunityExposureReport = false

    /**
     * 重置各模块的曝光上报状态
     */
    fun clearReport() {
        // Resets the six card flags and the game-space list so that exposures can be reported
        // again. The three red-dot fields, mAlreadyCommunityExposureReport and both page ids are
        // left unchanged.
        mAlreadyVipCardReport = false
        mAlreadyEnjoyCardReport = false
        mMineCareerAndAchievementExposure = false
        mHelpCustomServiceExposure = false
        mMallCommonExposure = false
        mAlreadyHonorPointsCardReport = false
        // clear() empties the existing list in place, so any reference held elsewhere also sees it
        // empty.
        mAlreadyGameSpaceReportList.clear()
    }

    /**
     * 个人中心页面访问
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810040001")
    fun reportPageVisit(
        first_page_code: String = ReportPageCode.Mine.code,
        current_page_code: String = ReportPageCode.Mine.code,
        current_page_type: String? = "F04",
        first_page_type: String? = "F04",
        first_page_id: Int? = mFirstPageID,
        current_page_id: Int? = mCurrentPageID
    ) {
    }

    /**
     * Paired with reportPageVisit. It has the same parameter names in the same order, but no
     * defaults, and both ids are typed as non-null Int. A bare reportPageVisit() call resolves to
     * Mine.code for both codes, "F04" for both types, and 0 for both ids.
     */
    @AopKeep
    fun `reportPageVisit$$dce855c03f9a44e8947b1e433b7e555f$$AndroidAOP`(first_page_code: String, current_page_code: String, current_page_type: String?, first_page_type: String?, first_page_id: Int, current_page_id: Int) {
    }

    /**
     * 个人中心页面停留时长
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810040024")
    fun reportMineFragmentStayTime(first_page_code: String?, time: Long?) {
    }

    /**
     * Paired with reportMineFragmentStayTime. The public method has no defaults, so
     * first_page_code and time must always be passed. time is Long? there and non-null Long here.
     */
    @AopKeep
    fun `reportMineFragmentStayTime$$716e32b19d5d48073ce2519b021b76f6$$AndroidAOP`(first_page_code: String?, time: Long) {
    }

    /**
     * 个人中心点击上报
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810040003")
    fun reportPageClick(
        click_type: Int,
        first_page_code: String = ReportPageCode.Mine.code,
        current_page_code: String = ReportPageCode.Mine.code,
        current_page_type: String? = "F04",
        first_page_type: String? = "F04",
        first_page_id: Int? = mFirstPageID,
        current_page_id: Int? = mCurrentPageID
    ) {
    }

    /**
     * In reportPageClick, click_type is the only required argument and it comes first. So
     * reportPageClick(3) fills every page field from the defaults: Mine.code codes, "F04" types
     * and ids of 0. This twin mirrors that list with non-null ids.
     */
    @AopKeep
    fun `reportPageClick$$504881c3d8a549c2b5534d5b08debef5$$AndroidAOP`(click_type: Int, first_page_code: String, current_page_code: String, current_page_type: String?, first_page_type: String?, first_page_id: Int, current_page_id: Int) {
    }

    /**
     * 我的游戏空间为空时，新增游戏按钮点击
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100415803")
    fun reportMineGameSpaceEmptyAddGamesClick(
        first_page_code: String = ReportPageCode.Mine.code,
        current_page_code: String = ReportPageCode.Mine.code,
        current_page_type: String? = "F04",
        first_page_type: String? = "F04",
        first_page_id: Int? = mFirstPageID,
        current_page_id: Int? = mCurrentPageID
    ) {
    }

    /**
     * Has the same parameter list as the reportPageVisit twin.
     * reportMineGameSpaceEmptyAddGamesClick takes only page context, so a bare call reports the
     * Mine defaults.
     */
    @AopKeep
    fun `reportMineGameSpaceEmptyAddGamesClick$$dce855c03f9a44e8947b1e433b7e555f$$AndroidAOP`(first_page_code: String, current_page_code: String, current_page_type: String?, first_page_type: String?, first_page_id: Int, current_page_id: Int) {
    }

    /**
     * 我的游戏空间曝光
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100415402")
    fun reportGameSpaceExposure(
        ass_id: String = "F154",
        item_pos: Int?,
        app_package: String?,
        app_version: Int?,
        button: Int?,
        forum_id: String? = null,
        url: String? = null,
        contain_welfare: Int? = null,
        trackingParameter: String?,
        first_page_code: String = ReportPageCode.Mine.code,
        current_page_code: String = ReportPageCode.Mine.code,
        current_page_type: String? = "F04",
        first_page_type: String? = "F04",
        first_page_id: Int? = mFirstPageID,
        current_page_id: Int? = mCurrentPageID
    ) {
    }

    /**
     * In reportGameSpaceExposure, ass_id defaults to "F154". item_pos, app_package, app_version,
     * button and trackingParameter have no default and must be passed, even when null. forum_id,
     * url and contain_welfare default to null. Because ass_id comes first, callers either pass it
     * positionally or name the later arguments. This twin types item_pos, app_version, button and
     * contain_welfare as non-null Int.
     */
    @AopKeep
    fun `reportGameSpaceExposure$$cf82a9c8b5a128ed56d2f9e1404c6d9c$$AndroidAOP`(ass_id: String, item_pos: Int, app_package: String?, app_version: Int, button: Int, forum_id: String?, url: String?, contain_welfare: Int, trackingParameter: String?, first_page_code: String, current_page_code: String, current_page_type: String?, first_page_type: String?, first_page_id: Int, current_page_id: Int) {
    }

    /**
     * 我的游戏空间点击
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100415403")
    fun reportGameSpaceClick(
        ass_id: String = "F154",
        item_pos: Int? = null,
        app_package: String? = null,
        app_version: Int? = null,
        button: Int? = null,
        click_type: Int?,
        trackingParameter: String? = null,
        first_page_code: String = ReportPageCode.Mine.code,
        current_page_code: String = ReportPageCode.Mine.code,
        current_page_type: String? = "F04",
        first_page_type: String? = "F04",
        first_page_id: Int? = mFirstPageID,
        current_page_id: Int? = mCurrentPageID
    ) {
    }

    /**
     * In reportGameSpaceClick, only click_type lacks a default. For example,
     * reportGameSpaceClick(click_type = 1) gives ass_id "F154", null item fields and
     * trackingParameter, Mine.code codes, "F04" types and ids of 0. A positional Int would land on
     * the String ass_id and fail to compile, so click_type has to be named.
     */
    @AopKeep
    fun `reportGameSpaceClick$$593017712b67667e94b7a306f46eb4dc$$AndroidAOP`(ass_id: String, item_pos: Int, app_package: String?, app_version: Int, button: Int, click_type: Int, trackingParameter: String?, first_page_code: String, current_page_code: String, current_page_type: String?, first_page_type: String?, first_page_id: Int, current_page_id: Int) {
    }

    /**
     * 我的游戏空间点击打开上报
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100415404")
    fun reportGameSpaceClickOpen(
        ass_id: String = "F154",
        item_pos: Int?,
        app_package: String?,
        app_version: Int?,
        button: Int?,
        trackingParameter: String?,
        first_page_code: String = ReportPageCode.Mine.code,
        current_page_code: String = ReportPageCode.Mine.code,
        current_page_type: String? = "F04",
        first_page_type: String? = "F04",
        first_page_id: Int? = mFirstPageID,
        current_page_id: Int? = mCurrentPageID
    ) {
    }

    /**
     * reportGameSpaceClickOpen resembles the exposure call but has no forum_id, url or
     * contain_welfare. The item fields and trackingParameter have no default, so every call must
     * supply them, with null allowed.
     */
    @AopKeep
    fun `reportGameSpaceClickOpen$$c5542e5ceafcb5d1d453bbcb515103ca$$AndroidAOP`(ass_id: String, item_pos: Int, app_package: String?, app_version: Int, button: Int, trackingParameter: String?, first_page_code: String, current_page_code: String, current_page_type: String?, first_page_type: String?, first_page_id: Int, current_page_id: Int) {
    }

    /**
     * 荣誉积分卡片曝光上报
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810004229002")
    fun reportHonorPointsExposure(
        ass_id: String = "F229",
        grade: Int?,
        status: Int?,
        first_page_code: String = ReportPageCode.Mine.code,
        current_page_code: String = ReportPageCode.Mine.code,
        current_page_type: String? = "F04",
        first_page_type: String? = "F04",
        first_page_id: Int? = mFirstPageID,
        current_page_id: Int? = mCurrentPageID
    ) {
    }

    /**
     * reportHonorPointsExposure defaults ass_id to "F229". grade and status are nullable but have
     * no default, so they must appear in every call. This twin types them as non-null Int.
     */
    @AopKeep
    fun `reportHonorPointsExposure$$b077bcfbc25b94776939369f69b50bfd$$AndroidAOP`(ass_id: String, grade: Int, status: Int, first_page_code: String, current_page_code: String, current_page_type: String?, first_page_type: String?, first_page_id: Int, current_page_id: Int) {
    }

    /**
     * 荣誉积分卡片点击上报
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810004229003")
    fun reportHonorPointsCardClick(
        ass_id: String = "F229",
        grade: Int,
        status: Int,
        first_page_code: String = ReportPageCode.Mine.code,
        current_page_code: String = ReportPageCode.Mine.code,
        current_page_type: String? = "F04",
        first_page_type: String? = "F04",
        first_page_id: Int? = mFirstPageID,
        current_page_id: Int? = mCurrentPageID
    ) {
    }

    /**
     * Unlike the exposure call, reportHonorPointsCardClick takes grade and status as non-null Int,
     * so null cannot be passed. It uses the same ass_id, "F229".
     */
    @AopKeep
    fun `reportHonorPointsCardClick$$f1d052495bf864c8dd18d5f53a179ab3$$AndroidAOP`(ass_id: String, grade: Int, status: Int, first_page_code: String, current_page_code: String, current_page_type: String?, first_page_type: String?, first_page_id: Int, current_page_id: Int) {
    }

    /**
     * vip卡片曝光上报
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810044702")
    fun reportVipCardExposure(
        ass_id: String = "F47",
        grade: Int?,
        status: Int?,
        first_page_code: String = ReportPageCode.Mine.code,
        current_page_code: String = ReportPageCode.Mine.code,
        current_page_type: String? = "F04",
        first_page_type: String? = "F04",
        first_page_id: Int? = mFirstPageID,
        current_page_id: Int? = mCurrentPageID
    ) {
    }

    /**
     * reportVipCardExposure follows the honor-points exposure shape: ass_id defaults to "F47", and
     * grade and status are nullable, required and non-null in this twin.
     */
    @AopKeep
    fun `reportVipCardExposure$$b077bcfbc25b94776939369f69b50bfd$$AndroidAOP`(ass_id: String, grade: Int, status: Int, first_page_code: String, current_page_code: String, current_page_type: String?, first_page_type: String?, first_page_id: Int, current_page_id: Int) {
    }

    /**
     * 优享卡卡片曝光上报
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100419002")
    fun reportEnjoyCardExposure(
        ass_id: String = "F190",
        card_type: Int,
        status: Int,
        first_page_code: String = ReportPageCode.Mine.code,
        current_page_code: String = ReportPageCode.Mine.code,
        current_page_type: String? = "F04",
        first_page_type: String? = "F04",
        first_page_id: Int? = mFirstPageID,
        current_page_id: Int? = mCurrentPageID
    ) {
    }

    /**
     * reportEnjoyCardExposure defaults ass_id to "F190" and requires card_type and status as
     * non-null Int.
     */
    @AopKeep
    fun `reportEnjoyCardExposure$$f1d052495bf864c8dd18d5f53a179ab3$$AndroidAOP`(ass_id: String, card_type: Int, status: Int, first_page_code: String, current_page_code: String, current_page_type: String?, first_page_type: String?, first_page_id: Int, current_page_id: Int) {
    }

    /**
     * vip卡片点击上报
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810044703")
    fun reportVipCardClick(
        ass_id: String = "F47",
        grade: Int,
        status: Int,
        first_page_code: String = ReportPageCode.Mine.code,
        current_page_code: String = ReportPageCode.Mine.code,
        current_page_type: String? = "F04",
        first_page_type: String? = "F04",
        first_page_id: Int? = mFirstPageID,
        current_page_id: Int? = mCurrentPageID
    ) {
    }

    /**
     * reportVipCardClick uses ass_id "F47" with non-null grade and status, in contrast to the
     * nullable pair in reportVipCardExposure.
     */
    @AopKeep
    fun `reportVipCardClick$$f1d052495bf864c8dd18d5f53a179ab3$$AndroidAOP`(ass_id: String, grade: Int, status: Int, first_page_code: String, current_page_code: String, current_page_type: String?, first_page_type: String?, first_page_id: Int, current_page_id: Int) {
    }

    /**
     * 优享卡卡片点击上报
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100419003")
    fun reportEnjoyCardClick(
        ass_id: String = "F190",
        card_type: Int,
        status: Int,
        first_page_code: String = ReportPageCode.Mine.code,
        current_page_code: String = ReportPageCode.Mine.code,
        current_page_type: String? = "F04",
        first_page_type: String? = "F04",
        first_page_id: Int? = mFirstPageID,
        current_page_id: Int? = mCurrentPageID
    ) {
    }

    /**
     * reportEnjoyCardClick has the same parameter list as reportEnjoyCardExposure and differs only
     * in its eventId.
     */
    @AopKeep
    fun `reportEnjoyCardClick$$f1d052495bf864c8dd18d5f53a179ab3$$AndroidAOP`(ass_id: String, card_type: Int, status: Int, first_page_code: String, current_page_code: String, current_page_type: String?, first_page_type: String?, first_page_id: Int, current_page_id: Int) {
    }

    /**
     * 优惠券游戏推荐下载上报
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810097012004")
    fun reportCouponGameRecommendDownload(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        ass_id: String?,
        item_pos: String?,
        app_package: String?,
        app_version: String?,
        button: String?,
        trackingParameter: String?,
        externalJson: String?,
        dl_id: Long = 0,
        dl_way: Int = 1,
        extendReportMap: HashMap<String, String>? = null
    ) {
    }

    /**
     * reportCouponGameRecommendDownload has no page-code defaults and takes every page id as
     * String?, so callers supply the full page context and from_ fields. Only dl_id (0), dl_way
     * (1) and extendReportMap (null) have defaults. This twin keeps the names and order, but its
     * extendReportMap is a non-null HashMap<String, Any>.
     */
    @AopKeep
    fun `reportCouponGameRecommendDownload$$f46c62e972dea6c27ab18a0c727c3a23$$AndroidAOP`(first_page_code: String?, current_page_code: String?, first_page_id: String?, current_page_id: String?, from_page_code: String?, from_page_id: String?, from_ass_id: String?, ass_id: String?, item_pos: String?, app_package: String?, app_version: String?, button: String?, trackingParameter: String?, externalJson: String?, dl_id: Long, dl_way: Int, extendReportMap: HashMap<String, Any>) {
    }

    /**
     * 优惠券游戏结果下载上报
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810098012004")
    fun reportCouponGameResultDownload(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        in_word: String?,
        ass_id: String?,
        item_pos: String?,
        app_package: String?,
        app_version: String?,
        button: String?,
        trackingParameter: String?,
        externalJson: String?,
        from_page_type: String? = null,
        dl_id: Long = 0,
        dl_way: Int = 1,
        request_id: String? = null,
        extendReportMap: HashMap<String, String>? = null
    ) {
    }

    /**
     * reportCouponGameResultDownload extends the recommend variant: it adds in_word after
     * from_ass_id, and from_page_type and request_id, both defaulting to null. dl_id and dl_way
     * keep the defaults 0 and 1.
     */
    @AopKeep
    fun `reportCouponGameResultDownload$$8361efb4417897178d40d44ee7eaa4ff$$AndroidAOP`(first_page_code: String?, current_page_code: String?, first_page_id: String?, current_page_id: String?, from_page_code: String?, from_page_id: String?, from_ass_id: String?, in_word: String?, ass_id: String?, item_pos: String?, app_package: String?, app_version: String?, button: String?, trackingParameter: String?, externalJson: String?, from_page_type: String?, dl_id: Long, dl_way: Int, request_id: String?, extendReportMap: HashMap<String, Any>) {
    }

    /**
     * 账号区域点击上报
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100416103")
    fun reportAccountClick(
        ass_id: String,
        status: Int,
        vip_level: Int?,
        honor_vip_level: Int?,
        click_type: Int,
        link_type: Int?,
        first_page_code: String = ReportPageCode.Mine.code,
        current_page_code: String = ReportPageCode.Mine.code,
        current_page_type: String? = "F04",
        first_page_type: String? = "F04",
        first_page_id: Int? = mFirstPageID,
        current_page_id: Int? = mCurrentPageID
    ) {
    }

    /**
     * Unlike most methods here, reportAccountClick has no default for ass_id, status or
     * click_type. vip_level, honor_vip_level and link_type accept null but must still be passed.
     * This twin types all six as non-null Int or String.
     */
    @AopKeep
    fun `reportAccountClick$$762ce188ff55dcde1aa40f2953aacdc1$$AndroidAOP`(ass_id: String, status: Int, vip_level: Int, honor_vip_level: Int, click_type: Int, link_type: Int, first_page_code: String, current_page_code: String, current_page_type: String?, first_page_type: String?, first_page_id: Int, current_page_id: Int) {
    }

    /**
     * 账号区域曝光上报
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100416102")
    fun reportAccountExposure(
        ass_id: String,
        status: Int,
        vip_level: Int?,
        honor_vip_level: Int?,
        first_page_code: String = ReportPageCode.Mine.code,
        current_page_code: String = ReportPageCode.Mine.code,
        current_page_type: String? = "F04",
        first_page_type: String? = "F04",
        first_page_id: Int? = mFirstPageID,
        current_page_id: Int? = mCurrentPageID
    ) {
    }

    /**
     * reportAccountExposure takes the reportAccountClick list minus click_type and link_type.
     * ass_id and status are still required.
     */
    @AopKeep
    fun `reportAccountExposure$$3440894ec9898af8032f8a7a84b049ae$$AndroidAOP`(ass_id: String, status: Int, vip_level: Int, honor_vip_level: Int, first_page_code: String, current_page_code: String, current_page_type: String?, first_page_type: String?, first_page_id: Int, current_page_id: Int) {
    }

    /**
     * 成就点击上报
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810004222003")
    fun reportAchievementsClick(
        ass_id: String = "F222",
        badge_id: String? = null,
        status: Int? = if (GcAccountManager.isUserLogin()) 1 else 0,
        first_page_code: String = ReportPageCode.Mine.code,
        current_page_code: String = ReportPageCode.Mine.code,
        current_page_type: String? = "F04",
        first_page_type: String? = "F04",
        first_page_id: Int? = mFirstPageID,
        current_page_id: Int? = mCurrentPageID
    ) {
    }

    /**
     * In reportAchievementsClick, status defaults to GcAccountManager.isUserLogin() evaluated at
     * the moment of the call: 1 when logged in, otherwise 0. A call made right after login
     * therefore reports 1 without the caller tracking login state. ass_id defaults to "F222" and
     * badge_id to null.
     */
    @AopKeep
    fun `reportAchievementsClick$$79bac3e341abc5a9b5e5f03f50640d1e$$AndroidAOP`(ass_id: String, badge_id: String?, status: Int, first_page_code: String, current_page_code: String, current_page_type: String?, first_page_type: String?, first_page_id: Int, current_page_id: Int) {
    }

    /**
     * 成就曝光上报
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810004222002")
    fun reportAchievementsExposure(
        ass_id: String = "F222",
        badge_id: String? = null,
        status: Int? = if (GcAccountManager.isUserLogin()) 1 else 0,
        first_page_code: String = ReportPageCode.Mine.code,
        current_page_code: String = ReportPageCode.Mine.code,
        current_page_type: String? = "F04",
        first_page_type: String? = "F04",
        first_page_id: Int? = mFirstPageID,
        current_page_id: Int? = mCurrentPageID
    ) {
    }

    /**
     * reportAchievementsExposure has the same defaults as reportAchievementsClick, including the
     * status resolved from login at call time, and differs only in its eventId.
     */
    @AopKeep
    fun `reportAchievementsExposure$$79bac3e341abc5a9b5e5f03f50640d1e$$AndroidAOP`(ass_id: String, badge_id: String?, status: Int, first_page_code: String, current_page_code: String, current_page_type: String?, first_page_type: String?, first_page_id: Int, current_page_id: Int) {
    }

    /**
     * 徽章点击上报
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810093000003")
    fun reportBadgeClick(
        first_page_code: String = ReportPageCode.PAGER_ACHIEVEMENT_DETAIL.code,
        current_page_code: String = ReportPageCode.PAGER_ACHIEVEMENT_DETAIL.code,
        first_page_id: Int? = null,
        current_page_id: Int? = null,
        from_page_code: String? = ReportPageCode.PAGER_USER_MY_ACHIEVEMENT_LIST.code,
        from_page_id: String? = null,
        from_ass_id: String? = null,
        badge_id: String? = null,
        badge_states: Int? = null,
        click_type: Int? = null
    ) {
    }

    /**
     * reportBadgeClick defaults both page codes to PAGER_ACHIEVEMENT_DETAIL and from_page_code to
     * PAGER_USER_MY_ACHIEVEMENT_LIST. Its ids default to null rather than to the private fields,
     * and it has no page-type parameters. Every argument has a default, so reportBadgeClick() is a
     * valid call. This twin types the ids, badge_states and click_type as non-null Int.
     */
    @AopKeep
    fun `reportBadgeClick$$56a3b6a88a3c905844ff29454f3acab9$$AndroidAOP`(first_page_code: String, current_page_code: String, first_page_id: Int, current_page_id: Int, from_page_code: String?, from_page_id: String?, from_ass_id: String?, badge_id: String?, badge_states: Int, click_type: Int) {
    }

    /**
     * 徽章曝光上报
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810093000001")
    fun reportBadgeExposure(
        first_page_code: String = ReportPageCode.PAGER_ACHIEVEMENT_DETAIL.code,
        current_page_code: String = ReportPageCode.PAGER_ACHIEVEMENT_DETAIL.code,
        first_page_id: Int? = null,
        current_page_id: Int? = null,
        from_page_code: String? = ReportPageCode.PAGER_USER_MY_ACHIEVEMENT_LIST.code,
        from_page_id: String? = null,
        from_ass_id: String? = null,
        badge_id: String? = null,
        badge_states: Int? = null
    ) {
    }

    /**
     * reportBadgeExposure has the same defaults as reportBadgeClick, without click_type. This twin
     * keeps the ids and badge_states nullable.
     */
    @AopKeep
    fun `reportBadgeExposure$$32745eb428466b1f3f07af8627bd34f5$$AndroidAOP`(first_page_code: String, current_page_code: String, first_page_id: Int?, current_page_id: Int?, from_page_code: String?, from_page_id: String?, from_ass_id: String?, badge_id: String?, badge_states: Int?) {
    }

    /**
     * 生涯点击上报
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810004217003")
    fun reportCareerClick(
        ass_id: String = "F217",
        status: Int? = if (GcAccountManager.isUserLogin()) 1 else 0,
        first_page_code: String = ReportPageCode.Mine.code,
        current_page_code: String = ReportPageCode.Mine.code,
        current_page_type: String? = "F04",
        first_page_type: String? = "F04",
        first_page_id: Int? = mFirstPageID,
        current_page_id: Int? = mCurrentPageID
    ) {
    }

    /**
     * reportCareerClick defaults ass_id to "F217", and status resolves from
     * GcAccountManager.isUserLogin() at call time, as 1 or 0.
     */
    @AopKeep
    fun `reportCareerClick$$17fb8452cd6e2c4a38ba02878c864b5c$$AndroidAOP`(ass_id: String, status: Int, first_page_code: String, current_page_code: String, current_page_type: String?, first_page_type: String?, first_page_id: Int, current_page_id: Int) {
    }

    /**
     * 生涯曝光上报
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810004217002")
    fun reportCareerExposure(
        ass_id: String = "F217",
        status: Int? = if (GcAccountManager.isUserLogin()) 1 else 0,
        first_page_code: String = ReportPageCode.Mine.code,
        current_page_code: String = ReportPageCode.Mine.code,
        current_page_type: String? = "F04",
        first_page_type: String? = "F04",
        first_page_id: Int? = mFirstPageID,
        current_page_id: Int? = mCurrentPageID
    ) {
    }

    /**
     * reportCareerExposure has the same defaults as reportCareerClick, with status evaluated per
     * call.
     */
    @AopKeep
    fun `reportCareerExposure$$17fb8452cd6e2c4a38ba02878c864b5c$$AndroidAOP`(ass_id: String, status: Int, first_page_code: String, current_page_code: String, current_page_type: String?, first_page_type: String?, first_page_id: Int, current_page_id: Int) {
    }

    /**
     * 常用服务点击上报
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810042803")
    fun reportCommServicesClick(
        click_type: Int,
        has_red_dot: Int? = 0,
        ass_id: String = "F28",
        first_page_code: String = ReportPageCode.Mine.code,
        current_page_code: String = ReportPageCode.Mine.code,
        current_page_type: String? = "F04",
        first_page_type: String? = "F04",
        first_page_id: Int? = mFirstPageID,
        current_page_id: Int? = mCurrentPageID
    ) {
    }

    /**
     * reportCommServicesClick puts the required click_type first, so reportCommServicesClick(5)
     * compiles positionally. has_red_dot defaults to 0 here but to null in the exposure variant,
     * and ass_id defaults to "F28".
     */
    @AopKeep
    fun `reportCommServicesClick$$055f36f75aa0ac985fc72ea388b7ef52$$AndroidAOP`(click_type: Int, has_red_dot: Int, ass_id: String, first_page_code: String, current_page_code: String, current_page_type: String?, first_page_type: String?, first_page_id: Int, current_page_id: Int) {
    }

    /**
     * 常用服务曝光上报
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810042802")
    fun reportCommServicesExposure(
        exposure_type: Int,
        has_red_dot: Int? = null,
        ass_id: String = "F28",
        first_page_code: String = ReportPageCode.Mine.code,
        current_page_code: String = ReportPageCode.Mine.code,
        current_page_type: String? = "F04",
        first_page_type: String? = "F04",
        first_page_id: Int? = mFirstPageID,
        current_page_id: Int? = mCurrentPageID
    ) {
    }

    /**
     * reportCommServicesExposure requires exposure_type and defaults has_red_dot to null. This
     * twin keeps has_red_dot and both ids nullable, unlike the click twin.
     */
    @AopKeep
    fun `reportCommServicesExposure$$055f36f75aa0ac985fc72ea388b7ef52$$AndroidAOP`(exposure_type: Int, has_red_dot: Int?, ass_id: String, first_page_code: String, current_page_code: String, current_page_type: String?, first_page_type: String?, first_page_id: Int?, current_page_id: Int?) {
    }

    /**
     * 社区点击上报
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100419203")
    fun reportCommunityClick(
        ass_id: String = "F192",
        click_type: Int,
        first_page_code: String = ReportPageCode.Mine.code,
        current_page_code: String = ReportPageCode.Mine.code,
        current_page_type: String? = "F04",
        first_page_type: String? = "F04",
        first_page_id: Int? = mFirstPageID,
        current_page_id: Int? = mCurrentPageID
    ) {
    }

    /**
     * In reportCommunityClick, ass_id "F192" comes before the required click_type, so click_type
     * must be passed by name. This twin keeps both ids as Int?.
     */
    @AopKeep
    fun `reportCommunityClick$$ea28a4d49c890dd580dc8da99cd4f542$$AndroidAOP`(ass_id: String, click_type: Int, first_page_code: String, current_page_code: String, current_page_type: String?, first_page_type: String?, first_page_id: Int?, current_page_id: Int?) {
    }

    /**
     * 社区曝光上报
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100419202")
    fun reportCommunityExposure(
        ass_id: String = "F192",
        topics: String?,
        following: String?,
        follower: String?,
        status: Int,
        first_page_code: String = ReportPageCode.Mine.code,
        current_page_code: String = ReportPageCode.Mine.code,
        current_page_type: String? = "F04",
        first_page_type: String? = "F04",
        first_page_id: Int? = mFirstPageID,
        current_page_id: Int? = mCurrentPageID
    ) {
    }

    /**
     * reportCommunityExposure requires topics, following and follower (nullable) and status
     * (non-null). Neither this method nor clearReport reads or writes
     * mAlreadyCommunityExposureReport.
     */
    @AopKeep
    fun `reportCommunityExposure$$5d9e58fa1bcc45da2d484dcf27399940$$AndroidAOP`(ass_id: String, topics: String?, following: String?, follower: String?, status: Int, first_page_code: String, current_page_code: String, current_page_type: String?, first_page_type: String?, first_page_id: Int, current_page_id: Int) {
    }

    /**
     * 个人信息点击上报
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810004216003")
    fun reportMySelfClick(
        ass_id: String = "F216",
        status: Int? = if (GcAccountManager.isUserLogin()) 1 else 0,
        first_page_code: String = ReportPageCode.Mine.code,
        current_page_code: String = ReportPageCode.Mine.code,
        current_page_type: String? = "F04",
        first_page_type: String? = "F04",
        first_page_id: Int? = mFirstPageID,
        current_page_id: Int? = mCurrentPageID
    ) {
    }

    /**
     * reportMySelfClick defaults ass_id to "F216", and status resolves from
     * GcAccountManager.isUserLogin() on every call.
     */
    @AopKeep
    fun `reportMySelfClick$$17fb8452cd6e2c4a38ba02878c864b5c$$AndroidAOP`(ass_id: String, status: Int, first_page_code: String, current_page_code: String, current_page_type: String?, first_page_type: String?, first_page_id: Int, current_page_id: Int) {
    }

    /**
     * 个人信息曝光上报
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810004216002")
    fun reportMySelfExposure(
        ass_id: String = "F216",
        following: String? = null,
        follower: String? = null,
        status: Int? = if (GcAccountManager.isUserLogin()) 1 else 0,
        first_page_code: String = ReportPageCode.Mine.code,
        current_page_code: String = ReportPageCode.Mine.code,
        current_page_type: String? = "F04",
        first_page_type: String? = "F04",
        first_page_id: Int? = mFirstPageID,
        current_page_id: Int? = mCurrentPageID
    ) {
    }

    /**
     * reportMySelfExposure adds following and follower, both defaulting to null, to the
     * reportMySelfClick list. This twin keeps status and both ids nullable.
     */
    @AopKeep
    fun `reportMySelfExposure$$02da33bd16eaf897e58898eee7f71409$$AndroidAOP`(ass_id: String, following: String?, follower: String?, status: Int?, first_page_code: String, current_page_code: String, current_page_type: String?, first_page_type: String?, first_page_id: Int?, current_page_id: Int?) {
    }

}
