/*
 * Passes activity lifecycle events to the heartbeat manager of each ApiManager in the current
 * session. It does nothing when the manager reference is gone or any link in the chain is null.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy

import com.hihonor.gamecenter.gamesdk.common.framework.data.RunInvisibleBean

class CloudGameStatusListener : ActivityTracker.StatusListener {
    override fun onFinish(isFinishAll: Boolean) {
        CloudGameHolder.getCloudGameRef()?.get()
            ?.getBusinessDispatcher()?.sessionManager?.getApiManagers()?.forEach { manager ->
                manager.heartbeatManager.onAppStateChanged(if (isFinishAll) 2 else 1)
                // Only a destroy, not a stop, also moves each manager to the invisible state.
                if (isFinishAll) {
                    manager.sdkRunBackground2Invisible(RunInvisibleBean(true))
                }
            }
    }

    override fun onStarted() {
        CloudGameHolder.getCloudGameRef()?.get()
            ?.getBusinessDispatcher()?.sessionManager?.getApiManagers()?.forEach { manager ->
                manager.heartbeatManager.scheduleForegroundCheck()
            }
    }

}
