/*
 * Contract for a push service that takes the account's user id and login state as supplier lambdas
 * and drives initialization, token updates, enabling and unbinding through suspend calls.
 * Token-update outcomes are published as PushTokenException values on a shared flow.
 */
package com.hihonor.gamecenter.push.export

import com.hihonor.gamecenter.push.exception.PushTokenException
import kotlinx.coroutines.flow.MutableSharedFlow

interface IPushService {
    fun getAccountUserId(getAccountUserId: () -> String)
    fun getAccountLoginIn(getAccountLoginIn: () -> Boolean)
    suspend fun init()
    suspend fun updatePushToken(isLoginOut: Boolean = false)
    suspend fun enable(enable: Boolean): Boolean
    fun deletePushToken()

    suspend fun unbindService(userId: String, countryCode: String, accessToken: String)
    fun getPushToken(): String?
    fun setPushToken(token: String)
    /**
     * Declared as a MutableSharedFlow, so any holder of the service can both collect from it and
     * emit into it.
     */
    val pushTokenUpdateFlow: MutableSharedFlow<PushTokenException>
    val isEnable: Boolean
}
