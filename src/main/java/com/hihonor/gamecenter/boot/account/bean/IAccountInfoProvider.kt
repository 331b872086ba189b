/*
 * Declares what an account source exposes: profile fields, regional codes, tokens and IDs as
 * properties, a guardian check run against an Activity, and suspend minor-account queries whose
 * Boolean result may be null.
 */
package com.hihonor.gamecenter.boot.account.bean

import android.app.Activity

import com.hihonor.gamecenter.base_net.bean.CommunityUserInfoBean
import com.hihonor.gamecenter.base_net.data.UserInfoBean

interface IAccountInfoProvider {
    val userNickName: String
    val accountBirthDate: String?
    val userAvatarUrl: String
    fun verifyGuardian(activity: Activity)
    suspend fun isAdolescentAccount(): Boolean?
    suspend fun isKidsAccount(): Boolean?
    val countryCode: String
    val userCountryCode: String
    val GRSCountryCode: String
    val UUID: String
    val accessToken: String
    val honorIdAccountAT:String
    val userId: String
    val userInfo: UserInfoBean?
    val communityUserInfo: CommunityUserInfoBean?

}
