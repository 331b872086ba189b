package com.hihonor.gamecenter.boot.export

import com.hihonor.gamecenter.base_net.bean.CommunityUserInfoBean
import com.hihonor.gamecenter.base_net.data.UserInfoBean
import com.hihonor.gamecenter.boot.account.bean.IAccountInfoProvider

/**
 * Both delegates are read from Koin when this object is first initialized, so Koin must be started
 * before any use.
 */
object GcAccountManager : IAccountServiceContext by accountService, IAccountInfoProvider by accountInfoProvider {

    /*
     * The account values as the functions many callers ask for; JVM names apart from the
     * properties' own getters.
     */
    @JvmName("userIdOf")
    fun getUserId(): String = userId

    @JvmName("countryCodeOf")
    fun getCountryCode(): String = countryCode

    @JvmName("userInfoOf")
    fun getUserInfo(): UserInfoBean? = userInfo

    @JvmName("accessTokenOf")
    fun getAccessToken(): String = accessToken

    @JvmName("communityUserInfoOf")
    fun getCommunityUserInfo(): CommunityUserInfoBean? = communityUserInfo

    val isUserLogin: Boolean
        @JvmName("isUserLoginValue") get() = isUserLogin()
}
