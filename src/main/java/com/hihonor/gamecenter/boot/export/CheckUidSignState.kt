/*
 * Asks the AMS service on the Default dispatcher whether the UID is signed.
 */
package com.hihonor.gamecenter.boot.export

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.boot.export.router.BootPageRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkUidSignState() {
    val isUidSigned = withContext(Dispatchers.Default) {
        BootController.amsService.isUidSigned()
    }
    // Only an explicit false opens the agreement page; any other value does nothing.
    if (isUidSigned == false) {
        GCLog.i("BootController", "checkUidSignState show agreement page")
        BootPageRouter.showAgreementPage()
    }
}
