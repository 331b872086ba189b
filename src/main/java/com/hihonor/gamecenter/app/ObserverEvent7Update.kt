/*
 * Writes a log line, then asks the push service to update its push token, passing true.
 */
package com.hihonor.gamecenter.app

import com.hihonor.base_logger.GCLog

/**
 * 功能描述
 *
 * 成功的情况下更新push Token
 */
suspend fun observerEvent7Update() {
    GCLog.i("GameCenterBizApplication", "AccountLogoutEvent suc start updateToken")
    GameCenterBizApplication.pushService.updatePushToken(true)
}
