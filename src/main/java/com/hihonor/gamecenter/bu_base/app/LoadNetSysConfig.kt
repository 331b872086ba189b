package com.hihonor.gamecenter.bu_base.app

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_config.IConfig
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper

internal suspend fun loadNetSysConfig(
    isFistInit: Boolean,
    endCallback: ((Boolean) -> Unit)?,
) {
    // A request that throws is handled as a failed load. Exceptions from the handlers are caught
    // and dropped, so they never reach the caller.
    runCatching {
        // Passive start with no activity reports false and skips the config request entirely.
        if (ProcessHelper.isPassiveStartUpAndNoActivity() == 1) {
            endCallback?.invoke(false)
            GCLog.i("AppStartHelper", "getNetSysConfig,isPassiveStartUpAndNoActivity nps return")
            return
        }
        val commonDataResponse = runCatching { NetRequestFactory.create<IConfig>().getSysConfig() }
            .onFailure { GCLog.i("AppStartHelper", "getNetSysConfig failed: ${it.message}") }
            .getOrNull()
        if (commonDataResponse?.isSuccess() == true) {
            val data = commonDataResponse.data
            MainProcessStartHelper.dealSysConfigResSuccess(isFistInit, endCallback, data)
        } else {
            MainProcessStartHelper.dealSysConfigResFail(endCallback)
        }
    }
}
