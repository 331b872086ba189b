/*
 * LoginHandler that reacts to the Honor account SDK's login callbacks. A valid account records the
 * login state, posts AccountLoginEvent and runs UserLoginUseCase on appScope. A null account list
 * retries the query over AIDL, but only if the app already reports the user as logged in. Error
 * codes 31 and 30 retry the query without AIDL, with 30 also setting needAuth, and each retry uses
 * a fresh handler. Code 3002 posts a login-cancel event stamped with the current time. Logout and
 * finish callbacks do nothing.
 */
package com.hihonor.gamecenter.boot.account.honor

import android.app.Application
import com.hihonor.base_logger.GCLog
import com.hihonor.cloudservice.common.internal.CloudAccount
import com.hihonor.cloudservice.common.internal.LoginHandler
import com.hihonor.gamecenter.boot.account.IAccountService
import com.hihonor.gamecenter.boot.account.core.AccountInfoSPHelper
import com.hihonor.gamecenter.boot.export.event.AccountLoginCancelEvent
import com.hihonor.gamecenter.boot.export.event.AccountLoginEvent
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.boot.usercase.UserLoginUseCase
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.honorid.core.helper.handler.ErrorStatus
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

class HonorStartLoginCloudHandler(
    private val application: Application
) : LoginHandler, KoinComponent {
    /**
     * Resolved lazily through Koin on first access.
     */
    private val accountService: IAccountService by inject()
    companion object {
        private const val TAG = "HonorStartLoginCloudHandler"

    }

    override fun onLogout(accounts: Array<CloudAccount>?, index: Int) {

    }

    override fun onLogin(accounts: Array<CloudAccount>?, index: Int) {
        if (accounts == null) {
            // Retries only when a login is already recorded locally; otherwise a null list is
            // ignored.
            if (accountService.isUserLogin()) {
                HonorAccountUtils.getAccountsByType(
                    application = application,
                    isAIDL = true,
                    isNeedAuth = false,
                    loginHandler = HonorStartLoginCloudHandler(application = application)
                )
            }

            return
        }

        if (accounts.isEmpty()) {
            return
        }

        // An index of -1, or one with no element in the array, is treated as no usable account, so
        // nothing is recorded.
        if (index == -1 || accounts.getOrNull(index) == null) {
            return
        }

        // The state save and the event post run before the use case within one coroutine, so they
        // happen first.
        appScope.launch {
            AccountInfoSPHelper.saveLoginState(1)
            BootEventDispatcher.postEvent(AccountLoginEvent())
            get<UserLoginUseCase>().execute()
        }
    }

    override fun onFinish(accounts: Array<CloudAccount>?) {

    }

    override fun onError(errStatus: ErrorStatus?) {
        val errorCode: Int? = errStatus?.errorCode
        val errorMessage = errStatus?.errorReason
        GCLog.e(TAG, "CloudHandler login error = $errorCode    $errorMessage")
        // Captured before dispatch, so the cancel event carries the time the error arrived.
        val loginEndTime: Long = System.currentTimeMillis()
        when (errStatus?.errorCode) {
            31 -> HonorAccountUtils.getAccountsByType(
                application, isAIDL = false, isNeedAuth = false,
                HonorStartLoginCloudHandler(application = application)
            )

            30 -> HonorAccountUtils.getAccountsByType(
                application, isAIDL = false, isNeedAuth = true,
                HonorStartLoginCloudHandler(application = application)
            )

            3002 -> BootEventDispatcher.postEvent(
                AccountLoginCancelEvent(
                    loginEndTime
                )
            )

            else -> {}
        }

    }
}
