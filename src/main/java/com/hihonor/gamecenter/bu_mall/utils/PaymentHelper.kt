/*
 * Keeps one IAP client, created on first use from the app context, and runs an environment
 * readiness check on it. The check logs its outcome and elapsed milliseconds under one event name.
 * Success logs "1", and failure logs "0" with the error code and message.
 */
package com.hihonor.gamecenter.bu_mall.utils

import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.iap.sdk.Iap
import com.hihonor.iap.sdk.IapClient
import com.hihonor.iap.sdk.tasks.Task

object PaymentHelper {
    /**
     * The first call to `getIapClient` or `checkEnvironment` creates the client, and every later
     * call reuses that same instance.
     */
    private val iapClientLazy = lazy { Iap.getIapClient(AppContext.context) }
    fun getIapClient(): IapClient {
        return iapClientLazy.value
    }

    fun checkEnvironment() {
        val start = System.currentTimeMillis()
        // `checkEnvReady` may return null. The safe calls then skip listener registration, so no
        // event is logged.
        val checkTask = iapClientLazy.value.checkEnvReady()
        checkTask?.addOnSuccessListener {
            // Elapsed time is measured from before the check started. For example, a start at 1000
            // and a callback at 1250 gives "250".
            val useTime = (System.currentTimeMillis() - start).toString()
            SaLog.d(
                MallCommonConstants.EVENT_HONOR_PAY_CHECK,
                (mapOf(
                    MallCommonConstants.PARAM_SUCCESS to "1",
                    MallCommonConstants.PARAM_USE_TIME to useTime
                ).toMutableMap())
            )
        }?.addOnFailureListener { e ->
            val useTime = (System.currentTimeMillis() - start).toString()
            // The error code and message are turned into strings by interpolation, so a null
            // message is logged as "null".
            SaLog.d(
                MallCommonConstants.EVENT_HONOR_PAY_CHECK,
                (mapOf(
                    MallCommonConstants.PARAM_SUCCESS to "0",
                    MallCommonConstants.PARAM_CODE to "${e.errorCode}",
                    MallCommonConstants.PARAM_MESSAGE to "${e.message}",
                    MallCommonConstants.PARAM_USE_TIME to useTime
                ).toMutableMap())
            )
        }
    }
}
