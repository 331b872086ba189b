/*
 * Manages the user's Honor account session: it detects login, performs silent sign-in, exchanges
 * the server auth code for user info and tokens, and answers token and profile queries.
 * HonorAccountProvider handles sign-in, login UI and account state. IUserApiService handles the
 * HTTP calls. Results are written to IAccountInfoRepository, AccountInfoSPHelper and
 * BootCookieManager. Most token paths funnel through getTokenByAuthCode → getUserInfo →
 * silentLogin → getUserInfoFromAuthCode, and each failure on that path resets the stored login
 * state and country code. Non-Honor devices skip the cloud-account checks and rely on
 * AccountInfoSPHelper's saved login flag instead.
 */
package com.hihonor.gamecenter.boot.account.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import com.hihonor.base_logger.GCLog
import com.hihonor.cloudservice.common.handler.CloudRequestHandler
import com.hihonor.cloudservice.common.internal.CloudAccount
import com.hihonor.gamecenter.base_net.data.UserInfoBean
import com.hihonor.gamecenter.base_net.provider.netProvider
import com.hihonor.gamecenter.boot.account.IAccountService
import com.hihonor.gamecenter.boot.account.honor.BootCookieManager
import com.hihonor.gamecenter.boot.account.honor.HonorAccountProvider
import com.hihonor.gamecenter.boot.account.repositry.IAccountInfoRepository
import com.hihonor.gamecenter.boot.account.repositry.IUserApiService
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent
import com.hihonor.gamecenter.boot.export.event.AccountInfoUpdateEvent
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.boot.provider.appProvider
import com.hihonor.gamecenter.com_utils.utils.DeviceUtils
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.gamecenter.com_utils.utils.ThreadHelper
import com.hihonor.honorid.core.data.UserInfo
import com.hihonor.honorid.core.helper.handler.ErrorStatus
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.koin.core.component.KoinComponent

/**
 * Account service: delegates UI/HonorId action to HonorAccountProvider and HTTP to IUserApiService.
 */
class AccountServiceImpl(
    private val application: Application,
    private val userApiService: IUserApiService,
    private val accountInfoRepository: IAccountInfoRepository
) : IAccountService, KoinComponent {

    /**
     * MAX_RETRY_COUNT caps retries after the first attempt, so a call is tried at most four times.
     */
    companion object {
        private const val TAG = "AccountServiceImpl"
        private const val MAX_RETRY_COUNT = 3
    }

    /**
     * Built on first access, so the provider is not created until an account operation actually
     * needs it.
     */
    private val honorAccountProvider: HonorAccountProvider by lazy {
        HonorAccountProvider(application)
    }

    /**
     * A logged-out user counts as success because there is nothing to fetch. Only a logged-in user
     * whose silent login, auth code or user-info fetch fails produces a failure Result.
     */
    override suspend fun accountInfo(): Result<Unit> {
        if (!this.isLoginHonorId()) {
            GCLog.i(TAG, "startup: user isn't login, not need get account data")
            return Result.success(Unit)
        }
        // The call runs the full getUserInfo chain for its side effects (cookie, repository,
        // events). Only the token's emptiness is checked here.
        val token = getTokenByAuthCode(updateAccountInfo = false, isTokenIntercept = false)
        if (token.isEmpty()) {
            return Result.failure(Throwable("silentLogin fail"))
        }
        return Result.success(Unit)
    }

    override fun getHonorIdAccountToken(): String {
        return accountInfoRepository.getHonorIdAccountAT()
    }

    /**
     * Returns "" whenever getUserInfo returns null, so callers cannot tell which step failed.
     */
    override suspend fun getTokenByAuthCode(updateAccountInfo: Boolean, isTokenIntercept: Boolean): String {
        val userInfo = getUserInfo(updateAccountInfo, isTokenIntercept)
        return userInfo?.accessToken ?: ""
    }

    /**
     * Builds the token payload for H5 pages from the cached user info, or from a fresh fetch when
     * asked to refresh or when the cached accountAT is empty.
     */
    override suspend fun getUserInfoToH5(isRefresh: Boolean): JSONObject {
        val jsonObject = JSONObject()
        val userInfo = accountInfoRepository.getUserInfo()
        val token = userInfo?.accountAT
        val nickname = userInfo?.nickname
        // honorUserId is read only when netProvider holds a non-empty account token. A missing
        // provider or empty token yields "".
        val accountToken = netProvider?.getAccountToken()
        val honorUserId = if (!accountToken.isNullOrEmpty()) netProvider?.getUserId() else ""
        // In org.json, putting a null value removes the key, so a missing cached nickname leaves
        // no "nickname" entry.
        jsonObject.put("nickname", nickname)
        if (isRefresh || TextUtils.isEmpty(token)) {
            // A failed fresh fetch returns early with the nickname alone and no token fields.
            val latestUserInfo = getUserInfo() ?: return jsonObject
            jsonObject.put("token", URLEncoder.encode(latestUserInfo.accountAT))
            jsonObject.put("accessToken", URLEncoder.encode(latestUserInfo.accessToken))
            jsonObject.put("isCache", false)
            jsonObject.put("honorUserId", honorUserId)
            GCLog.i(TAG, "getUserInfoToH5 refresh")
            return jsonObject
        }
        jsonObject.put("token", URLEncoder.encode(token))
        jsonObject.put("accessToken", URLEncoder.encode(userInfo?.accessToken ?: ""))
        jsonObject.put("isCache", true)
        jsonObject.put("honorUserId", honorUserId)
        GCLog.i(TAG, "getUserInfoToH5 cache")
        return jsonObject
    }

    override suspend fun isAdolescentAccount(): Boolean? {
        return honorAccountProvider.isAdolescentAccount()
    }

    override suspend fun isKidsAccount(): Boolean? {
        return honorAccountProvider.isKidsAccount()
    }

    /**
     * The main-thread check only logs an error; the lookup still runs on the calling thread.
     */
    override fun isLoginHonorId(): Boolean {
        if (ThreadHelper.isMainTread()) {
            GCLog.e(TAG, "isLoginHonorId in MainThread")
        }
        // While BootController reports basic service work, the user is always treated as logged
        // out.
        if (BootController.isBasicServiceWork()) {
            return false
        }
        return if (!DeviceUtils.isHonorDevice()) {
            AccountInfoSPHelper.isLogin()
        } else {
            honorAccountProvider.isCloudAccountLogin()
        }
    }

    /**
     * Unlike isLoginHonorId, this reads only the saved flag, even on Honor devices.
     */
    override fun isUserLogin(): Boolean {
        if (BootController.isBasicServiceWork()) {
            return false
        }
        return AccountInfoSPHelper.isLogin()
    }

    override suspend fun logoffService(): Boolean {
        return userApiService.logoffService() == true
    }

    override fun logoutAccount() {
        honorAccountProvider.logoutAccount()
    }

    /**
     * Clears the cached account data first, then signs out through the provider.
     */
    override fun onCleared() {
        accountInfoRepository.reset()
        honorAccountProvider.logoutAccount()
    }

    /**
     * The bundle is ignored. The flag updateAccountInfo = true makes getUserInfo post
     * AccountInfoUpdateEvent even when the user id changed.
     */
    override suspend fun onUserInfoUpdate(data: Bundle?) {
        getTokenByAuthCode(updateAccountInfo = true, isTokenIntercept = false)
    }

    /**
     * Records the startup login state. It returns early on non-Honor devices, and when the
     * provider already holds a cached cloud account.
     */
    override suspend fun queryLoginState() {
        GCLog.i(TAG, "startupInit")
        if (!DeviceUtils.isHonorDevice()) {
            GCLog.i(TAG, "lite sdk haveLogin:${AccountInfoSPHelper.isLogin()}")
            return
        }
        val account = honorAccountProvider.getCacheCloudAccount()
        if (account != null) {
            GCLog.i(TAG, "queryLoginState() account has init return")
            return
        }
        if (!isLoginHonorId()) {
            // A saved state of 0 with an empty country code marks the user as logged out.
            // getUserInfo writes the same pair on each failure.
            AccountInfoSPHelper.saveLoginState(0)
            AccountInfoSPHelper.saveAccountCountryCode("")
            GCLog.i(TAG, "startupInit end not login")
            return
        }
        AccountInfoSPHelper.saveLoginState(1)
        val accountInfo = honorAccountProvider.getAccountInfo(application)
        if (accountInfo != null) {
            GCLog.i(TAG, "queryLoginState  honorAccountProvider.getAccountInfo")
            accountInfoRepository.setCountryCode(accountInfo.countryCode)
            accountInfoRepository.setUserId(accountInfo.userId)
            // Starts an asynchronous profile request. This method returns before its callback
            // updates birth date, avatar and nickname.
            getUserAccountInfo(accountInfo)
        }
        GCLog.i(TAG, "startupInit end")
    }

    /**
     * When the cached access token or user id is missing, Honor devices rerun accountInfo() and
     * return whatever token it stored, which may be "". Other devices log out and return "".
     */
    override suspend fun refreshAccessToken(): String {
        if (accountInfoRepository.getAccessToken().isEmpty()
            || accountInfoRepository.getUserId().isEmpty()
        ) {
            if (DeviceUtils.isHonorDevice()) {
                GCLog.e(TAG, "refreshAccessToken: accessToken or openId is null, startup")
                accountInfo()
                return accountInfoRepository.getAccessToken()
            }
            BootController.logoutAccount()
            return ""
        }
        // Any other non-empty reply becomes the new token. For example, "abc" is stored, the cache
        // is refreshed and "abc" is returned, while a null or empty reply returns "" and leaves
        // the repository untouched.
        val accessToken = userApiService.refreshAccessToken()
        // The reply "2001" is handled like a missing token: a full re-login on Honor devices, a
        // logout elsewhere.
        if ("2001" != accessToken) {
            if (accessToken.isNullOrEmpty()) {
                return ""
            }
            accountInfoRepository.setAccessToken(accessToken)
            accountInfoRepository.updateUserInfoCache()
            return accessToken
        }
        GCLog.e(TAG, "refreshAccessToken: accessToken is 20001, startup")
        if (DeviceUtils.isHonorDevice()) {
            accountInfo()
            return accountInfoRepository.getAccessToken()
        }
        BootController.logoutAccount()
        return ""
    }

    /**
     * Fetches user info directly from the API without silent sign-in, then updates the cookie, the
     * repository and listeners the same way getUserInfo does.
     */
    override suspend fun refreshHonorIdAccountAT(): String {
        val userInfo = userApiService.getUserInfoOutside() ?: return ""
        val accountAT = userInfo.accountAT
        val accessToken = userInfo.accessToken
        // The cookie is set when either token is non-empty. The repository writes below always
        // happen, even with empty tokens.
        if (accountAT.isNotEmpty() || accessToken.isNotEmpty()) {
            BootCookieManager.setCookie(URLEncoder.encode(accountAT), URLEncoder.encode(accessToken))
        }
        accountInfoRepository.setHonorIdAccountAT(accountAT)
        accountInfoRepository.setAccessToken(userInfo.accessToken)
        accountInfoRepository.saveUserInfo(userInfo)
        accountInfoRepository.setCommunityUserInfo(userInfo.getUserInfoBean())
        accountInfoRepository.updateUserInfoCache()
        BootEventDispatcher.postEvent(AccountInfoUpdateEvent())
        return userInfo.accountAT
    }

    /**
     * Null arguments keep their stored values, but the cache refresh and update event always fire.
     */
    override fun refreshLiteUserInfo(nickName: String?, avatarUrl: String?) {
        if (nickName != null) {
            accountInfoRepository.setNickname(nickName)
        }
        if (avatarUrl != null) {
            accountInfoRepository.setAvatarUrl(avatarUrl)
        }
        accountInfoRepository.updateUserInfoCache()
        BootEventDispatcher.postEvent(AccountInfoUpdateEvent())
    }

    /**
     * Runs on the IO dispatcher because the login checks and network calls block. A user without
     * the saved login flag is sent to the login flow instead of having data fetched.
     */
    override suspend fun requestAccount() {
        withContext(Dispatchers.IO) {
            if (!isUserLogin()) {
                startLogin()
                return@withContext
            }
            accountInfo()
        }
    }

    /**
     * Only the first attempt passes fromUpdate. The up to three retries call silentSignIn without
     * it, so a persistent failure makes four attempts and returns null.
     */
    override suspend fun silentLogin(fromUpdate: Boolean): CloudAccount? {
        GCLog.i(TAG, "silentLogin start")
        val start = System.currentTimeMillis()
        var cloudAccount = honorAccountProvider.silentSignIn(application, fromUpdate)
        var count = 0
        while (cloudAccount == null && count < MAX_RETRY_COUNT) {
            count++
            cloudAccount = honorAccountProvider.silentSignIn(application)
        }
        // The retry count is logged only when a retry was needed and succeeded.
        if (count > 0 && cloudAccount != null) {
            GCLog.i(TAG, "silentLogin: count=$count")
        }
        val end = System.currentTimeMillis()
        GCLog.d(TAG, "silentLogin: elapsedTime=${end - start}")
        return cloudAccount
    }

    override suspend fun startHonorSilentSignIn() {
        honorAccountProvider.silentSignIn(application)
    }

    /**
     * In basic service mode, login is replaced by an agreement-sign event. Otherwise
     * HonorAccountProvider's login is used on Honor devices or when com.hihonor.id is installed,
     * and the app offers its download when neither holds.
     */
    override fun startLogin() {
        if (BootController.isBasicServiceWork()) {
            BootEventDispatcher.postAgreementSignEvent()
            return
        }
        if (DeviceUtils.isHonorDevice() || PackageHelper.checkApkIsInstalledWithPkg("com.hihonor.id")) {
            honorAccountProvider.startLogin()
        } else {
            appProvider?.downloadHiHonorId()
        }
    }

    override suspend fun stopService(): Boolean {
        return userApiService.stopService() == true
    }

    override fun verifyGuardian(activity: Activity) {
        honorAccountProvider.verifyGuardian(activity)
    }

    /**
     * Each step must succeed before the next: login check, silent sign-in, a non-empty server auth
     * code, then the user-info exchange. Each failure clears the saved login state and returns
     * null.
     */
    private suspend fun getUserInfo(
        updateAccountInfo: Boolean = false,
        isTokenIntercept: Boolean = false,
        liteAuthCode: String = ""
    ): UserInfoBean? {
        GCLog.i(TAG, "startup: getUserInfo() start")
        // On non-Honor devices, an intercepted token forces a full logout instead of a refresh.
        if (!DeviceUtils.isHonorDevice() && isTokenIntercept) {
            BootController.logoutAccount()
            return null
        }
        if (!isLoginHonorId()) {
            AccountInfoSPHelper.saveLoginState(0)
            AccountInfoSPHelper.saveAccountCountryCode("")
            GCLog.e(TAG, "startup: user not login")
            return null
        }
        GCLog.i(TAG, "startup: getUserInfo() silentLogin()")
        val account = silentLogin(updateAccountInfo)
        if (account == null) {
            AccountInfoSPHelper.saveLoginState(0)
            AccountInfoSPHelper.saveAccountCountryCode("")
            GCLog.e(TAG, "startup: silentLogin fail")
            return null
        }
        val serverAuthCode = account.serverAuthCode
        if (TextUtils.isEmpty(serverAuthCode)) {
            AccountInfoSPHelper.saveLoginState(0)
            AccountInfoSPHelper.saveAccountCountryCode("")
            GCLog.e(TAG, "startup: silentLogin fail")
            return null
        }
        GCLog.i(TAG, "cache openid equal account userId: ${accountInfoRepository.getUserId() == account.userId}")
        // The sign-in account's userId is stored before the exchange. It is overwritten with the
        // server's openId once user info arrives.
        accountInfoRepository.setUserId(account.userId)
        val userInfo = getUserInfoFromAuthCode(serverAuthCode ?: "")
        if (userInfo == null) {
            AccountInfoSPHelper.saveLoginState(0)
            AccountInfoSPHelper.saveAccountCountryCode("")
            GCLog.e(TAG, "startup: getUserInfo fail")
            return null
        }
        val token = userInfo.accountAT
        val accessToken = userInfo.accessToken
        if (token.isNotEmpty() || accessToken.isNotEmpty()) {
            GCLog.d(TAG, "startup: getUserInfo setCookie, accountAT = ******${StringUtil.getLastChars(token, 10)}")
            BootCookieManager.setCookie(URLEncoder.encode(token), URLEncoder.encode(accessToken))
        }
        val cacheUserInfo = accountInfoRepository.getUserInfo()
        // The new openId is compared against the cache before saveUserInfo overwrites it. With no
        // cached info, the flag is true unless openId is null.
        val userIdChangeFlag = cacheUserInfo?.openId != userInfo.openId
        accountInfoRepository.setAccessToken(userInfo.accessToken)
        accountInfoRepository.saveUserInfo(userInfo)
        accountInfoRepository.setNickname(userInfo.nickname)
        accountInfoRepository.setAvatarUrl(userInfo.avatar)
        accountInfoRepository.setUserId(userInfo.openId)
        accountInfoRepository.setCommunityUserInfo(userInfo.getUserInfoBean())
        accountInfoRepository.updateUserInfoCache()
        // Example: a startup fetch (updateAccountInfo false) where the openId moved from "A" to
        // "B" posts AccountInfoFinishEvent. The same user, or any call with updateAccountInfo
        // true, posts AccountInfoUpdateEvent.
        if (updateAccountInfo || !userIdChangeFlag) {
            BootEventDispatcher.postEvent(AccountInfoUpdateEvent())
        } else {
            BootEventDispatcher.postEvent(AccountInfoFinishEvent())
        }
        GCLog.i(TAG, "startup: getUserInfo() end, isUserIdChange=$userIdChangeFlag, updateAccountInfo=$updateAccountInfo")
        return userInfo
    }

    /**
     * If the exchange returns null, each retry gets a fresh auth code through silentLogin, and the
     * first code is not reused. The count rises even when sign-in or the code fails, so there are
     * at most three retries and four exchange calls.
     */
    private suspend fun getUserInfoFromAuthCode(authCode: String): UserInfoBean? {
        val start = System.currentTimeMillis()
        var userInfo = userApiService.getUserInfo(authCode)
        var count = 0
        while (userInfo == null && count < MAX_RETRY_COUNT) {
            count++
            val silentAccount = silentLogin(false)
            if (silentAccount == null) {
                GCLog.e(TAG, "startup: silentLogin fail: account is null")
            } else {
                val code = silentAccount.serverAuthCode
                if (code == null || code.isEmpty()) {
                    GCLog.e(TAG, "startup: silentLogin fail: serverAuthCode is null")
                } else {
                    userInfo = userApiService.getUserInfo(code)
                    if (userInfo != null) {
                        GCLog.i(TAG, "getUserInfo: count=$count")
                    }
                }
            }
        }
        val end = System.currentTimeMillis()
        GCLog.d(TAG, "getUserInfo: elapsedTime=${end - start}")
        return userInfo
    }

    /**
     * The result arrives through CloudRequestHandler callbacks. Errors are only logged, and the
     * repository changes only when onFinish carries a UserInfo parcelable under "userInfo".
     */
    private fun getUserAccountInfo(cloudAccount: CloudAccount) {
        GCLog.i(TAG, "getUserAccountInfo")
        val userInfoCloudRequestHandler = object : CloudRequestHandler {
            override fun onError(requestErrorStatus: ErrorStatus) {
                GCLog.e(TAG, "getUserAccountInfo: onError=${requestErrorStatus}")
            }

            override fun onFinish(requestSuccess: Bundle?) {
                GCLog.i(TAG, "getUserAccountInfo: onFinish")
                requestSuccess?.let {
                    val userInfo = it.getParcelable<UserInfo>("userInfo")
                    if (userInfo != null) {
                        val mHeadPictureUrl = userInfo.getHeadPictureUrl()
                        val mNickName = userInfo.getNickName()
                        // An empty nickname falls back to the login user name, and that value is
                        // stored as the nickname.
                        val mLoginUserName = if (mNickName.isEmpty()) userInfo.getLoginUserName() else mNickName
                        accountInfoRepository.setBirthDate(userInfo.getBirthDate())
                        accountInfoRepository.setAvatarUrl(mHeadPictureUrl)
                        accountInfoRepository.setNickname(mLoginUserName)
                    }
                }
            }
        }
        cloudAccount.getUserInfo(application, "1001", userInfoCloudRequestHandler)
    }
}
