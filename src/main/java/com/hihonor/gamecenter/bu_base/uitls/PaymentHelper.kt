/*
 * Runs the payment SDK's environment check and logs how long it took. initIapClient takes a start
 * time and then calls checkEnvReady on the client, which is created lazily from the application
 * context on first access. On success it writes the elapsed milliseconds to the debug log; on
 * failure it writes the time to the error log and records a pay SmartLog event with the error code
 * and message.
 */
package com.hihonor.gamecenter.bu_base.uitls

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.com_utils.smartlog.SmartLog
import com.hihonor.gamecenter.com_utils.smartlog.SmartLogEvent
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.iap.framework.data.ApiException
import com.hihonor.iap.sdk.Iap
import com.hihonor.iap.sdk.IapClient
import com.hihonor.iap.sdk.bean.IsEnvReadyResult

object PaymentHelper {

    fun initIapClient() {
        val start = System.currentTimeMillis()
        // The safe calls mean that if checkEnvReady returns null, no listener is attached and
        // nothing is logged.
        iapClient.checkEnvReady()?.addOnSuccessListener { result -> logIapInitSuccess(start, result) }
            ?.addOnFailureListener { e -> logIapInitFailure(start, e) }
    }

    private fun logIapInitSuccess(start: Long, result: IsEnvReadyResult) {
        GCLog.d("initIapClient  time = ${System.currentTimeMillis() - start}")
    }

    private fun logIapInitFailure(start: Long, e: ApiException) {
        GCLog.e("initIapClient  time = ${System.currentTimeMillis() - start}")
        SmartLog.e(
            "PaymentHelper", String.format(
                "checkEnvReady OnFailure %d %s",
                e.errorCode,
                e.message
            )
        ).addEvent(SmartLogEvent.EVENT_PAY, -99)
    }

    val iapClient: IapClient by lazy { Iap.getIapClient(AppContext.appContext) }
}
