/*
 * Drives the game-reservation flow: it reserves or cancels a reservation, picks the toast,
 * calendar-permission request and authorization dialogs shown afterwards, and reports download and
 * install outcomes of reserved games back to the server. User taps enter through reserveOperation,
 * which runs its guards and then reaches the woven join points; each join point runs its
 * annotations' point cuts before the matching *Original method, which starts the network work on
 * an IO coroutine. After a reservation succeeds, handleReserved chooses a prompt path from the
 * beta type, calendar support and the showToast flag. Prompt frequency depends on shared values in
 * GcSPHelper: the dialog show counts, the last show time and the auto-install flag, which
 * showDialogOnReserveSuccess writes. Install results come in through syncReserveDownloadTaskState
 * and the init callback; failed uploads are saved in ReservedSPManager.
 */
package com.hihonor.gamecenter.bu_base.reserve

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.flyjingfish.android_aop_annotation.utils.wovenJoinPoint
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AppType
import com.hihonor.gamecenter.base_net.data.GameUpdateBean
import com.hihonor.gamecenter.base_net.i_reserve.IReserve
import com.hihonor.gamecenter.base_net.i_reserve.ReserveReqImpl
import com.hihonor.gamecenter.base_net.response.AppNode
import com.hihonor.gamecenter.base_net.response.QueryPushReserveParamResp
import com.hihonor.gamecenter.base_net.response.ReserveAppResultResp
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportDownloadType
import com.hihonor.gamecenter.base_report.constant.isGameReverseType
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.aop.annotation.AppInfoEntity
import com.hihonor.gamecenter.bu_base.aop.annotation.CheckDownloadPoint
import com.hihonor.gamecenter.bu_base.bean.ReserveCalendarBean
import com.hihonor.gamecenter.bu_base.bean.ReserveInstallStatusBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadReportPoint
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.constant.BizConstants
import com.hihonor.gamecenter.bu_base.manager.ApkFileSha256Manager
import com.hihonor.gamecenter.bu_base.manager.ReservedSPManager
import com.hihonor.gamecenter.bu_base.permission.PermissionHelper
import com.hihonor.gamecenter.bu_base.uitls.CalendarScheduleHelper
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_base.widget.dialog.NotifyDialogHelper
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.ApkSignHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.InstallTaskHelper
import com.hihonor.iap.sdk.utils.IapUtil
import com.hihonor.uikit.phone.hwcheckbox.widget.HwCheckBox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * 预约相关方法帮助类
 */
object ReserveHelper {
    /**
     * The fully qualified class name, used as the log tag for every log call in this object.
     */
    val TAG: String = ReserveHelper::class.java.name
    private const val QUERY_TRACKING_PARAM_RETRY_COUNT = 2
    private const val UPLOAD_ANDROID_ID_RETRY_COUNT = 2

    // 预约上线应用的包名
    val mReserveOnlineApp: MutableList<String> by lazy { ArrayList<String>() }

    /**
     * Runs once, the first time the object is accessed, and registers the callback that
     * InstallTaskHelper uses to decide a reserve install per package name and fingerprint. The
     * callback returns true only when the server check succeeds and its data is not false; every
     * other outcome returns false.
     */
    init {
        // 检查预约安装的结果
        InstallTaskHelper.checkReserveInstallState { packageName, fingerPrint ->
            GCLog.d(TAG, "checkReserveInstallState packageName:$packageName")
            // An exception from the request is only logged in onFailure, and execution then falls
            // through to the final false.
            kotlin.runCatching {
                // The request object is taken from the shared ReserveReqImpl singleton through the
                // IReserve interface, so this code depends on the singleton implementing that
                // interface.
                val reserveImpl = ReserveReqImpl.singleton as IReserve
                val resInfo = reserveImpl.checkInstallReserveGame(
                    packageName,
                    fingerPrint
                )
                GCLog.i(
                    TAG,
                    "checkReserveInstallState $packageName code:${resInfo?.errorCode}"
                )
                // On a successful response, data of false returns false, and data of true or null
                // returns true. For example, success with data null gives true.
                if (resInfo?.isSuccess() == true) {
                    if (resInfo.data == false) {
                        GCLog.i(
                            TAG,
                            "checkReserveInstallState $packageName " +
                                "have detailInfo"
                        )
                        return@checkReserveInstallState false
                    }
                    return@checkReserveInstallState true
                }
            }.onFailure {
                GCLog.e(
                    TAG,
                    "checkReserveInstallState " +
                        "$packageName onFailure ${it.message}"
                )
            }
            // Reached when the response is null, is not successful, or the request threw.
            false
        }
    }

    /**
     * Runs the prompts after a reservation and reports the outcome through reserveCallback.
     * Beta-type apps are tested first. Next come apps whose calendar can be read, but only when
     * showToast is not "0". All other apps take the last branch. Where the needed permission is
     * already held, the callback gets true without a request. Otherwise its value comes from the
     * permission request, or from the dialog flow in handleReserveOnSupportReadHCalendar.
     */
    fun handleReserved(
        appInfoBean: AppInfoBean,
        activity: Activity?,
        reserveCallback: (success: Boolean) -> Unit
    ) {
        GCLog.d(
            TAG,
            "handleReserved"
        )
        // AppType.showBateType is checked on proType before calendar support, so beta-type apps
        // never reach the authorization-dialog flow.
        if (AppType.showBateType(appInfoBean.proType)) {
            GCLog.d(
                TAG,
                "handleReserved on " +
                    "Beta user"
            )
            // A showToast of "0" skips the tip and the permission request and reports false.
            if (appInfoBean.showToast != "0") {
                // The click type is passed along so that an auto-reserve click gets its own toast
                // text (see showReserveTip).
                showReserveTip(false, appInfoBean.clickBtnType)
                // Only write permission is checked here. When it is missing, the request is
                // delayed by DELAY_REQUESTPE_RMISSION_AFTER_TOAST (3000 ms) so the toast is
                // visible first.
                if (PermissionHelper.checkWriteCalendarPermission()) {
                    reserveCallback.invoke(true)
                } else {
                    CalendarScheduleHelper.requestCalendarPermission(
                        DELAY_REQUESTPE_RMISSION_AFTER_TOAST,
                        BaseConfigMonitor.isSupportReadHCalendar(),
                        appInfoBean
                    ) { success ->
                        GCLog.i(
                            TAG,
                            "handleReserveOnSupportReadHCalendar " +
                                "requestCalendarPermission rst:$success"
                        )
                        reserveCallback.invoke(success)
                    }
                }
            } else {
                reserveCallback.invoke(false)
            }
        } else if (BaseConfigMonitor.isSupportReadHCalendar() && appInfoBean.showToast != "0") {
            // Both read and write calendar permission must be held, which is stricter than the
            // write-only checks in the other branches.
            val hasR = PermissionHelper.checkCalendarReadWritePermission()
            GCLog.d(
                TAG,
                "handleReserved on supportReadHCalendar hasPermission:$hasR"
            )
            // The permission state is read once, before the flow starts, and passed in; the flow
            // does not check it again.
            handleReserveOnSupportReadHCalendar(appInfoBean, hasR, activity) { success ->
                GCLog.d(
                    TAG,
                    "handleReserved on supportReadHCalendar hasPermission:$hasR end"
                )
                reserveCallback.invoke(success)
            }
        } else {
            GCLog.d(
                TAG,
                "handleReserved on no-supportReadHCalendar"
            )
            // This branch always shows the tip with the new-toast flag set and no click type, so
            // the auto-reserve text is never used here.
            if (appInfoBean.showToast != "0") {
                showReserveTip(true, null)
                if (PermissionHelper.checkWriteCalendarPermission()) {
                    // The notify dialog needs a FragmentActivity. The callback still gets true
                    // when the activity is anything else or null.
                    if (activity is FragmentActivity) {
                        NotifyDialogHelper.showNotifyDialogOnFolRes(
                            DELAY_REQUESTPE_RMISSION_AFTER_TOAST,
                            activity,
                            ReportArgsHelper,
                            type
                        )
                    }
                    reserveCallback.invoke(true)
                } else {
                    // The second argument is false here, while the beta branch passes
                    // BaseConfigMonitor.isSupportReadHCalendar() and the read-calendar flow passes
                    // true.
                    CalendarScheduleHelper.requestCalendarPermission(
                        DELAY_REQUESTPE_RMISSION_AFTER_TOAST,
                        false,
                        appInfoBean
                    ) { success ->
                        GCLog.i(
                            TAG,
                            "handleReserveOnSupportReadHCalendar " +
                                "requestCalendarPermission rst:$success"
                        )
                        reserveCallback.invoke(success)
                    }
                    // The notify dialog is started right after the permission request is launched,
                    // not in its callback. It opens only once the calendar dialog has been shown
                    // at least SHOW_AUTH_DIALOG_COUNT_LIMIT (2) times.
                    if (GcSPHelper.clickCalendarDlgShowCount >=
                        SHOW_AUTH_DIALOG_COUNT_LIMIT && activity is
                        FragmentActivity
                    ) {
                        NotifyDialogHelper.showNotifyDialogOnFolRes(
                            DELAY_REQUESTPE_RMISSION_AFTER_TOAST,
                            activity,
                            ReportArgsHelper,
                            type
                        )
                    }
                }
            } else {
                reserveCallback.invoke(false)
            }
        }
    }

    /**
     * Prompt flow for apps whose calendar can be read. When the persisted auto-install flag is
     * already on, only a toast plus either the notify dialog or a permission request follows. When
     * it is off, the authorization dialog (showDialogOnReserveSuccess) may be shown; that dialog
     * sets the flag, and how often it appears is limited by installReserveAppsAuthDlgShowCount and
     * by the days since it was last shown.
     */
    private fun handleReserveOnSupportReadHCalendar(
        appInfoBean: AppInfoBean,
        hasPermission: Boolean,
        activity: Activity?,
        onEnd: (success: Boolean) -> Unit
    ) {
        GCLog.d(TAG, "handleReserveOnSupportReadHCalendar")
        // The flag is written by the checkbox in showDialogOnReserveSuccess. Once it is true, this
        // method no longer shows the authorization dialog.
        if (GcSPHelper.autoInstallReserveAppsInAllChannel) {
            GCLog.d(
                TAG,
                "handleReserveOnSupportReadHCalendar autoInstallReserveAppsInAllChannel"
            )
            if (appInfoBean.showToast != "0") {
                showReserveTip(false, null)
                // Permission is not requested when it is already held or when the calendar dialog
                // has already been shown at least 2 times. Either case opens the notify dialog and
                // reports true.
                if (hasPermission ||
                    (
                        GcSPHelper.clickCalendarDlgShowCount >=
                            SHOW_AUTH_DIALOG_COUNT_LIMIT
                        )
                ) {
                    GCLog.d(
                        TAG,
                        "handleReserveOnSupportReadHCalendar hasPermission"
                    )
                    if (activity is FragmentActivity) {
                        NotifyDialogHelper.showNotifyDialogOnFolRes(
                            DELAY_REQUESTPE_RMISSION_AFTER_TOAST,
                            activity,
                            ReportArgsHelper,
                            type
                        )
                    }
                    onEnd(true)
                } else {
                    CalendarScheduleHelper.requestCalendarPermission(
                        DELAY_REQUESTPE_RMISSION_AFTER_TOAST,
                        true,
                        appInfoBean
                    ) { success ->
                        GCLog.i(
                            TAG,
                            "handleReserveOnSupportReadHCalendar " +
                                "requestCalendarPermission rst:$success"
                        )
                        onEnd.invoke(success)
                    }
                }
            } else {
                onEnd(false)
            }
        } else {
            GCLog.d(
                TAG,
                "handleReserveOnSupportReadHCalendar no-autoInstallReserveAppsInAllChannel"
            )
            if (hasPermission) {
                // Whole days since the authorization dialog was last shown; the integer division
                // truncates. For example, 691,200,000 ms / 86,400,000 = 8, which meets the 7-day
                // interval.
                val oneDays =
                    (
                        System.currentTimeMillis() -
                            GcSPHelper.lastInstallReserveAppsAuthDlgShowTime
                        ) / ONEDAY_MILLISECOND
                GCLog.d(
                    TAG,
                    "handleReserveOnSupportReadHCalendar " +
                        "toast on hasPermission, dlgCount:${GcSPHelper.installReserveAppsAuthDlgShowCount} interval:$oneDays"
                )
                // With permission held, the dialog is shown while fewer than 2 shows have
                // happened, or again once at least 7 days have passed. For example, a count of 5
                // after 3 days falls through to the toast. The check also needs a FragmentActivity
                // and a showToast other than "0".
                if (activity is FragmentActivity &&
                    (
                        (
                            GcSPHelper.installReserveAppsAuthDlgShowCount <
                                SHOW_AUTH_DIALOG_COUNT_LIMIT
                            ) ||
                            (oneDays >= SHOW_AUTH_DIALOG_INTERVAL.toLong())
                        ) &&
                    (appInfoBean.showToast != "0")
                ) {
                    // Permission is already held, so the user's OK reports true whatever the
                    // checkbox says.
                    showDialogOnReserveSuccess(appInfoBean, activity) { _ ->
                        onEnd(true)
                    }
                } else if (appInfoBean.showToast != "0") {
                    showReserveTip(false, null)
                    if (activity is FragmentActivity) {
                        NotifyDialogHelper.showNotifyDialogOnFolRes(
                            DELAY_REQUESTPE_RMISSION_AFTER_TOAST,
                            activity,
                            ReportArgsHelper,
                            type
                        )
                    }
                    onEnd(true)
                } else {
                    onEnd(false)
                }
            } else {
                GCLog.d(
                    TAG,
                    "handleReserveOnSupportReadHCalendar " +
                        "toast on no-Permission, dlgCount:${GcSPHelper.installReserveAppsAuthDlgShowCount}"
                )
                // Without permission, only the show count limits the dialog (fewer than 2 shows);
                // the 7-day re-show does not apply here.
                if (activity is FragmentActivity && GcSPHelper.installReserveAppsAuthDlgShowCount <
                    SHOW_AUTH_DIALOG_COUNT_LIMIT && appInfoBean.showToast != "0"
                ) {
                    // After OK, permission is requested with no delay, because no toast comes
                    // before it. The result of the request becomes the outcome.
                    showDialogOnReserveSuccess(appInfoBean, activity) { _ ->
                        CalendarScheduleHelper.requestCalendarPermission(
                            0L,
                            true,
                            appInfoBean
                        ) { success ->
                            GCLog.i(
                                TAG,
                                "handleReserveOnSupportReadHCalendar " +
                                    "requestCalendarPermission rst:$success"
                            )
                            onEnd.invoke(success)
                        }
                    }
                } else if (appInfoBean.showToast != "0") {
                    showReserveTip(false, null)
                    // The notify dialog and a true result come only when the count is above 2,
                    // that is, 3 or more. With a count of 2, or without a FragmentActivity,
                    // permission is requested instead.
                    if (activity is FragmentActivity && GcSPHelper.installReserveAppsAuthDlgShowCount >
                        SHOW_AUTH_DIALOG_COUNT_LIMIT
                    ) {
                        NotifyDialogHelper.showNotifyDialogOnFolRes(
                            DELAY_REQUESTPE_RMISSION_AFTER_TOAST,
                            activity,
                            ReportArgsHelper,
                            type
                        )
                        onEnd(true)
                    } else {
                        CalendarScheduleHelper.requestCalendarPermission(
                            DELAY_REQUESTPE_RMISSION_AFTER_TOAST,
                            true,
                            appInfoBean
                        ) { success ->
                            GCLog.i(
                                TAG,
                                "handleReserveOnSupportReadHCalendar " +
                                    "requestCalendarPermission rst:$success"
                            )
                            onEnd.invoke(success)
                        }
                    }
                } else {
                    onEnd(false)
                }
            }
        }
    }

    private fun isWithin7days(publishTime: String): Boolean {
        return try {
            val publishMillis = publishTime.toLong()
            val currentTimeMillis = System.currentTimeMillis()
            val sevenDaysAgo = publishMillis - 7 * ONEDAY_MILLISECOND
            return (currentTimeMillis >= sevenDaysAgo + 1 && currentTimeMillis < publishMillis)
        } catch (e: Throwable) {
            false
        }
    }

    @JvmStatic
    suspend fun onReserveResult(
        appInfoBean: AppInfoBean,
        operationResp: ReserveAppResultResp,
        activity: Activity?
    ) {
        val orderInfo = appInfoBean.orderInfo
        // A null orderInfo skips only the status copy; result handling still runs.
        orderInfo?.apply {
            status = operationResp.orderStatus
        }
        withContext(Dispatchers.Main) {
            OnReserveResultCallback.handleOperationResult(operationResp, appInfoBean, activity)
        }
        appInfoBean.clickBtnType = ReportClickType.NONE_DEFAULT_TYPE.code
    }

    /**
     * A woven join point: the point cuts for its annotations run first, and AutoReserveInvoker
     * then reaches autoReserveOriginal. The argument and name arrays must match that method's
     * parameter list.
     */
    @AopKeep
    @DownloadReportPoint
    fun autoReserve(@AppInfoEntity appInfoBean: AppInfoBean) {
        joinPoint("autoReserve", "autoReserveOriginal", arrayOf(AppInfoBean::class.java), arrayOf("appInfoBean"))
            .apply { setArgs(arrayOf<Any?>(appInfoBean), AutoReserveInvoker()) }.execute()
    }

    /**
     * The request runs as fire-and-forget on appScope. Each call creates a fresh IntRef starting
     * at 3, a mutable holder that autoReserveCollect receives.
     */
    fun autoReserveOriginal(appInfoBean: AppInfoBean) {
        GCLog.i(TAG, "autoReserve http request: ${appInfoBean.packageName}")
        // At most three retries (see retryAutoReserve).
        appScope.launch { autoReserveCollect(appInfoBean, Ref.IntRef().apply { element = 3 }) }
    }

    /**
     * The reserve check and operation run in CheckDownloadAspect, which this point hands the bean
     * to.
     */
    @AopKeep
    @CheckDownloadPoint
    fun handleReserveOperation(@AppInfoEntity appInfoBean: AppInfoBean) {
        // The name and type arrays must match handleReserveOperationOriginal's single AppInfoBean
        // parameter for the woven lookup.
        joinPoint("handleReserveOperation", "handleReserveOperationOriginal", arrayOf(AppInfoBean::class.java), arrayOf("appInfoBean"))
            .apply { setArgs(arrayOf<Any?>(appInfoBean), HandleReserveOperationInvoker()) }.execute()
    }

    fun handleReserveOperationOriginal(appInfoBean: AppInfoBean) {
    }

    @AopKeep
    @DownloadReportPoint
    fun nodeReserveOrCancelOperation(@AppInfoEntity appInfoBean: AppInfoBean) {
        // Routes to nodeReserveOrCancelOperationOriginal through NodeReserveOrCancelInvoker after
        // the DownloadReportPoint point cut.
        joinPoint("nodeReserveOrCancelOperation", "nodeReserveOrCancelOperationOriginal", arrayOf(AppInfoBean::class.java), arrayOf("appInfoBean"))
            .apply { setArgs(arrayOf<Any?>(appInfoBean), NodeReserveOrCancelInvoker()) }.execute()
    }

    /**
     * When the bean already has appNodeInfo, that object is changed in place. Values from
     * orderInfo overwrite applyId and nodeType, and the package name always comes from the bean.
     * The request runs on a new IO scope that is not tied to any lifecycle.
     */
    fun nodeReserveOrCancelOperationOriginal(appInfoBean: AppInfoBean) {
        val appNodeInfo = appInfoBean.appNodeInfo ?: AppNode()
        appInfoBean.orderInfo?.let {
            appNodeInfo.applyId = it.applyId
            appNodeInfo.nodeType = it.orderType
        }
        appNodeInfo.packageName = appInfoBean.packageName
        // A reserved node is cancelled, any other is reserved.
        val willReserve = !appInfoBean.isReserved()
        // The direction is fixed before launch, so a later change to the bean's reserved state
        // does not flip this request.
        CoroutineScope(Dispatchers.IO).launch {
            com.hihonor.gamecenter.bu_base.reserve.nodeReserveOrCancelOperation(appInfoBean, willReserve, appNodeInfo)
        }
    }

    /**
     * The join point a woven method builds: the point cuts of [name]'s annotations run, and the last
     * one goes on to [originalName] through the invoker that setArgs() is given.
     */
    private fun joinPoint(name: String, originalName: String, types: Array<Class<*>>, names: Array<String>) =
        wovenJoinPoint(name, this, originalName, ReserveHelper::class.java, types, names)

    /**
     * Skips the query on the first account-info fetch, and when ProcessHelper reports a passive
     * start with no activity (value 1). Otherwise it starts the no-argument
     * queryMyReserveAfterLogin on an IO coroutine and returns at once.
     */
    fun queryMyReserveAfterLogin(isFirstGetAccountInfo: Boolean) {
        if (isFirstGetAccountInfo) {
            GCLog.d(TAG, "queryMyReserveAfterLogin firstLogin")
            return
        }
        if (ProcessHelper.isPassiveStartUpAndNoActivity() == 1) {
            GCLog.i(TAG, "queryReserve queryMyReserveAfterLogin nps return")
            return
        }
        GCLog.d(TAG, "queryMyReserveAfterLogin start")
        CoroutineScope(Dispatchers.IO).launch { this.queryMyReserveAfterLogin() }
    }

    /**
     * Returns the Deferred at once; callers await it for the response. The package-level function
     * takes reserveType first, so the arguments are reordered here.
     */
    fun queryPushReverseParameter(
        packageName: String?,
        reserveType: Int?,
        extraParam: String?
    ): Deferred<QueryPushReserveParamResp> {
        val result = QueryPushReserveParamResp()
        // When every attempt throws, an empty response is handed back.
        return CoroutineScope(Dispatchers.IO).async {
            com.hihonor.gamecenter.bu_base.reserve.queryPushReverseParameter(reserveType, packageName, extraParam) ?: result
        }
    }

    /**
     * The "end" log is written as soon as the coroutine is launched, before the query finishes.
     */
    fun queryReserveOnlineInfo() {
        GCLog.d(TAG, "queryReserveOnlineInfo start")
        CoroutineScope(Dispatchers.IO).launch {
            com.hihonor.gamecenter.bu_base.reserve.queryReserveOnlineInfo(ArrayList())
        }
        GCLog.d(TAG, "queryReserveOnlineInfo end")
    }

    /**
     * The upload starts only when no native Android ID is stored under that preference key yet and
     * the UDID agreement has been given; otherwise only a log line is written.
     */
    fun uploadUdidAndroidIdentifier() {
        if (TextUtils.isEmpty(ReservedSPManager.queryReservedNativeAndroidId("sp_file_name_reserved_native_android_id")) &&
            BootController.amsServiceContext.isUdidAgreed()
        ) {
            CoroutineScope(Dispatchers.IO).launch { com.hihonor.gamecenter.bu_base.reserve.uploadUdidAndroidIdentifier() }
        } else {
            GCLog.d(TAG, "has uploadUdidAndroidIdentifier()")
        }
    }

    /**
     * Entry point for a tap on the reserve button. The guards run in order: missing orderInfo,
     * basic-service mode (which posts the agreement event), a login requirement for one download
     * event id, and fast double taps. Node reservations go to nodeReserveOrCancelOperation; all
     * others go to reserveOrCancelReserve. A new reservation starts at once, but a cancel needs
     * confirmation in a dialog.
     */
    fun reserveOperation(appInfoBean: AppInfoBean, activity: Activity?) {
        if (appInfoBean.orderInfo == null) {
            GCLog.e(TAG, "orderInfo is null ")
            return
        }
        if (BootController.isBasicServiceWork()) {
            BootEventDispatcher.postAgreementSignEvent()
            GCLog.i(TAG, "return current isBasicServiceWork")
            return
        }
        // Applies only to this exact event id. A logged-out user is sent to login and this tap is
        // dropped, so the user has to tap again after logging in.
        if ("8810380004" == appInfoBean.downloadEvenId && !GcAccountManager.isUserLogin()) {
            GcAccountManager.startLogin()
            GCLog.i(TAG, "start login by self")
            return
        }
        // Tested after the login guard, so a tap that only starts the login still leaves the other
        // guards unchecked.
        if (ViewClickUtil.isFastDoubleClick()) {
            GCLog.i(TAG, "reserveOperation return current isFastDoubleClick")
            return
        }
        // Node reservations never go through reserveOrCancelReserve and never set clickBtnType.
        if (appInfoBean.isNodeReserve()) {
            GCLog.i(TAG, "reserveOperation isNodeReserve")
            if (!appInfoBean.isReserved()) {
                nodeReserveOrCancelOperation(appInfoBean)
            } else if (activity != null) {
                // Cancelling needs a FragmentActivity for the dialog. Any other activity only logs
                // an error, and a null activity does nothing.
                if (activity is FragmentActivity) {
                    val builder = DialogCustomFragment.Builder()
                        .setContent(R.string.zy_cancel_reserve_tip)
                    val positiveBuilder = builder.setPositive(R.string.confirm).setOnClickPositiveListener { dialog ->
                        nodeReserveOrCancelOperation(appInfoBean)
                        dialog.dismiss()
                    }
                    positiveBuilder.setNegative(R.string.zy_cancel).setOnClickNegativeListener { dialog ->
                        dialog.dismiss()
                    }.build().showInActivity(activity)
                } else {
                    GCLog.e(TAG, "reserveOperation cancel reserve with activity is not FragmentActivity")
                }
            }
            return
        }
        if (appInfoBean.isReserved()) {
            GCLog.i(TAG, "reserveOperation cancel reserve with activity is null:${activity == null}")
            if (activity != null) {
                if (activity is FragmentActivity) {
                    val builder = DialogCustomFragment.Builder()
                        .setContent(R.string.zy_cancel_reserve_tip)
                    // clickBtnType is set only when the user confirms, just before the request, so
                    // a dismissed dialog leaves the bean unchanged.
                    val positiveBuilder = builder.setPositive(R.string.confirm).setOnClickPositiveListener { dialog ->
                        appInfoBean.clickBtnType = ReportClickType.RESERVE_TYPE.code
                        reserveOrCancelReserve(appInfoBean, false, activity)
                        dialog.dismiss()
                    }
                    positiveBuilder.setNegative(R.string.zy_cancel).setOnClickNegativeListener { dialog ->
                        dialog.dismiss()
                    }.build().showInActivity(activity)
                } else {
                    GCLog.e(TAG, "reserveOperation cancel reserve with activity is not FragmentActivity")
                }
            }
        } else {
            // A new reservation skips confirmation and marks the click as RESERVE_TYPE for
            // reporting; onReserveResult resets it later.
            appInfoBean.clickBtnType = ReportClickType.RESERVE_TYPE.code
            reserveOrCancelReserve(appInfoBean, true, activity)
        }
    }

    /**
     * Chooses the toast text. An auto-reserve click type gets the auto text; any other value,
     * including null, gets the logged-in or logged-out text. showNewToast is passed through to
     * XToast.
     */
    private fun showReserveTip(showNewToast: Boolean = false, clickBtnType: Int? = null) {
        if (clickBtnType != ReportClickType.AUTO_RESERVE_TYPE.code) {
            if (GcAccountManager.isUserLogin()) {
                XToast.showShortToast(R.string.game_detail_follow_success_reserved_toast, showNewToast)
            } else {
                XToast.showShortToast(R.string.subscribe_tip_content_new, showNewToast)
            }
            return
        }
        XToast.showShortToast(R.string.game_aoto_reserved_follow_success_toast, showNewToast)
    }

    /**
     * A private woven join point. Boolean's javaPrimitiveType gives the JVM boolean class, so the
     * lookup matches the primitive parameter of reserveOrCancelReserveOriginal.
     */
    @AopKeep
    @DownloadReportPoint
    private fun reserveOrCancelReserve(
        @AppInfoEntity appInfoBean: AppInfoBean,
        isReserve: Boolean,
        activity: Activity?
    ) {
        joinPoint(
            "reserveOrCancelReserve", "reserveOrCancelReserveOriginal",
            arrayOf(AppInfoBean::class.java, Boolean::class.javaPrimitiveType!!, Activity::class.java),
            arrayOf("appInfoBean", "isReserve", "activity")
        ).apply { setArgs(arrayOf<Any?>(appInfoBean, isReserve, activity), ReserveOrCancelReserveInvoker()) }.execute()
    }

    /**
     * The basic-service guard is checked again when the request actually runs, so a cancel
     * confirmed later from the dialog also respects it.
     */
    fun reserveOrCancelReserveOriginal(appInfoBean: AppInfoBean, isReserve: Boolean, activity: Activity?) {
        GCLog.i(TAG, "reserveOrCancelReserve")
        if (BootController.isBasicServiceWork()) {
            BootEventDispatcher.postAgreementSignEvent()
            GCLog.i(TAG, "return current isBasicServiceWork")
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            com.hihonor.gamecenter.bu_base.reserve.reserveOrCancelReserve(appInfoBean, isReserve, activity)
        }
    }

    /**
     * Builds the calendar add and update entries for reserved apps and passes the list to
     * CalendarScheduleHelper, even when the list is empty. Entries without a name or a publish
     * time are skipped. The cold-start timestamp is written on every call, including one with null
     * input.
     */
    fun traverseUpdateReservedCalendarEvent(appInfoBeans: List<AppInfoBean>?) {
        val calendarList = ArrayList<ReserveCalendarBean>()
        val currentTimeMillis = System.currentTimeMillis()
        GCLog.d(TAG, "traverseUpdateReservedCalendarEvent info.size: ${appInfoBeans?.size}")
        if (appInfoBeans != null) {
            for (bean in appInfoBeans) {
                val name = bean.name
                if (name.isNullOrEmpty()) {
                    GCLog.i(TAG, "traverseUpdateReservedCalendarEvent title is null")
                    continue
                }
                val publishTime = bean.orderInfo?.publishTime
                if (publishTime.isNullOrEmpty()) {
                    GCLog.i(TAG, "traverseUpdateReservedCalendarEvent time is null")
                    continue
                }
                val previousTimeStr = ReservedSPManager.queryReservedCalendarTime(name)
                GCLog.d(
                    TAG,
                    "traverseUpdateReservedCalendarEvent previousTimeStr: $previousTimeStr , publishTime: " +
                        "$publishTime, deviceTime:$currentTimeMillis, name:$name"
                )
                // 发布时间无法解析时继续按需要更新处理
                try {
                    // A reserved app whose publish time has already passed is skipped. For
                    // example, with a device time of 5000 and a publish time "4000", no entry is
                    // made.
                    val lessThanDeviceTime = currentTimeMillis > publishTime.toLong()
                    if (!bean.isReserved() || lessThanDeviceTime) {
                        GCLog.i(
                            TAG,
                            "traverseUpdateReservedCalendarEvent don't need update, isReserved:" +
                                "${bean.isReserved()}, lessThanDeviceTime:$lessThanDeviceTime"
                        )
                        continue
                    }
                } catch (e: Throwable) {
                }
                // The stored time is compared without regard to case. An entry is skipped only
                // when it is unchanged and CalendarScheduleHelper.isEndingWithDay accepts
                // onlineDesc; otherwise the event is written again.
                if (previousTimeStr.equals(publishTime, true) &&
                    CalendarScheduleHelper.isEndingWithDay(bean.orderInfo?.onlineDesc)
                ) {
                    GCLog.i(TAG, "traverseUpdateReservedCalendarEvent don't need update")
                    continue
                }
                // With no stored time, the entry becomes ADD_RESERVE_CALENDAR_EVENT (0); with any
                // stored time it becomes UPDATE_RESERVE_CALENDAR_EVENT (1). For example, stored
                // "1000" against publish "2000" gives an update.
                calendarList.add(
                    ReserveCalendarBean(
                        name,
                        bean.packageName,
                        publishTime,
                        if (previousTimeStr.isEmpty()) ADD_RESERVE_CALENDAR_EVENT else UPDATE_RESERVE_CALENDAR_EVENT,
                        bean.versionCode,
                        bean.orderInfo?.onlineDesc
                    )
                )
            }
            CalendarScheduleHelper.updateReservedCalendarEventList(calendarList, true)
        }
        GcSPHelper.lastColdStartUpdateCalendarTime = System.currentTimeMillis()
    }

    /**
     * Returns without a query unless both read and write calendar permission are held; the upload
     * itself runs on an IO coroutine.
     */
    fun uploadHCalendarReserveInfo() {
        if (!PermissionHelper.checkCalendarReadWritePermission()) {
            GCLog.i(TAG, "uploadHCalendarReserveInfo() not have calendar permission to query")
            return
        }
        CoroutineScope(Dispatchers.IO).launch { com.hihonor.gamecenter.bu_base.reserve.uploadHCalendarReserveInfo() }
    }

    /**
     * Shows the auto-install authorization dialog with its checkbox checked by default. The dialog
     * cannot be closed with back or outside touches, so autoInstall runs only after OK. The show
     * count and show time are updated when the dialog is shown, not when it is clicked; these
     * values limit it in handleReserveOnSupportReadHCalendar. The exposure report is also sent at
     * show time.
     */
    private fun showDialogOnReserveSuccess(
        appInfoBean: AppInfoBean,
        activity: FragmentActivity,
        autoInstall: (success: Boolean) -> Unit
    ) {
        GCLog.d(TAG, "showDialogOnReserveSuccess")
        val view = View.inflate(activity, R.layout.gc_dialog_content_checkbox, null)
        val messageView = view.findViewById<TextView>(R.id.dialog_message)
        messageView.setText(R.string.reserve_auth_dlg_subtitle)
        // Makes links in the subtitle text clickable.
        messageView.movementMethod = LinkMovementMethod.getInstance()
        val checkBox = view.findViewById<HwCheckBox>(R.id.dialog_checkbox)
        checkBox.setText(R.string.reserve_auth_dlg_content)
        checkBox.isChecked = true
        DialogCustomFragment.Builder()
            .setDialogType(9)
            .setTitle(R.string.reserve_auth_dlg_title_v1)
            .setCustomView(view)
            .isCancelByBackPress(false)
            .isCancelable(false)
            .setPositive(R.string.ok)
            .setOnClickPositiveListener { dialog ->
                val checked = checkBox.isChecked
                GCLog.d(TAG, "showDialogOnReserveSuccess onClick\uff0c selected\uff1a$checked")
                dialog.dismiss()
                // The flag is written before the selection report, whose default status parameter
                // reads it: 1 when checked, 0 when not.
                GcSPHelper.autoInstallReserveAppsInAllChannel = checked
                appScope.launch(Dispatchers.IO) { showDialogOnReserveSuccessUpdate() }
                GCLog.d(TAG, "showDialogOnReserveSuccess report selected result")
                reportAutoInstallReserveAppsAllChannelSelected(
                    appInfoBean.packageName ?: "",
                    appInfoBean.refId.toString()
                )
                // The checkbox state goes to the caller last, after the flag, the background
                // update and the report.
                autoInstall(checked)
            }
            .build()
            .showInActivity(activity)
        // Counted when the dialog is shown, so a dialog the user never answers still counts toward
        // the limit of 2.
        GcSPHelper.installReserveAppsAuthDlgShowCount = GcSPHelper.installReserveAppsAuthDlgShowCount + 1
        GcSPHelper.lastInstallReserveAppsAuthDlgShowTime = System.currentTimeMillis()
        GCLog.d(TAG, "showDialogOnReserveSuccess report eposure")
        reportAutoInstallReserveAppsAllChannelEposure(
            appInfoBean.packageName ?: "",
            appInfoBean.refId.toString()
        )
    }

    /**
     * Uploads a reserve install status and returns true only when a response is present and
     * reports success; any exception gives false. On false, the status is saved in
     * ReservedSPManager as a ReserveInstallStatusBean.
     */
    suspend fun uploadReserveOnlineStatusResult(
        packageName: String,
        installStatus: Int,
        orderType: Int,
        applyId: String?
    ): Boolean {
        var result = false
        GCLog.i(
            TAG,
            "upload reserve online status " +
                "packageName: $packageName, installStatus: $installStatus, " +
                "orderType:$orderType"
        )
        kotlin.runCatching {
            val reserveImpl = ReserveReqImpl.singleton as IReserve
            result = reserveImpl.uploadReserveOnlineStatus(
                packageName,
                installStatus,
                orderType,
                applyId
            )?.isSuccess() == true
        }.onFailure {
            result = false
        }
        GCLog.i(
            TAG,
            "upload reserve online status :$result"
        )
        if (!result) {
            var reportInfo = ReserveInstallStatusBean(packageName, installStatus, orderType, applyId)
            ReservedSPManager.saveReserveInstallStatus(reportInfo)
        }
        return result
    }

    /**
     * Maps the download state of a reserved game to a status upload: cancel gives 1, install
     * failure gives 2, and installed gives 0. Any other state sends nothing. For an ordinary
     * download, only an installed package listed in mReserveOnlineApp reports success.
     */
    fun syncReserveDownloadTaskState(downloadInfo: DownloadInfoTransfer) {
        GCLog.d(
            TAG,
            "syncReserveDownloadTaskState downloadType:${downloadInfo.downloadType}" +
                ", state:${downloadInfo.state}, errorCode:" +
                "${downloadInfo.errorCode} ,errorMsg:${downloadInfo.errorMsg}"
        )
        val orderType = BizConstants.PushNotifyDownloadType.getQueryReverseOrderType(downloadInfo.downloadType)
        // A non-empty upgradeApplyId in the report map takes priority over downloadInfo.applyId.
        // The map value has to be a String or absent; any other type makes the cast throw.
        val upgradeApplyId = downloadInfo.reportMap["upgradeApplyId"] as String?
        val applyId = if (upgradeApplyId.isNullOrEmpty()) downloadInfo.applyId else upgradeApplyId

        if (isGameReverseType(downloadInfo.downloadType)) {
            when (downloadInfo.state) {
                DownloadStatus.CANCELED.status -> {
                    // 上传预约取消状态
                    appScope.launch {
                        uploadReserveOnlineStatusResult(
                            downloadInfo.pkgName,
                            RESERVE_ONLINE_CANCEL_INSTALL,
                            orderType,
                            applyId
                        )
                    }
                }

                DownloadStatus.INSTALL_FAILED.status -> {
                    // Error code "27" returns without any upload.
                    if (downloadInfo.errorCode == "27") {
                        GCLog.e(
                            TAG,
                            "syncReserveDownloadTaskState reserve installed"
                        )
                        return
                    }
                    // 上传安装失败状态
                    appScope.launch {
                        uploadReserveOnlineStatusResult(
                            downloadInfo.pkgName,
                            RESERVE_ONLINE_INSTALL_FAILURE,
                            orderType,
                            applyId
                        )
                    }
                }

                DownloadStatus.FAILED.status -> {
                    // A plain download failure is uploaded only for error codes "1009" or "2018",
                    // and only when the message contains "byCalendarHPackageName".
                    if (downloadInfo.errorCode == "1009" || downloadInfo.errorCode == "2018") {
                        if (downloadInfo.errorMsg?.contains("byCalendarHPackageName") == true) {
                            // 上传安装失败状态
                            appScope.launch {
                                uploadReserveOnlineStatusResult(
                                    downloadInfo.pkgName,
                                    RESERVE_ONLINE_INSTALL_FAILURE,
                                    orderType,
                                    applyId
                                )
                            }
                        }
                    }
                }

                DownloadStatus.INSTALLED.status -> {
                    // 上传安装成功状态
                    appScope.launch {
                        uploadReserveOnlineStatusResult(
                            downloadInfo.pkgName,
                            RESERVE_ONLINE_INSTALL_SUCCESS,
                            orderType,
                            applyId
                        )
                    }
                }
            }
        } else if (downloadInfo.downloadType == ReportDownloadType.DOWNLOAD.code &&
            mReserveOnlineApp.contains(downloadInfo.pkgName) &&
            downloadInfo.state == DownloadStatus.INSTALLED.status
        ) {
            appScope.launch {
                uploadReserveOnlineStatusResult(
                    downloadInfo.pkgName,
                    RESERVE_ONLINE_INSTALL_SUCCESS,
                    orderType,
                    applyId
                )
            }
        }
    }

    /**
     * Reads the installed package and copies its version and hash data into a new GameUpdateBean.
     * A package that is not found still gives a bean, with null fields and versionCode 0. Only an
     * exception gives null.
     */
    @SuppressLint("SuspiciousIndentation")
    fun getGameUpdateBean(packageName: String): GameUpdateBean? {
        try {
            val pkgInfo = IapUtil.getPackageInfo(AppContext.appContext, packageName)
            val bean = GameUpdateBean()
            bean.packageName = pkgInfo?.packageName
            bean.versionCode = pkgInfo?.versionCode ?: 0
            bean.versionName = pkgInfo?.versionName
            bean.sha256 = pkgInfo?.let {
                ApkSignHelper.getAppSha256Str(AppContext.appContext, it.packageName)
            }
            bean.fileSha256 = pkgInfo?.let {
                ApkFileSha256Manager.getApkFileSha256(it.packageName)
            }
            // When the package info is missing, the install source is looked up with an empty
            // package name.
            bean.installSourceApk = ApkFileSha256Manager.getApkInstallSourceInfo(pkgInfo?.packageName ?: "")
            return bean
        } catch (e: Throwable) {
            return null
        }
    }

    /**
     * True for a small card that has orderInfo.
     */
    private fun isBigEventSmallCard(appInfo: AppInfoBean): Boolean {
        return (appInfo.isSmallCard() && appInfo.orderInfo != null)
    }

    /**
     * True only for APP_TYPE_RESRVED apps whose reservationType is 0, or whose orderType is 4 and
     * which are already installed.
     */
    private fun isForceShowReserve(appInfo: AppInfoBean): Boolean {
        return (
            (appInfo.proType == AppType.APP_TYPE_RESRVED) &&
                (
                    (appInfo.reservationType == 0)
                        ||
                        (
                            (appInfo.orderInfo?.orderType == 4) &&
                                (appInfo.downloadState == DownloadStatus.INSTALLED.status)
                            )
                    )
            )
    }

    /**
     * 是否支持重试的编码
     */
    fun isSupportRetryCode(code: Int): Boolean {
        // Every code except 3, 1002 and 10001 can be retried. For example, 500 gives true and 1002
        // gives false.
        return code != 3 && code != 1002 && code != 10001
    }

    /**
     * A null bean gives false. Otherwise any one of three conditions is enough: a reserve-type app
     * with orderType other than 4 that is not a GP link and not installed; isForceShowReserve; or
     * isBigEventSmallCard. For example, an installed APP_TYPE_RESRVED app with orderType 4 still
     * counts, through the force-show rule.
     */
    fun isReserveButtonType(appInfo: AppInfoBean?): Boolean {
        return appInfo?.let {
            (
                (
                    (
                        it.isReserveType() &&
                            (it.orderInfo?.orderType != 4) &&
                            !it.isLinkGP() &&
                            (it.downloadState != DownloadStatus.INSTALLED.status)
                        ) ||
                        isForceShowReserve(it)
                    ) ||
                    isBigEventSmallCard(it)
                )
        } ?: false
    }

    private const val VALUE_HIDE = "0"
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000.
     */
    private const val ONEDAY_MILLISECOND = 86400000L
    /**
     * Passed as the last argument of every showNotifyDialogOnFolRes call.
     */
    private val type = 1
    private const val MAX_RETRY_COUNT = 3
    private const val RETRY_DELAY_TIME: Long = 2000
    /**
     * The same limit applies to both the calendar-dialog count and the authorization-dialog count.
     */
    private const val SHOW_AUTH_DIALOG_COUNT_LIMIT = 2
    /**
     * Counted in whole days, compared with the truncated day count in
     * handleReserveOnSupportReadHCalendar.
     */
    private const val SHOW_AUTH_DIALOG_INTERVAL = 7

    /**
     * Given as the first argument of the permission and notify-dialog calls after a toast. The
     * dialog path with no toast passes 0 instead.
     */
    const val DELAY_REQUESTPE_RMISSION_AFTER_TOAST = 3000L

    const val ADD_RESERVE_CALENDAR_EVENT = 0

    const val UPDATE_RESERVE_CALENDAR_EVENT = 1

    const val DELETE_RESERVE_CALENDAR_EVENT = 2

    /**
     * Uploaded when a reserved download is cancelled.
     */
    const val RESERVE_ONLINE_CANCEL_INSTALL = 1

    /**
     *  安装成功
     */
    private const val RESERVE_ONLINE_INSTALL_SUCCESS = 0

    /**
     *  安装失败
     */
    private const val RESERVE_ONLINE_INSTALL_FAILURE = 2

    /**
     * The body is empty; the GCVarReportPoint annotation carries the event id. The default
     * arguments are read from ReportArgsHelper when the call is made, so the report uses the page
     * values of that moment.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100018002")
    fun reportAutoInstallReserveAppsAllChannelEposure(
        app_package: String,
        app_id: String,
        first_page_code: String = ReportArgsHelper.first_page_code,
        current_page_code: String = ReportArgsHelper.current_page_code,
        first_page_id: Int = ReportArgsHelper.first_page_id,
        current_page_id: Int = ReportArgsHelper.current_page_id,
        from_page_code: String = ReportArgsHelper.from_page_code,
        from_page_id: Int = ReportArgsHelper.from_page_id,
        from_ass_id: String = ReportArgsHelper.from_ass_id
    ) {
    }

    /**
     * status defaults to the current auto-install flag, read at call time, so this must be called
     * after the flag is written.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100018003")
    fun reportAutoInstallReserveAppsAllChannelSelected(
        app_package: String,
        app_id: String,
        first_page_code: String = ReportArgsHelper.first_page_code,
        current_page_code: String = ReportArgsHelper.current_page_code,
        first_page_id: Int = ReportArgsHelper.first_page_id,
        current_page_id: Int = ReportArgsHelper.current_page_id,
        from_page_code: String = ReportArgsHelper.from_page_code,
        from_page_id: Int = ReportArgsHelper.from_page_id,
        from_ass_id: String = ReportArgsHelper.from_ass_id,
        status: Int = if (GcSPHelper.autoInstallReserveAppsInAllChannel) 1 else 0
    ) {
    }

    /**
     * The two points' original bodies, which their AOP invokers call; empty like the points.
     */
    fun reportAutoInstallReserveAppsAllChannelEposureOriginal(
        app_package: String, app_id: String, first_page_code: String, current_page_code: String,
        first_page_id: Int, current_page_id: Int, from_page_code: String, from_page_id: Int, from_ass_id: String
    ) {
    }

    fun reportAutoInstallReserveAppsAllChannelSelectedOriginal(
        app_package: String, app_id: String, first_page_code: String, current_page_code: String,
        first_page_id: Int, current_page_id: Int, from_page_code: String, from_page_id: Int, from_ass_id: String,
        status: Int
    ) {
    }
}
