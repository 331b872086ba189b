/*
 * Publishes CombineState snapshots to collectors through one process-wide hot flow; with replay 0,
 * a state reaches only collectors already subscribed when it is emitted.
 */
package com.hihonor.marketcore.core.prox

import com.hihonor.appmarket.coroutine.appMarketScope
import com.hihonor.appmarket.utils.GsonUtil
import com.hihonor.appmarket.utils.MarketLog
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

object SharedCombineStateManager {
    const val TAG = "SharedCombineStateManager"
    private val sharedFlow: MutableSharedFlow<CombineState> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 10
    )

    fun getStateFlow(): SharedFlow<CombineState> {
        return sharedFlow
    }

    fun sendState(state: CombineState) {
        appMarketScope.launch {
            // Suspends the launched coroutine if the 10-slot buffer is full; the log follows only
            // a completed emit.
            sharedFlow.emit(state)
            MarketLog.w(TAG, "sendState success , state is ${GsonUtil.toJson(state)}")

        }
    }
}
