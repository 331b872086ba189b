package com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame

import com.hihonor.gamecenter.gamesdk.sdk.proxy.ApiManager
import com.hihonor.gamecenter.gamesdk.sdk.proxy.ApiManagerRegistry
import com.hihonor.gamecenter.gamesdk.sdk.proxy.logger.GcpLogger
import java.util.LinkedList

class GameManager {
    /**
     * Plain map with no locking. Insertion order sets the order of getApiManagers.
     */
    private val games = mutableMapOf<GameKey, Game>()

    /**
     * Returns the business registry of the game for [clientPackageName].
     */
    fun getRegistry(clientPackageName: String): BusinessRegistry =
        getOrCreateGame(clientPackageName).businessRegistry

    /**
     * Returns the API managers of all games.
     */
    fun getApiManagers(): List<ApiManager> = games.values.map { it.apiManager }

    /**
     * Returns the game for [clientPackageName], creating it when missing.
     */
    fun getOrCreateGame(clientPackageName: String): Game {
        val key = GameKey(clientPackageName)
        // Builds the Game and its ApiManager only on the first lookup per package.
        // clientVersionName starts as the package name.
        return games.getOrPut(key) {
            Game(
                apiManager = ApiManagerRegistry.getOrCreate(clientPackageName, this),
                clientVersionName = clientPackageName
            ).also { GcpLogger.logDebug("GM", "add:$clientPackageName") }
        }
    }

    /**
     * Returns the API manager of the game for [clientPackageName].
     */
    fun getApiManager(clientPackageName: String): ApiManager {
        return getOrCreateGame(clientPackageName).apiManager
    }

    /**
     * Creates the game if missing. Callers get the game's own queue, not a copy.
     */
    fun getPendingMessages(clientPackageName: String): LinkedList<String> =
        getOrCreateGame(clientPackageName).queuePendingMessage

    /**
     * Removes the game for [clientPackageName] and schedules removal of its API manager.
     */
    fun removeGame(clientPackageName: String): Game? {
        val key = GameKey(clientPackageName)
        val removed = games.remove(key)
        // Runs even when no game existed for the package.
        ApiManagerRegistry.scheduleRemoval(clientPackageName)
        GcpLogger.logDebug("GM", "remove:$clientPackageName")
        return removed
    }

    companion object
}
