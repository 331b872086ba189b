/*
 * Runnable that sets the activity's isAutoJumpPage flag, then calls jumpForum with its forum,
 * passing 2 for passive tab entry, else 1.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

/**
 * 自动跳转论坛任务
 */
internal class JumpForumRunnable(
    private val activity: NewAppDetailActivity,
    private val isPassiveEnterTab: Boolean
) : Runnable {

    override fun run() {
        activity.isAutoJumpPage = true
        NewAppDetailsViewModel.jumpForum(activity.forum, activity.appBriefInfoBean,
            if (isPassiveEnterTab) 2 else 1, activity.viewModel.reportPageParamBean)
    }

}
