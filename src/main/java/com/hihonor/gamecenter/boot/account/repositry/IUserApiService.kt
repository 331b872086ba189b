/*
 * Declares suspending account calls that fetch user info, refresh the access token, and stop or
 * log off the service. Every result is nullable.
 */
package com.hihonor.gamecenter.boot.account.repositry

import com.hihonor.gamecenter.base_net.data.UserInfoBean

interface IUserApiService {
    suspend fun getUserInfo(authCode: String): UserInfoBean?
    suspend fun refreshAccessToken(): String?
    suspend fun getUserInfoOutside(): UserInfoBean?

    suspend fun stopService(): Boolean?

    suspend fun logoffService(): Boolean?
}
