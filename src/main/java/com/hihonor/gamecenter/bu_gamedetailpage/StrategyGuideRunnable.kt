/*
 * Runnable that sets isAutoJumpPage, sets the report ass_id, opens the strategy guide for the
 * activity's forum, then reports the click with 2 for passive entry, else 1.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.router.nav.CommunityNavHelper

/**
 * 自动跳转攻略任务
 */
internal class StrategyGuideRunnable(
    private val activity: NewAppDetailActivity,
    private val isPassiveEnterTab: Boolean
) : Runnable {

    override fun run() {
        activity.isAutoJumpPage = true
        XReportParams.AssParams.ass_id = "F44"
        // A null forum yields an empty forumId, and navigation still proceeds.
        val forumId = activity.forum?.forumId ?: ""
        CommunityNavHelper.toStrategyGuideActivity(forumId, false)
        activity.viewModel.reportAppDetailsStrategyModuleClick(
            if (isPassiveEnterTab) 2 else 1
        )
    }

}
