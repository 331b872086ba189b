/*
 * Delays H5 container setup and the preloading of a splash response's page and resource links
 * until the current thread's message queue is idle. It then logs how long that idle work took.
 */
package com.hihonor.gamecenter.bu_games_display.splash

import android.os.Looper
import com.hihonor.gamecenter.base_net.response.GameOperationResp
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper
import com.hihonor.hm.h5.container.H5Container
import com.hihonor.hm.h5.container.H5Logger
import unnamed.LogRegistryHelper

fun queueH5Preload(splashBean: GameOperationResp?) {
    // Must be called on a thread that has a Looper. The handler returns false, so it runs once and
    // is then removed.
    Looper.myQueue().addIdleHandler {
        val startTime = System.currentTimeMillis()
        val isPassiveStartUpAndNoActivity = ProcessHelper.isPassiveStartUpAndNoActivity()
        // Only a result of 0 sets up the container and preloads; any other value skips that work,
        // but the elapsed time is still logged.
        if (isPassiveStartUpAndNoActivity == 0){
            H5Container.getInstance().init(AppContext.appContext)
            H5Logger.setEnabled(false)
            H5Container.getInstance().setAppendThemeForUrl(false)
            // A null splashBean passes null link lists to both helper calls.
            SplashAdFloatBallHelper.previewH5Page(splashBean?.activityPreloadH5Links)
            SplashAdFloatBallHelper.preLoadH5Resource(splashBean?.activityPreloadResouceLinks)
        }
        val endTime = System.currentTimeMillis()
        LogRegistryHelper.logInfoLong("SplashAdFloatBallHelper download h5 resources in queue time=", endTime - startTime, "START_UP_TAG")
        false
    }
}
