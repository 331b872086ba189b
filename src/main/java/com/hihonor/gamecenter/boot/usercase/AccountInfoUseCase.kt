/*
 * Loads account info at boot on an IO coroutine in appScope. execute launches the load only when
 * isLoginHonorId is true and returns the launched jobs, so callers can wait on or cancel them.
 * getAccountInfo first tries the encoded user info kept in local storage and posts
 * AccountInfoFinishEvent itself when that works. Otherwise it falls back to the account service,
 * then logs the elapsed time and the outcome.
 */
package com.hihonor.gamecenter.boot.usercase

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.boot.account.IAccountService
import com.hihonor.gamecenter.boot.account.repositry.IAccountInfoRepository
import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.push.export.IPushService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.LogRegistryHelper

class AccountInfoUseCase(
    private val accountService: IAccountService,
    private val pushService: IPushService,
    private val accountRepository: IAccountInfoRepository
) {

    private fun getAccountInfo() = appScope.launch(Dispatchers.IO) {
        val startTime = System.currentTimeMillis()
        // A successful local decode counts as success at once; on the fallback path the service
        // call supplies its own Result.
        val result = if (accountRepository.deCodeSpUserInfo()) {
            GCLog.i(TAG, "getAccountInfo() load sp encode user info")
            BootEventDispatcher.postEvent(AccountInfoFinishEvent())
            Result.success(Unit)
        } else {
            GCLog.i(TAG, "getAccountInfo() service user info")
            accountService.accountInfo()
        }
        GCLog.d(TAG, "accountStartup: elapsedTime=${System.currentTimeMillis() - startTime}")

        result
            .onSuccess {
                GCLog.i(TAG, "accountStartup success")
            }
            .onFailure {
                LogRegistryHelper.logError("accountStartup error=", it.message, TAG)
            }
    }

    /**
     * With no login this returns an empty list, so no job is launched.
     */
    fun execute(): MutableList<Job> = mutableListOf<Job>().apply {
        //登录中心账号才是这个
        if (accountService.isLoginHonorId()) {
            add(getAccountInfo())
        }
    }

    companion object {
        private const val TAG = "BootReadyUseCase"
    }

}
