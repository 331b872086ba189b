/*
 * Handles an H5 request for activity search tasks. It saves the task bean, then follows its
 * deeplink if one is given, or opens the app search screen if not.
 */
package com.hihonor.gamecenter.bu_h5

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.activitytask.H5ActivitySearchTasksBean
import com.hihonor.gamecenter.bu_base.activitytask.SearchTasksHelper
import com.hihonor.gamecenter.bu_base.router.nav.SearchNavHelper
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils

internal suspend fun JsWebViewFragment.activitiesSearchTasks(bean : H5ActivitySearchTasksBean){
    SearchTasksHelper.saveSearchTasks(bean)
    if (!bean.deeplink.isNullOrEmpty()){
        DeepLinkUtils.deeplinkJump(bean.deeplink ?: "")
        GCLog.i(JsWebViewFragment.LOG_TAG,"webPage -> "+" activitiesSearchTasks deeplink is not null")
    }else{
        SearchNavHelper.toSearchAppActivity()
    }
    // Both navigation branches reach this line, so refreshTasksType is 2 whichever screen was
    // opened.
    refreshTasksType = 2
}
