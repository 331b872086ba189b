/*
 * Uploads the device identifier through the reserve network singleton and, once the server reports
 * success, saves the device's Android ID in reserved shared preferences. A null response, a
 * non-success response or a thrown exception each use up one attempt.
 */
package com.hihonor.gamecenter.bu_base.reserve

import android.content.Context
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.i_reserve.IReserve
import com.hihonor.gamecenter.base_net.i_reserve.ReserveReqImpl
import com.hihonor.gamecenter.bu_base.manager.ReservedSPManager
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import unnamed.LogRegistryHelper

// Tries the upload at most twice; a success ends the loop at once.
suspend fun uploadUdidAndroidIdentifier() {
    var num = 0
    while (num < 2) {
        try {
            GCLog.d(ReserveHelper.TAG, "uploadUdidAndroidIdentifier()")
            val baseNetResponse = (ReserveReqImpl.getSingleton() as IReserve).uploadUdidAndroidIdentifier()
            // The safe call turns a null response into a failure, so it counts as an attempt.
            if (baseNetResponse?.isSuccess() == true) {
                GCLog.d(ReserveHelper.TAG, "uploadUdidAndroidIdentifier() status: success")
                // If saving the ID then throws, the catch raises num to 3, which still ends the
                // loop without a second upload.
                num = 2
                val appContext: Context = AppContext.appContext
                ReservedSPManager.putReservedNativeAndroidId(
                    "sp_file_name_reserved_native_android_id",
                    HonorDeviceUtils.getAndroidId(appContext)
                )
            } else {
                num++
                GCLog.e(ReserveHelper.TAG, "uploadUdidAndroidIdentifier() status: failed " + num + " " + baseNetResponse?.errorCode)
            }
        } catch (e: Throwable) {
            // Any Throwable uses up an attempt, and the next try follows at once with no delay.
            num++
            LogRegistryHelper.log("uploadUdidAndroidId() failed: ", e.message, ReserveHelper.TAG)
        }
    }
}
