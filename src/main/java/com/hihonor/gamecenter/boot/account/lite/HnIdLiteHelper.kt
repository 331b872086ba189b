/*
 * Wraps the lite account SDK for the game center. It offers a suspending sign-in that turns the
 * SDK callbacks into one auth code or null, a launcher for the account management screen, SDK
 * setup, and account update and logout that go to the injected IAccountService. Sign-in and the
 * manager screen both take the language from the country code and the site code from
 * BootController. Every sign-in outcome writes the login state to AccountInfoSPHelper: 1 on
 * success, 0 otherwise. Sign-in, the manager screen and init all use the same client ID.
 */
package com.hihonor.gamecenter.boot.account.lite

import android.content.Intent
import android.util.Log
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.utils.CountryCodeProvider
import com.hihonor.gamecenter.boot.R
import com.hihonor.gamecenter.boot.account.IAccountService
import com.hihonor.gamecenter.boot.account.core.AccountInfoSPHelper
import com.hihonor.gamecenter.boot.account.core.resumeSafely
import com.hihonor.gamecenter.boot.account.honor.HonorAccountProvider
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.event.AccountLogoutEvent
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.boot.usercase.UserLogoutUseCase
import com.hihonor.gamecenter.com_utils.utils.AppBuildConfig
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.honorid.lite.HonorIdAuthService
import com.hihonor.honorid.lite.activity.OpenAccountActivity
import com.hihonor.honorid.lite.data.LiteParamsBuilder
import com.hihonor.honorid.lite.result.PermissionStateResult
import com.hihonor.honorid.lite.result.SignInResult
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import unnamed.ConfigCallback
import unnamed.KoinHelper

internal object HnIdLiteHelper : KoinComponent {
    /**
     * Built once, when the object is first initialized, from the three scopes that
     * HonorAccountProvider supplies.
     */
    private val scopes: Array<String> = arrayOf(
        HonorAccountProvider.getScope1(), HonorAccountProvider.getScope2(), HonorAccountProvider.getScope3()
    )

    // 应用AppID
    private val clientId: String = AppBuildConfig.CLIENT_ID

    // 用于接收OAuth授权回调URL
    private val redirectUrl: String =
        AppContext.context.resources.getString(R.string.honor_account_redirect_url)

    /**
     * Resolved through Koin on first access, which only updateAccountInfo and logoutAccount make.
     */
    private val accountService: IAccountService by inject()

    /**
     * 登录
     */
    @JvmStatic
    suspend fun signIn(): String? {
        val language = LanguageHelper.toLanguage(CountryCodeProvider.getCountryCode())
        val countCode = BootController.getSiteCode()
        GCLog.i("HnIdLiteHelper", "lite sdk signIn $language ,$countCode")
        // Suspends until a callback or the catch block calls resumeSafely, so the caller gets the
        // auth code on success and null on any failure.
        return suspendCancellableCoroutine<String?> { continuation ->
            try {
                HonorIdAuthService.c(
                    AppContext.context, clientId, scopes, redirectUrl, language, countCode, null, {
                        val result = it as SignInResult?
                        val statusCode = result?.a_4
                        // Only a non-null result whose a_4 equals 200 goes on to the code check; a
                        // null result or an a_4 of 401, for example, stores login state 0 and
                        // returns null.
                        if (result == null || statusCode == null || 200 != statusCode) {
                            GCLog.e("HnIdLiteHelper", "lite sdk login fail：$result")
                            AccountInfoSPHelper.setLoginState(0)
                            resumeSafely(null, continuation)
                        } else {
                            val authCode = result.a()
                            // A 200 status still counts as a failure when the code it carries is
                            // null or empty.
                            if (authCode.isNullOrEmpty()) {
                                GCLog.e("HnIdLiteHelper", "lite sdk login fail：$result")
                                AccountInfoSPHelper.setLoginState(0)
                                resumeSafely(null, continuation)
                            } else {
                                GCLog.i("HnIdLiteHelper", "lite sdk login success")
                                AccountInfoSPHelper.setLoginState(1)
                                resumeSafely(authCode, continuation)
                            }
                        }
                    }, {
                        // This second callback always treats its PermissionStateResult as a failed
                        // sign-in, whatever it holds.
                        GCLog.i("HnIdLiteHelper", "permissionStateResult ${it as PermissionStateResult?}")
                        AccountInfoSPHelper.setLoginState(0)
                        resumeSafely(null, continuation)
                    })
            } catch (e: Throwable) {
                // Covers exceptions thrown synchronously while starting the call; they end the
                // same way as a failed callback.
                KoinHelper.logJoined("onFailure:", e.message, "TAG")
                AccountInfoSPHelper.setLoginState(0)
                resumeSafely(null, continuation)
            }
        }
    }

    /**
     * 打开账号管理页面
     */
    @JvmStatic
    fun openAccountManager(accessToken: String?) {
        // A null or empty token returns before any SDK state is touched.
        if (accessToken.isNullOrEmpty()) {
            GCLog.e("HnIdLiteHelper", "openAccountManager accessToken empty! return")
            return
        }
        val language = LanguageHelper.toLanguage(CountryCodeProvider.getCountryCode())
        val countCode = BootController.getSiteCode()
        val context = AppContext.context
        // The two callbacks differ only in the argument 0 or 1; the second argument to the builder
        // gets 1 and the last gets 0.
        val resultCallback = OpenAccountCallback(0)
        val stateCallback = OpenAccountCallback(1)
        if (context == null) {
            Log.e("HonorIdAuthService", "openAccountManager fail context is null ")
            return
        }
        com.hihonor.honorid.lite.utils.q.e.a(context)
        com.hihonor.honorid.lite.utils.q.e.d("HonorIdAuthService", "openAccountManager old start")
        val request = com.hihonor.honorid.lite.q.a(context)
        request.g(countCode).a(clientId, language).h(language).e(accessToken).b(clientId).a(false)
            .b(stateCallback).a(language).a(resultCallback)
        // When request.g() reports false, the message from request.f() is thrown to the caller and
        // no activity is started.
        if (!request.g()) {
            throw Exception(request.f())
        }
        com.hihonor.honorid.lite.a.f()
        com.hihonor.honorid.lite.a.e(request)
        val intent = Intent(context, OpenAccountActivity::class.java)
        // Required because the activity is started from a context that is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * 初始化注册
     */
    fun init() {
        GCLog.d("HnIdLiteHelper", "HnId lite sdk init")
        val context = AppContext.context
        val params = LiteParamsBuilder().apply {
            b(HnIdLiteHelper.clientId)
            // Production builds pass "19000002"; every other build env passes "1".
            c(if (AppBuildConfig.buildEnv == "env_prod") "19000002" else "1")
            d(BootController.getSiteCode())
            e(ConfigCallback(9))
        }.a()
        val authManager = com.hihonor.honorid.lite.e.a.a()
        com.hihonor.honorid.lite.utils.c.c(params.d())
        com.hihonor.honorid.lite.utils.c.m(params.e())
        authManager.b(context, params.a(), params.b(), params.c())
        HonorIdAuthService.b()
    }

    /**
     * 更新账户信息
     */
    fun updateAccountInfo(accountInfoJson: String?, callback: String?) {
        // Both strings are passed on unchanged, null included.
        accountService.updateInfo(accountInfoJson, callback)
    }

    /**
     * 登出：清理账号信息，并分发登出事件
     */
    suspend fun logoutAccount(){
        // The stored account is cleared before the use case runs and before the event goes out, so
        // listeners of AccountLogoutEvent run after the clear.
        accountService.clearAccount()
        get<UserLogoutUseCase>().execute()
        BootEventDispatcher.dispatch(AccountLogoutEvent())
    }
}
