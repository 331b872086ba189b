/*
 * Flags the sign as coming from the basic service, signs through AMS, shuts the boot controller
 * down, then posts a restart event carrying restartType.
 */
package com.hihonor.gamecenter.boot.export

import com.hihonor.gamecenter.boot.core.BootSpHelper
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.boot.export.event.SysRestartEvent

/**
 * 签约，软件关闭BootController，向外发送重启事件
 */
suspend fun shutdownAndSign(restartType: String) {
    //给基础服务增加标识，区分基础服务流程。
    BootSpHelper.setSignFromBasicService(true)
    BootController.amsService.sign()
    BootController.shutdownBoot()
    BootEventDispatcher.postEvent(SysRestartEvent(restartType))
}
