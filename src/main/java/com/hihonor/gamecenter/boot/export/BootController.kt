/*
 * Coordinates app startup around the user's agreement (AMS/UDID sign state), the account login
 * check and the account-info jobs, and handles shutdown, restart and the three ways of stopping or
 * logging off the service. appCreateInit must run first, because isMainProcess gates
 * checkBootStartupState and onConfigurationChanged. A boot goes startupBoot → checkSignLoginState,
 * which launches checkStateJob and sets bootStartupState, and then getAccountInfoJob, which fills
 * accountInfoJob. shutdownBoot cancels both jobs and resets the state. The stop and logout paths
 * decide between the local account service and the game assistant service, based on the agreement
 * and on whether the assistant is installed.
 */
package com.hihonor.gamecenter.boot.export

import com.hihonor.gameassistant.agreement.aidl.IStopServiceCallback
import android.content.Context
import android.content.res.Configuration

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.UserInfoBean
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.boot.R
import com.hihonor.gamecenter.boot.account.IAccountService
import com.hihonor.gamecenter.boot.account.bean.IAccountInfoProvider
import com.hihonor.gamecenter.boot.account.core.AccountInfoSPHelper
import com.hihonor.gamecenter.boot.account.honor.BootCookieManager
import com.hihonor.gamecenter.boot.account.repositry.IAccountInfoRepository
import com.hihonor.gamecenter.boot.ams.AgtState
import com.hihonor.gamecenter.boot.ams.IAmsService
import com.hihonor.gamecenter.boot.ams.IGameAssistantService
import com.hihonor.gamecenter.boot.core.BootSpHelper
import com.hihonor.gamecenter.boot.core.SysConfigChecker
import com.hihonor.gamecenter.boot.export.event.AccountChangeEvent
import com.hihonor.gamecenter.boot.export.event.AccountLogoutEvent
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.boot.export.event.BootMinorsAccountGuardianVerificationEvent
import com.hihonor.gamecenter.boot.export.event.BootShutdownEvent
import com.hihonor.gamecenter.boot.export.event.StopServiceEvent
import com.hihonor.gamecenter.boot.export.event.SysRestartEvent
import com.hihonor.gamecenter.boot.export.router.BootPageRouter
import com.hihonor.gamecenter.boot.export.router.reportProvider
import com.hihonor.gamecenter.boot.usercase.AccountInfoUseCase
import com.hihonor.gamecenter.boot.usercase.RegisterAccountReceiverUseCase
import com.hihonor.gamecenter.boot.usercase.UserLogoutUseCase
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.DeviceUtils
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.compat.HonorDeviceUtils

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

import unnamed.CodeHelpers

/**
 * Process-wide boot coordinator. bootStartupState moves from BOOT_UNKNOW or BOOT_DEFAULT to
 * BOOT_INITING when a sign and login check starts, then to BOOT_SUCCESS or BOOT_FAIL when that check
 * ends, or back to BOOT_UNKNOW while the user has agreed to nothing.
 */
object BootController : KoinComponent {

    private const val TAG = "BootController"

    /**
     * Reset to null on every checkBootStartupState call, and set to the result of
     * showAgreementPage only when that call returns 4, so a non-null value belongs to the latest
     * check.
     */
    var isAgreementPageShowSuccess: Boolean? = null

    private const val BOOT_UNKNOW = -1
    private const val BOOT_DEFAULT = 0
    private const val BOOT_INITING = 1
    private const val BOOT_SUCCESS = 2
    private const val BOOT_FAIL = 3
    /**
     * Reset to 0 by accountChange when the country code is unchanged; nothing else shown here
     * writes it.
     */
    var userActiveTime = 0L

    /**
     * Set to true only by appCreateInit. While it is false, checkBootStartupState returns 1 and
     * configuration changes are ignored.
     */
    internal var isMainProcess = false

    /**
     * Holds the job most recently launched by checkSignLoginState. checkBootStartupState reads it
     * to return 5, and shutdownBoot cancels it.
     */
    private var checkStateJob: Job? = null

    /**
     * Jobs returned by AccountInfoUseCase. Each job removes itself when it completes, and the
     * whole list is cancelled when a new run starts or on shutdown.
     */
    private var accountInfoJob: MutableList<Job>? = null

    internal val accountService: IAccountService by inject()
    internal val amsService: IAmsService by inject()

    internal val accountInfoProvider: IAccountInfoProvider by inject()
    private val accountUserInfo: IAccountInfoRepository by inject()
    private val gameAssistantImpl: IGameAssistantService by inject()
    /**
     * Last code returned by checkBootStartupState, read back through getBootStartupResult. It
     * stays 0 until the first check.
     */
    private var checkBootStartupResult: Int = 0

    internal var bootStartupState: Int = BOOT_UNKNOW

    /**
     * Makes RegisterAccountReceiverUseCase run at most once per process, and never while only
     * basic mode is on.
     */
    private var isRegisterAccountReceiver = false

    /**
     * Has three outcomes. Without agreement or without the assistant, only the local account is
     * logged off: success posts StopServiceEvent and failure reports code 4. If the assistant
     * cannot stop without clearing server data, the whole job goes to its logoutService. Otherwise
     * the local logoff runs first and the assistant is then asked to stop with mode 2; a local
     * failure reports code 1 and shows a toast.
     */
    suspend fun logoutService() {
        val isUdidAgreed = amsService.isUdidAgreed()
        val isInstallGameAssistant = gameAssistantImpl.isInstallGameAssistant()
        GCLog.i(
            TAG,
            "logoutService: isUdidAgreed: $isUdidAgreed, isInstallGameAssistant: $isInstallGameAssistant"
        )
        if (!isUdidAgreed || !isInstallGameAssistant) {
            GCLog.i(TAG, "logoutService: not install game assistant")
            if (accountService.logoffService()) {
                GCLog.i(TAG, "logoutService: logoffService success")
                BootEventDispatcher.postEvent(StopServiceEvent())
            } else {
                reportProvider?.reportStopServiceClearDataError(4)
                GCLog.e(TAG, "stop service error")
            }
            return
        }
        if (!gameAssistantImpl.isSupportStopServiceWithoutClearServerData()) {
            gameAssistantImpl.logoutService(LogoutServiceCallback())
            return
        }
        if (accountService.logoffService()) {
            gameAssistantImpl.stopServiceWithoutClearServerData(2, LogoutServiceCallbackWithRetry())
        } else {
            reportProvider?.reportStopServiceClearDataError(1)
            XToast.showShortToast(R.string.error_tip_http_unknown_exception)
            GCLog.e(TAG, "stop service error")
        }
    }

    /**
     * Clears the stored login state and last user key before the account service logout and the
     * logout use case. AccountLogoutEvent is posted only after all of these have returned.
     */
    suspend fun logoutAccount() {
        AccountInfoSPHelper.saveLoginState(0)
        AccountInfoSPHelper.lastUserKey = ""
        accountService.logoutAccount()
        get<UserLogoutUseCase>().execute()
        BootEventDispatcher.postEvent(AccountLogoutEvent())
    }

    fun getUserInfo(): UserInfoBean? {
        return accountUserInfo.getUserInfo()
    }

    /**
     * Same branch structure as logoutService, but it calls stopService, uses assistant mode 1 and
     * reports through reportStopServiceError (4 when the assistant is not used, 1 when the local
     * stop fails).
     */
    suspend fun stopService() {
        val isUdidAgreed = amsService.isUdidAgreed()
        val isInstallGameAssistant = gameAssistantImpl.isInstallGameAssistant()
        GCLog.i(
            TAG,
            "stopService: isUdidAgreed: $isUdidAgreed, isInstallGameAssistant: $isInstallGameAssistant"
        )
        if (!isUdidAgreed || !isInstallGameAssistant) {
            GCLog.i(TAG, "stopService: not install game assistant")
            if (accountService.stopService()) {
                GCLog.i(TAG, "stopService: stopService success")
                BootEventDispatcher.postEvent(StopServiceEvent())
            } else {
                reportProvider?.reportStopServiceError(4)
                GCLog.e(TAG, "stop service error")
            }
            return
        }
        if (!gameAssistantImpl.isSupportStopServiceWithoutClearServerData()) {
            gameAssistantImpl.stopService(StopServiceCallback())
            return
        }
        if (accountService.stopService()) {
            gameAssistantImpl.stopServiceWithoutClearServerData(1, StopServiceRetryCallback())
        } else {
            reportProvider?.reportStopServiceError(1)
            XToast.showShortToast(R.string.error_tip_http_unknown_exception)
            GCLog.e(TAG, "stop service error")
        }
    }

    /**
     * Follows the stopService branches but posts no StopServiceEvent and shows no toast. The
     * assistant callbacks only log, and failures go to reportStopServiceNotRestart with 4 or 1.
     */
    suspend fun stopServiceNoExitApp() {
        val isUdidAgreed = amsService.isUdidAgreed()
        val isInstallGameAssistant = gameAssistantImpl.isInstallGameAssistant()
        GCLog.i(
            TAG,
            "stopServiceNoExitApp: udidAgreed: $isUdidAgreed, isInstallGameAssistant: $isInstallGameAssistant"
        )
        if (!isUdidAgreed || !isInstallGameAssistant) {
            val isStopSuccess = accountService.stopService()
            GCLog.i(TAG, "stop account service $isStopSuccess")
            if (!isStopSuccess) {
                reportProvider?.reportStopServiceNotRestart(4)
            }
            return
        }
        if (!gameAssistantImpl.isSupportStopServiceWithoutClearServerData()) {
            gameAssistantImpl.stopService(object : IStopServiceCallback.Stub() {
                override fun onResult(result: Boolean) {
                    GCLog.i(TAG, "stopServiceNoExitApp: game assistant stop service done")
                }
            })
            return
        }
        if (accountService.stopService()) {
            gameAssistantImpl.stopServiceWithoutClearServerData(1, object : IStopServiceCallback.Stub() {
                override fun onResult(result: Boolean) {
                    GCLog.i(TAG, "stopServiceNoExitApp: game assistant stop service done")
                }
            })
        } else {
            GCLog.i(TAG, "stopServiceNoExitApp game center service fail")
            reportProvider?.reportStopServiceNotRestart(1)
        }
    }

    /**
     * Marks this process as the main one and starts the system-config checker.
     */
    fun appCreateInit(context: Context) {
        GCLog.i("START_UP_PROCESS", "BootController appCreateInit(), boot hasReady: $bootStartupState")
        isMainProcess = true
        SysConfigChecker.init(context)
    }

    /**
     * Example: state BOOT_INITING returns with nothing done, and BOOT_SUCCESS or BOOT_FAIL boots
     * again. BOOT_UNKNOW or BOOT_DEFAULT boots only once the UDID is agreed or basic mode is on.
     */
    fun appStartInit(from: String) {
        GCLog.i("START_UP_PROCESS", "BootController appStartInit() invoked by $from, boot hasReady: $bootStartupState")
        if (bootStartupState != BOOT_UNKNOW && bootStartupState != BOOT_DEFAULT) {
            if (bootStartupState == BOOT_INITING) return
            startupBoot("BootController appStartInit()")
        } else {
            if (amsService.isUdidAgreed() || amsService.isBasicMode()) {
                startupBoot("BootController appStartInit()")
            }
        }
    }

    /**
     * checkSignLoginState launches its own job and returns at once, so getAccountInfoJob starts
     * without waiting for the login check to finish.
     */
    internal fun startupBoot(from: String) {
        GCLog.i("START_UP_PROCESS", "BootController startupBoot() invoked from: $from")

        appScope.launch {
            checkSignLoginState(true, "BootController startupBoot()")
            getAccountInfoJob()
        }
    }

    /**
     * Resets the state to BOOT_UNKNOW before turning basic mode on, then boots.
     */
    fun startupAndBasic() {
        bootStartupState = BOOT_UNKNOW
        amsService.openBaseicMode()
        startupBoot("BootController startupAndBasic()")
    }

    /**
     * Marks the agreement page as showing. If the UDID is not agreed yet, the flag stays set and
     * the top-level startupAndSign takes over. Otherwise a pending sign is stored locally, AMS is
     * signed, the flag is cleared, the config is re-read, the boot starts and SysRestartEvent is
     * posted.
     */
    fun startupAndSign() {
        appScope.launch {
            amsService.setShowingAgreementPage(true)

            if (!amsService.isUdidAgreed()) {
                GCLog.i(TAG, "startupAndSign() not agree")
                // The first agreement: StartupAndSign.kt signs and restarts the boot.
                com.hihonor.gamecenter.boot.export.startupAndSign()
                return@launch
            }

            GCLog.i(TAG, "prepare sign ams")

            signLocalUdidToSp()

            val signRes = amsService.sign()
            GCLog.i(TAG, "sign ams response: $signRes")
            amsService.setShowingAgreementPage(false)

            SysConfigChecker.init(AppContext.appContext)

            startupBoot("BootController startupAndSign()")

            BootEventDispatcher.postEvent(SysRestartEvent("startupAndSign"))
        }
    }

    /**
     * Records SIGN_PENDING keyed by the provider's UUID and its GRS country code.
     */
    fun signLocalUdidToSp() {
        BootSpHelper.putSignState(
            state = AgtState.SIGN_PENDING,
            id = accountInfoProvider.UUID,
            country = accountInfoProvider.GRSCountryCode
        )
    }

    /**
     * Setting BOOT_DEFAULT means appStartInit boots again only after agreement or basic mode.
     * Errors from cancelling the jobs are swallowed, so the cookie clearing, AMS clearing and
     * BootShutdownEvent below always run.
     */
    fun shutdownBoot() {
        bootStartupState = BOOT_DEFAULT
        amsService.setShowingAgreementPage(false)
        GCLog.i(TAG, "shutdown: grs[${accountInfoProvider.GRSCountryCode}], uSit[${accountInfoProvider.countryCode}]")

        try {
            if (checkStateJob?.isActive == true) {
                checkStateJob?.cancel(CancellationException("shutdown"))
            }
            // Iterates over a copy, because cancelling a job can trigger its completion handler,
            // which removes that job from accountInfoJob.
            accountInfoJob?.toList()?.forEach {
                it.cancel(CancellationException("shutdown"))
            }
        } catch (_: Throwable) {
        }
        BootCookieManager.cleanCookie()
        amsService.onCleared()
        BootEventDispatcher.postEvent(BootShutdownEvent())
    }

    /**
     * Without agreement, only the restart event is posted and the current boot keeps running.
     * startupAndSign launches its own coroutine, so SysRestartEvent here is posted without waiting
     * for the sign to finish.
     */
    fun shutdownAndSign(restartType: String) {
        GCLog.i(TAG, "shutdownAndSign() restartType: $restartType")
        appScope.launch {
            if (!amsService.isUdidAgreed()) {
                BootEventDispatcher.postEvent(SysRestartEvent(restartType))
                GCLog.i(TAG, "set pending for not agree")
                return@launch
            }
            shutdownBoot()
            startupAndSign()
            BootEventDispatcher.postEvent(SysRestartEvent(restartType))
        }
    }

    /**
     * Clears the account cache and re-queries the login state. A changed country code shuts the
     * boot down and posts a restart. Otherwise the code posts AccountChangeEvent, whose flag is
     * true when no user is logged in, and reruns the login check.
     */
    internal suspend fun accountChange() {
        accountService.onCleared()

        accountService.queryLoginState()

        if (SysConfigChecker.checkCountryCodeChange()) {
            GCLog.i(TAG, "shutdown boot")
            shutdownBoot()

            BootEventDispatcher.postEvent(SysRestartEvent("event_country_change"))
        } else {
            userActiveTime = 0
            BootEventDispatcher.postEvent(AccountChangeEvent(!GcAccountManager.isUserLogin()))
            checkSignLoginState(true, "BootController accountChange()")
        }
    }

    /**
     * Runs the AMS sign in the background; its result is only logged.
     */
    fun signAms() {
        appScope.launch {
            GCLog.d(TAG, "prepare sign ams")
            val signRes = amsService.sign()
            GCLog.d(TAG, "sign ams response: $signRes")
        }
    }

    fun getAmsServiceContext(): IAmsServiceContext = amsService

    /*
     * getAmsServiceContext(), getCountryCode() and isLoginAccount() in the property form most
     * callers use; JVM names apart from the functions.
     */
    val amsServiceContext: IAmsServiceContext
        @JvmName("amsServiceContextValue") get() = amsService

    val countryCode: String
        @JvmName("countryCodeValue") get() = getCountryCode()

    val isLoginAccount: Boolean
        @JvmName("isLoginAccountValue") get() = isLoginAccount()

    /**
     * True only when the UDID is not agreed and basic mode is also off.
     */
    fun isAmsServiceIntercept(): Boolean =
        !getAmsServiceContext().isUdidAgreed() && !getAmsServiceContext().isBasicMode()

    fun refreshGameAssistantAmsAgreed() = amsService.refreshGameAssistantAmsAgreed()

    /**
     * True when basic mode is on but the UDID is not agreed.
     */
    fun isBasicServiceWork(): Boolean = amsService.isBasicMode() && !amsService.isUdidAgreed()

    /**
     * In basic-only mode, posts the agreement-sign event and returns true; otherwise it does
     * nothing and returns false.
     */
    fun shouldShowAgreementSignDialog(): Boolean = if (isBasicServiceWork()) {
        CodeHelpers.postAgreementSignEvent(false, 1, null, BootEventDispatcher)
        true
    } else {
        false
    }

    fun onConfigurationChanged(newConfig: Configuration) {
        if (!isMainProcess) {
            GCLog.w(TAG, "onConfigurationChanged: not main process")
            return
        }
        SysConfigChecker.onConfigurationChanged(newConfig)
    }

    /**
     * The order of checks sets the code: 1 not main process, 2 ready, 3 still initing, 4 agreement
     * page shown, 5 check job still active, 0 boot started now. Example: main process, BOOT_FAIL,
     * agreed, no active job → startupBoot runs and 0 is returned.
     */
    fun checkBootStartupState(): Int {
        isAgreementPageShowSuccess = null
        if (!isMainProcess) {
            GCLog.i(TAG, "checkStartup: not main process")
            checkBootStartupResult = 1
            return 1
        } else if (bootStartupState == BOOT_SUCCESS) {
            GCLog.i(TAG, "checkStartup: boot is ready，notifyAmsCheckResult")
            amsService.notifyAmsCheckResult()
            checkBootStartupResult = 2
            return 2
        } else if (bootStartupState == BOOT_INITING) {
            GCLog.i(TAG, "checkStartup: boot is initing，notifyAmsCheckResult")
            amsService.notifyAmsCheckResult()
            checkBootStartupResult = 3
            return 3
        } else if (!amsService.isUdidAgreed()) {
            GCLog.i(TAG, "checkStartup: user not agree, show Agreement activity")

            isAgreementPageShowSuccess = BootPageRouter.showAgreementPage()
            checkBootStartupResult = 4
            return 4
        } else if (checkStateJob?.isActive == true) {
            GCLog.i(TAG, "checkStartup: startupJob is isActive")
            checkBootStartupResult = 5
            return 5
        } else {
            GCLog.i(TAG, "checkStartup: startup")
            startupBoot("BootController checkBootStartupState()")
        }
        checkBootStartupResult = 0
        return 0
    }

    /**
     * The state becomes BOOT_INITING before the launch, so checkBootStartupState returns 3 at
     * once. The check runs on IO, and the guardian step runs only for a logged-in user. A
     * cancellation, as from shutdownBoot, is rethrown and leaves the state alone; any other error
     * sets BOOT_FAIL.
     */
    fun checkSignLoginState(forceCheck: Boolean, from: String) {
        GCLog.i("START_UP_PROCESS", "checkSignLoginState from $from")
        if (!isRegisterAccountReceiver && !isBasicServiceWork()) {
            isRegisterAccountReceiver = true
            get<RegisterAccountReceiverUseCase>().execute()
        }
        bootStartupState = BOOT_INITING
        checkStateJob = appScope.launch(Dispatchers.IO) {
            try {
                accountService.queryLoginState()
                if (isLoginAccount()) {
                    checkAndExecuteGuardianVerification()
                }

                if (!amsService.isUdidAgreed() && !amsService.isBasicMode()) {
                    GCLog.i(TAG, "checkSignLoginState: not signed and not basic")
                    // Not started until the user agrees, so checkBootStartupState shows the agreement.
                    bootStartupState = BOOT_UNKNOW
                    return@launch
                }
                checkUidSignState()
                // CheckSignLoginState.kt runs the login and AMS check, sets BOOT_SUCCESS or BOOT_FAIL
                // and posts BootStartupResultEvent.
                checkSignLoginState(forceCheck)
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                GCLog.e(TAG, "checkSignLoginState error: ${e.message}")
                bootStartupState = BOOT_FAIL
            }
        }
    }

    /**
     * Returns early on a demo build, without agreement or with an empty uid. Only when the stored
     * state for this uid and country is SIGN_UNDO does it ask the server in the background. A null
     * answer counts as not signed.
     */
    fun checkUidSignState() {
        if (HonorDeviceUtils.isDemoVersion()) return
        if (!amsService.isUdidAgreed()) {
            GCLog.i(TAG, "checkUidSignState no sign udid")
            return
        }
        val uid = GcAccountManager.getUserId()
        if (uid.isEmpty()) {
            GCLog.i(TAG, "checkUidSignState uid is empty")
            return
        }
        if (BootSpHelper.getSignState(uid, GcAccountManager.getCountryCode()) == AgtState.SIGN_UNDO) {
            appScope.launch {
                try {
                    GCLog.i(TAG, "checkUidSignState start query isUidSigned")
                    val isUidSigned = withContext(Dispatchers.Default) {
                        amsService.isUidSigned()
                    }
                    GCLog.i(TAG, "checkUidSignState query isUidSigned=$isUidSigned")
                    // A null device id becomes an empty key, so the local lookup then uses an
                    // empty id.
                    val clientId = DeviceUtils.getDeviceSafeOnlyId(AppContext.appContext) ?: ""
                    val localSignState = BootSpHelper.getSignState(id = clientId, country = accountInfoProvider.GRSCountryCode)
                    GCLog.i(TAG, "checkUidSignState: server isUidSigned=$isUidSigned,local getSignState=$localSignState")
                    // The server says the uid is signed but this device's record is not
                    // SIGN_SUCCESS. The code then sets the guardian-sync flag, records a pending
                    // sign and signs AMS again.
                    if (isUidSigned == true && localSignState != AgtState.SIGN_SUCCESS) {
                        BootSpHelper.setIsSyncVerifyGuardianStatusToLocal(true)
                        signLocalUdidToSp()
                        signAms()
                    }
                } catch (ignore: Throwable) {
                    ignore.printStackTrace()
                    GCLog.e(TAG, "checkUidSignState fail: ${ignore.message}")
                }
            }
        }
    }

    fun getCountryCode(): String = accountInfoProvider.countryCode

    fun getGrsCountryCode(): String = accountInfoProvider.GRSCountryCode

    /**
     * Returns the code kept by the last checkBootStartupState call.
     */
    fun getBootStartupResult(): Int {
        return checkBootStartupResult
    }

    fun isLoginAccount(): Boolean {
        return accountService.isUserLogin()
    }

    fun isBootReady(): Boolean {
        return bootStartupState == BOOT_SUCCESS
    }

    /**
     * Cancels any earlier jobs first, and skips the use case in basic-only mode. join suspends
     * until each job in turn completes, so this returns only after all of them finish. Errors are
     * logged, not rethrown.
     */
    suspend fun getAccountInfoJob() {
        try {
            accountInfoJob?.toList()?.forEach { it.cancel(CancellationException("new job run")) }
            if (isBasicServiceWork()) return
            val jobs = get<AccountInfoUseCase>().execute()
            accountInfoJob = jobs
            jobs?.toList()?.forEach { job ->
                // drop the job from the running list once it completes
                job.invokeOnCompletion { accountInfoJob?.remove(job) }
                job.join()
            }
        } catch (e: Throwable) {
            GCLog.e(TAG, "executeReadyJob: error=${e.message}")
        }
    }

    /**
     * Non-minor accounts clear the basic-service sign flag and post a false event unless one was
     * already posted. Minor accounts query the server, resync like checkUidSignState, and then
     * post an event. Example: isSignFromBasicService false, needCheckUidSignState true,
     * isUidSigned null → true is posted.
     */
    suspend fun checkAndExecuteGuardianVerification() {
        if (!MinorsModeSetting.minorsAccount) {
            BootSpHelper.setSignFromBasicService(false)
            if (!MinorsModeSetting.hasPostGuardianVerificationEvent()) {
                GCLog.i(TAG, "checkAndExecuteGuardianVerification: not minors account")
                BootEventDispatcher.postEvent(BootMinorsAccountGuardianVerificationEvent(false))
            }
            return
        }
        try {
            GCLog.i(TAG, "checkAndExecuteGuardianVerification start query isUidSigned")
            val isUidSigned = withContext(Dispatchers.Default) {
                amsService.isUidSigned()
            }
            GCLog.i(TAG, "checkAndExecuteGuardianVerification query isUidSigned=$isUidSigned")
            val clientId = DeviceUtils.getDeviceSafeOnlyId(AppContext.appContext) ?: ""
            val localSignState = BootSpHelper.getSignState(id = clientId, country = accountInfoProvider.GRSCountryCode)
            GCLog.i(TAG, "checkAndExecuteGuardianVerification:  local getSignState=$localSignState")
            if (isUidSigned == true && localSignState != AgtState.SIGN_SUCCESS) {
                BootSpHelper.setIsSyncVerifyGuardianStatusToLocal(true)
                signLocalUdidToSp()
                signAms()
            }
            val isSignFromBasicService = BootSpHelper.isSignFromBasicService()
            if (isSignFromBasicService) {
                GCLog.i(TAG, "checkAndExecuteGuardianVerification: isSignFromBasicService")
                BootEventDispatcher.postEvent(BootMinorsAccountGuardianVerificationEvent(true))
            } else if (MinorsModeSetting.needCheckUidSignState && isUidSigned != true) {
                GCLog.i(TAG, "checkAndExecuteGuardianVerification: need check uid sign state")
                BootEventDispatcher.postEvent(BootMinorsAccountGuardianVerificationEvent(true))
            } else if (isUidSigned == true) {
                GCLog.i(TAG, "checkAndExecuteGuardianVerification: uid signed")
                BootEventDispatcher.postEvent(BootMinorsAccountGuardianVerificationEvent(false))
            }
        } catch (ignore: Throwable) {
            GCLog.d(TAG, "sync guardian verification status fail")
            BootEventDispatcher.postEvent(BootMinorsAccountGuardianVerificationEvent(false))
        }
    }
}
