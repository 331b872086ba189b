/*
 * Calls the account service's onCleared only when DeviceUtils.isHonorDevice holds. It then resets
 * bootStartupState to -1, signs through AMS and starts the boot controller again.
 */
package com.hihonor.gamecenter.boot.export

import com.hihonor.gamecenter.com_utils.utils.DeviceUtils

/**
 * 重新签约，软件初始化BootController
 */
suspend fun startupAndSign() {
    if (DeviceUtils.isHonorDevice()) {
        BootController.accountService.onCleared()
    }
    BootController.bootStartupState = -1
    BootController.amsService.sign()
    BootController.startupBoot("BootController startupAndSign()")
}
