/*
 * Logs in through the system account service. login() starts a 3-second watchdog and then asks for
 * accounts by type. Each LoginHandler it creates routes the answer by loginWay into one of three
 * paths: a success callback, a follow-up silentSignIn or user-info fetch, or the lite path through
 * LoginManager. These steps share mutable instance state: the weak context, loginLevel, mAccount,
 * the retry flags and the pending timeout future, so login, silentSignIn or getSubAppAuthInfo must
 * run first to assign the context. Results reach the caller on the main thread through
 * LoginUtils.runOnMain, and user info is fetched on a shared single-thread executor.
 */
package com.hihonor.hm.login.login

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.hihonor.cloudservice.common.data.SignInOptionBuilder
import com.hihonor.cloudservice.common.internal.AuthLoginHandler
import com.hihonor.cloudservice.common.internal.CloudAccount
import com.hihonor.cloudservice.honorid.api.CloudAccountManager
import com.hihonor.hm.login.bean.UserInfo
import com.hihonor.hm.login.callback.ILoginCallback
import com.hihonor.hm.login.config.LoginSdkConfig
import com.hihonor.hm.login.manager.LoginManager
import com.hihonor.hm.login.utils.LogUtil
import com.hihonor.hm.login.utils.LoginUtils
import com.hihonor.hm.login.utils.SingleThreadUtil
import com.hihonor.honorid.core.helper.handler.ErrorStatus
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class FullSdkLoginImp : ILogin {
    /**
     * One thread runs the watchdog scheduled by startTimeoutTask; future keeps its handle so a
     * later answer, error or lite fallback can cancel it.
     */
    private val scheduleService: ScheduledExecutorService = Executors.newScheduledThreadPool(1)
    /**
     * Set by onLogin from the chosen index; the notify helpers that build account info read it
     * with !!, so those paths expect onLogin to have run first.
     */
    var mAccount: CloudAccount? = null
    /**
     * Counts repeats of getAccountsByType after an empty or too-short account array; login()
     * resets it to 0.
     */
    var autoLoginTimes = 0
    /**
     * Lets retryByLiteSdk hand off only once; login, accountLoginByHonor and silentSignIn clear it
     * for the next attempt.
     */
    private var retryOnce = false
    /**
     * Weak so a pending login does not keep the Activity alive; lateinit, so reading it before
     * login, silentSignIn or getSubAppAuthInfo throws.
     */
    internal lateinit var weakReferenceContext: WeakReference<Context>
    var loginLevel: String = "0"
    /**
     * Only login() sets this field; while it is true retryByLiteSdk does nothing.
     */
    private var isAidl = false
    private var future: ScheduledFuture<*>? = null
    fun getSubAppAuthInfo(
        context: Context,
        thirdAppId: String,
        level: String,
        callback: ILoginCallback
    ) {
        weakReferenceContext = WeakReference(context)
        this.thirdAppId = thirdAppId
        loginLevel = level
        // The option always asks for login level "0"; level is only kept in loginLevel for later
        // calls such as the retry in ThirdAuthRetryCallback.
        val signInOption = SignInOptionBuilder()
            .setAppId(LoginSdkConfig.appId)
            .setSubAppId(thirdAppId)
            .setLoginLevel("0")
            .setLoginChannel(LoginSdkConfig.loginChannel)
            .setScopes(LoginSdkConfig.scopes)
            .createParams()
        // loginWay 2 sends both the success and the error of this call down the sub-app branches
        // of LoginHandler.
        CloudAccountManager.silentSignIn(
            weakReferenceContext.get(),
            signInOption,
            LoginHandler(callback, false, false, 2)
        )
    }

    // loginWay: 0 = getAccountsByType, 1 = silentSignIn, 2 = sub-app authorization
    inner class LoginHandler(
        val callback: ILoginCallback,
        private var needUserInfo: Boolean,
        var needAuth: Boolean,
        private var loginWay: Int
    ) : AuthLoginHandler {
        override fun onLogin(cloudAccounts: Array<CloudAccount>?, index: Int) {
            // Sub-app answers skip the account bookkeeping and leave the watchdog alone.
            if (loginWay == 2) {
                loginOnThirdAuth(cloudAccounts, index)
                return
            }
            // A usable answer needs a non-null array longer than index; a valid array with a
            // negative index means no account was chosen and goes to the lite path.
            if (cloudAccounts != null && cloudAccounts.size > index) {
                if (index > -1) {
                    mAccount = cloudAccounts[index]
                    // The answer arrived, so the watchdog must not also start the lite fallback.
                    cancelTask()
                    if (loginWay == 0) {
                        loginOnType()
                    } else {
                        loginOnSignIn()
                    }
                } else {
                    LogUtil.d("onLogin->getAccountsByType index value is $index,login by lite")
                    retryByLiteSdk(callback)
                }
            } else {
                // With no usable list the lookup repeats with AIDL set and needAuth false;
                // autoLoginTimes goes 0 to 1 to 2, so the third failed answer reaches
                // retryByLiteSdk.
                if (autoLoginTimes < 2) {
                    autoLoginTimes++
                    LogUtil.d("onLogin->retry getAccountsByType")
                    accountLoginByHonor(callback, true, false, needUserInfo)
                } else {
                    retryByLiteSdk(callback)
                }
            }
        }

        override fun onAuthSuccess(cloudAccount: CloudAccount) {
            LogUtil.d("onAuthSuccess->$cloudAccount")
            LoginUtils.runOnMain { notifyAuthSuccess(this, cloudAccount) }
        }

        override fun onRealName(bundle: Bundle) {
            LogUtil.d("onRealName->$bundle")
        }

        override fun onError(errorStatus: ErrorStatus) {
            LogUtil.w(
                "onError->" + errorStatus.errorCode + ", reason=" + errorStatus.errorReason
            )
            // Outside sub-app calls every error first stops the watchdog; code 31 restarts the
            // account lookup, 40 opens the system login only when the context is an Activity, and
            // other codes are passed to the caller.
            if (loginWay == 2) {
                onThirdAuthError(errorStatus)
            } else {
                cancelTask()
                when (errorStatus.errorCode) {
                    3002 -> LoginUtils.runOnMain { notifyLoginFailure(this, errorStatus) }

                    31 -> {
                        LogUtil.d("onError->account not login,open login page")
                        accountLoginByHonor(callback, false, false, needUserInfo)
                    }

                    40 -> {
                        if (weakReferenceContext.get() != null) {
                            if (weakReferenceContext.get() is Activity) {
                                // The new handler uses loginWay 0, so its result runs through
                                // loginOnType.
                                CloudAccountManager.loginSystemAccount(
                                    weakReferenceContext.get() as Activity,
                                    LoginHandler(callback, needUserInfo, needAuth, 0),
                                    LoginSdkConfig.loginChannel,
                                    loginLevel
                                )
                            }
                        }
                    }

                    else -> LoginUtils.runOnMain { notifyErrorStatus(this, errorStatus) }
                }
            }
        }

        override fun onLogout(cloudAccounts: Array<CloudAccount>, index: Int) {
            LogUtil.d("onLogout")
        }

        override fun onFinish(cloudAccounts: Array<CloudAccount>) {
            LogUtil.d("onFinish")
        }

        /**
         * Reached through LoginTypeCallback after loginOnType fetched user info; userInfo is null
         * if that fetch failed. With needAuth set the info is dropped and a silentSignIn follows,
         * whose answer goes through loginOnSignIn.
         */
        fun onOnGetUserInfo(userInfo: UserInfo?) {
            // If the context is gone, the account and info are reported at once instead of
            // authorizing.
            if (weakReferenceContext.get() == null) {
                LoginUtils.runOnMain { notifyUserInfoSuccess(this, this@FullSdkLoginImp, userInfo) }
                return
            }
            if (!needAuth) {
                LoginUtils.runOnMain { notifySignInWithUserInfo(this, this@FullSdkLoginImp, userInfo) }
            } else {
                silentSignIn(weakReferenceContext.get()!!, callback, false, loginLevel)
            }
        }

        private fun onThirdAuthError(errorStatus: ErrorStatus) {
            LoginUtils.runOnMain { handleThirdAuthErrorMain(errorStatus, this@FullSdkLoginImp, this) }
        }

        /**
         * A null or empty array only logs and returns; any index other than -1 reports the first
         * account, not the one at index.
         */
        private fun loginOnThirdAuth(cloudAccounts: Array<CloudAccount>?, index: Int) {
            if (cloudAccounts == null) {
                LogUtil.e("onLogin->cloudAccounts == null")
                return
            }
            if (cloudAccounts.isEmpty()) {
                LogUtil.e("onLogin->cloudAccounts.length <= 0")
                return
            }
            if (index != -1) {
                LoginUtils.runOnMain { notifyThirdAuthSuccess(this, cloudAccounts) }
            }
        }

        private fun loginOnSignIn() {
            // The level is used only in the log line below.
            val strLevel = if (mAccount == null || mAccount!!.loginlevel == null) {
                "0"
            } else {
                mAccount!!.loginlevel
            }
            val strAuthCode = if (mAccount == null) null else mAccount!!.serverAuthCode
            // A silent sign-in without a server auth code counts as failed and falls back to the
            // lite path.
            if (TextUtils.isEmpty(strAuthCode)) {
                retryByLiteSdk(callback)
            } else {
                LogUtil.d("onLogin->silentSignIn call success,call liteLogin,level=$strLevel")
                if (needUserInfo) {
                    // User info here goes straight to the caller's callback, not through
                    // LoginTypeCallback.
                    getUserInfo(callback)
                } else {
                    LoginUtils.runOnMain { notifySignInSuccess(this, this@FullSdkLoginImp) }
                }
            }
        }

        /**
         * Chooses the step after getAccountsByType: report the account, fetch user info through
         * LoginTypeCallback, which resumes in onOnGetUserInfo, or run silentSignIn. When both
         * flags are set, the user info comes first and needAuth is handled after the fetch.
         */
        private fun loginOnType() {
            LogUtil.d("onLogin->call getAccountsByType success,call silentSignIn " + Thread.currentThread().name)
            if (weakReferenceContext.get() == null) {
                LoginUtils.runOnMain { notifyTypeAccountSuccess(this, this@FullSdkLoginImp) }
                return
            }
            if (!needUserInfo && !needAuth) {
                LoginUtils.runOnMain { notifyTypeAccountSuccessRetry(this, this@FullSdkLoginImp) }
            } else if (needUserInfo) {
                getUserInfo(LoginTypeCallback(this))
            } else {
                silentSignIn(
                    weakReferenceContext.get()!!,
                    callback, false, loginLevel
                )
            }
        }
    }

    /**
     * The isAidl argument goes only into the request bundle and shadows the field of the same
     * name; results come back to a loginWay 0 handler carrying needUserInfo and needAuth.
     */
    private fun accountLoginByHonor(
        callback: ILoginCallback,
        isAidl: Boolean,
        needAuth: Boolean,
        needUserInfo: Boolean
    ) {
        retryOnce = false
        // Without a live context no request is made and no callback is called.
        val context = weakReferenceContext.get() ?: return
        val extInfo = Bundle()
        extInfo.putInt("loginChannel", LoginSdkConfig.getKeyLoginChannelPriority())
        extInfo.putInt("reqClientType", LoginSdkConfig.clientType)
        extInfo.putBoolean("AIDL", isAidl)
        extInfo.putBoolean("needAuth", needAuth)
        try {
            CloudAccountManager.getAccountsByType(
                context,
                context.packageName,
                extInfo,
                LoginHandler(callback, needUserInfo, needAuth, 0),
                loginLevel
            )
        } catch (e: Exception) {
            LogUtil.w("accountLoginByHonor->" + e.message)
            // Without an Activity context an exception here falls back to the lite SDK.
            if (context is Activity) {
                CloudAccountManager.loginSystemAccount(
                    context,
                    LoginHandler(callback, needUserInfo, needAuth, 0),
                    LoginSdkConfig.loginChannel,
                    loginLevel
                )
            } else {
                retryByLiteSdk(callback)
            }
        }
    }

    /**
     * The handler gets needAuth true and loginWay 1, so a reply goes through loginOnSignIn, which
     * needs a non-empty server auth code.
     */
    fun silentSignIn(
        context: Context,
        callback: ILoginCallback,
        needUserInfo: Boolean,
        level: String
    ) {
        weakReferenceContext = WeakReference(context)
        loginLevel = level
        retryOnce = false
        val c = weakReferenceContext.get() ?: return
        val extInfo = CloudAccountManager.buildSilentSignInPara(
            LoginSdkConfig.appId,
            LoginSdkConfig.loginChannel,
            LoginSdkConfig.scopes,
            true,
            true
        )
        try {
            CloudAccountManager.silentSignIn(
                c, c.packageName, extInfo, LoginHandler(callback, needUserInfo, true, 1),
                loginLevel
            )
        } catch (e: Exception) {
            LogUtil.w("silentSignIn->" + e.message)
            retryByLiteSdk(callback)
        }
    }

    /**
     * Example: after login with isAidl false, the first call sets retryOnce and hands off to
     * LoginManager; a second call from the watchdog or a later error returns at once.
     */
    private fun retryByLiteSdk(callback: ILoginCallback) {
        if (isAidl || retryOnce) {
            return
        }
        retryOnce = true
        // The lite path now owns the attempt, so the watchdog is stopped.
        cancelTask()
        LogUtil.w("retryByLiteSdk->not autoLogin，fullSdk failed，to liteSdk")
        val context = weakReferenceContext.get() ?: return
        LoginManager.INSTANCE.getAuthByLite(context, loginLevel, callback)
    }

    private fun cancelTask() {
        if (future != null && future?.isCancelled == false) {
            LogUtil.d("cancelTask->cancel Timer")
            // cancel(true) may interrupt the task if it is already running.
            future?.cancel(true)
        }
    }

    /**
     * After 3000 ms runStartTimeoutTask checks whether anything has replaced the caller's Activity
     * on screen.
     */
    private fun startTimeoutTask(callback: ILoginCallback, context: Context) {
        LogUtil.d("startTimeoutTask->start Timer")
        // Cancels any earlier scheduled task before overwriting future.
        cancelTask()
        future = scheduleService.schedule(
            Runnable { runStartTimeoutTask(this, context, callback) },
            3000,
            TimeUnit.MILLISECONDS
        )
    }

    override fun login(
        context: Context,
        level: String,
        callBack: ILoginCallback,
        isAidl: Boolean,
        needAuth: Boolean,
        needUserInfo: Boolean
    ) {
        weakReferenceContext = WeakReference(context)
        loginLevel = level
        this.isAidl = isAidl
        // The watchdog starts before the lookup, so an account service that never answers still
        // leads to the lite fallback.
        startTimeoutTask(callBack, context)
        autoLoginTimes = 0
        retryOnce = false
        accountLoginByHonor(callBack, isAidl, needAuth, needUserInfo)
    }

    /**
     * Does nothing when mAccount is null; otherwise the request runs on the shared single-thread
     * executor and UserInfoRequestHandler delivers the result to callback.
     */
    private fun getUserInfo(callback: ILoginCallback) {
        mAccount?.let { account ->
            SingleThreadUtil.INSTANCE.singleThreadExecutor
                .submit(Runnable { runGetUserInfoTask(account, callback, this) })
        }
    }

    /**
     * Set by getSubAppAuthInfo and reused by the code 55 path and by ThirdAuthRetryCallback.
     */
    var thirdAppId: String = ""

    companion object {
        /**
         * Shared by all instances; ThirdAuthRetryCallback sets it after its one sub-app retry, and
         * nothing here resets it.
         */
        @JvmField
        @Deprecated("")
        var retryOnceSub: Boolean = false

        /**
         * Uses the application context, so the fetch does not depend on the weakly held Activity.
         */
        fun runGetUserInfoTask(account: CloudAccount, callback: ILoginCallback, imp: FullSdkLoginImp) {
            account.getUserInfo(
                LoginSdkConfig.applicationContext,
                "1001",
                UserInfoRequestHandler(callback, imp)
            )
        }

        /**
         * If the top activity is still the caller's, no login page appeared within 3 s and the
         * lite path is tried; if another activity is on top, a login page is showing and the task
         * only cancels the timer.
         */
        fun runStartTimeoutTask(imp: FullSdkLoginImp, context: Context, callback: ILoginCallback) {
            if (imp.weakReferenceContext.get() != null) {
                val stackTopName = LoginUtils.getActivityStackTopName(context)
                if (stackTopName == (context as Activity).javaClass.name) {
                    LogUtil.w("startTimeoutTask->no response,open login page")
                    imp.retryByLiteSdk(callback)
                } else {
                    LogUtil.d("startTimeoutTask->open login page,no action do")
                }
                imp.cancelTask()
            }
        }

        /**
         * Used when the context is gone before authorization could follow; mAccount was set by
         * onLogin on this path.
         */
        fun notifyUserInfoSuccess(handler: LoginHandler, imp: FullSdkLoginImp, info: UserInfo?) {
            handler.callback.onSuccess(LoginUtils.createAccountInfo(imp.mAccount!!), info)
        }

        fun notifyLoginFailure(handler: LoginHandler, status: ErrorStatus) {
            handler.callback.onFail(
                com.hihonor.hm.login.bean.ErrorStatus(
                    3002,
                    status.errorReason
                )
            )
        }

        fun notifyErrorStatus(handler: LoginHandler, status: ErrorStatus) {
            handler.callback.onFail(
                com.hihonor.hm.login.bean.ErrorStatus(
                    status.errorCode,
                    status.errorReason
                )
            )
        }

        fun notifyTypeAccountSuccess(handler: LoginHandler, imp: FullSdkLoginImp) {
            handler.callback.onSuccess(LoginUtils.createAccountInfo(imp.mAccount!!), null)
        }

        /**
         * Reports the first account of the array.
         */
        fun notifyThirdAuthSuccess(handler: LoginHandler, accounts: Array<CloudAccount>) {
            handler.callback.onSuccess(LoginUtils.createAccountInfo(accounts[0]), null)
        }

        fun notifyTypeAccountSuccessRetry(handler: LoginHandler, imp: FullSdkLoginImp) {
            handler.callback.onSuccess(LoginUtils.createAccountInfo(imp.mAccount!!), null)
        }

        /**
         * Code 55 asks for the auth info again through getAuthInfo with another loginWay 2
         * handler. Codes 31, 68 and 30 log the account in with needAuth true through
         * ThirdAuthRetryCallback, which then retries the sub-app authorization once. Any other
         * code goes to the caller's onFail.
         */
        fun handleThirdAuthErrorMain(errorStatus: ErrorStatus, imp: FullSdkLoginImp, handler: LoginHandler) {
            when (errorStatus.errorCode) {
                55 -> {
                    if (imp.weakReferenceContext.get() == null)
                        return
                    CloudAccountManager.getAuthInfo(
                        imp.weakReferenceContext.get(),
                        imp.weakReferenceContext.get()?.packageName,
                        LoginSdkConfig.appId,
                        LoginSdkConfig.scopes.toTypedArray(),
                        LoginSdkConfig.loginChannel,
                        imp.thirdAppId,
                        false,
                        imp.LoginHandler(handler.callback, false, handler.needAuth, 2)
                    )
                }

                31,
                68,
                30 -> {
                    if (imp.weakReferenceContext.get() == null)
                        return
                    imp.accountLoginByHonor(
                        ThirdAuthRetryCallback(imp, handler, errorStatus),
                        false,
                        true,
                        false
                    )
                }

                else -> LoginUtils.runOnMain { notifyThirdAuthFailure(handler, errorStatus) }
            }
        }

        fun notifyAuthSuccess(handler: LoginHandler, cloudAccount: CloudAccount) {
            handler.callback.onSuccess(LoginUtils.createAccountInfo(cloudAccount), null)
        }

        fun notifySignInWithUserInfo(handler: LoginHandler, imp: FullSdkLoginImp, info: UserInfo?) {
            handler.callback.onSuccess(LoginUtils.createAccountInfo(imp.mAccount!!), info)
        }

        fun notifyThirdAuthFailure(handler: LoginHandler, status: ErrorStatus) {
            handler.callback.onFail(
                com.hihonor.hm.login.bean.ErrorStatus(
                    status.errorCode,
                    status.errorReason
                )
            )
        }

        fun notifySignInSuccess(handler: LoginHandler, imp: FullSdkLoginImp) {
            handler.callback.onSuccess(LoginUtils.createAccountInfo(imp.mAccount!!), null)
        }
    }
}
