/*
 * Turns the Honor account SDK's callback-based calls into suspend functions that return a
 * CloudAccount, a Boolean or null. The login paths (account query, silent sign-in, authorization
 * with a login page) store the account they get in cloudAccountCache. The age-group checks and
 * guardian verification read that cache, so a login path must finish first; until then they fall
 * back to flags stored in AccountInfoSPHelper, return null, or do nothing. When an account query
 * or silent sign-in fails with error code 55, the flow moves on to userAuthorization, which shows
 * a login page. Every continuation is resumed through resumeSafely, from SDK callbacks and from
 * cancellation handlers alike.
 */
package com.hihonor.gamecenter.boot.account.honor

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.hihonor.base_logger.GCLog
import com.hihonor.cloudservice.common.handler.CloudRequestHandler
import com.hihonor.cloudservice.common.internal.AuthLoginHandler
import com.hihonor.cloudservice.common.internal.CloudAccount
import com.hihonor.cloudservice.honorid.api.CloudAccountManager
import com.hihonor.gamecenter.boot.R
import com.hihonor.gamecenter.boot.account.core.AccountInfoSPHelper
import com.hihonor.gamecenter.boot.account.core.resumeSafely
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AppBuildConfig
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.DeviceUtils
import com.hihonor.honorid.core.data.UserInfo
import com.hihonor.honorid.core.helper.handler.ErrorStatus
import java.lang.ref.WeakReference
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The application passed in here is used for every SDK call, and each instance keeps its own
 * cached account.
 */
class HonorAccountProvider(private val application: Application) {
    /**
     * Set by onGetAccountInfoLogin and by userAuthorization's success callbacks. It is cleared
     * only by logoutAccount. onGetAccountInfoLogin stores whatever HonorAccountUtils.getAccount
     * returns, so a later login callback overwrites an earlier account.
     */
    private var cloudAccountCache: CloudAccount? = null

    /**
     * Builds the silent sign-in parameters with the same three scopes that userAuthorization
     * requests, passing the client id and fixed arguments to buildSilentSignInPara.
     */
    private fun buildParamsBundle(
        application: Application,
        clientId: String,
    ): Bundle {
        val scopes =
            listOf(
                HONOR_ACCOUNT_SCOPE_VALUE_1,
                HONOR_ACCOUNT_SCOPE_VALUE_2,
                HONOR_ACCOUNT_SCOPE_VALUE_3,
            )
        return CloudAccountManager.buildSilentSignInPara(
            clientId,
            19000002,
            scopes,
            true,
            false,
        )
    }

    /**
     * Holds the provider and the continuation only weakly, so an SDK that keeps the callback does
     * not keep them alive. If the provider has been collected, the callback does nothing. It is
     * shared by getAccountInfo and startHonorSilentSignIn, so both get the same caching and the
     * same error-55 fallback.
     */
    class GetAccountInfoCallback(
        private val wkHonorAccountProvider: WeakReference<HonorAccountProvider>,
        private val wkContinuation: WeakReference<CancellableContinuation<CloudAccount?>>,
    ) : IAccountLoginHandler {
        override fun onLogin(
            accounts: Array<CloudAccount>?,
            index: Int,
        ) {
            wkHonorAccountProvider.get()
                ?.onGetAccountInfoLogin(accounts, index, wkContinuation.get())
        }

        override fun onError(error: ErrorStatus?) {
            wkHonorAccountProvider.get()
                ?.onGetAccountInfoError(error, wkContinuation.get())
        }
    }

    /**
     * The account is cached before the continuation resumes, so code running after getAccountInfo
     * or startHonorSilentSignIn returns already sees the cache set. A null continuation still
     * updates the cache.
     */
    fun onGetAccountInfoLogin(
        accounts: Array<CloudAccount>?,
        index: Int,
        continuation: CancellableContinuation<CloudAccount?>?,
    ) {
        val account = HonorAccountUtils.getAccount(accounts, index)
        cloudAccountCache = account
        GCLog.i(TAG, "getAccountInfo GetAccountInfoCallback onGetAccountInfoLogin")
        continuation?.resumeSafely(account)
    }

    fun onGetAccountInfoError(
        error: ErrorStatus?,
        continuation: CancellableContinuation<CloudAccount?>?,
    ) {
        GCLog.i(TAG, "getAccountInfo GetAccountInfoCallback onGetAccountInfoError  $error")
        // Error code 55 starts userAuthorization in appScope, because that function suspends and
        // this callback does not; the original caller then receives the result of the login page.
        // Any other code, or a null error, resumes the caller with null at once.
        when (error?.errorCode) {
            55 -> {
                appScope.launch {
                    continuation?.resumeSafely(userAuthorization())
                }
            }

            else -> {
                continuation?.resumeSafely(null)
            }
        }
    }

    /**
     * 获取当前帐号登录状态
     * @param application Application
     * @return CloudAccount?
     */
    @Suppress("DEPRECATION")
    suspend fun getAccountInfo(application: Application): CloudAccount? =
        suspendCancellableCoroutine { continuation ->
            HonorAccountUtils.getAccountsByType(
                application,
                true,
                false,
                GetAccountInfoCallback(WeakReference(this), WeakReference(continuation)),
            )
            // Registered after the SDK request is sent. Cancelling the caller resumes it with null
            // through resumeSafely, the same helper the SDK callbacks use.
            continuation.invokeOnCancellation {
                continuation.resumeSafely(null)
            }
        }

    /**
     * Unlike GetAccountInfoCallback, onLogin ignores the accounts it is given and runs
     * startHonorSilentSignIn instead. onFinish only logs.
     */
    class SilentSignInCallback(
        private val wkHonorAccountProvider: WeakReference<HonorAccountProvider>,
        private val wkContinuation: WeakReference<CancellableContinuation<CloudAccount?>>,
    ) : IAccountLoginHandler {
        override fun onLogin(
            accounts: Array<CloudAccount>?,
            index: Int,
        ) {
            wkHonorAccountProvider.get()
                ?.onSilentSignInLogin(wkContinuation.get())
        }

        override fun onError(error: ErrorStatus?) {
            wkHonorAccountProvider.get()
                ?.onSilentSignInError(error, wkContinuation.get())
        }

        override fun onFinish(p0: Array<CloudAccount>?) {
            GCLog.i(TAG, "outside SignIn onFinish")
        }
    }

    /**
     * The account is not taken from the query result. It comes from a second, silent sign-in call,
     * whose GetAccountInfoCallback also caches it.
     */
    fun onSilentSignInLogin(continuation: CancellableContinuation<CloudAccount?>?) {
        GCLog.i(TAG, "silentLogin SilentSignInCallback onSilentSignInLogin")
        appScope.launch {
            val account = startHonorSilentSignIn(application)
            continuation?.resumeSafely(account)
        }
    }

    /**
     * Follows the same rule as onGetAccountInfoError: code 55 leads to the login page and anything
     * else resumes with null.
     */
    fun onSilentSignInError(
        error: ErrorStatus?,
        continuation: CancellableContinuation<CloudAccount?>?,
    ) {
        GCLog.i(TAG, "silentLogin SilentSignInCallback onSilentSignInError  $error")
        when (error?.errorCode) {
            55 -> {
                appScope.launch {
                    continuation?.resumeSafely(userAuthorization())
                }
            }

            else -> {
                continuation?.resumeSafely(null)
            }
        }
    }

    /**
     * On Honor devices, or when fromUpdate is true, this signs in silently right away. Otherwise
     * it first queries accounts, and only a successful query leads on to startHonorSilentSignIn.
     * For example, on a non-Honor device with fromUpdate false, the path is getAccountsByType,
     * then SilentSignInCallback.onLogin, then startHonorSilentSignIn, and that account is
     * returned.
     */
    suspend fun silentSignIn(
        application: Application,
        fromUpdate: Boolean = false,
    ): CloudAccount? {
        if (DeviceUtils.isHonorDevice() || fromUpdate) {
            return startHonorSilentSignIn(application)
        }
        return suspendCancellableCoroutine { continuation ->
            HonorAccountUtils.getAccountsByType(
                application,
                false,
                true,
                SilentSignInCallback(WeakReference(this), WeakReference(continuation)),
            )
            continuation.invokeOnCancellation {
                continuation.resumeSafely(null)
            }
        }
    }

    suspend fun startHonorSilentSignIn(application: Application): CloudAccount? {
        // CLIENT_ID must not be null. The !! below throws before the SDK is called, and the
        // exception reaches the caller.
        val clientId = AppBuildConfig.CLIENT_ID
        return suspendCancellableCoroutine { continuation ->
            CloudAccountManager.silentSignIn(
                application,
                application.packageName,
                buildParamsBundle(application, clientId!!),
                GetAccountInfoCallback(WeakReference(this), WeakReference(continuation)),
            )
            // Cancellation resumes the caller with null, as it does in the other suspend wrappers.
            continuation.invokeOnCancellation {
                continuation.resumeSafely(null)
            }
        }
    }

    /**
     * 用户授权登录, 带登录页
     */
    suspend fun userAuthorization(): CloudAccount? =
        suspendCancellableCoroutine { continuation ->
            val clientId = AppBuildConfig.CLIENT_ID
            // These are the same scopes buildParamsBundle uses, passed here as an array.
            val scope =
                arrayOf(
                    HONOR_ACCOUNT_SCOPE_VALUE_1,
                    HONOR_ACCOUNT_SCOPE_VALUE_2,
                    HONOR_ACCOUNT_SCOPE_VALUE_3,
                )
            // Only onAuthSuccess and onLogin with a usable index yield an account and update the
            // cache. onFinish, onError, onRealName and onLogout all resume with null.
            val callback =
                object : AuthLoginHandler {
                    override fun onAuthSuccess(cloudAccount: CloudAccount?) {
                        cloudAccountCache = cloudAccount
                        continuation.resumeSafely(cloudAccount)
                    }

                    override fun onLogin(
                        mAccounts: Array<out CloudAccount>?,
                        index: Int,
                    ) {
                        // A null or empty array, or an index of -1, means no account. Any other
                        // index is read directly, so it must lie inside the array.
                        if (mAccounts == null || mAccounts.isEmpty() || index == -1) {
                            continuation.resumeSafely(null)
                        } else {
                            val account = mAccounts[index]
                            cloudAccountCache = account
                            continuation.resumeSafely(account)
                        }
                    }

                    override fun onFinish(p0: Array<CloudAccount>?) {
                        continuation.resumeSafely(null)
                    }

                    override fun onError(p0: ErrorStatus?) {
                        continuation.resumeSafely(null)
                    }

                    override fun onRealName(p0: Bundle?) {
                        continuation.resumeSafely(null)
                    }

                    override fun onLogout(
                        p0: Array<out CloudAccount>?,
                        p1: Int,
                    ) {
                        continuation.resumeSafely(null)
                    }
                }
            // Requests authorization, which shows the login page, with the client id, the scopes
            // and fixed arguments. The result arrives only through the callback above.
            CloudAccountManager.getAuthInfo(
                application,
                application.packageName,
                clientId,
                scope,
                0,
                "",
                false,
                callback,
            )
            continuation.invokeOnCancellation {
                continuation.resumeSafely(null)
            }
        }

    /**
     * Runs the account query without waiting for it. The result goes to
     * HonorStartLoginCloudHandler and is not stored in cloudAccountCache here.
     */
    fun startLogin() {
        HonorAccountUtils.getAccountsByType(
            application,
            false,
            true,
            HonorStartLoginCloudHandler(application),
        )
    }

    /**
     * 码上成年人模式帐号登录
     * @return Boolean
     */
    suspend fun isAdolescentAccount(): Boolean? {
        // The field is read once, so the request below uses one account even if the cache changes
        // meanwhile.
        val cloudAccount = cloudAccountCache
        // With no cached account, the stored flag from an earlier check is returned and the SDK is
        // not called.
        if (cloudAccount == null) {
            GCLog.i(TAG, "HonorAccountProvider isKidsAccount is_adolescent_account_mode = " + AccountInfoSPHelper.is_adolescent_account_mode)
            return AccountInfoSPHelper.is_adolescent_account_mode
        }
        // If building or sending the request throws, onFailure stores false and resumes with null.
        // In that case the cancellation handler was never registered.
        return suspendCancellableCoroutine { continuation ->
            runCatching {
                val callback =
                    object : CloudRequestHandler {
                        @Suppress("DEPRECATION")
                        override fun onFinish(bundle: Bundle?) {
                            val userInfo: UserInfo? = bundle?.getParcelable("userInfo")
                            // Only agegroupflag "1" counts as adolescent. A bundle without
                            // "userInfo" gives a null userInfo and therefore false. The result is
                            // stored for later calls that find no cached account.
                            val isAdolescent = userInfo?.agegroupflag == "1"
                            AccountInfoSPHelper.is_adolescent_account_mode = isAdolescent
                            GCLog.i(
                                TAG,
                                "HonorAccountProvider isAdolescentAccount onFinish is_adolescent_account_mode = " +
                                        AccountInfoSPHelper.is_adolescent_account_mode,
                            )
                            continuation.resumeSafely(isAdolescent)
                        }

                        // The stored flag is set to false, but the caller gets null, so a failed
                        // query can be told apart from a confirmed false.
                        override fun onError(p0: ErrorStatus?) {
                            AccountInfoSPHelper.is_adolescent_account_mode = false
                            GCLog.i(
                                TAG,
                                "HonorAccountProvider isAdolescentAccount onError is_adolescent_account_mode = " +
                                        AccountInfoSPHelper.is_adolescent_account_mode,
                            )
                            continuation.resumeSafely(null)
                        }
                    }
                cloudAccount.getUserInfo(
                    application,
                    "1000",
                    callback,
                )
                // Cancelling the caller, which is logged as a timeout, also resets the stored flag
                // to false and resumes with null.
                continuation.invokeOnCancellation {
                    AccountInfoSPHelper.is_adolescent_account_mode = false
                    GCLog.i(
                        TAG,
                        "HonorAccountProvider isAdolescentAccount timeout is_adolescent_account_mode = " +
                                AccountInfoSPHelper.is_adolescent_account_mode,
                    )
                    continuation.resumeSafely(null)
                }
            }.onFailure {
                AccountInfoSPHelper.is_adolescent_account_mode = false
                GCLog.i(TAG, "HonorAccountProvider isAdolescentAccount exception message:" + it.message)
                continuation.resumeSafely(null)
            }
        }
    }

    /**
     * 码上儿童帐号登录
     * @return Boolean
     */
    suspend fun isKidsAccount(): Boolean? {
        // With no cached account, the stored child flag is returned only on non-Honor devices. On
        // Honor devices the result is null and the stored flag is not read.
        val cloudAccount = cloudAccountCache
        if (cloudAccount == null) {
            if (!DeviceUtils.isHonorDevice()) {
                GCLog.i(TAG, "HonorAccountProvider isKidsAccount is_child_mode = " + AccountInfoSPHelper.is_child_mode)
                return AccountInfoSPHelper.is_child_mode
            }
            return null
        }
        return suspendCancellableCoroutine { continuation ->
            runCatching {
                val callback =
                    object : CloudRequestHandler {
                        @Suppress("DEPRECATION")
                        override fun onFinish(bundle: Bundle?) {
                            val userInfo: UserInfo? = bundle?.getParcelable("userInfo")
                            // Only agegroupflag "2" counts as a child account. Any other value, or
                            // missing user info, stores and returns false.
                            val isChild = userInfo?.agegroupflag == "2"
                            AccountInfoSPHelper.is_child_mode = isChild
                            GCLog.i(
                                TAG,
                                "HonorAccountProvider isKidsAccount onFinish is_child_mode = " + AccountInfoSPHelper.is_child_mode,
                            )
                            continuation.resumeSafely(isChild)
                        }

                        // As in isAdolescentAccount, the stored flag becomes false while the
                        // caller receives null.
                        override fun onError(p0: ErrorStatus?) {
                            AccountInfoSPHelper.is_child_mode = false
                            GCLog.i(
                                TAG,
                                "HonorAccountProvider isKidsAccount onError is_child_mode = " + AccountInfoSPHelper.is_child_mode,
                            )
                            continuation.resumeSafely(null)
                        }
                    }
                cloudAccount.getUserInfo(
                    application,
                    "1000",
                    callback,
                )
                // Cancellation resets the stored child flag to false and resumes with null.
                continuation.invokeOnCancellation {
                    AccountInfoSPHelper.is_child_mode = false
                    GCLog.i(
                        TAG,
                        "HonorAccountProvider isKidsAccount timeout is_child_mode = " + AccountInfoSPHelper.is_child_mode,
                    )
                    continuation.resumeSafely(null)
                }
            }.onFailure {
                // An exception while sending the request stores false and resumes with null. It is
                // logged at error level, unlike in isAdolescentAccount.
                AccountInfoSPHelper.is_child_mode = false
                GCLog.e(TAG, "HonorAccountProvider isKidsAccount exception message:" + it.message)
                continuation.resumeSafely(null)
            }
        }
    }

    /**
     * 帐号登出, 清除缓存的帐号
     *
     */
    fun logoutAccount() {
        // Only the local cache is cleared, with no SDK call. Afterwards the age checks fall back
        // to the stored flags and verifyGuardian returns without doing anything.
        cloudAccountCache = null
    }

    /**
     * 判断是否已经登录
     */
    fun isCloudAccountLogin() = CloudAccountManager.hasAlreadyLogin(application, "1001")

    /**
     * 查询绑定的监护人信息
     */
    fun verifyGuardian(activity: Activity) {
        // Without a cached account no request is made and the caller gets no signal.
        val cloudAccount = cloudAccountCache ?: return
        cloudAccount.getUserInfo(
            application,
            "1000",
            object : CloudRequestHandler {
                @Suppress("DEPRECATION")
                override fun onFinish(bundle: Bundle?) {
                    val userInfo: UserInfo? = bundle?.getParcelable("userInfo")
                    GCLog.i(TAG, "isChildAccount = " + userInfo?.userType)
                    if (userInfo != null) {
                        // Password verification starts only when userType is 1. Other types, or a
                        // missing userInfo, do nothing.
                        if (userInfo.userType == 1) {
                            val guardianUserId = userInfo.guardianUserId
                            val guardianAccount = userInfo.guardianAccount
                            val intent = CloudAccountManager.getPwdVerifyIntent(application)
                            intent.putExtra(
                                "VERIFY_PASSWORD_TYPE",
                                "granted",
                            )
                            intent.putExtra("userId", guardianUserId)
                            intent.putExtra("userName", guardianAccount)
                            // The cache is read again when this callback runs, so if logoutAccount
                            // was called in between, the siteId extra is null.
                            intent.putExtra("siteId", cloudAccountCache?.siteId)
                            runCatching {
                                // The result comes back to the given activity's onActivityResult
                                // under request code 1200. Failures to start the activity are only
                                // logged.
                                activity.startActivityForResult(intent, 1200)
                            }.onFailure {
                                GCLog.i(TAG, "startActivity exception message:" + it.message)
                            }
                        }
                    }
                }

                override fun onError(p0: ErrorStatus?) {
                }
            },
        )
    }

    /**
     * Returns null until a login path has cached an account, and null again after logoutAccount.
     */
    fun getCacheCloudAccount(): CloudAccount? {
        return cloudAccountCache
    }

    /**
     * The scope strings are read from resources when the class is first loaded, so
     * AppContext.appContext must be set before HonorAccountProvider is first used.
     */
    companion object {
        private const val TAG = "HonorAccountProvider"
        val HONOR_ACCOUNT_SCOPE_VALUE_1 =
            AppContext.appContext.getString(R.string.honor_account_scope_open_id)
        val HONOR_ACCOUNT_SCOPE_VALUE_2 =
            AppContext.appContext.getString(R.string.honor_account_scope_profile)
        val HONOR_ACCOUNT_SCOPE_VALUE_3 =
            AppContext.appContext.getString(R.string.honor_account_scope_country)
    }
}
