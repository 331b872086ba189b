/*
 * Registers a HonorAccountReceiver for each action in ACCOUNT_ACTIONS through SafeReceiverUtils
 * when execute is called. Any throwable from building the filter or registering is logged and
 * swallowed, so startup goes on without the receiver.
 */
package com.hihonor.gamecenter.boot.usercase

import android.content.Context
import android.content.IntentFilter
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.boot.account.bean.HonorAccountReceiver
import com.hihonor.gamecenter.boot.receiver.SafeReceiverUtils
import org.koin.core.component.KoinComponent
import unnamed.LogRegistryHelper

class RegisterAccountReceiverUseCase(private val context: Context) : KoinComponent {

    companion object {
        private const val TAG = "RegisterReceiverUseCase"
    }

    private fun registerAccountReceiver() {
        // A new receiver is built on each call and no reference is kept, so nothing here can
        // unregister it.
        val accountReceiver = HonorAccountReceiver()
        try {
            val filter = IntentFilter()
            for (action in HonorAccountReceiver.ACCOUNT_ACTIONS) {
                filter.addAction(action)
            }
            with(SafeReceiverUtils) { context.registerSafeReceiver(accountReceiver, filter, null, null) }
        } catch (t: Throwable) {
            LogRegistryHelper.logError("registerAccountReceiver error:", t.message, TAG)
        }
    }

    fun execute() {
        GCLog.i(TAG, "Register user receiver execute")
        registerAccountReceiver()
    }

}
