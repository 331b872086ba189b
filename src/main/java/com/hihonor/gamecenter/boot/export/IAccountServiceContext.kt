/*
 * Declares the account operations GcAccountManager exposes by delegation: interactive or silent
 * login, token refresh, stopping or logging off the service, and building a JSON user object;
 * suspend members need a coroutine.
 */
package com.hihonor.gamecenter.boot.export

import com.hihonor.cloudservice.common.internal.CloudAccount
import org.json.JSONObject

interface IAccountServiceContext {

    fun startLogin()

    suspend fun silentLogin(fromUpdate: Boolean): CloudAccount?

    suspend fun requestAccount()

    suspend fun refreshAccessToken(): String

    suspend fun refreshHonorIdAccountAT(): String

    fun getHonorIdAccountToken(): String

    suspend fun logoffService(): Boolean

    suspend fun stopService(): Boolean

    suspend fun getUserInfoToH5(isRefresh: Boolean): JSONObject?

    fun isUserLogin(): Boolean

    fun isLoginHonorId(): Boolean
}
