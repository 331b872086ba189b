/*
 * Handles main-process startup configuration. It applies a system-config response to shared
 * preferences, report arguments and live data, and syncs settings switches with the server.
 * dealSysConfigResSuccess and dealSysConfigResFail are the two outcomes of a config request: the
 * failure path posts a default bean to BaseConfigMonitor.gameSysConfigLiveData, and both report
 * true or false through the optional callback. initConfig must run its steps in order, because the
 * switch sync reads agreeAmsUpdateSwitch, which initConfig sets just before. The object fields
 * agreeAmsUpdateSwitch, badgeStyle and badgeSwitch hold state shared across calls.
 */
package com.hihonor.gamecenter.bu_base.app

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_config.IConfig
import com.hihonor.gamecenter.base_net.i_push.IPush
import com.hihonor.gamecenter.base_net.response.GameSysConfigBean
import com.hihonor.gamecenter.base_net.response.PageBean
import com.hihonor.gamecenter.base_net.response.SettingSwitchResp
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_net.utils.NetSPHelper
import com.hihonor.gamecenter.base_report.utils.AdvInfo
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportSPDataHelp
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.budownloadinstall.SilentUpdateHelper
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.manager.InstalledActiveSPManager
import com.hihonor.gamecenter.bu_base.permission.PermissionHelper
import com.hihonor.gamecenter.bu_base.report.AppStartUpReportHelper
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.reserve.ReserveHelper
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.desktop.BadgeNumHelper
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.InstallHelper
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object MainProcessStartHelper {
    private const val TAG = "AppStartHelper"

    /**
     * Defaults to a no-op lambda, so calling it before anything is assigned does nothing.
     */
    var getMainFrameFromNet: (String) -> Unit = { }
    /**
     * Set by initConfig when the local auto-update setting was off. While it is true,
     * syncSwitchStateToService pushes the local switch list instead of fetching it. Only a
     * successful response clears it, so a failed push is tried again on the next sync.
     */
    var agreeAmsUpdateSwitch = false

    /**
     * -1 means unknown style or state. Styles 0 and 1 choose which BadgeNumHelper state becomes
     * badgeSwitch.
     */
    private const val BADGE_STYLE_DEFAULT = -1
    private const val BADGE_STYLE_ROUND = 0
    private const val BADGE_STYLE_NUMBER = 1
    var badgeStyle = BADGE_STYLE_DEFAULT
    var badgeSwitch = BADGE_STYLE_DEFAULT

    suspend fun getNetSysConfig(isFistInit: Boolean = false, endCallback: ((Boolean) -> Unit)? = null) {
        GCLog.i("AppStartHelper", "getNetSysConfig,isFistInit=$isFistInit")
        // The work runs on a new IO coroutine and this call returns at once. Callers learn the
        // outcome only through endCallback.
        CoroutineScope(Dispatchers.IO).launch {
            runNetSysConfig(endCallback, isFistInit)
        }
    }

    private suspend fun runNetSysConfig(endCallback: ((Boolean) -> Unit)?, isFistInit: Boolean) {
    }

    fun dealSysConfigResSuccess(
        isFistInit: Boolean = false,
        endCallback: ((Boolean) -> Unit)? = null,
        rstData: GameSysConfigBean?
    ) {
        // A null bean saves and posts nothing and reports false. Unlike dealSysConfigResFail, it
        // posts no default bean.
        if (rstData != null) {
            // Both fields are set before caching, so the stored copy carries them too.
            rstData.isFromNetwork = true
            rstData.responseTime = System.currentTimeMillis()
            GcSPHelper.saveSysConfigCache(rstData)
            GCLog.d("AppStartHelper", "getNetSysConfig :$rstData")
            ReportArgsHelper.ab_version = rstData.ab_version
            ReportArgsHelper.policy_id = rstData.policy_id

            rstData.reportPolicyType?.let {
                val policyType = it.toInt()
                ReportSPDataHelp.reportPolicyType = policyType
                GCLog.i(TAG, "reportPolicyType :$policyType")
            }
            // postValue hands the bean to the main thread later, so observers may see it after
            // this method has returned.
            BaseConfigMonitor.gameSysConfigLiveData.postValue(rstData)
            GcSPHelper.downloadCertificationCountries = rstData.downloadCertificationCountries
            val page: PageBean? = rstData.page
            GcSPHelper.isSplashAdShow = page?.showGuidePage ?: false
            GcSPHelper.isShowGameSpaceHeadInfo = rstData.isShowGameSpaceHeadInfo
            SilentUpdateHelper.updateSilentConfigBean(rstData.silentConfig)
            val silentConfig = rstData.silentConfig
            // Each silent-install threshold falls back to its GcSPHelper default when silentConfig
            // or the field is null. A missing block therefore resets the thresholds instead of
            // keeping earlier values.
            GcSPHelper.cpu = silentConfig?.cpu ?: GcSPHelper.SILENT_CONFIG_DEFAULT_CPU
            GcSPHelper.battery =
                silentConfig?.battery ?: GcSPHelper.SILENT_CONFIG_DEFAULT_BATTERY
            GcSPHelper.batteryUnderCharge = silentConfig?.batteryUnderCharge
                ?: GcSPHelper.SILENT_CONFIG_DEFAULT_BATTERYUNDERCHARGE
            GcSPHelper.temperature =
                silentConfig?.shellFrontTemperature ?: GcSPHelper.SILENT_CONFIG_DEFAULT_TEMPERATURE

            // Missing server values are stored as fixed defaults. For example, a null
            // rollingWordTime stores 5 and a null singleLinePageSize stores 20.
            GcSPHelper.autoRefreshTimeInterval = rstData.autoRefreshTimeInterval ?: -1L
            // Comparing with == true turns a null flag into false.
            GcSPHelper.interceptNpsRequest = rstData.interceptNpsRequest == true
            GcSPHelper.interceptNpsPercent = rstData.interceptNpsPercent ?: -1
            GcSPHelper.reportAllInstallAppsSwitch = rstData.reportAllInstallAppsSwitch == true
            GcSPHelper.rollingWordTime = rstData.rollingWordTime ?: 5
            InstallHelper.saveInstallLibType(rstData.installLibType ?: 1)
            BaseConfigMonitor.saveSingleLinePageSize(rstData.singleLinePageSize ?: 20)
            BaseConfigMonitor.saveSilentOrReverseType(rstData.silentOrReverseType ?: 0)
            BaseConfigMonitor.saveDetailPageAutoColor(rstData.detailPageAutoColor == 1)
            BaseConfigMonitor.saveAiSearchMode(rstData.aiSearchMode)
            BaseConfigMonitor.saveSearchReqInterval(rstData.searchReqInterval)
            BaseConfigMonitor.saveShowCloudGameAllScene(rstData.cloudGameConfig?.isShowCloudGameAllScene ?: true)
            BaseConfigMonitor.saveShowCloudGameScrollLightning(rstData.cloudGameConfig?.isShowCloudGameScrollLightning ?: true)

            // Posted after saveAiSearchMode, so the value read back is the one just saved.
            XEventBus.post("refresh_ai_mode", BaseConfigMonitor.getAiSearchMode())

            val mainFloatImageShow = page?.showHomePageHangBoll ?: false
            if (isFistInit && GcSPHelper.isMainFloatImageShow != mainFloatImageShow) {
                XEventBus.post(
                    "refresh_float_ball_switch",
                    mainFloatImageShow
                )
            }
            rstData.innerNotificationFreqConfig?.let {
                // A null oneDayLimit keeps the limit already stored.
                if (it.oneDayLimit != null) {
                    InstalledActiveSPManager.oneDayLimit = it.oneDayLimit ?: 1
                }
            }
            GcSPHelper.isMainFloatImageShow = mainFloatImageShow
            // Uploads only on first init, when the server switch is on and auto-install of
            // reserved apps is enabled.
            if (isFistInit && rstData.readHCalendarSwitch && GcSPHelper.autoInstallReserveAppsInAllChannel) {
                ReserveHelper.uploadHCalendarReserveInfo()
            }
            NetSPHelper.saveIPConfigList(rstData.backupIpConfig)
            GcSPHelper.bgPassiveFrameReqInterval = rstData.bgPassiveFrameReqInterval ?: 0
            GcSPHelper.bgPassiveSplashBizReqInterval = rstData.bgPassiveSplashBizReqInterval ?: 0
            // The callback fires only after every value above has been written.
            endCallback?.invoke(true)
        } else {
            endCallback?.invoke(false)
        }
    }

    fun dealSysConfigResFail(endCallback: ((Boolean) -> Unit)? = null) {
        // Observers still get a value on failure. isFromNetwork = false tells them it is a default
        // bean, not server data.
        val bean = GameSysConfigBean()
        bean.isFromNetwork = false
        BaseConfigMonitor.gameSysConfigLiveData.postValue(bean)
        endCallback?.invoke(false)
    }

    suspend fun initConfig() {
        val autoUpdateAppSetting = GcSPHelper.autoUpdateAppSetting
        // Only when the setting is off: it is switched on locally, and the flag marks that the
        // server needs the local switch list.
        if (!autoUpdateAppSetting) {
            agreeAmsUpdateSwitch = true
            GcSPHelper.autoUpdateAppSetting = true
        }
        // syncSwitchStateToService must follow the flag change above, because it decides between
        // push and fetch from that flag.
        getSubscribeCalendarList()
        syncSwitchStateToService()
        BadgeNumHelper.getBadgeExperimentalStrategy()
    }

    suspend fun updateNetSysConfig(type: String) {
        // An empty type is logged and no request is sent.
        if (type.isEmpty()) {
            GCLog.e(TAG, "updateNetSysConfig type empty.")
            return
        }
        val modelJavaCase = NetRequestFactory.create<IConfig>()
        val updateNetSysConfigBean = modelJavaCase.updateSysConfig(AdvInfo.id, type)
        // A null or failed response is not logged; only success is.
        if (updateNetSysConfigBean?.isSuccess() == true) {
            GCLog.d(TAG, "updateNetSysConfig Success")
        }
    }

    /**
     * 有日历权限且已登录时，拉取已订阅的日历预约列表
     */
    private fun getSubscribeCalendarList() {
        GCLog.i(TAG, "getSubscribeCalendarList")
        // Needs calendar write permission first, then a logged-in account. The fetch runs on an IO
        // coroutine, and this method does not wait for it.
        if (!PermissionHelper.checkWriteCalendarPermission()) {
            GCLog.i(TAG, "getSubscribeCalendarList permission not granted")
            return
        }
        if (!GcAccountManager.isUserLogin()) {
            GCLog.i(TAG, "honor account not login")
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            runSubscribeCalendarList()
        }
    }

    private suspend fun runSubscribeCalendarList() {
    }

    private suspend fun syncSwitchStateToService() {
        // Three cases: push the local list when the flag is set; fetch the server list when
        // isPassiveStartUpAndNoActivity returns 0; otherwise use an empty SettingSwitchResp
        // without any network call.
        val updateSwitchList = if (agreeAmsUpdateSwitch) {
            val childMode = MinorsModeSetting.getChildMode()
            val minorsAccount = MinorsModeSetting.getMinorsAccount()
            // Passes true when either child mode or a minors account is active.
            val syncList = BaseConfigMonitor.getUpdateSwitchList(childMode || minorsAccount)
            NetRequestFactory.create<IPush>().updateSettingSwitchList(syncList)
        } else {
            if (ProcessHelper.isPassiveStartUpAndNoActivity() == 0) {
                NetRequestFactory.create<IPush>().getSettingSwitchList()
            } else {
                SettingSwitchResp()
            }
        }
        GCLog.i(
            TAG,
            "syncSwitchStateToService: agreeAmsUpdateSwitch = $agreeAmsUpdateSwitch"
        )

        // The badge state is read and reported on every sync, whatever the switch response was.
        badgeStyle = BadgeNumHelper.getBadgeStyle()
        // For example, style 1 takes getBadgeNumberState(), while any style other than 0 or 1
        // gives -1.
        badgeSwitch = when (badgeStyle) {
            BADGE_STYLE_ROUND -> {
                BadgeNumHelper.badgeDotsState
            }

            BADGE_STYLE_NUMBER -> {
                BadgeNumHelper.getBadgeNumberState()
            }

            else -> BADGE_STYLE_DEFAULT
        }
        GCReportManager.reportSettingBadgeStatus(badgeStyle, badgeSwitch)
        // On success the flag is cleared, so the next sync fetches instead of pushing. The list is
        // then stored locally, startup is reported, and the switchList (which may be null) is
        // posted to observers.
        if (updateSwitchList.isSuccess()) {
            agreeAmsUpdateSwitch = false

            BaseConfigMonitor.setLocalSwitchList(updateSwitchList)
            AppStartUpReportHelper.onMainStartUp()
            BaseConfigMonitor.notifySwitchListLiveData.postValue(updateSwitchList.data?.switchList)
        }
    }
}
