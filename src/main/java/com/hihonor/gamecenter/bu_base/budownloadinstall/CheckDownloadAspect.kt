/*
 * Intercepts calls to methods marked with CheckDownloadPoint and decides whether, and when, the
 * wrapped download action runs. invoke takes the AppInfoBean from the first argument and an
 * optional event id from the second. On a Default-dispatcher coroutine it routes the click: quick
 * games, reserve and community zones, and installed apps are handled directly, and everything else
 * goes to clickInstallButtonVerification. That path may pass through the child-mode password and
 * the login or guardian checks, then downloadOrReserve, and finally downloadOnly, where storage,
 * network and mobile-data prompts gate joinPoint.proceed(). The AppInfoBean is changed along the
 * way (play-while-download flags, downloadInWifi, controlType), and the wrapped method sees those
 * changes when it proceeds; invoke itself returns null on every path.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import android.content.Intent
import android.net.Uri
import com.flyjingfish.android_aop_annotation.ProceedJoinPoint
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AppType
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.aop.annotation.ReportId
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportDownloadType
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_ad.req.AdTrackManager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.aop.annotation.AppInfoEntity
import com.hihonor.gamecenter.bu_base.aop.annotation.CheckDownloadPoint
import com.hihonor.gamecenter.bu_base.assembly.AssemblyHelper
import com.hihonor.gamecenter.bu_base.guardianverification.GuardianVerificationHelper
import com.hihonor.gamecenter.bu_base.guardianverification.IGuardianVerificationListener
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseActivity
import com.hihonor.gamecenter.bu_base.quickgame.QuickGameUtils
import com.hihonor.gamecenter.bu_base.reserve.ReserveHelper
import com.hihonor.gamecenter.bu_base.router.nav.CommunityNavHelper
import com.hihonor.gamecenter.bu_base.uitls.CloudGameHelper
import com.hihonor.gamecenter.bu_base.uitls.DataFlowInstallHelper
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.ShowWifiDownloadTipUtils
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.IntentHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.SdCardHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.gamecenter.sharedir.ShareDirManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LogRegistryHelper
import unnamed.MiscHelperUtils
import unnamed.MiscHelpers

/**
 * Pointcut whose invoke replaces the annotated call; the original method body runs only where
 * joinPoint.proceed() is reached, usually later on the main thread.
 */
class CheckDownloadAspect : BasePointCut<CheckDownloadPoint> {

    private val TAG = "CheckDownloadAspect"

    /**
     * Every exit returns null, and proceed() runs inside a coroutine launched here, so any return
     * value of the wrapped method is discarded and the caller never waits for it.
     */
    override fun invoke(joinPoint: ProceedJoinPoint, anno: CheckDownloadPoint): Any? {
        try {
            val argsAnnotations = joinPoint.targetMethod.parameterAnnotations
            val args = joinPoint.args ?: return null
            // Only the first annotation on the first parameter is checked; unless it is
            // AppInfoEntity the call is dropped and the wrapped method never runs.
            if (argsAnnotations.isEmpty() || args.isEmpty() || argsAnnotations[0].isEmpty() || argsAnnotations[0][0] !is AppInfoEntity) {
                return null
            }
            // A first argument that is not an AppInfoBean becomes null here and produces the "not
            // supported" toast.
            val appInfoBean = args[0] as? AppInfoBean
            GCLog.d(TAG, "checkDownloadPointAround appInfoBean : $appInfoBean")
            if (appInfoBean == null) {
                GCLog.e("DOWNLOAD_INSTALL", "CheckDownloadAspect checkDownloadPointAround() appInfo is null so return!")
                XToast.showShortToast(R.string.app_not_support_download)
                return null
            }
            // The event id is read only when the second parameter carries ReportId as its first
            // annotation; a null or empty value keeps the bean's existing downloadEvenId.
            if (argsAnnotations.size > 1 && argsAnnotations[1].isNotEmpty() && argsAnnotations[1][0] is ReportId && args.size > 1) {
                val eventId = args[1] as? String
                if (!eventId.isNullOrEmpty()) {
                    appInfoBean.downloadEvenId = eventId
                    GCLog.d(TAG, "downloadEventId :$eventId")
                }
            }
            // A fresh scope is created per click and is not tied to any lifecycle; the surrounding
            // try only covers work up to launch, so exceptions inside the coroutine are not caught
            // by it.
            val scope = CoroutineScope(Dispatchers.Default)
            scope.launch {
                // For any event id other than 8810080004, buttonShowType 3 switches the bean to
                // play-while-download and starts the cloud game on the main thread. Clearing
                // downloadInWifi makes downloadOnly show the cloud-game mobile-data prompt when
                // not on Wi-Fi.
                if (appInfoBean.downloadEvenId != "8810080004") {
                    if (appInfoBean.buttonShowType == 3) {
                        appInfoBean.isPlayWhileDownload = true
                        appInfoBean.downloadInWifi = null
                        appInfoBean.downloadType = ReportDownloadType.PLAY_WHILE_DOWNLOAD.code
                        withContext(Dispatchers.Main) {
                            AssemblyHelper.startCloudGame(appInfoBean)
                        }
                    } else {
                        // Outside play-while-download, a leftover cloud-game click type is reset
                        // so reporting does not treat this as a cloud-game click.
                        if (appInfoBean.clickBtnType == ReportClickType.CLOUD_GAME_TYPE.code) {
                            appInfoBean.clickBtnType = ReportClickType.NONE_DEFAULT_TYPE.code
                        }
                        appInfoBean.isPlayWhileDownload = false
                    }
                }
                // Set before any routing, so every branch below and the wrapped method see
                // controlType 1.
                appInfoBean.controlType = 1
                // gameType 1 only reports the click and opens the quick-game deep link when
                // QuickGameUtils accepts it; proceed() is never called for it.
                appInfoBean.gameType?.let {
                    if (it == 1) {
                        XDownloadReportHelper.reportDownloadClick(appInfoBean)
                        appInfoBean.quickGameInfo?.deeplink?.let { dp ->
                            if (QuickGameUtils.isQuickGameDeepLink(dp)) {
                                QuickGameUtils.intentToQuickGame(dp, ReportArgsHelper.item_pos, appInfoBean, appInfoBean.channelInfo, appInfoBean.extraChannelInfo)
                            }
                        }
                        return@launch
                    }
                }
                // Reserve-show zones open the detail page instead of downloading.
                if (appInfoBean.proType == AppType.APP_TYPE_ZONE_RESERVE_SHOW) {
                    XDownloadReportHelper.reportDownloadClick(appInfoBean)
                    AssemblyHelper.jumpDetailPageFromAppInfo(appInfoBean)
                    return@launch
                }
                // Community zones open the forum page for refId; a null refId becomes the string
                // "null" through the template.
                if (appInfoBean.proType == AppType.APP_TYPE_ZONE_COMMUNITY) {
                    XDownloadReportHelper.reportDownloadClick(appInfoBean)
                    CommunityNavHelper.toForumDetailActivity(forumId = "${appInfoBean.refId}")
                    return@launch
                }
                // Node downloads go straight to verification, skipping the installed-state and
                // network checks below.
                if (isNodeDownload(appInfoBean)) {
                    clickInstallButtonVerification(appInfoBean, joinPoint)
                    return@launch
                }
                // With innerStyle 1 and reservationType 0, an installed app is opened and anything
                // else is verified; the network check below is skipped for both.
                if (appInfoBean.innerStyle == 1 &&
                    appInfoBean.reservationType == 0
                ) {
                    if (appInfoBean.downloadState == DownloadStatus.INSTALLED.status) {
                        IntentHelper.openCurrentActivity(ActivityManagerHelper.getCurrentActivity(), appInfoBean.packageName)
                        XDownloadReportHelper.reportDownloadClick(appInfoBean)
                    } else {
                        clickInstallButtonVerification(appInfoBean, joinPoint)
                    }
                    return@launch
                }
                // For node reservations of an installed app, event 8810080004 opens the app and
                // any other event goes through verification.
                if (isNodeReserve(appInfoBean)) {
                    if (appInfoBean.downloadEvenId == "8810080004") {
                        IntentHelper.openCurrentActivity(ActivityManagerHelper.getCurrentActivity(), appInfoBean.packageName)
                        XDownloadReportHelper.reportDownloadClick(appInfoBean)
                    } else {
                        clickInstallButtonVerification(appInfoBean, joinPoint)
                    }
                    return@launch
                }
                // Installed, not a reserve click and not gameType 2: the app is opened instead of
                // downloaded. The map carries 1-based positions, so ass_pos 0 and item_pos 2 give
                // "1" and "3".
                if (appInfoBean.downloadState == DownloadStatus.INSTALLED.status &&
                    appInfoBean.clickBtnType != ReportClickType.RESERVE_TYPE.code &&
                    appInfoBean.gameType != 2
                ) {
                    val map = LinkedHashMap<String, String>()
                    map["componentPosition"] = (ReportArgsHelper.ass_pos + 1).toString()
                    map["elementPosition"] = (ReportArgsHelper.item_pos + 1).toString()
                    map["dpMethod"] = "0"
                    map["dpType"] = "0"

                    // Ads with a delayed deep link are opened through the link, falling back to the package
                    if (appInfoBean.adInfo?.delayDpLink != null && appInfoBean.hasAd == true) {
                        try {
                            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started
                            // from the application context rather than an activity.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(appInfoBean.adInfo?.delayDpLink))
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            AppContext.appContext.startActivity(intent)
                            AdTrackManager.reportDeepLinkJumpSuccess(appInfoBean, ReportArgsHelper.ass_pos + 1, ReportArgsHelper.item_pos + 1)
                        } catch (e: Throwable) {
                            // Any failure to start the deep link reports error 1004 and falls back
                            // to opening the app by package name.
                            dpFailAndOpenByPackageName(appInfoBean, "1004", "", map)
                            MiscHelpers.logErrorConcat("deeplink Exception: ", e.message)
                        }
                    } else {
                        IntentHelper.openCurrentActivity(ActivityManagerHelper.getCurrentActivity(), appInfoBean.packageName)
                    }
                    // The click is reported on both the deep-link and the package-name path.
                    XDownloadReportHelper.reportDownloadClick(appInfoBean)
                    return@launch
                } else if (appInfoBean.downloadState == DownloadStatus.INSTALLED.status &&
                    appInfoBean.clickBtnType != ReportClickType.RESERVE_TYPE.code &&
                    appInfoBean.gameType == 2
                ) {
                    // Installed gameType 2 opens the quick game center; nothing happens if there
                    // is no current activity.
                    ActivityManagerHelper.getCurrentActivity()?.let {
                        QuickGameUtils.startQuickGameCenter(it)
                    }
                    XDownloadReportHelper.reportDownloadClick(appInfoBean)
                    return@launch
                } else if (appInfoBean.downloadState == DownloadStatus.INSTALLING.status && appInfoBean.isReplacedUp == 1) {
                    XToast.showShortToast(R.string.app_updating_try_again_hint)
                    return@launch
                }
                // An APN type of -1 is treated as no connection, and the click stops here before
                // any verification.
                if (NetworkHelper.getAPNType() == -1) {
                    GCLog.e("DOWNLOAD_INSTALL", "CheckDownloadAspect checkDownloadPointAround() autoDealClick no Internet connection so return!")
                    XToast.showShortToast(R.string.zy_no_network_error)
                    return@launch
                }
                clickInstallButtonVerification(appInfoBean, joinPoint)
            }
        } catch (throwable: Throwable) {
            LogRegistryHelper.logError("CheckDownloadAspect checkDownloadPointAround() error exception: ", throwable.message, TAG)
        }
        return null
    }

    /**
     * Despite the name, this only checks free storage: install space after INSTALL_FAILED,
     * otherwise download space given the current progress. The flag passed is 1 when shared
     * directories are unsupported and 0 otherwise.
     */
    private fun checkCanVisitDB(appInfo: AppInfoBean, currentDownloadState: Int?): Boolean {
        val canUseCache = !ShareDirManager.isSupportShareDir(AppContext.appContext)
        return if (currentDownloadState == DownloadStatus.INSTALL_FAILED.status) {
            SdCardHelper.isEnoughToInstall(appInfo.getFileSize(), if (canUseCache) 1 else 0)
        } else {
            SdCardHelper.isEnoughToDownload(appInfo.getFileSize(), if (canUseCache) 1 else 0, appInfo.downloadProgress)
        }
    }

    /**
     * The password screen needs a BaseActivity to host its launcher, so any other current activity
     * skips straight to the minors checks.
     */
    private suspend fun childModeVerification(appInfo: AppInfoBean, joinPoint: ProceedJoinPoint) {
        try {
            val currentActivity = ActivityManagerHelper.getCurrentActivity()
            if (currentActivity !is BaseActivity<*>) {
                minorsModeVerification(appInfo, joinPoint)
                return
            }
            // With restriction 2, the continuation is stored as pendingAction before the password
            // intent is launched. If the activity has no launcher, nothing is shown and this click
            // goes no further.
            if (MinorsModeSetting.getChildModeInstallationRestriction() == 2) {
                val callback = currentActivity.childModeVerificationCallback
                // Runs once the parent control password has been confirmed
                callback.pendingAction = {
                    CoroutineScope(Dispatchers.Default).launch { minorsModeVerification(appInfo, joinPoint) }
                }
                callback.launcher?.launch(MinorsModeSetting.parentControlPasswordIntent())
            } else {
                minorsModeVerification(appInfo, joinPoint)
            }
        } catch (e: Throwable) {
            // Any error while setting up the password check falls through to the minors checks, so
            // a failure here does not block the download.
            LogRegistryHelper.logErrorThrowable("checkMinorsModes onFailure: ", e, TAG)
            minorsModeVerification(appInfo, joinPoint)
        }
    }

    /**
     * Downloads that can already pause, and items already reserved, skip all age checks. Child
     * mode triggers the password check only when the app holds the system-signature permission.
     */
    internal suspend fun clickInstallButtonVerification(appInfo: AppInfoBean, joinPoint: ProceedJoinPoint) {
        if (appInfo.downloadState.canPause() ||
            (appInfo.isReserveType() && appInfo.isReserved()) ||
            (appInfo.proType == AppType.APP_TYPE_RESRVED_BATE && appInfo.isReserved())
        ) {
            downloadOrReserve(appInfo, joinPoint)
        } else if (MinorsModeSetting.getChildMode() && HonorDeviceUtils.checkSystemSignaturePermission()) {
            childModeVerification(appInfo, joinPoint)
        } else {
            minorsModeVerification(appInfo, joinPoint)
        }
    }

    /**
     * With no package name and no store link there is nothing to download, so a toast is shown and
     * proceed() is not called.
     */
    private suspend fun downloadOnly(appInfo: AppInfoBean, joinPoint: ProceedJoinPoint) {
        if (appInfo.packageName.isNullOrEmpty() && !appInfo.isLinkGP()) {
            GCLog.i("DOWNLOAD_INSTALL", "CheckDownloadAspect downloadOrReserve() packageName is: ${appInfo.packageName} and appInfo isLinkGP is: ${appInfo.isLinkGP()} so return!")
            XToast.showShortToast(R.string.app_not_support_download)
            return
        }
        // Store links are opened with ACTION_VIEW on downUrl and return without proceed(). If that
        // throws, the toast appears only when unwrapResultException yields non-null; otherwise
        // execution falls through to the normal download path below.
        if (appInfo.isLinkGP()) {
            try {
                XDownloadReportHelper.reportDownloadClick(appInfo)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data = Uri.parse(appInfo.downUrl)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                ActivityManagerHelper.getCurrentActivity()?.startActivity(intent)
                return
            } catch (throwable: Throwable) {
                if (MiscHelperUtils.unwrapResultException(throwable) != null) {
                    XToast.showShortToast(R.string.app_not_support_download)
                    return
                }
            }
        }
        val currentDownloadState = appInfo.downloadState
        // A play-while-download item that is already running still goes through the network checks
        // below, so its cloud-game prompt can appear.
        val hasCloudGameUi = (appInfo.isPlayWhileDownload == true && currentDownloadState.canPause())
        // States that cannot start, other than a running play-while-download, call joinPoint.proceed()
        // directly and skip the network and storage checks.
        if (!currentDownloadState.canStart() && !hasCloudGameUi) {
            withContext(Dispatchers.Main) {
                joinPoint.proceed()
            }
            return
        }
        // Network type and storage are read on the current background dispatcher before switching
        // to Main for the UI work.
        val isWifi = NetworkHelper.isWifiNetWork()
        val canVisitDB = checkCanVisitDB(appInfo, currentDownloadState)
        withContext(Dispatchers.Main) {
            if (!canVisitDB) {
                GCLog.i("DOWNLOAD_INSTALL", "CheckDownloadAspect downloadOrReserve() can not visit DB so return!")
                XToast.showShortToast(R.string.zy_cardException)
                return@withContext
            }
            // For play-while-download, Wi-Fi proceeds at once and an earlier choice in
            // downloadInWifi proceeds without asking. A null choice pauses a WAITING item and
            // shows the cloud-game prompt, where both answers proceed.
            if (appInfo.isPlayWhileDownload == true) {
                if (isWifi) {
                    joinPoint.proceed()
                } else if (appInfo.downloadInWifi == null) {
                    if (currentDownloadState == DownloadStatus.WAITING.status) {
                        appInfo.downloadState = DownloadStatus.PAUSED.status
                    }
                    ShowWifiDownloadTipUtils.showCloudGameMobileNetTips(appInfo.getFileSize(), object : ShowWifiDownloadTipUtils.OnShowMobileDataSaveTipsListener {
                        override fun continueDownload() {
                            appInfo.downloadInWifi = false
                            CloudGameHelper.startCloudGame(appInfo)
                            joinPoint.proceed()
                        }
                        override fun waitForWifi() {
                            appInfo.downloadInWifi = true
                            joinPoint.proceed()
                        }
                    })
                } else {
                    joinPoint.proceed()
                }
            } else {
                // The size prompted for is what remains to fetch. For example, 200 MB with a
                // streamlined ratio of 40 gives 80 MB, and at 25% progress the remainder is 60 MB.
                // Ratios outside 1..99 leave the size unchanged, and multiplying before dividing
                // keeps the integer result from truncating early.
                var fileSize = appInfo.getFileSize()
                if (DownloadInstallDataConvertHelper.isDiffPkgApk(appInfo)) {
                    appInfo.diffApk?.let { fileSize = it.fileSize }
                }
                // Streamlined install only downloads the given percentage of the package
                appInfo.streamlinedInstallVO?.ratio?.toInt()?.let {
                    if (it in 1 until 100) {
                        fileSize = fileSize * it / 100
                    }
                }
                val remainingFileSize = fileSize * (100 - appInfo.downloadProgress) / 100
                // Off Wi-Fi a large remainder shows the data-saving prompt. Otherwise the download
                // proceeds, and downloadInWifi records whether the size needed a prompt, even on
                // Wi-Fi.
                val needWifiOrPopUp = DataFlowInstallHelper.needShowTips(remainingFileSize)
                if (!isWifi && needWifiOrPopUp) {
                    showWifiDownloadTip(appInfo, joinPoint, remainingFileSize)
                } else {
                    appInfo.downloadInWifi = needWifiOrPopUp
                    joinPoint.proceed()
                }
            }
        }
    }

    /**
     * Reserve buttons and reserve clicks run the reservation on Main with the current activity and
     * never call proceed(); everything else goes to downloadOnly.
     */
    internal suspend fun downloadOrReserve(appInfo: AppInfoBean, joinPoint: ProceedJoinPoint) {
        GCLog.i("DOWNLOAD_INSTALL", "CheckDownloadAspect downloadOrReserve() appInfo name is:${appInfo.packageName}, type is: ${appInfo.proType}.")
        if (ReserveHelper.isReserveButtonType(appInfo) || appInfo.clickBtnType == ReportClickType.RESERVE_TYPE.code) {
            GCLog.d(TAG, "appInfo isReserveType return")
            withContext(Dispatchers.Main) {
                ReserveHelper.reserveOperation(appInfo, ActivityManagerHelper.getCurrentActivity())
            }
        } else {
            downloadOnly(appInfo, joinPoint)
        }
    }

    /**
     * A failure is reported only for ads with a non-empty delayed deep link, but the app is opened
     * by package name in every case.
     */
    internal fun dpFailAndOpenByPackageName(appInfo: AppInfoBean, errorCode: String, errorMsg: String = "", addMap: LinkedHashMap<String, String>) {
        if (appInfo.hasAd == true) {
            val deeplinkStr = appInfo.adInfo?.delayDpLink
            if (!deeplinkStr.isNullOrEmpty()) {
                AdTrackManager.reportCommonsFail(appInfo, errorCode, errorMsg, "4", addMap, "dpFails")
            }
        }
        IntentHelper.openCurrentActivity(ActivityManagerHelper.getCurrentActivity(), appInfo.packageName)
    }

    /**
     * A missing appNodeInfo makes the comparisons false, so the result is false. Node type 4,
     * offline status 0 and reserve enabled 1 must all hold, for an app that is not installed and
     * not a small card.
     */
    internal fun isNodeDownload(appInfo: AppInfoBean): Boolean {
        return (appInfo.appNodeInfo?.nodeType == 4 &&
            appInfo.appNodeInfo?.onlineStatus == 0 &&
            appInfo.appNodeInfo?.enabledReserveStatus == 1 &&
            appInfo.downloadState != DownloadStatus.INSTALLED.status &&
            !appInfo.isSmallCard())
    }

    /**
     * A null orderInfo gives false; only order type 4 on an installed app counts.
     */
    internal fun isNodeReserve(appInfo: AppInfoBean): Boolean {
        return (appInfo.orderInfo?.orderType == 4 &&
            appInfo.downloadState == DownloadStatus.INSTALLED.status)
    }

    /**
     * Paused downloads resume without any country, login or guardian check.
     */
    internal suspend fun minorsModeVerification(appInfo: AppInfoBean, joinPoint: ProceedJoinPoint) {
        if (appInfo.downloadState == DownloadStatus.PAUSED.status) {
            downloadOrReserve(appInfo, joinPoint)
            return
        }
        // The current country is matched exactly against the comma-separated list; an unlisted
        // country skips every check.
        val checkList = GcSPHelper.downloadCertificationCountries.split(",")
        if (checkList.contains(BootController.countryCode)) {
            // Without a login the login screen is started and this click goes no further.
            if (!GcAccountManager.isUserLogin()) {
                GcAccountManager.startLogin()
            } else if (AMSCountryCodeHelper.isTW(BootController.countryCode)) {
                GCLog.i(TAG, "minorsModeVerification is TW")
                downloadOrReserve(appInfo, joinPoint)
            } else if (MinorsModeSetting.getMinorsAccount()) {
                // For minor accounts the download continues only after the guardian dialog's
                // positive answer, on a new Default scope; a negative answer drops the click.
                GuardianVerificationHelper.showDialog(object : IGuardianVerificationListener {
                    override fun onPositive() {
                        CoroutineScope(Dispatchers.Default).launch {
                            downloadOrReserve(appInfo, joinPoint)
                        }
                    }
                    override fun onNegative() {}
                })
            } else {
                downloadOrReserve(appInfo, joinPoint)
            }
        } else {
            downloadOrReserve(appInfo, joinPoint)
        }
    }

    /**
     * fileSizeIn is the remaining download size computed by downloadOnly; the callbacks run from
     * the prompt's listener after the user chooses.
     */
    internal fun showWifiDownloadTip(appInfoBean: AppInfoBean, joinPoint: ProceedJoinPoint, fileSizeIn: Long) {
        // Both choices call joinPoint.proceed(). They differ only in whether the download waits for
        // Wi-Fi.
        ShowWifiDownloadTipUtils.showMobileDataSaveTips(fileSizeIn, object : ShowWifiDownloadTipUtils.OnShowMobileDataSaveTipsListener {
            override fun continueDownload() {
                appInfoBean.downloadInWifi = false
                joinPoint.proceed()
            }
            override fun waitForWifi() {
                appInfoBean.downloadInWifi = true
                joinPoint.proceed()
            }
        })
    }
}
