/*
 * Runs once account info is ready, in a fixed order: refetch the main page frame from the network,
 * reinitialize the main-process config, then refresh the push token.
 */
package com.hihonor.gamecenter.app

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.app.MainProcessStartHelper
import com.hihonor.gamecenter.module.newmain.MainPageFrameRepository

internal suspend fun onAccountInfoFinishCoroutine() {
    MainPageFrameRepository.getMainFrameFromNet(
        "GameCenterBizApplication AccountInfoFinishEvent()",
        true,
        true
    )
    MainProcessStartHelper.initConfig()
    GCLog.i("GameCenterBizApplication", "AccountInfoFinishEvent suc start updateToken")
    GameCenterBizApplication.pushService.updatePushToken()
}
