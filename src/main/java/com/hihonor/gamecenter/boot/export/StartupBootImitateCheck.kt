/*
 * Runs the startup checks in order. First it handles imitate mode in the caller's context. Then,
 * on the main dispatcher, it checks the process and the startup state before it checks sign-in.
 */
package com.hihonor.gamecenter.boot.export

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.boot.R
import com.hihonor.gamecenter.boot.imitate.ImitateParamHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * check imitate mode
 * check is main process and startup state, then check login
 */
internal suspend fun startupBootImitateCheck() {
    //1.检验模拟器
    if (ImitateParamHelper.noSafeImitateParam.isOpenImitate) {
        // The toast shows only when imitate mode is open and the udid white-list query also
        // returns true.
        if (ImitateParamHelper.queryWhiteByUdid()) {
            GCLog.i("BootController", "open imitate model")
            XToast.showLongToast(R.string.text_setting_imitate_open)
        }
    }
    //2.校验环境以及依赖数据是否ok
    withContext(Dispatchers.Main) {
        // return@withContext leaves only the Main block, and the function then ends because
        // nothing follows it.
        if (!BootController.isMainProcess) {
            GCLog.w("BootController", "startup: not main process")
            return@withContext
        }
        // Any state other than 1 or 2, for example 0, falls through to the sign-in check.
        if (BootController.bootStartupState == 1 ||
            BootController.bootStartupState == 2
        ) {
            GCLog.i(
                "BootController",
                "boot startup : bootStartupState has state: ${BootController.bootStartupState}"
            )
            return@withContext
        }
        BootController.checkSignLoginState(false, "BootController startupBoot()")
    }
}
