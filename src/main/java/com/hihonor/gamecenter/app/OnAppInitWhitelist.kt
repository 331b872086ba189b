/*
 * Loads the local whitelist config, queries the udid sign state through the game assistant, then
 * calls the boot controller's app start init.
 */
package com.hihonor.gamecenter.app

import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.common.WhitelistConfigHelper

/**
 * 功能描述
 * 配置白名单
 */
suspend fun onAppInitWhitelist() {
    // 白名单配置
    WhitelistConfigHelper.loadLocalWhiteList(GameCenterBizApplication.context)

    BootController.amsServiceContext.getUdidSignStateByGameAssistant()
    BootController.appStartInit("GameCenterBizApplication onAppInit")
}
