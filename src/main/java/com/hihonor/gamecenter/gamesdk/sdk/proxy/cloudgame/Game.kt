/*
 * Holds the state GameManager keeps for one game: its ApiManager, client identity and session
 * values, a BusinessRegistry of message handlers, and a queue of pending string messages.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame

import com.hihonor.gamecenter.gamesdk.sdk.proxy.ApiManager
import java.util.LinkedList

/**
 * As a data class, its equals and hashCode cover every field, including the mutable ones and the
 * queue.
 */
data class Game(
    val apiManager: ApiManager,
    var clientVersionName: String = "",
    var clientVersionCode: String = "",
    var openid: String = "",
    var token: String = "",
    var unionId: String = "",
    var remainSeconds: Long = 0L,
    var frequency: Int = 600,
    val businessRegistry: BusinessRegistry = BusinessRegistry(),
    var sessionId: String = "",
    var extendedJsonDataBean: String? = null,
    var welComeHasFinished: Boolean = false,
    var isFirstInit: Boolean = true,
    var hasNotifyFinished: Boolean = false,
    var queuePendingMessage: LinkedList<String> = LinkedList()
)
