/*
 * Runs the startup check step and reports its outcome mainly through BootEventDispatcher events.
 * When basic service works, it posts the country-code and account-info events, stores a Finish AMS
 * result and passes it to handleResult. Otherwise it queries login state, then launches a
 * background coroutine that checks the country code, gets the account info job and awaits the AMS
 * check. It times that check and feeds the result to handleResult. On that path execute returns
 * before the check ends, so callers see the outcome only as events.
 */
package com.hihonor.gamecenter.boot.usercase

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.boot.account.IAccountService
import com.hihonor.gamecenter.boot.ams.IAmsService
import com.hihonor.gamecenter.boot.core.BootSpHelper
import com.hihonor.gamecenter.boot.core.BootStartupResult
import com.hihonor.gamecenter.boot.core.SysConfigChecker
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent
import com.hihonor.gamecenter.boot.export.event.AgreementUpdateEvent
import com.hihonor.gamecenter.boot.export.event.BootAmsReadyEvent
import com.hihonor.gamecenter.boot.export.event.BootErrorEvent
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.boot.export.event.BootSwitchSitEvent
import com.hihonor.gamecenter.boot.export.event.UniteCountryCodeFinishEvent
import com.hihonor.gamecenter.boot.export.router.BootPageRouter
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.DeviceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 启动阶段的 Check 步骤。
 */
class CheckLoginStateUseState(
    private val accountService: IAccountService,
    private val amsService: IAmsService
) {

    companion object {
        private const val TAG = "StartupUseCase"
    }

    /**
     * Returns false for server-unavailable, agreement-page, site-switch and error results, and
     * true otherwise. Every other result first posts BootSwitchSitEvent(false). Then it posts
     * either an agreement-update event with content or AgreementUpdateEvent(false), followed by a
     * ready or error event.
     */
    private fun handleResult(amsCheckResult: BootStartupResult, accountChange: Boolean = false): Boolean {
        when (amsCheckResult) {
            is BootStartupResult.AmsCheckResult.ServerNotAvailable -> {
                GCLog.i("START_UP_PROCESS", "$TAG handleResult BootStartupResult.AmsCheckResult.ServerNotAvailable.")
                BootPageRouter.accountServNoAvail()
                return false
            }
            is BootStartupResult.AmsCheckResult.ShowAgreementPage -> {
                GCLog.i("START_UP_PROCESS", "$TAG handleResult BootStartupResult.AmsCheckResult.ShowAgreementPage.")
                // The method returns false before the page opens. No page is shown when the
                // account changed to a kids or adolescent account. Non-Honor devices wait 200 ms
                // first.
                appScope.launch {
                    // The "== true" checks count a null answer from either query as not a child
                    // account.
                    val isChildMode = accountService.isKidsAccount() == true || accountService.isAdolescentAccount() == true
                    if (!accountChange || !isChildMode) {
                        if (!DeviceUtils.isHonorDevice()) {
                            delay(200)
                        }
                        BootPageRouter.showAgreementPage()
                    }
                }
                return false
            }
            is BootStartupResult.AmsCheckResult.SwitchTargetSit -> {
                GCLog.i("START_UP_PROCESS", "$TAG handleResult BootStartupResult.AmsCheckResult.SwitchTargetSit.")
                BootEventDispatcher.postEvent(BootSwitchSitEvent(true))
                return false
            }
            else -> {
                BootEventDispatcher.postEvent(BootSwitchSitEvent(false))
            }
        }

        // An agreement update returns true without posting BootAmsReadyEvent.
        if (amsCheckResult is BootStartupResult.AmsCheckResult.AgreementUpdate) {
            GCLog.i("START_UP_PROCESS", "$TAG handleResult BootStartupResult.AmsCheckResult.AgreementUpdate.")
            BootEventDispatcher.postEvent(AgreementUpdateEvent(
                eventData = true,
                agreementUpdateContent = amsCheckResult.agreementUpdateContent,
                privacyUpdateContent = amsCheckResult.privacyUpdateContent
            ))
            return true
        }
        BootEventDispatcher.postEvent(AgreementUpdateEvent(eventData = false))

        if (amsCheckResult  is BootStartupResult.AmsCheckResult.Finish) {
            GCLog.i("START_UP_PROCESS", "$TAG handleResult BootStartupResult.AmsCheckResult.Finish.")

            BootEventDispatcher.postEvent(BootAmsReadyEvent(amsCheckResult.duration))
            return true
        }

        // errMsg goes only to the log, and the posted BootErrorEvent carries an empty string.
        if (amsCheckResult  is BootStartupResult.Error) {
            GCLog.e("START_UP_PROCESS", "$TAG handleResult: startup error is: ${amsCheckResult.errMsg}")
            BootEventDispatcher.postEvent(BootErrorEvent(""))
            return false
        }
        // Any other result type reaches here after posting both false events.
        return true
    }


    suspend fun execute(accountChange: Boolean): Boolean {
        // This path ignores accountChange. Finish yields site-switch false, agreement-update false
        // and BootAmsReadyEvent, then true.
        if (BootController.isBasicServiceWork()) {
            BootEventDispatcher.postEvent(UniteCountryCodeFinishEvent())
            BootEventDispatcher.postEvent(AccountInfoFinishEvent())
            val ver = BootStartupResult.AmsCheckResult.Finish
            amsService.setAmsResultAndNotify(ver)
            return handleResult(ver, false)
        } else {
            // begin is taken before the login query, so the stored duration includes it; amsBegin
            // marks the moment after it.
            val begin = System.currentTimeMillis()
            accountService.queryLoginState()
            val amsBegin = System.currentTimeMillis()
            // execute does not wait for this coroutine, and the handleResult value it computes is
            // dropped.
            appScope.launch {
                withContext(Dispatchers.IO) {
                    BootEventDispatcher.postEvent(UniteCountryCodeFinishEvent())
                    SysConfigChecker.checkCountryCodeChange()
                    BootController.getAccountInfoJob()
                    val deferred =
                        async { amsService.checkAmsServiceForBootStartupResult() }
                    val ver = deferred.await()
                    val end = System.currentTimeMillis();
                    if (ver is BootStartupResult.AmsCheckResult.Finish) {
                        // The stored duration counts from begin, but the log counts from amsBegin.
                        // For example, with begin 1000, amsBegin 1300 and end 1800, duration is
                        // 800 while the log shows 500.
                        ver.duration = end - begin
                        GCLog.d(TAG, "AMS check result duration : ${end - amsBegin}")
                    }
                    handleResult(ver, accountChange)
                }
            }
            // If the user already agreed, Finish is stored and notified at once, possibly before
            // the background check ends.
            if (BootSpHelper.isClickAgreeToSignUdid()) {
                val ver = BootStartupResult.AmsCheckResult.Finish
                amsService.setAmsResultAndNotify(ver)
            }
            // The logged value is the time spent in queryLoginState.
            GCLog.d(TAG, "Unite Country Code check duration : ${amsBegin - begin}")
        }
        return true
    }
}
