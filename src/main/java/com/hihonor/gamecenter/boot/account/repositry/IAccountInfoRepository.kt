/*
 * Declares how the current account's fields are read and written: user id, country code, nickname,
 * avatar, birth date, tokens and the community profile. It also declares calls to reset, save,
 * encode and decode a cached UserInfoBean.
 */
package com.hihonor.gamecenter.boot.account.repositry

import com.hihonor.gamecenter.base_net.bean.CommunityUserInfoBean
import com.hihonor.gamecenter.base_net.data.UserInfoBean

/**
 * 账号信息仓库接口
 * @desc 提供账号信息的读写及本地缓存
 */
interface IAccountInfoRepository {
    fun getUserId(): String
    fun setUserId(userId: String)
    fun getCountryCode(): String
    fun setCountryCode(countryCode: String)
    fun getNickname(): String
    fun setNickname(nickname: String)
    fun getAvatarUrl(): String
    fun setAvatarUrl(avatarUrl: String)
    /**
     * Birth date is the only plain profile field that is nullable on both read and write.
     */
    fun getBirthDate(): String?
    fun setBirthDate(birthDate: String?)
    fun getAccessToken(): String
    /**
     * The setter accepts null, but the getter's declared type is non-null.
     */
    fun setAccessToken(accessToken: String?)
    fun getHonorIdAccountAT(): String
    fun setHonorIdAccountAT(accountAT: String?)
    fun getCommunityUserInfo(): CommunityUserInfoBean?
    fun setCommunityUserInfo(userInfo: CommunityUserInfoBean)
    fun getUserInfo(): UserInfoBean?

    fun reset()
    fun saveUserInfo(userInfo: UserInfoBean?)
    fun deCodeSpUserInfo(): Boolean
    fun enCodeSaveCacheUserInfo()
    fun updateUserInfoCache()
}
