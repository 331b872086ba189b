/*
 * Logs under the ReserveHelper tag, then creates an IPush network client and sends it the switch
 * list that BaseConfigMonitor returns at call time.
 */
package com.hihonor.gamecenter.bu_base.reserve

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_push.IPush
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor

/**
 * 预约成功后，将当前的更新开关列表上报给服务器
 */
suspend fun showDialogOnReserveSuccessUpdate() {
    GCLog.d(ReserveHelper.TAG, "showDialogOnReserveSuccess update to server")
    // The call suspends, so it must run in a coroutine; nothing here catches failures, so they
    // reach the caller.
    NetRequestFactory.create<IPush>()
        .updateSettingSwitchList(BaseConfigMonitor.getUpdateSwitchList())
}
