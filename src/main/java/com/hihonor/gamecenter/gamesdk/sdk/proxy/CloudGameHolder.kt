/*
 * Stores the cloud game manager on every init call and runs one-time setup on the first call only.
 * That setup saves the application context, the params and the activity status listener. Later
 * calls only replace the manager reference and log.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy

import android.app.Application
import com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame.CloudGameConfig
import com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame.CloudGameManager
import com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame.CloudGameParams
import com.hihonor.gamecenter.gamesdk.sdk.proxy.logger.GcpLogger
import java.lang.ref.WeakReference

object CloudGameHolder {
    /**
     * Weak, so the manager must be kept alive elsewhere, and getCloudGameRef can yield a cleared
     * reference.
     */
    private var cloudGameRef: WeakReference<CloudGameManager>? = null
    @Volatile
    private var initialized = false

    fun getCloudGameRef() = this.cloudGameRef

    @Synchronized
    fun init(
        application: Application, cloudGame: CloudGameManager,
        params: CloudGameParams
    ) {
        cloudGameRef = WeakReference(cloudGame)
        if (!initialized) {
            AppContextHolder.init(application.applicationContext)
            CloudGameConfig.setParams(params)
            ActivityTracker.setStatusListener(CloudGameStatusListener())
            initialized = true
        } else {
            GcpLogger.logDebug("GameSDK", "has initialized")
        }
    }
}
