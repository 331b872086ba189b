/*
 * Gathers start-up and settings state and hands it to the report managers. reportSplashStartUp
 * decides the launch type and launching package, stores them in ReportArgsHelper, and sends the
 * start to GCReportManager and XAppStartReportManager. reportMainStartUp turns each settings
 * switch into 1 for on and 2 for off and reports the values through two paths. It then starts a
 * coroutine that reports the installed app list as JSON. The methods marked with VarReportPoint
 * have empty bodies and only carry an eventId and named parameters.
 */
package com.hihonor.gamecenter.appstartup.report

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo

import androidx.core.app.NotificationManagerCompat

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.GameUpdateBean
import com.hihonor.gamecenter.base_report.aop.annotation.VarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportLaunchType
import com.hihonor.gamecenter.base_report.utils.BaseReportArgs
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XAppStartReportManager
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.SettingSwitchHelper
import com.hihonor.gamecenter.bu_base.uitls.desktop.BadgeNumHelper
import com.hihonor.gamecenter.com_utils.scope.appCoroutineScope
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LaunchPackageHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.GcDownloadInstallConstant

import kotlinx.coroutines.launch

object AppStartUpReportHelper : BaseReportArgs(){

    /**
     * Queries installed apps, leaving out system, disabled and hidden ones, and builds one
     * {app_package, app_version} object per app. The JSON text is reported through the given
     * helper. Two apps give a two-element array, and an empty list sends nothing.
     */
    suspend fun reportInstallationList(helper: AppStartUpReportHelper) {
        val installationList: List<GameUpdateBean> = GetAppInfoRepository.getInstalledAppList(
            includeSystemApps = false,
            includeDisabledApps = false,
            includeHiddenApps = false
        )
        val jsonArray = JsonArray()
        installationList.forEach {
            val obj = JsonObject()
            obj.addProperty("app_package", it.packageName)
            obj.addProperty("app_version", it.versionCode)
            jsonArray.add(obj)
        }
        if (jsonArray.size() > 0) {
            val installList: String = jsonArray.toString()
            helper.reportLocalInstallList(installList)
        }
    }

    fun reportSplashStartUp(activity: Activity, intent: Intent?) {
        GCLog.d("StartUpReportHelper", "onSplashStartUp")
        if (ActivityManagerHelper.isActivityExist("SplashActivity")) return //// 如果已经有splashActivity就不上报启动
        var launchType = ReportLaunchType.THIRD
        var launchPackageName = ""
        // Source bounds on the intent are taken as a launch from the home screen. The default HOME
        // activity's package is resolved, and a non-empty result counts as an icon launch.
        val sourceBounds = intent?.sourceBounds
        if (sourceBounds != null) {
            // package of the default HOME activity, i.e. the launcher
            val context: Context = AppContext.appContext
            val homeIntent = Intent("android.intent.action.MAIN")
            homeIntent.addCategory("android.intent.category.HOME")
            val resolveInfo: ResolveInfo? =
                context.packageManager.resolveActivity(homeIntent, PackageManager.MATCH_DEFAULT_ONLY)
            val activityInfo: ActivityInfo? = resolveInfo?.activityInfo
            launchPackageName = activityInfo?.packageName ?: ""
            launchType =  if (launchPackageName.isNotEmpty()) ReportLaunchType.ICON else ReportLaunchType.THIRD
        }
        // This fallback runs when there were no source bounds or no HOME package resolved. The
        // caller package from LaunchPackageHelper counts as an icon launch only if its name
        // contains "launcher"; otherwise the launch is THIRD.
        if (launchPackageName.isEmpty()) {
            launchPackageName = LaunchPackageHelper.getLaunchPackage(activity)
            launchType =  if (launchPackageName.contains("launcher")) ReportLaunchType.ICON else ReportLaunchType.THIRD
        }
        var pushType = ""
        // An exception while reading the extra is only logged, and the empty default is kept.
        try {
            pushType = intent?.getStringExtra("PushNotifyType") ?: ""
        } catch (e: Throwable) {
            GCLog.e("StartUpReportHelper", "getPushType is error: $e")
        }
        // Later checks override earlier ones. A push type of "gamecenter installed" or "4" makes
        // the launch PUSH_MARKET from this app's own package. A true notify-launch flag below then
        // replaces that with ACTIVATION_NOTIFICATION.
        if (pushType == "gamecenter installed" || pushType == "4") {
            launchType = ReportLaunchType.PUSH_MARKET
            launchPackageName = AppContext.appContext.packageName
        }
        var isNotifyLaunch = false
        try {
            isNotifyLaunch = intent?.getBooleanExtra("key_notify_launch", false) == true
        } catch (e: Throwable) {
            GCLog.e("StartUpReportHelper", "getNotifyLaunch is error: $e")
        }
        if(isNotifyLaunch){
            launchType = ReportLaunchType.ACTIVATION_NOTIFICATION
            launchPackageName = AppContext.appContext.packageName
        }
        // The final launch type code and package are stored with launch flag 1 before the start
        // events are sent. The download and install process start-up scene is also set to NORMAL.
        ReportArgsHelper.run {
            this.launchType = launchType.code
            this.launchPackageName = launchPackageName
            this.setLaunchFlag(1)
        }
        GcDownloadInstallConstant.run {
            this.setProcessStartUpScene(GcDownloadInstallConstant.ProcessStartUpScene.NORMAL.scene)
        }
        val badgeHelper = BadgeNumHelper
        // Both managers get the same arguments. The third argument is 1 when the desktop badge is
        // enabled and 0 otherwise.
        GCReportManager.startApp(launchType.code, launchPackageName, if (badgeHelper.isBadgeEnabled()) 1 else 0, 1)
        XAppStartReportManager.reportStartApp(launchType.code, launchPackageName, if (badgeHelper.isBadgeEnabled()) 1 else 0, 1)
    }

    /**
     * 安装了应用列表
     */
    @VarReportPoint(eventId = "8810000019")
    fun reportLocalInstallList(install_list: String) {
    }

    /**
     * 设置页面各开关状态
     */
    @VarReportPoint(eventId = "8810000016")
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
        wifi_auto_update: Int
    ) {
    }

    /**
     * Every switch except mobileInstallRemind maps to 1 when enabled and 2 when disabled;
     * mobileInstallRemind is passed through toInt(). outPush comes from the system notification
     * setting for this app, not from GcSPHelper.
     */
    fun reportMainStartUp() {
        val spHelper = GcSPHelper
        val mobileInstallRemind = spHelper.mobileInstallRemind.toInt()
        val notice = if (spHelper.isNotifyInstallResult()) 1 else 2 //是否通知安装结果
        val inPush = if (spHelper.isInPushEnabled()) 1 else 2
        val updateNotice = if (spHelper.isUpdateNoticeEnabled()) 1 else 2
        val outPush = if(NotificationManagerCompat.from(AppContext.appContext).areNotificationsEnabled()) 1 else 2
        val nonPush = if (spHelper.isNonPushEnabled()) 1 else 2
        val switchHelper = SettingSwitchHelper
        val sellPush = if (switchHelper.isSellPushEnabled()) 1 else 2
        val preorderPush = if (spHelper.isPreorderPushEnabled()) 1 else 2 //预约到期提醒
        val individual = if (switchHelper.isIndividualEnabled()) 1 else 2
        val wifiAutoUpdate = if (spHelper.isWifiAutoUpdateEnabled()) 1 else 2

        reportSettingPageSwitchStatus(
            mobileInstallRemind,
            notice,
            inPush,
            updateNotice,
            outPush,
            nonPush,
            sellPush,
            preorderPush,
            individual,
            wifiAutoUpdate
        )
        // XAppStartReportManager receives the same ten values in the same order, read again from
        // the helpers.
        XAppStartReportManager.reportSettingPageSwitchStatus(
            spHelper.mobileInstallRemind.toInt(),
            if (spHelper.isNotifyInstallResult()) 1 else 2,
            if (spHelper.isInPushEnabled()) 1 else 2,
            if (spHelper.isUpdateNoticeEnabled()) 1 else 2,
            if (NotificationManagerCompat.from(AppContext.appContext).areNotificationsEnabled()) 1 else 2,
            if (spHelper.isNonPushEnabled()) 1 else 2,
            if (switchHelper.isSellPushEnabled()) 1 else 2,
            if (spHelper.isPreorderPushEnabled()) 1 else 2,
            if (switchHelper.isIndividualEnabled()) 1 else 2,
            if (spHelper.isWifiAutoUpdateEnabled()) 1 else 2
        )
        // reportInstallationList is a suspend function, so it runs in the app coroutine scope, and
        // this method returns without waiting for the installed-list report.
        appCoroutineScope().launch {
            reportInstallationList(this@AppStartUpReportHelper)
        }
    }


}
