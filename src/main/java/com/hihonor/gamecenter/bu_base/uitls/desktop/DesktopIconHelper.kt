/*
 * Mirrors download and install state to the launcher so desktop icons can show it.
 * sendBroadcastToLauncher takes a DownloadInfoTransfer, hands it to the main-thread executor and
 * calls dispatchBroadcast. dispatchBroadcast turns the download-table state into an internal code
 * with transferState, then remaps that code into the action and status value the receivers expect.
 * Paused, failed and deleted tasks first get a separate status-report broadcast. Every broadcast
 * is sent with DOWNLOAD_INSTALL_PERMISSION, so only apps holding that permission receive it.
 */
package com.hihonor.gamecenter.bu_base.uitls.desktop

import android.content.Intent
import android.os.Bundle

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.constant.isReverseType
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.uitls.desktop.DesktopModel.BUNDLE_KEY_FILEPATH
import com.hihonor.gamecenter.bu_base.uitls.desktop.DesktopModel.BUNDLE_KEY_FILESIZE
import com.hihonor.gamecenter.bu_base.uitls.desktop.DesktopModel.BUNDLE_KEY_ICONURL
import com.hihonor.gamecenter.bu_base.uitls.desktop.DesktopModel.BUNDLE_KEY_ID
import com.hihonor.gamecenter.bu_base.uitls.desktop.DesktopModel.BUNDLE_KEY_NAME
import com.hihonor.gamecenter.bu_base.uitls.desktop.DesktopModel.BUNDLE_KEY_PACKAGENAME
import com.hihonor.gamecenter.bu_base.uitls.desktop.DesktopModel.BUNDLE_KEY_PROGRESS
import com.hihonor.gamecenter.bu_base.uitls.desktop.DesktopModel.BUNDLE_KEY_STATUS
import com.hihonor.gamecenter.bu_base.uitls.desktop.DesktopModel.DOWNLOAD_APPMARKET_INSTALL_ACTION
import com.hihonor.gamecenter.bu_base.uitls.desktop.DesktopModel.DOWNLOAD_APPMARKET_PROGRESS_ACTION
import com.hihonor.gamecenter.bu_base.uitls.desktop.DesktopModel.DOWNLOAD_APPMARKET_STATUS_ACTION
import com.hihonor.gamecenter.bu_base.uitls.desktop.DesktopModel.DOWNLOAD_APPMARKET_STATUS_REPORT
import com.hihonor.gamecenter.bu_base.uitls.desktop.DesktopModel.DOWNLOAD_INSTALL_PERMISSION
import com.hihonor.gamecenter.bu_base.uitls.desktop.DesktopModel.HIHONOR_STATE_OTHER
import com.hihonor.gamecenter.bu_base.uitls.desktop.DesktopModel.HIHONOR_STATE_TWO
import com.hihonor.gamecenter.bu_base.uitls.desktop.DesktopModel.KEY_PACKAGE_NAME
import com.hihonor.gamecenter.bu_base.uitls.desktop.DesktopModel.KEY_STATUS
import com.hihonor.gamecenter.bu_base.uitls.desktop.DesktopModel.STATE_DELETE
import com.hihonor.gamecenter.bu_base.uitls.desktop.DesktopModel.STATE_DOWNLOADING
import com.hihonor.gamecenter.bu_base.uitls.desktop.DesktopModel.STATE_DOWNLOAD_COMPLETED
import com.hihonor.gamecenter.bu_base.uitls.desktop.DesktopModel.STATE_FAILED
import com.hihonor.gamecenter.bu_base.uitls.desktop.DesktopModel.STATE_INSTALLING
import com.hihonor.gamecenter.bu_base.uitls.desktop.DesktopModel.STATE_INSTALL_COMPLETED
import com.hihonor.gamecenter.bu_base.uitls.desktop.DesktopModel.STATE_INSTALL_FAILED
import com.hihonor.gamecenter.bu_base.uitls.desktop.DesktopModel.STATE_PAUSED
import com.hihonor.gamecenter.bu_base.uitls.desktop.DesktopModel.STATE_WAITING
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.AppExecutors
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.SdCardHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer

import unnamed.LogRegistryHelper

object DesktopIconHelper {
    private const val TAG = "DesktopIconHelper"

    /**
     * Only sendBroadcastToLauncher calls this. A true delete flag overrides whatever state the
     * bean carries.
     */
    private fun dispatchBroadcast(downloadBean: DownloadInfoTransfer, delete: Boolean) {
        if (isReverseType(downloadBean.downloadType)) {
            //isReverseType类型跳过所有桌面图标更新
            return
        }
        // When delete is false, a null or unknown bean state becomes HIHONOR_STATE_OTHER (-100),
        // which falls through to the progress action with status -100.
        val statusCode = if (delete) STATE_DELETE else transferState(downloadBean)
        // Paused and failed tasks report STATE_INSTALLING (6) on the status-report channel, and
        // deletes report HIHONOR_STATE_OTHER (-100). This send is not wrapped in runCatching, so
        // an exception from it leaves dispatchBroadcast before the main broadcast below.
        when (statusCode) {
            STATE_PAUSED, STATE_FAILED -> {
                sendBroadcastToLauncher01(downloadBean, STATE_INSTALLING)
            }
            STATE_DELETE -> {
                sendBroadcastToLauncher01(downloadBean, HIHONOR_STATE_OTHER)
            }
        }
        //广播action
        val action = when (statusCode) {
            // Example: a bean in DOWNLOADING maps to STATE_DOWNLOADING (1), which is not listed
            // here, so it goes out on the progress action.
            STATE_PAUSED, STATE_FAILED -> DOWNLOAD_APPMARKET_STATUS_ACTION
            STATE_INSTALLING -> DOWNLOAD_APPMARKET_INSTALL_ACTION
            STATE_WAITING, STATE_DELETE -> DOWNLOAD_APPMARKET_STATUS_ACTION
            else -> DOWNLOAD_APPMARKET_PROGRESS_ACTION
        }
        //广播状态对应值
        val status = when (statusCode) {
            // The codes sent differ from the internal ones: DOWNLOADING 1 becomes 2, DELETE 9
            // becomes 3, PAUSED 3 and FAILED 4 become 6, DOWNLOAD_COMPLETED 5 becomes 4, and
            // INSTALLING 6 becomes 1. WAITING 0, INSTALL_COMPLETED 7, INSTALL_FAILED 8 and -100
            // pass through unchanged.
            STATE_DOWNLOADING -> HIHONOR_STATE_TWO
            STATE_DELETE -> STATE_PAUSED
            STATE_PAUSED, STATE_FAILED -> STATE_INSTALLING
            STATE_DOWNLOAD_COMPLETED -> STATE_FAILED
            STATE_INSTALLING -> STATE_DOWNLOADING
            else -> statusCode
        }
        // The same status, package, name, icon and progress are also nested in a Bundle under
        // "downloadtask.all", so receivers that read either the flat extras or the bundle see the
        // same values.
        val allBundle = Bundle()
        allBundle.putInt(BUNDLE_KEY_STATUS, status)
        allBundle.putString(BUNDLE_KEY_PACKAGENAME, downloadBean.pkgName)
        allBundle.putString(BUNDLE_KEY_NAME, downloadBean.appName)
        allBundle.putString(BUNDLE_KEY_ICONURL, downloadBean.imgUrl)
        allBundle.putInt(BUNDLE_KEY_PROGRESS, downloadBean.progress)
        val intent = Intent()
        intent.action = action
        intent.putExtra(BUNDLE_KEY_NAME, downloadBean.appName)
        intent.putExtra(BUNDLE_KEY_ICONURL, downloadBean.imgUrl)
        intent.putExtra(BUNDLE_KEY_FILESIZE, downloadBean.apksTotalSize)
        // This file path is the SD card path from SdCardHelper, not a path taken from this
        // download.
        intent.putExtra(BUNDLE_KEY_FILEPATH, SdCardHelper.getSdPath(AppContext.appContext))
        intent.putExtra(BUNDLE_KEY_PACKAGENAME, downloadBean.pkgName)
        intent.putExtra(BUNDLE_KEY_PROGRESS, downloadBean.progress)
        intent.putExtra(BUNDLE_KEY_ID, downloadBean.appId)
        intent.putExtra("downloadtask.status", status)
        intent.putExtra("downloadtask.all", allBundle)
        // Package name and status are repeated under the short keys that the status-report
        // broadcast also uses.
        intent.putExtra(KEY_PACKAGE_NAME, downloadBean.pkgName)
        intent.putExtra(KEY_STATUS, status)
        // A failed send is only logged, and the debug log below runs either way.
        runCatching {
            AppContext.appContext.sendBroadcast(intent, DOWNLOAD_INSTALL_PERMISSION)
        }.onFailure { e ->
            LogRegistryHelper.logError("sendBroadcast exception is: ", e.message, TAG)
        }
        GCLog.d(TAG, "sendBroadcast--> pkgName: ${downloadBean.pkgName} " +
                "action:${action}, status: $statusCode, progress: ${downloadBean.progress}")
    }

    /**
     *  桌面icon更新
     * @param downloadBean
     * @param status 广播状态码
     */
    private fun sendBroadcastToLauncher01(downloadBean: DownloadInfoTransfer, status: Int) {
        // The return code is always 0, and only the status and package name are carried, unlike
        // the fuller intent built in dispatchBroadcast.
        val intent = Intent()
        intent.action = DOWNLOAD_APPMARKET_STATUS_REPORT
        intent.putExtra("returncode", 0)
        intent.putExtra(KEY_STATUS, status)
        intent.putExtra(KEY_PACKAGE_NAME, downloadBean.pkgName)
        AppContext.appContext.sendBroadcast(intent, DOWNLOAD_INSTALL_PERMISSION)
        GCLog.d(TAG, "sendBroadcastToLauncher01--> pkgName: ${downloadBean.pkgName} status: $status")
    }

    /**
     * downloadtask表中的status 转换原broadcast状态码
     * @param downloadBean
     * @return
     */
    private fun transferState(downloadBean: DownloadInfoTransfer): Int {
        // A missing state maps to HIHONOR_STATE_OTHER before any comparison is made.
        if (downloadBean.state == null) {
            return HIHONOR_STATE_OTHER
        }
        val statusCode = when {
            (downloadBean.state == DownloadStatus.WAITING.status) -> {
                // Only an explicit true counts as wifi-only, so a null downloadInWifi is treated
                // as false. The network is checked when the broadcast is built, so the same
                // waiting task can report paused now and waiting after it joins wifi.
                if (downloadBean.downloadInWifi == true) {
                    if (!NetworkHelper.isWifiNetWork()) {
                        //等待wifi下载 && wifi网络不可用，桌面图标需显示暂停状态
                        STATE_PAUSED
                    } else {
                        STATE_WAITING
                    }
                } else {
                    STATE_WAITING
                }
            }

            (downloadBean.state == DownloadStatus.PAUSE_ALL.status || downloadBean.state == DownloadStatus.PAUSED.status) -> {
                // Pause-all and a single pause both become STATE_PAUSED, just as START and
                // DOWNLOADING both become STATE_DOWNLOADING below.
                STATE_PAUSED
            }
            (downloadBean.state == DownloadStatus.START.status || downloadBean.state == DownloadStatus.DOWNLOADING.status) -> {
                STATE_DOWNLOADING
            }
            (downloadBean.state == DownloadStatus.CANCELED.status) -> {
                // A cancelled task takes the same path as an explicit delete request from the
                // caller.
                STATE_DELETE
            }
            (downloadBean.state == DownloadStatus.COMPLETED.status) -> {
                STATE_DOWNLOAD_COMPLETED
            }
            (downloadBean.state == DownloadStatus.FAILED.status) -> {
                STATE_FAILED
            }
            (downloadBean.state == DownloadStatus.INSTALLING.status) -> {
                STATE_INSTALLING
            }
            (downloadBean.state == DownloadStatus.INSTALLED.status) -> {
                STATE_INSTALL_COMPLETED
            }
            (downloadBean.state == DownloadStatus.INSTALL_FAILED.status) -> {
                STATE_INSTALL_FAILED
            }
            else -> HIHONOR_STATE_OTHER
        }
        return statusCode
    }


    /**
     * Public entry point; a null event is dropped without logging.
     */
    fun sendBroadcastToLauncher(
        eventInfo: DownloadInfoTransfer?, delete: Boolean) {
        if (eventInfo == null) {
            return
        }
        // The broadcast is built inside the task given to the main-thread executor, so the bean's
        // fields are read when that task runs.
        AppExecutors.mainThread().execute { dispatchBroadcast(eventInfo, delete) }
    }
}
