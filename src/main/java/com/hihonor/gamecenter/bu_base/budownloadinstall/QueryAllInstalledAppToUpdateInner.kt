/*
 * Asks the server which installed apps have updates and builds the shared silent-update queue from
 * the answer. A cached silent-update state can end the run before any request is made. The
 * response's reqId becomes SilentUpdateHelper.mCheckUpdateTraceId. Each returned app is either
 * recorded with a filter reason or added to SilentUpdateHelper.mSilentUpdateAppList. A non-empty
 * queue schedules a download job and is split by genCanUpdateList, after which
 * "check_installed_updates_finish" is posted with the response.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.i_config.ConfigReqImpl
import com.hihonor.gamecenter.base_net.i_config.IConfig
import com.hihonor.gamecenter.base_net.request.GameUpdateReq
import com.hihonor.gamecenter.base_report.constant.ReportDownloadType
import com.hihonor.gamecenter.bu_base.bean.FilterReasonBean
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.job.DownloadJobService
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper

import java.util.concurrent.CopyOnWriteArrayList

import unnamed.LogRegistryHelper

internal suspend fun queryAllInstalledAppToUpdateInner(sysConfigRequestOk: Boolean) {
    val sysInfoBean = SilentUpdateHelper.querySystemInfoAboutSilent()
    val configOpen = SilentUpdateHelper.canSilentUpdate(sysInfoBean, true)
    // True only when the system info reports both Wi-Fi and screen-off; this flag is passed to
    // both the cache check and genCanUpdateList.
    val isWifiOffScreen = sysInfoBean.isWifi && sysInfoBean.offScreen
    // When the cache handler returns true, the function ends here: no package scan, no request, no
    // event.
    if (SilentUpdateHelper.dealSilentUpdateAppsCache(
            sysConfigRequestOk,
            configOpen,
            isWifiOffScreen,
            SilentUpdateHelper.mCheckUpdateTraceId
        )
    ) {
        return
    }
    // runCatching is inline, so the plain returns inside it leave the whole function and skip the
    // finish event, while return@runCatching only leaves the block.
    runCatching {
        val list = GetAppInfoRepository.getInstalledPackages(isAddVisibleInfo = true)
        if (list.isEmpty()) {
            GCLog.e(SilentUpdateHelper.TAG, "queryAllInstalledAppToUpdate() appList isEmpty so return.")
            return
        }

        // A result of 1 stops the check before the network request is sent.
        if (ProcessHelper.isPassiveStartUpAndNoActivity() == 1) {
            GCLog.i(SilentUpdateHelper.TAG, "queryAllInstalledAppToUpdate,nps return")
            return
        }

        val updateReq = GameUpdateReq()
        updateReq.appList = list as MutableList<AppInfoBean>
        updateReq.frId = "ry000"

        val iConfig = ConfigReqImpl.singleton as IConfig
        val updateResp = iConfig.updateGames(updateReq)
        // Any non-zero errorCode ends the function after logging, so the queue and trace id keep
        // their earlier values.
        if (updateResp.errorCode != 0) {
            GCLog.e(
                tag = SilentUpdateHelper.TAG,
                msg = "queryAllInstalledAppToUpdate errorCode=${updateResp.errorCode} errorMessage=${updateResp.errorMessage}"
            )
            return
        }

        // The trace id is stored before filtering, so it is set even when the auto-update setting
        // turns out to be off.
        SilentUpdateHelper.mCheckUpdateTraceId = updateResp.reqId
        SilentUpdateHelper.reportSilentUpdateCheckApps(1, updateResp.appList)
        // A fresh empty list replaces the previous queue so that entries from an earlier check do
        // not carry over.
        SilentUpdateHelper.mSilentUpdateAppList = CopyOnWriteArrayList()

        // With the setting off, code 6 is reported and the finish event is still posted, but
        // nothing is filtered or scheduled.
        if (!GcSPHelper.autoWlanUpdateAppSetting) {
            GCLog.i(SilentUpdateHelper.TAG, "autoUpdateAppSetting closed")
            SilentUpdateHelper.reportSilentUpdateCheckApps(6, null)
            XEventBus.post("check_installed_updates_finish", updateResp)
            return@runCatching
        }

        val ignoreUpdatePkgList = SilentUpdateHelper.getIgnoreUpdatePkgList()
        val removeReasonList: MutableList<FilterReasonBean> = mutableListOf()
        updateResp.appList?.forEach {
            it?.let { bean ->
                val reasonBean = FilterReasonBean()
                // A true result means the app is excluded; its reason bean gets the package name,
                // version code and update type for the report.
                if (SilentUpdateHelper.filterSilentUpdateItem(ignoreUpdatePkgList, bean, reasonBean)) {
                    reasonBean.packageName = bean.packageName
                    reasonBean.versionCode = bean.versionCode
                    reasonBean.updateType = SilentUpdateHelper.getUpdateType(bean)
                    removeReasonList.add(reasonBean)
                } else {
                    // A non-empty upgradeApplyId marks a reserved major-version download and
                    // copies trackingParameter into channelInfo, or "" when it is null; otherwise
                    // the type is plain silent update.
                    bean.downloadType = if (bean.upgradeGameUpdateScene?.upgradeApplyId.isNullOrEmpty().not()) {
                        bean.channelInfo = bean.upgradeGameUpdateScene?.trackingParameter ?: ""
                        ReportDownloadType.RESERVE_RESERVATION_FOR_MAJOR_VERSIONS.code
                    } else {
                        ReportDownloadType.SILENT_UPDATE.code
                    }
                    bean.downloadInWifi = true
                    // The contains check relies on AppInfoBean equality, so a duplicate bean in
                    // the response is queued only once.
                    if (SilentUpdateHelper.mSilentUpdateAppList?.contains(bean) == false) {
                        SilentUpdateHelper.mSilentUpdateAppList?.add(bean)
                    }
                }
            }
        }
        GCLog.i(SilentUpdateHelper.TAG, "waiting silent update:${SilentUpdateHelper.mSilentUpdateAppList}")
        SilentUpdateHelper.reportSilentUpdateCheckApps(2, SilentUpdateHelper.mSilentUpdateAppList, removeReasonList)

        if (SilentUpdateHelper.mSilentUpdateAppList.isNullOrEmpty().not()) {
            DownloadJobService.scheduleDownloadJob(8, DownloadJobService.LIMIT_TYPE_OFFSCREEN_AND_WIFI)
            GCLog.i("START_UP_PROCESS", "auto update start")
            val noPermissionList = mutableListOf<AppInfoBean>()
            val userBlackList = mutableListOf<AppInfoBean>()
            val userFilterReason = mutableListOf<FilterReasonBean>()

            SilentUpdateHelper.genCanUpdateList(
                sysConfigRequestOk,
                configOpen,
                isWifiOffScreen,
                SilentUpdateHelper.mSilentUpdateAppList,
                noPermissionList,
                userBlackList,
                userFilterReason
            )
            // After genCanUpdateList fills the three output lists, the shared queue holds only the
            // userBlackList entries.
            SilentUpdateHelper.mSilentUpdateAppList = CopyOnWriteArrayList(userBlackList)
            if (userFilterReason.isNotEmpty()) {
                SilentUpdateHelper.reportSilentUpdateCheckApps(7, removeList = userFilterReason)
            }
            if (noPermissionList.isNotEmpty()) {
                // Apps in noPermissionList go to startAllFilterDownload together with this
                // response's reqId.
                SilentUpdateHelper.startAllFilterDownload(noPermissionList, updateResp.reqId, false, 7)
            }
        }
        // Posted whether or not any app was queued.
        XEventBus.post("check_installed_updates_finish", updateResp)
    }.onFailure {
        // Exceptions thrown inside the block are logged here instead of reaching the caller.
        LogRegistryHelper.logErrorThrowable("queryAllInstalledAppToUpdate onFailure: ", it, SilentUpdateHelper.TAG)
    }
}
