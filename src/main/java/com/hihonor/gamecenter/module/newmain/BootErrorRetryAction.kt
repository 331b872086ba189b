/*
 * On a boot error event, posts a check to the content layout that runs 500 ms later. The check
 * shows the retry view only if boot is still not ready and the activity is not yet showing
 * content.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.event.BootErrorEvent

/**
 * 功能作用：启动出错时延迟检查，未就绪且未显示内容则显示重试页
 */
internal class BootErrorRetryAction(
    private val event: BootErrorEvent,
    private val activity: XMainPopWindowProxyAbstractActivity,
) {
    companion object {
        fun checkBootAndShowRetry(activity: XMainPopWindowProxyAbstractActivity) {
            // Both conditions are read when the check runs, not when the error arrives, so a boot
            // that becomes ready within those 500 ms gets no retry page.
            if (!BootController.isBootReady() && !activity.isShowContent) {
                activity.showRetryView()
            }
        }
    }

    fun run() {
        val errorMsg = event.consumed()
        if (errorMsg != null) {
            GCLog.e("BaseUIActivity", "BootErrorEvent happend so show EmptyView!")
            activity.binding.layoutContent.postDelayed(
                Runnable { checkBootAndShowRetry(activity) }, 500L
            )
        }
    }

}
