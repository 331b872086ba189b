/*
 * Runs the agreement-signing check at startup against the AMS service through IAms requests.
 * checkAmsServiceForBootStartupResult stores a continuation in autoCheckContinuation and waits up
 * to 30 seconds. Meanwhile loginSignToAmsServer or notLoginSignToAmsServer query or send
 * signatures and end that wait through tryResumeAutoCheckCont with a BootStartupResult. A result
 * produced while no continuation is stored is dropped, so the wait must already be suspended.
 * Local sign states sit in BootSpHelper, keyed by safe device id plus GRS country code for udid
 * and by user id plus account country code for uid.
 */
package com.hihonor.gamecenter.boot.ams

import android.content.Context
import android.text.TextUtils
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_ams.IAms
import com.hihonor.gamecenter.base_net.request.AccountServReq
import com.hihonor.gamecenter.base_net.request.UdidReq
import com.hihonor.gamecenter.base_net.request.UidReq
import com.hihonor.gamecenter.base_net.response.AmsResponse
import com.hihonor.gamecenter.base_net.response.QuerySignByUidResp
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.boot.account.bean.IAccountInfoProvider
import com.hihonor.gamecenter.boot.account.core.resumeSafely
import com.hihonor.gamecenter.boot.core.BootSpHelper
import com.hihonor.gamecenter.boot.core.BootStartupResult
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.boot.provider.appProvider
import com.hihonor.gamecenter.boot.report.BootReportArgsHelper
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.DeviceUtils
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 隐私以及国服的处理
 **/
class AmsLocHelper(
    private val context: Context,
    internal val accountInfoProvider: IAccountInfoProvider,
) {

    /**
     * 回调 sign sdk 完成 continuation
     */
    internal var autoCheckContinuation: CancellableContinuation<BootStartupResult>? = null

    /**
     * Empty means not fetched yet; the getters fill these lazily, and a lookup that yields null
     * leaves the field empty so the next call asks again.
     */
    private var uuid: String = ""
    private var udid: String = ""
    private var safeDeviceId: String = ""

    /**
     * Sent as packageName in every udid and uid request here; queryCountryAvailability sends
     * context.packageName instead.
     */
    private val packageName = "com.hihonor.gameassistant.gameservice"

    /**
     * Only error code "599" acts here, by resuming the wait with ServerNotAvailable; callers still
     * record SIGN_FAIL for that code, because it is not SUCCESS.
     */
    private fun dealResult(resp: AmsResponse) {
        if (resp.errorCode == NO_SERVICE_CODE) {
            GCLog.i(TAG, "sit no service: $NO_SERVICE_CODE")
            tryResumeAutoCheckCont(BootStartupResult.AmsCheckResult.ServerNotAvailable)
        }
    }

    /**
     * This id, not the udid sent in requests, is the local key for the udid sign state used by
     * isSignedUdid, the signLocUdid methods and signUdidToAmsServer.
     */
    private fun getSafeDeviceId(): String {
        if (safeDeviceId.isEmpty()) {
            safeDeviceId = DeviceUtils.getDeviceSafeOnlyId(context) ?: ""
        }
        return safeDeviceId
    }

    private fun getUdid(): String {
        if (udid.isEmpty()) {
            udid = HonorDeviceUtils.getDeviceOnlyId(context) ?: ""
        }
        return udid
    }

    private fun getUuid(): String {
        if (uuid.isEmpty()) {
            uuid = DeviceUtils.getUUID(context).toString()
        }
        return uuid
    }

    /**
     * Both consent flags come from BootSpHelper and are logged on each read.
     */
    private fun isClickAgreeToSignUdid(): Boolean {
        val isClickAgreeToSignUdid = BootSpHelper.isClickAgreeToSignUdid()
        GCLog.d(TAG, "isClickAgreeToSignUdid:$isClickAgreeToSignUdid")
        return isClickAgreeToSignUdid
    }

    private fun isClickAgreeToSignUid(): Boolean {
        val isClickAgreeToSignUid = BootSpHelper.isClickAgreeToSignUid()
        GCLog.d(TAG, "isClickAgreeToSignUid:$isClickAgreeToSignUid")
        return isClickAgreeToSignUid
    }

    /**
     * 用户已登录
     */
    internal suspend fun loginSignToAmsServer() {
        GCLog.i(TAG, "loginSignToAmsServer,start")
        // 同意协议判断
        if (isClickAgreeToSignUdid()) {
            // The area check covers the case where GRS country and account country differ; without
            // uid consent the flow stops with SwitchTargetSit and signs nothing.
            val areaIsSame = AMSCountryCodeHelper.isSameAreaSite(
                accountInfoProvider.GRSCountryCode,
                accountInfoProvider.countryCode
            )
            val isAgreeToSignUid = isClickAgreeToSignUid()
            GCLog.d(TAG, "area is same? $areaIsSame, isClickAgreeToSignUid? $isAgreeToSignUid")
            if (!areaIsSame && !isAgreeToSignUid) {
                tryResumeAutoCheckCont(BootStartupResult.AmsCheckResult.SwitchTargetSit)
                return
            }

            // The account checks return nullable values, so null counts as not a minor; for a
            // minor needing the uid check, the method returns without resuming, and the wait ends
            // only by timeout or another resume.
            if ((GcAccountManager.isKidsAccount() == true || GcAccountManager.isAdolescentAccount() == true) && MinorsModeSetting.getNeedCheckUidSignState()) {
                return
            }

            // uid 2次签署
            signUidToAmsServer()
        } else {
            // With udid not agreed, a pending minors uid check also skips all network work.
            if (MinorsModeSetting.getNeedCheckUidSignState()) {
                return
            }
            val uidState = BootSpHelper.getSignState(
                accountInfoProvider.userId,
                accountInfoProvider.countryCode
            )
            GCLog.d(TAG, "loginSignToAmsServer,uidState=$uidState")
            // A PENDING uid state means an earlier signUidToAmsServer wrote PENDING but recorded
            // no result, so it is resent with retry = true instead of querying.
            if (AgtState.SIGN_PENDING == uidState) {
                GCLog.i(TAG, "uid has agreed ,but sign failed;now sign again!")
                signUidToAmsServer(true)
                return
            }
            // 查询展示协议
            queryUidSignByNet()
            return
        }

        // This compares raw codes, not areas. "CN"/"CN" stops after the uid signature, while two
        // different codes that isSameAreaSite accepts get both uid and udid signed.
        if (accountInfoProvider.GRSCountryCode == accountInfoProvider.countryCode) return
        // 签署udid
        signUdidToAmsServer()
    }

    /**
     * 用户未登录
     */
    internal suspend fun notLoginSignToAmsServer() {
        // If udid consent is already stored, the wait ends with Finish and no request is sent.
        if (isClickAgreeToSignUdid()) {
            GCLog.i(TAG, "udid has agreed ,but sign failed;now sign again!")
            tryResumeAutoCheckCont(BootStartupResult.AmsCheckResult.Finish)
            return
        }
        // 查询展示协议
        queryUdidSignByNet()
    }

    /**
     * 查询国家可用性。
     * true 可用；false 不可用；null 未知
     */
    internal suspend fun queryCountryAvailability(): Boolean? = try {
        val countryCode = accountInfoProvider.countryCode
        // "CN", in any letter case, is treated as available without a network call; otherwise
        // SUCCESS gives resp.data, "599" gives false, and any other code or exception gives null.
        if (countryCode.equals("CN", true)) {
            GCLog.i(TAG, "queryCountryAvailability,countryCode=$countryCode,return")
            true
        } else {
            val req = AccountServReq()
            req.country = countryCode
            req.packageName = context.packageName
            val resp = NetRequestFactory.create<IAms>().queryCountryAvailability(req)
            GCLog.i(TAG, "checkAccountServ resp.errorCode is: ${resp.errorCode}")
            if (resp.errorCode == SUCCESS) {
                resp.data
            } else if (resp.errorCode == AmsLocHelper.NO_SERVICE_CODE) {
                false
            } else null
        }
    } catch (t: Throwable) {
        GCLog.e(TAG, "checkAccountServ error: ${t.message}")
        null
    }

    /**
     * 查询用户公开协议信息
     */
    private suspend fun queryUdidSignByNet() {
        try {
            // A non-zero result skips the query and ends the wait with Finish, so a passive start
            // does no agreement request.
            if (ProcessHelper.isPassiveStartUpAndNoActivity() != 0) {
                GCLog.i(TAG, "queryUdidSignByNet return")
                tryResumeAutoCheckCont(BootStartupResult.AmsCheckResult.Finish)
                return
            }
            val req = UdidReq()
            req.uuid = getUuid()
            req.udid = getUdid()
            req.country = accountInfoProvider.countryCode
            req.packageName = packageName

            val resp = NetRequestFactory.create<IAms>().querySignByUdid(req)
            val value = resp.data
            // Both a success code and a data body are needed; every other outcome, including
            // exceptions, still ends the wait with Finish, so the caller gets a result before the
            // 30-second timeout.
            if (resp.errorCode == SUCCESS && value != null) {
                // udid 已经签展示协议
                if (value.hasUUIDAgreed) {
                    // Agreed, but not to the latest version: the wait ends with AgreementUpdate
                    // carrying the update texts, with null texts replaced by "".
                    if (!value.hasUUIDAgreedLatest) {
                        tryResumeAutoCheckCont(BootStartupResult.AmsCheckResult.AgreementUpdate.apply {
                            privacyUpdateContent = value.privacyUpdateContent ?: ""
                            agreementUpdateContent = value.agreementUpdateContent ?: ""
                        })
                    } else {
                        tryResumeAutoCheckCont(BootStartupResult.AmsCheckResult.Finish)
                    }
                } else {
                    // sign udid to server
                    signUdidToAmsServer(true)
                    // The signature is sent before resuming. If it returned "599", dealResult
                    // already resumed with ServerNotAvailable and cleared the continuation, so
                    // this Finish does nothing.
                    tryResumeAutoCheckCont(BootStartupResult.AmsCheckResult.Finish)
                }
                // 录当前版本是否协议更新
                with(BootSpHelper) {
                    // The update flags are stored on every successful query, whether the device
                    // had agreed or not.
                    isAgreementUpdate = value.isAgreementUpdate
                    isPrivacyUpdate = value.isPrivacyUpdate
                }
                GCLog.i(TAG, "queryUdidSignByNet,isAgreementUpdate=${value.isAgreementUpdate},isPrivacyUpdate=${value.isPrivacyUpdate}")
            } else {
                GCLog.e(TAG, "query udid sign by net faild: ${resp.errorCode}")
                tryResumeAutoCheckCont(BootStartupResult.AmsCheckResult.Finish)
            }
        } catch (t: Throwable) {
            GCLog.e(TAG, "queryUdidSignByNet error msg : ${t.message}")
            tryResumeAutoCheckCont(BootStartupResult.AmsCheckResult.Finish)
        }
    }

    /**
     * 查询用户公开协议信息
     */
    private suspend fun queryUidSignByNet() {
        try {
            if (ProcessHelper.isPassiveStartUpAndNoActivity() != 0) {
                GCLog.i(TAG, "queryUidSignByNet:isPassiveStartUpAndNoActivity,return")
                tryResumeAutoCheckCont(BootStartupResult.AmsCheckResult.Finish)
                return
            }
            val userId = accountInfoProvider.userId
            val req = UidReq()
            req.uid = userId
            req.country = accountInfoProvider.countryCode
            req.packageName = packageName
            req.isNeedLogin = true

            val resp: QuerySignByUidResp =
                NetRequestFactory.create<IAms>().querySignByUid(req)
            val value = resp.data
            if (resp.errorCode == SUCCESS && value != null) {
                if (value.hasUIDAgreed) {
                    // The server answer overwrites the local uid state under the same uid and
                    // country key that loginSignToAmsServer reads.
                    BootSpHelper.putSignState(
                        AgtState.SIGN_SUCCESS,
                        req.uid,
                        req.country
                    )
                    if (!value.hasUIDAgreedLatest) {
                        tryResumeAutoCheckCont(BootStartupResult.AmsCheckResult.AgreementUpdate.apply {
                            privacyUpdateContent = value.privacyUpdateContent ?: ""
                            agreementUpdateContent = value.agreementUpdateContent ?: ""
                        })
                    } else {
                        tryResumeAutoCheckCont(BootStartupResult.AmsCheckResult.Finish)
                    }
                } else {
                    // SIGN_UNDO differs from SIGN_PENDING, so the next login queries again rather
                    // than resending a signature.
                    BootSpHelper.putSignState(
                        AgtState.SIGN_UNDO,
                        req.uid,
                        req.country
                    )
                    tryResumeAutoCheckCont(BootStartupResult.AmsCheckResult.ShowAgreementPage)
                    // The flag is set after the wait has been resumed with ShowAgreementPage.
                    AmsInfoCallBack.isNeedToWaitUidSignedFromUser = true
                }
                // 录当前版本是否协议更新
                with(BootSpHelper) {
                    isAgreementUpdate = value.isAgreementUpdate
                    isPrivacyUpdate = value.isPrivacyUpdate
                }
                GCLog.i(TAG, "queryUidSignByNet,isAgreementUpdate=${value.isAgreementUpdate},isPrivacyUpdate=${value.isPrivacyUpdate}")
            } else {
                GCLog.e(TAG, "query uid sign by net faild: ${resp.errorCode}")
                tryResumeAutoCheckCont(BootStartupResult.AmsCheckResult.Finish)
            }
        } catch (t: Throwable) {
            GCLog.e(TAG, "queryUdidSignByNet error msg : ${t.message}")
            tryResumeAutoCheckCont(BootStartupResult.AmsCheckResult.Finish)
        }
    }

    companion object {
        private const val TAG = "AmsLocHelper"
        private const val NO_SERVICE_CODE = "599"
        private const val SUCCESS = "0000"
        /**
         * 30 * 1000L = 30000 milliseconds, the limit for checkAmsServiceForBootStartupResult.
         */
        private const val TIME_OUT_CHECK_AMS = 30 * 1000L
    }

    internal fun syncSignStateToServer() {
        // Launched in appScope and not awaited, so the caller returns at once and learns no
        // outcome.
        appScope.launch {
            withContext(Dispatchers.IO) {
                // 本地待同步的udid签署状态补签到服务端
                if (isSignedUdid() == AgtState.SIGN_PENDING) {
                    signUdidToAmsServer(true)
                }
            }
        }
    }

    /**
     * Resumes at most once per stored continuation: clearing the field makes later calls no-ops
     * until a new wait is stored, and exceptions are logged, not thrown.
     */
    internal fun tryResumeAutoCheckCont(result: BootStartupResult) {
        try {
            autoCheckContinuation?.resumeSafely(result)
            autoCheckContinuation = null
        } catch (t: Throwable) {
            GCLog.w(TAG, "tryResumeAutoCheckCont: error=${t.message}")
        }
    }

    suspend fun checkAmsServiceForBootStartupResult(): BootStartupResult {
        // On timeout withTimeoutOrNull yields null, which becomes Error("Timeout"); otherwise the
        // value passed to tryResumeAutoCheckCont is returned.
        return withTimeoutOrNull(TIME_OUT_CHECK_AMS) {
            suspendCancellableCoroutine<BootStartupResult> { cont ->
                // 保存 continuation，由签署流程回调恢复
                autoCheckContinuation = cont
            }
        } ?: BootStartupResult.Error("Timeout")
    }

    /**
     * Reads the local udid state under the same key that signUdidToAmsServer and the signLocUdid
     * methods write.
     */
    fun isSignedUdid() = BootSpHelper.getSignState(getSafeDeviceId(), accountInfoProvider.GRSCountryCode)

    /**
     * 查询uid是否签属了展示页
     */
    suspend fun queryUidSignState(): Boolean? = try {
        // Sends the same request as queryUidSignByNet but only returns hasUIDAgreed; no local
        // state is written and the wait is not resumed. A failed code or an exception gives null.
        val userId = accountInfoProvider.userId
        val req = UidReq()
        req.uid = userId
        req.country = accountInfoProvider.countryCode
        req.packageName = packageName
        req.isNeedLogin = true

        val resp = NetRequestFactory.create<IAms>().querySignByUid(req)
        val value = resp.data
        if (resp.errorCode == SUCCESS && value != null) {
            value.hasUIDAgreed
        } else {
            GCLog.e(TAG, "query uid sign state by net failed: ${resp.errorCode}")
            null
        }
    } catch (t: Throwable) {
        GCLog.e(TAG, "query uid sign state by net failed: ${t.message}")
        null
    }

    /**
     * 移除本地签属状态
     */
    fun removeSignState(id: String, country: String) {
        GCLog.d(TAG, "removeSignState id: $id, country: $country")
        BootSpHelper.removeSignState(id, country)
    }

    /**
     * These three methods write the local udid state without any request; signLocUdidToSp writes
     * PENDING, which the next syncSignStateToServer resends.
     */
    fun signLocUdidState(state: Int) {
        BootSpHelper.putSignState(state, getSafeDeviceId(), accountInfoProvider.GRSCountryCode)
    }

    fun signLocUdidSucess() {
        BootSpHelper.putSignState(
            AgtState.SIGN_SUCCESS,
            getSafeDeviceId(),
            accountInfoProvider.GRSCountryCode
        )
    }

    fun signLocUdidToSp() {
        BootSpHelper.putSignState(
            AgtState.SIGN_PENDING,
            getSafeDeviceId(),
            accountInfoProvider.GRSCountryCode
        )
    }

    /**
     * 签属udid到服务端
     */
    suspend fun signUdidToAmsServer(retry: Boolean = false) {
        // retry = true marks the report source as 4 before the request; the udid path reports 1
        // and the uid path 2.
        if (retry) {
            BootReportArgsHelper.privacySignFrom = 4
        }
        appProvider?.reportRequestAgreement(1)
        val req = UdidReq()
        req.uuid = getUuid()
        req.udid = getUdid()
        // The request carries the account country code, while the local state key uses the GRS
        // country code.
        req.country = accountInfoProvider.countryCode
        req.packageName = packageName

        val safeDeviceId = getSafeDeviceId()
        // PENDING is written before the request and replaced by SUCCESS or FAIL after it, so a
        // PENDING that remains means no result was recorded. syncSignStateToServer resends in that
        // case. The key is the safe device id plus the GRS country code.
        BootSpHelper.putSignState(AgtState.SIGN_PENDING, safeDeviceId, accountInfoProvider.GRSCountryCode)
        try {
            // Any code other than SUCCESS, "599" included, records SIGN_FAIL; an exception records
            // SIGN_FAIL too and is only logged.
            val resp = NetRequestFactory.create<IAms>().addSignUdid(req)
            dealResult(resp)
            BootSpHelper.putSignState(
                if (SUCCESS == resp.errorCode) {
                    AgtState.SIGN_SUCCESS
                } else AgtState.SIGN_FAIL,
                safeDeviceId, accountInfoProvider.GRSCountryCode
            )
        } catch (t: Throwable) {
            BootSpHelper.putSignState(
                AgtState.SIGN_FAIL,
                safeDeviceId, accountInfoProvider.GRSCountryCode
            )
            GCLog.e(TAG, "signUid error: ${t.message}")
        }
    }

    /**
     * 签属uid到服务端
     */
    suspend fun signUidToAmsServer(retry: Boolean = false) {
        // Unlike the query methods, this does not resume the wait except through dealResult on
        // "599".
        if (retry) {
            BootReportArgsHelper.privacySignFrom = 4
        }
        appProvider?.reportRequestAgreement(2)
        val userId = accountInfoProvider.userId
        val req = UidReq()
        req.uid = userId
        req.country = accountInfoProvider.countryCode
        req.packageName = packageName
        req.isNeedLogin = true
        // PENDING is written even for an empty user id. In that case no request is sent and
        // PENDING stays, so the next loginSignToAmsServer on the not-agreed path resends it.
        BootSpHelper.putSignState(AgtState.SIGN_PENDING, req.uid, req.country)
        try {
            if (!TextUtils.isEmpty(userId)) {
                val resp = NetRequestFactory.create<IAms>().addSignUid(req)
                dealResult(resp)
                BootSpHelper.putSignState(
                    if (SUCCESS == resp.errorCode) {
                        AgtState.SIGN_SUCCESS
                    } else AgtState.SIGN_FAIL,
                    req.uid, req.country
                )
            }
        } catch (t: Throwable) {
            BootSpHelper.putSignState(
                AgtState.SIGN_FAIL,
                req.uid, req.country
            )
            GCLog.e(TAG, "signUid error: ${t.message}")
        }
    }

}
