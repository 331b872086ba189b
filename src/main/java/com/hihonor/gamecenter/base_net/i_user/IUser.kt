/*
 * Declares the suspending user operations: getting user info with or without an OAuth code, and
 * updating a personal message.
 */
package com.hihonor.gamecenter.base_net.i_user

import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.response.UserInfoResp

interface IUser {
    suspend fun getUserInfo(oauthCode: String): UserInfoResp?

    suspend fun getUserInfoOutside(): UserInfoResp?

    suspend fun updatePersonalMessage(message: String): CommonDataResponse<String>?
}
