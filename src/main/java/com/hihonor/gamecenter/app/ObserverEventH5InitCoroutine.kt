/*
 * Initializes the H5 container only when isPassiveStartUpAndNoActivity returns 0, and wraps any
 * exception in the returned Result instead of throwing it.
 */
package com.hihonor.gamecenter.app

import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper
import com.hihonor.hm.h5.container.H5Container

class ObserverEventH5InitCoroutine {
    suspend fun invokeSuspend(): Result<Unit> {
        return runCatching {
            if (ProcessHelper.isPassiveStartUpAndNoActivity() == 0) {
                // 初始化H5容器
                H5Container.getInstance().init(AppContext.appContext)
            }
        }
    }
}
