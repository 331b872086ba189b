/*
 * Collects and reports app-start analytics. On splash start it works out how the app was launched
 * (launcher icon, third party, push or local notification) and stores that in the shared report
 * arguments. It then sends start events to two report managers and may clear the launcher badge.
 * On main start it reads the setting switches, maps each boolean to 1 for on and 2 for off,
 * reports them twice, and starts a coroutine that reports the installed package list as JSON. The
 * two methods marked GCVarReportPoint have empty bodies, so each report rests on their parameters
 * and the annotation's event id.
 */
package com.hihonor.gamecenter.bu_base.report

import android.app.Activity
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportLaunchType
import com.hihonor.gamecenter.base_report.utils.BaseReportArgs
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.app.MainProcessStartHelper
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.SettingSwitchHelper
import com.hihonor.gamecenter.bu_base.uitls.desktop.BadgeNumHelper
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LaunchPackageHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper
import kotlinx.coroutines.launch

/** 应用启动上报工具 */
object AppStartUpReportHelper : BaseReportArgs() {

    const val START_UP_TAG = "START_UP_TAG"

    /** 应用启动上报 */
    fun onSplashStartUp(activity: Activity, intent: Intent?) {
        GCLog.d(TAG, "onSplashStartUp")
        reportStartApp(activity, intent)
    }

    fun onMainStartUp() {
        // Passed through as a number, unlike the boolean switches below, which become 1 or 2.
        val mobileDataLimit = GcSPHelper.downloadInMobileDataLimit.toInt()

        val autoUpdateAppSwitch = GcSPHelper.settingAppUpdateSwitch
        val activeNotifyGame = GcSPHelper.settingReceiveNotificationSwitch
        val updateNotifyGame = GcSPHelper.settingUpdateCompleteNotifySwitch
        // Read from the system notification permission, not from stored preferences, so it
        // reflects the user's current OS setting.
        val activeNotifyPush =
            NotificationManagerCompat.from(AppContext.appContext).areNotificationsEnabled()
        val activeNotifySystem = GcSPHelper.settingSystemNotificationSwitch

        val suggestSwitch = SettingSwitchHelper.isGamePersonaliseNotice()
        val reserveWishSwitch = GcSPHelper.settingReserveWishListNotificationSwitch
        val gamePersonaliseSwitch = SettingSwitchHelper.isGamePersonaliseRecommend()
        val floatWindowSwitch = GcSPHelper.gcFloatSwitch
        val activityDialogSwitch = GcSPHelper.activityDialogSwitch
        val messagePushSwitch = GcSPHelper.settingMessageNotificationSwitch
        val emailPushSwitch = GcSPHelper.settingEmailNotificationSwitch
        val wlanAutoUpdateApp = GcSPHelper.autoWlanUpdateAppSetting
        val reserveIotAutoInstall = GcSPHelper.autoInstallReserveAppsInAllChannel
        val aiImprovementSwitch = GcSPHelper.settingAiAssistantImproveSwitch

        // Arguments are positional and must match the parameter order. For example,
        // wlanAutoUpdateApp fills wifi_auto_update, which comes before floating_layer, even though
        // the locals are read in another order. Badge style and state are passed as read.
        reportSettingPageSwitchStatus(
            mobileDataLimit, if (autoUpdateAppSwitch) 1 else 2, if (activeNotifyGame) 1 else 2,
            if (updateNotifyGame) 1 else 2, if (activeNotifyPush) 1 else 2,
            if (activeNotifySystem) 1 else 2, if (suggestSwitch) 1 else 2,
            if (reserveWishSwitch) 1 else 2, if (gamePersonaliseSwitch) 1 else 2,
            if (wlanAutoUpdateApp) 1 else 2, if (floatWindowSwitch) 1 else 2,
            if (activityDialogSwitch) 1 else 2, if (messagePushSwitch) 1 else 2,
            if (emailPushSwitch) 1 else 2, if (reserveIotAutoInstall) 1 else 2,
            if (aiImprovementSwitch) 1 else 2, MainProcessStartHelper.badgeStyle, MainProcessStartHelper.badgeSwitch
        )
        // Reads the values again instead of reusing the locals. It sends twelve values and leaves
        // out the float window, activity dialog, message, email and badge fields.
        XAppStartReportManager.reportSettingPageSwitchStatus(
            GcSPHelper.downloadInMobileDataLimit.toInt(),
            if (GcSPHelper.settingAppUpdateSwitch) 1 else 2,
            if (GcSPHelper.settingReceiveNotificationSwitch) 1 else 2,
            if (GcSPHelper.settingUpdateCompleteNotifySwitch) 1 else 2,
            if (NotificationManagerCompat.from(AppContext.appContext).areNotificationsEnabled()) 1 else 2,
            if (GcSPHelper.settingSystemNotificationSwitch) 1 else 2,
            if (SettingSwitchHelper.isGamePersonaliseNotice()) 1 else 2,
            if (GcSPHelper.settingReserveWishListNotificationSwitch) 1 else 2,
            if (SettingSwitchHelper.isGamePersonaliseRecommend()) 1 else 2,
            if (GcSPHelper.autoWlanUpdateAppSetting) 1 else 2,
            if (GcSPHelper.autoInstallReserveAppsInAllChannel) 1 else 2,
            if (GcSPHelper.settingAiAssistantImproveSwitch) 1 else 2
        )
        // Runs on appScope, so the package scan does not block onMainStartUp, which returns before
        // the report is sent.
        appScope.launch {
            reportInstallationList()
        }
    }

    /**
     * Empty body: the parameter names and values are the payload for this event id.
     */
    @GCVarReportPoint(eventId = "8810000016")
    fun reportSettingPageSwitchStatus(
        mobile_install_remind: Int,
        notice: Int,
        in_push: Int,
        update_notice: Int,
        out_push: Int,
        non_push: Int,
        sell_push: Int,
        preorder_push: Int,
        individual: Int,
        wifi_auto_update: Int,
        floating_layer: Int,
        activity_dialog: Int,
        text_message: Int,
        mail: Int,
        all_source_reservation: Int,
        service_impro: Int,
        badge_style: Int,
        badge_state: Int
    ) {
    }

    /** 上报应用启动 */
    private fun reportStartApp(activity: Activity, intent: Intent?) {
        // If a SplashActivity is already alive, this start is not reported at all.
        if (ActivityManagerHelper.hasAliveActivity(hashSetOf("SplashActivity"))) {
            return
        }
        // Stays THIRD unless one of the checks below overrides it.
        var launchType = ReportLaunchType.THIRD
        val sourceBounds = intent?.sourceBounds
        // The home launcher package is looked up only when the intent carries sourceBounds, the
        // bounds of the view that started it.
        val homeLauncherPkg = if (sourceBounds != null) {
            PackageHelper.getHomeLauncherPkg(AppContext.appContext) ?: ""
        } else {
            ""
        }
        // 未取到桌面包名时，按启动来源包名判断是否由桌面启动
        var launchPackage = if (homeLauncherPkg.isNotEmpty()) {
            // A resolved launcher package counts as an icon launch.
            launchType = ReportLaunchType.ICON
            homeLauncherPkg
        } else {
            val pkg = LaunchPackageHelper.getLaunchPackage(activity)
            // A substring match, so any source package whose name contains "launcher" also counts
            // as ICON.
            if (pkg.contains("launcher")) {
                launchType = ReportLaunchType.ICON
            }
            pkg
        }
        var pushType = ""
        // Reading extras can throw, so a failure is logged and pushType stays empty, which means
        // no push override.
        runCatching {
            pushType = intent?.getStringExtra("PushNotifyType") ?: ""
        }.onFailure {
            GCLog.e(TAG, "getPushType is error: ${it.message}")
        }
        // Push overrides the icon or third-party result and credits the app's own package.
        if (pushType == "gamecenter installed" || pushType == "4") { // 激活推送
            launchType = ReportLaunchType.PUSH_MARKET
            launchPackage = AppContext.appContext.packageName
        }
        var notifyLaunch = false
        runCatching {
            notifyLaunch = intent?.getBooleanExtra("key_notify_launch", false) ?: false
        }.onFailure {
            GCLog.e(TAG, "getNotifyLaunch is error: ${it.message}")
        }
        // Checked after push, so it wins: an intent with both PushNotifyType "4" and
        // key_notify_launch true ends up as ACTIVATION_NOTIFICATION.
        if (notifyLaunch) { // 激活本地通知
            launchType = ReportLaunchType.ACTIVATION_NOTIFICATION
            launchPackage = AppContext.appContext.packageName
        }

        val launchTypeCode = launchType.code
        // Stored in the shared report arguments before the start events below are sent.
        ReportArgsHelper.launch_type = launchTypeCode
        ReportArgsHelper.launch_package = launchPackage
        // 应用启动
        ReportArgsHelper.is_cold = 1
        ProcessHelper.processStartUpType = ProcessHelper.ProcessStartUpScene.NORMAL.scene

        ReportArgsHelper.updateLaunchTypeAndPkg(ProcessHelper.processStartUpType)
        // The fourth argument is always 1 here, and the badge counts are read at call time.
        GCReportManager.startApp(
            launchTypeCode,
            launchPackage,
            BadgeNumHelper.getTotalNum(),
            1,
            internal_badge = BadgeNumHelper.getInternalBadge(),
            push_trans_badge = BadgeNumHelper.getPushTransBadge(),
            badge_style = MainProcessStartHelper.badgeStyle,
            badge_state = MainProcessStartHelper.badgeSwitch
        )
        XAppStartReportManager.reportStartApp(
            launchTypeCode,
            launchPackage,
            BadgeNumHelper.getTotalNum(),
            1
        )
        // The badge is cleared only when the remove mode is 0 and the launch was by icon, so push
        // or notification launches leave it in place.
        if (BadgeNumHelper.desktopBadgeRemoveMode == 0 &&
            launchTypeCode == ReportLaunchType.ICON.code
        ) {
            // 点击图标启动时清除角标
            BadgeNumHelper.clearNumOnLauncher()
        }
    }

    /** 上报安装列表 */
    suspend fun reportInstallationList() {
        // Skips SHA-256 collection, since only the package name and version code are reported.
        val installApps = GetAppInfoRepository.getInstalledPackages(obtainSha256 = false)

        val jsonArray = JsonArray()
        installApps.forEach {
            val jsonObject = JsonObject()
            jsonObject.addProperty("app_package", it.packageName)
            jsonObject.addProperty("app_version", it.versionCode)
            jsonArray.add(jsonObject)
        }
        // An empty installed list sends nothing.
        if (jsonArray.size() <= 0) {
            return
        }
        // Produces, for example, [{"app_package":"com.a.b","app_version":3}].
        val jsonStr = jsonArray.toString()

        reportLocalInstallList(jsonStr)
    }

    /**
     * Empty body: install_list carries the JSON array built by reportInstallationList.
     */
    @GCVarReportPoint(eventId = "8810000019")
    fun reportLocalInstallList(
        install_list: String
    ) {
    }

    /**
     * Log tag for this helper's GCLog calls.
     */
    const val TAG = "StartUpReportHelper"
}
