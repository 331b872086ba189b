/*
 * Handles three account broadcasts by launching each on appScope, so onReceive returns at once and
 * the work runs in a coroutine. A login records the active time, stores login state 1, clears the
 * saved user key, posts an AccountLoginEvent and only then runs UserLoginUseCase. A logout goes
 * through BootController, and a profile update forwards the intent extras to the account service.
 * Any other action is ignored.
 */
package com.hihonor.gamecenter.boot.account.bean

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.boot.account.IAccountService
import com.hihonor.gamecenter.boot.account.core.AccountInfoSPHelper
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.event.AccountLoginEvent
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.boot.usercase.UserLoginUseCase
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.DeviceUtils

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

class HonorAccountReceiver: BroadcastReceiver(), KoinComponent{

    /**
     * Resolved through Koin lazily, on first use rather than when the receiver is built.
     */
    private val accountService: IAccountService by inject()

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        when (action) {
            ACTION_USER_LOGIN -> appScope.launch {
                BootController.userActiveTime = System.currentTimeMillis()
                GCLog.i(TAG, "Receiver login")
                AccountInfoSPHelper.saveLoginState(1)
                AccountInfoSPHelper.lastUserKey = ""
                BootEventDispatcher.postEvent(AccountLoginEvent())
                // Fetched from Koin at each login, not held in a field.
                get<UserLoginUseCase>().execute()
            }

            ACTION_USER_LOGOUT -> appScope.launch {
                // On a Honor device whose service still reports a Honor ID login, the logout is
                // dropped and nothing is cleared.
                if (DeviceUtils.isHonorDevice() && accountService.isLoginHonorId()) {
                    return@launch
                }
                GCLog.i(TAG, "Receiver logout")
                BootController.logoutAccount()
            }

            ACTION_USER_UPDATE -> appScope.launch {
                // Updates are discarded while no Honor ID login is reported.
                if (accountService.isLoginHonorId()) {
                    GCLog.i(TAG, "Receiver user update")
                    accountService.onUserInfoUpdate(intent.extras)
                }
            }
        }
    }

    companion object {
        private const val TAG = "HonorAccountReceiver"
        private const val ACTION_USER_LOGIN = "com.hihonor.id.loginSuccess.anonymous"
        private const val ACTION_USER_LOGOUT = "com.hihonor.id.ACTION_REMOVE_ACCOUNT"
        private const val ACTION_USER_UPDATE = "com.hihonor.id.ACTION_HEAD_PIC_CHANGE"

        /**
         * Public list of the three handled actions.
         */
        val ACCOUNT_ACTIONS = listOf(ACTION_USER_LOGIN, ACTION_USER_LOGOUT, ACTION_USER_UPDATE)
    }
}
