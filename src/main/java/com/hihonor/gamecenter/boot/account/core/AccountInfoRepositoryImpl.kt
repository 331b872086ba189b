/*
 * Keeps the signed-in account's data in memory and persists it, encrypted, in preferences. Getters
 * first use a separately cached field, then the matching field of the cached UserInfoBean, then an
 * empty string; setters update both where a bean exists. updateUserInfoCache stamps an expiry and
 * hands off to enCodeSaveCacheUserInfo, which serializes, encrypts and stores the bean under a
 * hash of the user id. deCodeSpUserInfo reverses this path, validates the result, restores the
 * bean and sets login cookies, so on Honor devices the user id must be set before it is called.
 */
package com.hihonor.gamecenter.boot.account.core

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.bean.CommunityUserInfoBean
import com.hihonor.gamecenter.base_net.data.UserInfoBean
import com.hihonor.gamecenter.boot.account.honor.BootCookieManager
import com.hihonor.gamecenter.boot.account.repositry.IAccountInfoRepository
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.DeviceUtils
import com.hihonor.gamecenter.com_utils.utils.KeyStoreUtils
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *  账号信息存储仓库impl
 */
class AccountInfoRepositoryImpl : IAccountInfoRepository {
    private val TAG = "AccountInfoRepositoryImpl"

    /**
     * Non-null values here take precedence over the same fields of cacheUserInfo in the getters
     * below.
     */
    private var cacheUserId: String? = null
    private var cacheUserNickname: String? = null
    private var cacheUserAvatarUrl: String? = null
    private var cacheCountryCode: String? = null
    private var cacheAccessToken: String? = null
    private var cacheBirthDate: String? = null
    private var communityUserInfo: CommunityUserInfoBean? = null
    private var cacheUserInfo: UserInfoBean? = null

    override fun getUserInfo(): UserInfoBean? {
        return cacheUserInfo
    }

    override fun saveUserInfo(userInfo: UserInfoBean?) {
        cacheUserInfo = userInfo
        // Country code is persisted separately so getCountryCode can still answer after reset
        // clears the memory cache; a null bean stores an empty string.
        AccountInfoSPHelper.saveAccountCountryCode(cacheUserInfo?.nationalCode ?: "")
    }

    override fun reset() {
        GCLog.i("AccountServiceImpl", "account reset")
        cacheCountryCode = null
        cacheAccessToken = null
        cacheUserId = null
        cacheUserNickname = null
        cacheUserAvatarUrl = null
        cacheUserInfo = null
        communityUserInfo = null
    }

    override fun getUserId(): String {
        // Example: with cacheUserId null and a bean whose openId is "a1", returns "a1"; with
        // neither, returns "".
        return cacheUserId ?: cacheUserInfo?.openId ?: ""
    }

    override fun setUserId(userId: String) {
        cacheUserId = userId
    }

    override fun getNickname(): String {
        return cacheUserNickname ?: cacheUserInfo?.getNicknameText() ?: ""
    }

    override fun setNickname(nickname: String) {
        cacheUserNickname = nickname
        cacheUserInfo?.nickname = nickname
    }

    override fun getAvatarUrl(): String {
        return cacheUserAvatarUrl ?: cacheUserInfo?.avatar ?: ""
    }

    override fun setAvatarUrl(avatarUrl: String) {
        cacheUserAvatarUrl = avatarUrl
        cacheUserInfo?.avatar = avatarUrl
    }

    override fun getCountryCode(): String {
        // The final fallback reads the persisted value, which is "" when none has been saved.
        return cacheCountryCode ?: cacheUserInfo?.nationalCode ?: AccountInfoSPHelper.getAccountCountryCode()
    }

    override fun setCountryCode(countryCode: String) {
        cacheCountryCode = countryCode
        AccountInfoSPHelper.saveAccountCountryCode(cacheCountryCode ?: "")
    }

    override fun getHonorIdAccountAT(): String {
        return cacheUserInfo?.accountAT ?: ""
    }

    override fun setHonorIdAccountAT(accountAT: String?) {
        // Has no effect when no bean is cached; a null token is stored as an empty string.
        cacheUserInfo?.let {
            it.accountAT = accountAT ?: ""
        }
    }

    override fun getAccessToken(): String {
        return cacheAccessToken ?: cacheUserInfo?.accessToken ?: ""
    }

    override fun setAccessToken(accessToken: String?) {
        // A null argument clears the override, so getAccessToken then reads the bean's value,
        // which was just set to "".
        cacheAccessToken = accessToken
        cacheUserInfo?.accessToken = accessToken ?: ""
    }

    override fun getBirthDate(): String? {
        return cacheBirthDate
    }

    override fun setBirthDate(birthDate: String?) {
        cacheBirthDate = birthDate
    }

    override fun getCommunityUserInfo(): CommunityUserInfoBean? {
        return communityUserInfo ?: cacheUserInfo?.userInfo
    }

    override fun setCommunityUserInfo(userInfo: CommunityUserInfoBean) {
        this.communityUserInfo = userInfo
        cacheUserInfo?.userInfo = communityUserInfo
    }

    override fun updateUserInfoCache() {
        // Expiry is now plus 3 × 24 × 3600 × 1000 = 259,200,000 ms (three days), which fits in
        // Int; parseUserInfo rejects the stored bean on Honor devices once this time is reached.
        cacheUserInfo?.updateTime = System.currentTimeMillis() + 3 * 24 * 3600 * 1000
        enCodeSaveCacheUserInfo()
    }

    override fun enCodeSaveCacheUserInfo() {
        // Runs asynchronously on the IO dispatcher, so the caller returns before the write
        // happens; nothing is stored without a user id and a bean.
        appScope.launch {
            withContext(Dispatchers.IO) {
                if (getUserId().isEmpty()) return@withContext
                if (cacheUserInfo == null) return@withContext
                val enCodeUserInfo = KeyStoreUtils.gcTokenEncrypt(GsonUtil.toJson(cacheUserInfo))
                val sha256 =
                    KeyStoreUtils.gcSHA256Encrypt(getUserId())
                AccountInfoSPHelper.saveAccountInfo(sha256, enCodeUserInfo)
            }
        }
    }



    override fun deCodeSpUserInfo(): Boolean {
        GCLog.i(TAG, "deCodeSpUserInfo start")
        if (getUserId().isNotEmpty()) {
            val sha256 = KeyStoreUtils.gcSHA256Encrypt(getUserId())
            val userInfoSP = AccountInfoSPHelper.getAccountInfo(sha256)
            return parseUserInfo(userInfoSP)
        } else if (!DeviceUtils.isHonorDevice() && AccountInfoSPHelper.lastUserKey.isNotEmpty()) {
            val userInfoSP = AccountInfoSPHelper.getAccountInfo(AccountInfoSPHelper.lastUserKey)
            return parseUserInfo(userInfoSP)
        }
        return false
    }

    /**
     * Returns false for an empty or undecryptable string; on Honor devices also when openId
     * differs from the current user id or updateTime has passed, a missing updateTime counting as
     * 0 and so always expired.
     */
    private fun parseUserInfo(userInfoSP: String): Boolean {
        if (userInfoSP.isEmpty()) {
            return false
        }
        val decodeUserInfo = KeyStoreUtils.gcTokenDecrypt(userInfoSP)
        if (decodeUserInfo.isEmpty()) {
            return false
        }
        val userInfoBean = GsonUtil.fromJson(decodeUserInfo, UserInfoBean::class.java)
        if (DeviceUtils.isHonorDevice() && userInfoBean?.openId != getUserId()) {
            return false
        } else if (System.currentTimeMillis() >= (userInfoBean?.updateTime
                ?: 0L) && DeviceUtils.isHonorDevice()
        ) {
            return false
        }
        // Also persists the bean's country code through saveUserInfo.
        saveUserInfo(userInfoBean)
        if (!userInfoBean?.accountAT.isNullOrEmpty() || !userInfoBean?.accessToken.isNullOrEmpty()) {
            // Tokens are URL-encoded for the cookie; a missing one becomes an empty string.
            val encodeAccountAT = URLEncoder.encode(userInfoBean?.accountAT ?: "")
            val encodeAccessToken = URLEncoder.encode(userInfoBean?.accessToken ?: "")
            BootCookieManager.setCookie(encodeAccountAT, encodeAccessToken)
            GCLog.d(
                TAG,
                "deCodeSpUserInfo: getUserInfo setCookie, accountAT = ******" +
                    StringUtil.getLastChars(userInfoBean?.accountAT, 10)
            )
        }
        return true
    }

}
