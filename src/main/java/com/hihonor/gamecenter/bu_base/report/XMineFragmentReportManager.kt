/*
 * Declares report entry points for mine-page events, each taking page codes, positions, package
 * data or click types. Several of them default ass_id to fixed codes, with F28 shared through
 * ASS_ID.
 */
package com.hihonor.gamecenter.bu_base.report

/**
 * 类描述：XMineFragment上报
 */
object XMineFragmentReportManager {

    private const val ASS_ID = "F28"

    /**
     * 上报游戏空间更多按钮点击
     */
    fun reportGameSpaceMoreClick(
        first_page_code: String,
        current_page_code: String,
        first_page_id: Int,
        current_page_id: Int,
        ass_id: String,
        item_pos: Int,
        app_package: String,
        app_version: Int,
        button: Int,
        click_type: Int
    ) {
    }

    /**
     * A call with only click_type, or with click_type and ass_id, resolves to the overload below.
     * Kotlin prefers the candidate that leaves fewer parameters defaulted. This overload is chosen
     * only when has_red_dot is passed.
     */
    fun reportCommServices(
        click_type: Int,
        has_red_dot: Int? = null,
        ass_id: String = ASS_ID
    ) {
    }

    /**
     * Takes a positional String second argument, since the other overload's second parameter is
     * Int?.
     */
    fun reportCommServices(
        click_type: Int,
        ass_id: String = ASS_ID
    ) {
    }


    fun reportCommServicesRedDot(
        first_page_code: String,
        exposure: Int,
        has_red_dot: Int
    ) {
    }

    /**
     * 游戏空间管家暂停/继续下载
     * @param button 按钮
     */
    fun reportAllPauseContinue(button: Int) {
    }

    /**
     * 我的页面入口点击事件
     * @param click_type 入口点击类型
     */
    fun reportMyPageClick(click_type: Int) {
    }

    /**
     * 点击忽略概览升级事件
     * @param app_package 应用包名
     * @param app_version 应用版本号
     */
    fun reportIgnoreUpdateClick(
        first_page_code: String?,
        app_package: String?,
        app_version: Int,
        ass_id: String = "F14"
    ) {
    }

    fun reportExpenseRecordClick(transaction_id: String?) {
    }

    fun reportExpenseRecordExposure(transaction_id: String?) {
    }

    fun reportGameSpaceShow(
        ass_id: String,
        item_pos: Int,
        app_package: String,
        app_version: Int,
        button: Int
    ) {
    }

    /**
     * Callers that pass no argument get ass_id "F158", which differs from ASS_ID.
     */
    fun reportMineGameSpaceEmptyAddGamesClick(
        ass_id: String = "F158"
    ) {
    }
}
