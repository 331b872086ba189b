/*
 * Tracks whether the device UDID and the account UID have signed the agreement, and signs them
 * through AmsLocHelper or a game assistant service. getUdidSignStateByGameAssistant reads the
 * assistant's state and then opens a one-shot latch. isUdidAgreed waits on that latch and caches
 * its answer in isUdidSignAgreed. sign() records the user's consent, signs the UDID, signs the UID
 * after certain flagged clicks, and updates per-country lists in shared preferences. Check results
 * are kept in lastAmsCheckResult and pushed to registered listeners, while basic mode and the
 * agreement-page flag are plain fields.
 */
package com.hihonor.gamecenter.boot.ams

import android.content.Context
import android.text.TextUtils
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.boot.account.IAccountService
import com.hihonor.gamecenter.boot.account.bean.IAccountInfoProvider
import com.hihonor.gamecenter.boot.core.BootSpHelper
import com.hihonor.gamecenter.boot.core.BootStartupResult
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.boot.export.event.BootChildModeWithNotLoginEvent
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.boot.export.event.BootMinorsAccountGuardianVerificationEvent
import com.hihonor.gamecenter.boot.export.event.UniteCountryCodeFinishEvent
import com.hihonor.gamecenter.boot.export.router.BootPageRouter
import com.hihonor.gamecenter.boot.report.AgreementSignSource
import com.hihonor.gamecenter.boot.report.BootReportArgsHelper
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.utils.SPreferenceWrap
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AmsServiceImpl(
    private val context: Context,
    private val accountInfoProvider: IAccountInfoProvider,
    private val gameAssistantImpl: IGameAssistantService, // 游戏管家
    private val accountService: IAccountService
) : IAmsService {
    /**
     * Local sign-state reads and writes, and the server sign calls, all go through this helper.
     */
    private val amsLocHelper = AmsLocHelper(context, accountInfoProvider)
    /**
     * Being a set, a listener registered twice is kept once; copy-on-write iteration lets
     * notifyAmsCheckResult loop while others register or unregister, with changes seen only in a
     * later pass.
     */
    private val amsCheckResultListeners = CopyOnWriteArraySet<IAmsCheckResultListener>()
    /**
     * Unknown until a check or setAmsResultAndNotify stores a result, and reset to Unknown by
     * onCleared.
     */
    private var lastAmsCheckResult: BootStartupResult = BootStartupResult.Unknown
    /**
     * One-shot gate: isUdidAgreed waits on it, and only getUdidSignStateByGameAssistant opens it;
     * once open it stays open, so later waits return at once.
     */
    private val countDownLatch = CountDownLatch(1)
    /**
     * Set only by getUdidSignStateByGameAssistant; until then querySignState,
     * refreshGameAssistantAmsAgreed and sign call createAppInit on every run.
     */
    private val assistantInit = AtomicBoolean(false)
    /**
     * Raw state last read from the assistant; isUdidAgreed treats 1, 2 and 3 as agreed and saves
     * the value into the local cache.
     */
    private var assistantState = STATE_CLOSE
    /**
     * Three states: null means no answer yet, so isUdidAgreed runs its lookup, while true and
     * false are cached answers; volatile so a write on one thread is seen by reads on another.
     */
    @Volatile
    private var isUdidSignAgreed: Boolean? = null // UDID 签署状态
    /**
     * Filled lazily from preferences by isBasicMode; setBasicMode writes this field and
     * preferences, openBaseicMode only this field.
     */
    private var basicMode: Boolean? = null // 是否是基础服务 true 基础模式 false 非基础模式
    /**
     * Only the stored value 1 means basic mode; any other value reads as false.
     */
    private fun queryBasicMode(): Boolean {
        return BootSpHelper.gameBaseService == 1
    }

    /**
     * Set by setShowingAgreementPage and cleared by openBaseicMode and sign; only its getter reads
     * it.
     */
    private var isShowingAgreementPage = false

    companion object {
        private const val TAG = "AmsServiceImpl"
        /**
         * App id passed to createAppInit before the assistant is queried or asked to sign.
         */
        const val GA_AMS_APP_ID = "YOUR_GA_AMS_APP_ID"
        private const val STATE_OPEN = 1
        private const val STATE_CLOSE = 0
    }

    /**
     * query sign state
     */
    override suspend fun querySignState() {
        // Demo builds and devices without the assistant return here, so no agreement page can be
        // opened from this path.
        if (HonorDeviceUtils.isDemoVersion()) {
            return
        }
        val installGameAssistant = gameAssistantImpl.isInstallGameAssistant()
        if (!installGameAssistant) {
            return
        }
        if (!assistantInit.get()) {
            //静默签署需要先初始化再调用查询
            GCLog.i(TAG, "querySignState assistant not init")
            gameAssistantImpl.createAppInit(GA_AMS_APP_ID)
        }
        val signUdidState = gameAssistantImpl.getSignUdidState()
        GCLog.i(TAG, "querySignState state=$signUdidState")
        showAgreePage(signUdidState)
    }

    /**
     * Unlike querySignState this never opens a page; it only overwrites the cached answer that
     * isUdidAgreed returns.
     */
    override fun refreshGameAssistantAmsAgreed() {
        if (HonorDeviceUtils.isDemoVersion()) {
            return
        }
        val installGameAssistant = gameAssistantImpl.isInstallGameAssistant()
        if (!installGameAssistant) {
            return
        }
        if (!assistantInit.get()) {
            //静默签署需要先初始化再调用查询
            GCLog.i(TAG, "querySignState assistant not init")
            gameAssistantImpl.createAppInit(GA_AMS_APP_ID)
        }
        if (gameAssistantImpl.isInstallGameAssistant()) {
            val signUdidState = gameAssistantImpl.getSignUdidState()
            // States 0 and 4 mean not agreed and any other value agreed: 4 gives false, 2 gives
            // true. Any earlier cached answer is replaced.
            isUdidSignAgreed = !(signUdidState == 0 || signUdidState == 4)
        }
    }

    private fun showAgreePage(state: Int) {
        // Acts only when the assistant reports 0, the local cache holds a state other than
        // SIGN_UNDO and the cached answer is true; setting the field to false first keeps later
        // calls idle until sign or refreshGameAssistantAmsAgreed sets it true again.
        if (state == 0 && amsLocHelper.isSignedUdid() != AgtState.SIGN_UNDO
            && isUdidSignAgreed == true
        ) {
            isUdidSignAgreed = false
            // Clears the UUID sign state for both country codes and adds both codes to the stop
            // list before the page opens.
            removeUUIDSignState()
            GCLog.i(TAG, "need2AGT")
            BootPageRouter.showAgreementPage()
        }
    }

    /**
     * 设置基础模式
     * @param isOpen 是否开启基础模式
     */
    override fun setBasicMode(isOpen: Boolean) {
        // The in-memory value is set too, so isBasicMode returns it without reading preferences
        // again.
        basicMode = isOpen
        BootSpHelper.gameBaseService = (if (isOpen) STATE_OPEN else STATE_CLOSE)
    }

    @Synchronized
    override fun registerAmsCheckResultListener(listener: IAmsCheckResultListener) {
        amsCheckResultListeners.add(listener)
    }

    @Synchronized
    override fun unRegisterAmsCheckResultListener(listener: IAmsCheckResultListener) {
        amsCheckResultListeners.remove(listener)
    }

    /**
     * 通过[BootStartupResult]判断结果，并通知对应的方法
     */
    override fun setAmsResultAndNotify(resultState: BootStartupResult) {
        // The stored result stays in place, so later notifyAmsCheckResult calls repeat the same
        // notification.
        lastAmsCheckResult = resultState
        notifyAmsCheckResult()
    }

    /**
     * notifyAmsResult
     */
    override fun notifyAmsCheckResult() {
        GCLog.i(
            TAG,
            "notifyState: notifyAmsCheckResult，" + "lastAmsCheckResult=BootStartupResult.Unknown is " +
                (lastAmsCheckResult == BootStartupResult.Unknown)
        )
        // Finish and AgreementUpdate both map to onServiceReady; Unknown and any other result
        // notify nobody. Listeners run on the caller's thread.
        when (lastAmsCheckResult) {
            is BootStartupResult.AmsCheckResult.Finish, is BootStartupResult.AmsCheckResult.AgreementUpdate -> {
                // AMS check success, notify Listener
                GCLog.i(TAG, "notifyState: onServiceReady")
                for (listener in amsCheckResultListeners) {
                    listener.onServiceReady()
                }
            }

            is BootStartupResult.AmsCheckResult.ServerNotAvailable -> {
                for (listener in amsCheckResultListeners) {
                    GCLog.i(TAG, "notifyState: onServerNotAvailable")
                    listener.onServerNotAvailable()
                }
            }

            is BootStartupResult.AmsCheckResult.SwitchTargetSit -> {
                for (listener in amsCheckResultListeners) {
                    GCLog.i(TAG, "notifyState: SwitchTargetSit")
                    listener.onSwitchTargetSit()
                }
            }

            is BootStartupResult.Error -> {
                for (listener in amsCheckResultListeners) {
                    GCLog.i(TAG, "notifyState: onError")
                    listener.onError()
                }
            }

            else -> {}
        }
    }

    /**
     * checkAmsServiceForBootStartupResult
     */
    override suspend fun checkAmsServiceForBootStartupResult(): BootStartupResult {
        // The result is stored before the switch, so the main-dispatcher notification sees it.
        val result = amsLocHelper.checkAmsServiceForBootStartupResult()
        lastAmsCheckResult = result
        withContext(Dispatchers.Main) {
            GCLog.i(TAG, "checkAmsServiceForBootStartupResult: notifyAmsCheckResult,result=$result")
            notifyAmsCheckResult()
        }
        // Returns the field, not the local result, so a setAmsResultAndNotify or onCleared that
        // runs during the main-thread switch changes the returned value.
        return lastAmsCheckResult
    }

    /**
     * 当前是否是基础服务模式
     * @outReturn 如果是基础服务模式则返回[true]否则返回[false]
     */
    override fun isBasicMode(): Boolean {
        // First call reads preferences; afterwards the cached value holds until setBasicMode or
        // openBaseicMode changes it.
        if (null == basicMode) {
            basicMode = queryBasicMode()
        }
        return basicMode!!
    }

    override fun isShowingAgreementPage() = isShowingAgreementPage

    override fun setShowingAgreementPage(isShow: Boolean) {
        isShowingAgreementPage = isShow
    }

    /**
     * Turns basic mode on in memory only; preferences keep their old value, so a new instance
     * reads the stored setting.
     */
    override fun openBaseicMode() {
        basicMode = true
        isShowingAgreementPage = false
    }

    /**
     * isUdidAgreed
     */
    override fun isUdidAgreed(): Boolean {
        // Demo builds skip the lookup and also cache true in the field.
        if (HonorDeviceUtils.isDemoVersion()) {
            isUdidSignAgreed = true
            GCLog.i(TAG, "start up is demo version")
            return true
        }
        // A non-null isUdidSignAgreed short-circuits the whole lookup. The result is stored at the
        // end, unless showAgreePage or sign set the field while it ran, so the lookup runs once
        // until showAgreePage sets the field to false or sign sets it to true.
        var needAGTAgreement: Boolean = isUdidSignAgreed ?: false
        if (null == isUdidSignAgreed) {
            val signedUdid = amsLocHelper.isSignedUdid()
            GCLog.i(TAG, "udid in sp sign state=$signedUdid")
            if (signedUdid == AgtState.SIGN_UNDO) {
                //走游戏管家
                GCLog.i(TAG, "ams no cache")
                val installGameAssistant = gameAssistantImpl.isInstallGameAssistant()
                // Without the assistant the answer is false and the game center is recorded as
                // sign source.
                if (!installGameAssistant) {
                    needAGTAgreement = false
                    BootReportArgsHelper.agt_sign_source = AgreementSignSource.GAME_CENTER.source
                } else {
                    // A blocking wait, not a suspension: the calling thread stays blocked until
                    // getUdidSignStateByGameAssistant opens the latch.
                    countDownLatch.await()
                    // Example: assistantState 2 gives true with GAME_ASSISTANT as source, 0 gives
                    // false with GAME_CENTER; either value is saved locally, so a later lookup
                    // takes the cached branch.
                    needAGTAgreement = assistantState == 1 || assistantState == 3 || assistantState == 2
                    //存入ams
                    amsLocHelper.signLocUdidState(assistantState)
                    if (needAGTAgreement) {
                        BootReportArgsHelper.agt_sign_source = AgreementSignSource.GAME_ASSISTANT.source
                    } else {
                        BootReportArgsHelper.agt_sign_source = AgreementSignSource.GAME_CENTER.source
                    }
                }
                // Marked as a first sign only when no cached sign state existed.
                BootReportArgsHelper.isFirstSign = true
            } else {
                GCLog.i(TAG, "ams cache state=$signedUdid")
                //走游戏中心
                AmsInfoCallBack.isNeedToWaitUidSignedFromUser = true
                // Cached states 1 and 3 count as agreed. Cached state 2, stored from the assistant,
                // also counts here.
                needAGTAgreement = signedUdid == 1 || signedUdid == 3 || signedUdid == 2
                BootReportArgsHelper.agt_sign_source = AgreementSignSource.GAME_CENTER.source
            }
            // The returned value is this lookup's answer even when the field was set differently
            // meanwhile.
            if (isUdidSignAgreed == null) isUdidSignAgreed = needAGTAgreement
        }
        return needAGTAgreement
    }

    override suspend fun isUidSigned(): Boolean? {
        // Null rather than false signals that no account is logged in, so callers can tell it
        // apart from an unsigned UID.
        return if (GcAccountManager.isUserLogin()) {
            amsLocHelper.queryUidSignState()
        } else {
            null
        }
    }

    override fun onCleared() {
        // After this, notifyAmsCheckResult notifies nobody until a new result is stored.
        lastAmsCheckResult = BootStartupResult.Unknown
    }

    /**
     * Returns true only for a logged-in kids or adolescent account, which makes sign return before
     * any signing.
     */
    private suspend fun isInterruptByMinorsModeState(): Boolean {
        if (!GcAccountManager.isUserLogin()) {
            // Not logged in: both guardian and child-mode events are posted with false, and the
            // check ends.
            BootEventDispatcher.postEvent(BootMinorsAccountGuardianVerificationEvent(false))
            BootEventDispatcher.postEvent(BootChildModeWithNotLoginEvent(false))
            return false
        } else {
            BootEventDispatcher.postEvent(BootChildModeWithNotLoginEvent(false))
        }

        val kidsAccount = GcAccountManager.isKidsAccount()
        val adolescentAccount = GcAccountManager.isAdolescentAccount()
        MinorsModeSetting.setKidsAccount(kidsAccount)
        MinorsModeSetting.setAdolescentAccount(adolescentAccount)
        MinorsModeSetting.setAccountBirthDate(GcAccountManager.accountBirthDate)
        MinorsModeSetting.refreshMinorsMode()  // 每次protect校验查识别结果
        // Compared with true, so a null answer counts as neither kind of minor account.
        if (kidsAccount == true || adolescentAccount == true) { // 儿童账号走这个逻辑
            MinorsModeSetting.setNeedCheckUidSignState(true)
            // Clearing the UDID click flag means a later sign call no longer notifies Finish from
            // that click.
            BootSpHelper.setIsClickAgreeToSignUdid(false)
            BootSpHelper.setIsClickAgreeToSignUid(false)
            BootEventDispatcher.postEvent(UniteCountryCodeFinishEvent()) // 签署接口请求
            return true
        } else {
            // Any other logged-in account: guardian verification is posted as not needed.
            BootEventDispatcher.postEvent(BootMinorsAccountGuardianVerificationEvent(false))
            return false
        }
    }

    // 游戏管家通过UDID获取签署状态
    override suspend fun getUdidSignStateByGameAssistant() {
        // isUdidAgreed never waits in these two cases: demo builds return early there, and a
        // missing assistant skips the wait.
        if (HonorDeviceUtils.isDemoVersion()) {
            return
        }
        val installGameAssistant = gameAssistantImpl.isInstallGameAssistant()
        if (!installGameAssistant) {
            return
        }
        // Always initialises here, without checking assistantInit, then marks it done for the
        // other methods.
        gameAssistantImpl.createAppInit(GA_AMS_APP_ID)
        assistantInit.getAndSet(true)
        val signUdidState = gameAssistantImpl.getSignUdidState()
        GCLog.i("START_UP_PROCESS", "AmsServiceImpl getUdidSignStateByGameAssistant state=$signUdidState")
        // Stored before countDown, so the latch makes this value visible to the thread waiting in
        // isUdidAgreed; the agreement-page check also runs before the latch opens.
        assistantState = signUdidState
        // 签署状态异常逻辑
        showAgreePage(signUdidState)
        countDownLatch.countDown()
    }

    /**
     * Marks the country as signed: added to the privacy and update lists and removed from the stop
     * list.
     */
    private fun saveJointSignState(countryCode: String) {
        changeCountryStateToSp("sp_key_gc_sdk_privacy_country_list", countryCode, true)
        changeCountryStateToSp("sp_key_gc_sdk_update_country_list", countryCode, true)
        changeCountryStateToSp("sp_key_gc_sdk_stop_country_list", countryCode, false)
    }

    /**
     * 修改国家码状态
     * @param spKey sp key
     * @param countryCode 国家码
     * @param isAdd 是否为添加 true 表示添加 false 表示删除
     */
    private fun changeCountryStateToSp(spKey: String, countryCode: String, isAdd: Boolean) {
        // Writes only when membership changes. Example: list [AA]; adding AA or removing BB writes
        // nothing, removing AA writes [] and adding BB writes [AA, BB].
        val countryList = GsonUtil.jsonToStringArrayList(getString(spKey))
        if (countryList.contains(countryCode)) {
            if (isAdd.not()) {
                countryList.remove(countryCode)
                saveString(spKey, GsonUtil.toJson(countryList))
            }
        } else {
            if (isAdd) {
                countryList.add(countryCode)
                saveString(spKey, GsonUtil.toJson(countryList))
            }
        }
    }

    /**
     * Reads through the SPreferenceWrap delegate with defaultValue as fallback; a null key returns
     * the text "null" without reading preferences.
     */
    fun getString(key: String?, defaultValue: String = ""): String {
        if (key != null) {
            val value by SPreferenceWrap(key, defaultValue)
            return value
        }
        return "null"
    }

    private fun saveString(key: String?, value: String) {
        // Null or empty keys drop the write; otherwise assigning the delegated property stores the
        // value.
        if (!key.isNullOrEmpty() && !TextUtils.isEmpty(key)) {
            var valueSp by SPreferenceWrap(key, "")
            valueSp = value
        }
    }

    /**
     * sign
     */
    override suspend fun sign() {
        isShowingAgreementPage = false
        accountService.queryLoginState()
        // A UDID agree click notifies Finish before the minors check and before any signing.
        if (BootSpHelper.isClickAgreeToSignUdid()) {
            setAmsResultAndNotify(BootStartupResult.AmsCheckResult.Finish)
        }
        // The minors check is skipped after an update-agreement click, a guardian-confirm click or
        // a synced guardian status.
        if (!(BootSpHelper.isClickAgreeToUpdateAgreement() || BootSpHelper.isClickConfirmToVerifyGuardian() ||
                BootSpHelper.isSyncVerifyGuardianStatusToLocal())
        ) {
            // 校验监护人弹窗
            val isMinorMode = isInterruptByMinorsModeState()
            // A minor account returns here, leaving the UDID unsigned and isUdidSignAgreed
            // unchanged.
            if (isMinorMode) {
                return
            }
        }
        // 1. 签署UDID
        isUdidSignAgreed = true
        HonorDeviceUtils.setUdid(null)// 强制获取new Udid
        // The local record is written before either sign path runs, whatever their outcome.
        amsLocHelper.signLocUdidToSp()
        if (gameAssistantImpl.isInstallGameAssistant()) {
            if (!assistantInit.get()) {
                GCLog.i(TAG, "sign assistant not init")
                gameAssistantImpl.createAppInit(GA_AMS_APP_ID)
            }
            val signUdid = gameAssistantImpl.signUdid()
            GCLog.i(TAG, "sign udid by gameAssistant result: $signUdid")
            // If the assistant's sign returns false, the UDID is signed through the helper's
            // server path; on success only the local success mark is written.
            if (!signUdid) {
                amsLocHelper.signUdidToAmsServer()
            } else {
                amsLocHelper.signLocUdidSucess()
            }
        } else {
            amsLocHelper.signUdidToAmsServer()
        }
        // Both the GRS and the account country codes are marked, matching the two codes
        // removeUUIDSignState clears.
        saveJointSignState(accountInfoProvider.GRSCountryCode)
        saveJointSignState(accountInfoProvider.countryCode)
        if (BootSpHelper.isSyncVerifyGuardianStatusToLocal()) {
            BootSpHelper.setIsSyncVerifyGuardianStatusToLocal(false)
        }
        // 2. 条款签署
        val agreeToUpdate = BootSpHelper.isClickAgreeToUpdateAgreement()
        val confirmVerify = BootSpHelper.isClickConfirmToVerifyGuardian()
        // UID signing runs only after an update-agreement or guardian-confirm click; afterwards
        // every click flag here is reset, so the next sign starts from clear flags.
        if (agreeToUpdate || confirmVerify) {
            GCLog.i(
                TAG,
                "signUid clickAgreeToUpdateAgreement: " + agreeToUpdate + ", clickConfirmToVerifyGuardian: " + confirmVerify
            )
            amsLocHelper.signUidToAmsServer()
            BootSpHelper.setSignFromBasicService(false)
            BootSpHelper.setIsClickAgreeToSignUdid(false)
            BootSpHelper.setIsClickAgreeToSignUid(false)
            if (BootSpHelper.isClickAgreeToUpdateAgreement()) {
                // 重置
                BootSpHelper.setIsClickAgreeToUpdateAgreement(false)
            }

            // 重置
            if (BootSpHelper.isClickConfirmToVerifyGuardian()) {
                BootSpHelper.setIsClickConfirmToVerifyGuardian(false)
            }
        }
    }

    /**
     * Clears device and account sign state; only the device part also touches the stop list.
     */
    override fun clearSignState() {
        removeUUIDSignState()
        removeUidSignState()
    }

    override fun removeUUIDSignState() {
        // Device state is keyed by UUID for both country codes; both codes are then added back to
        // the stop list, reversing saveJointSignState's removal.
        amsLocHelper.removeSignState(accountInfoProvider.UUID, accountInfoProvider.GRSCountryCode)
        amsLocHelper.removeSignState(accountInfoProvider.UUID, accountInfoProvider.countryCode)
        changeCountryStateToSp(
            "sp_key_gc_sdk_stop_country_list",
            accountInfoProvider.GRSCountryCode,
            true
        )
        changeCountryStateToSp(
            "sp_key_gc_sdk_stop_country_list",
            accountInfoProvider.countryCode,
            true
        )
    }

    override fun removeUidSignState() {
        // Only the account country code is cleared here, not the GRS one.
        amsLocHelper.removeSignState(accountInfoProvider.userId, accountInfoProvider.countryCode)
    }
}
