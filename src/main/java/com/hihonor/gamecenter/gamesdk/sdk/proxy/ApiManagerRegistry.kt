/*
 * Keeps one ApiManager per client package and removes it only after a 5000 ms grace period on the
 * main looper. scheduleRemoval posts a delayed task for the package. If getOrCreate is called for
 * that package before the task fires, it cancels the task and reuses the same manager with the new
 * gameMap. For example, scheduleRemoval at 0 s followed by getOrCreate at 3 s keeps the manager.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy

import android.os.Handler
import android.os.Looper
import com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame.GameManager

object ApiManagerRegistry {
    private val handler = Handler(Looper.getMainLooper())
    private val clientManagers = mutableMapOf<String, ApiManager>()
    private val pendingRemovals = mutableMapOf<String, Runnable>()


    @Synchronized
    fun getOrCreate(clientPackageName: String, gameMap: GameManager): ApiManager {
        val pendingRemoval = pendingRemovals.remove(clientPackageName)
        if (pendingRemoval != null) {
            handler.removeCallbacks(pendingRemoval)
        }
        var manager = clientManagers[clientPackageName]
        if (manager == null) {
            manager = ApiManager(clientPackageName, gameMap)
            clientManagers[clientPackageName] = manager
        } else {
            manager.gameMap = gameMap
        }
        return manager
    }

    @Synchronized
    private fun removeManager(clientPackageName: String) {
        clientManagers.remove(clientPackageName)
    }

    @Synchronized
    fun scheduleRemoval(clientPackageName: String) {
        val pendingRemoval = pendingRemovals.remove(clientPackageName)
        if (pendingRemoval != null) {
            handler.removeCallbacks(pendingRemoval)
        }
        val removeTask = object : Runnable {
            override fun run() {
                synchronized(ApiManagerRegistry) {
                    // A task that was replaced or cancelled while it waited for the lock no longer
                    // matches the stored one, so it does nothing.
                    if (pendingRemovals[clientPackageName] === this) {
                        pendingRemovals.remove(clientPackageName)
                        removeManager(clientPackageName)
                    }
                }
            }
        }
        pendingRemovals[clientPackageName] = removeTask
        handler.postDelayed(removeTask, 5000)
    }
}
