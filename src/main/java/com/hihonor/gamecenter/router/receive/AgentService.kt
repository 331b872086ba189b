/*
 * Receives download commands from outside the app, either through a bound IDesktopAppsService
 * binder or through start intents, and applies them to downloads by package name. Both paths end
 * in dealDownload, which acts only for the download-manager action and then pauses, resumes or
 * cancels the package's task. The binder path first records the launch type for reporting through
 * reportStartApp. Command codes 1, 2 and 3 mean pause, start and cancel, and dealDownload ignores
 * any other code.
 */
package com.hihonor.gamecenter.router.receive

import android.content.Intent
import android.os.IBinder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.IDesktopAppsService
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_report.constant.ReportLaunchType
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadReportHelper
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.DataFlowInstallHelper
import com.hihonor.gamecenter.bu_base.uitls.desktop.DesktopIconHelper
import com.hihonor.gamecenter.bu_base.uitls.isFastExecute
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.AppExecutors
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.GcDownInstallProxy
import com.hihonor.secure.android.common.activity.SafeService
import java.lang.ref.WeakReference

class AgentService : SafeService() {
    /**
     * One binder instance is created per service and returned on every bind with a non-null
     * intent.
     */
    private val mDesktopAppsService: IDesktopAppsService.Stub = DesktopAppsService(this)

    /**
     * The stub holds the service only weakly, so a call arriving after the service has been
     * collected is dropped without error.
     */
    private class DesktopAppsService(service: AgentService) : IDesktopAppsService.Stub() {
        private val wkService: WeakReference<AgentService> = WeakReference<AgentService>(service)
        override fun handDownload(action: String?, pkgName: String?, command: Int) {
            wkService.get()?.handDownload(action, pkgName, command)
        }
    }

    /**
     * A null intent yields no binder, so the client gets no interface.
     */
    override fun onBind(intent: Intent?): IBinder? {
        if (intent == null) {
            return null
        }
        return mDesktopAppsService
    }

    /**
     * Entry for binder calls: the launch type is reported before the command runs, whereas the
     * onStartCommand path skips this reporting.
     */
    private fun handDownload(action: String?, pkgName: String?, command: Int) {
        GCLog.i(TAG, "action:$action, handDownload pkgName: $pkgName ,command: $command")
        reportStartApp(command)
        dealDownload(action, pkgName, command)
    }

    private fun dealDownload(action: String?, pkgName: String?, command: Int) {
        GCLog.i(TAG, "dealDownload pkgName: $pkgName ,command: $command")
        // Any other action, including null, makes the whole method a no-op.
        if ("com.hihonor.gamecenter.intent.action.downloadmanager" == action) {
            when (command) {
                COMMAND_PAUSE -> {
                    // Pausing is refused while the task is installing. The pause itself runs with
                    // its own reporting disabled, and the outside-control report (true for pause)
                    // is sent instead.
                    if (GcDownInstallProxy.isTaskInstalling(pkgName)) {
                        GCLog.e(TAG, "$pkgName ,installing return")
                        return
                    }
                    XDownloadInstallHelper.pauseDownload(pkgName, enableReport = false)
                    XDownloadReportHelper.outsideControlDownload(pkgName, true)
                }
                COMMAND_START -> {
                    val isConnected = NetworkHelper.isNetworkConnected()
                    val isWifiNetWork = NetworkHelper.isWifiNetWork()
                    // && binds tighter than ||, so the download resumes when connected with
                    // unlimited downloading allowed, or on Wi-Fi with the Wi-Fi setting enabled.
                    // Example: on mobile data with only the Wi-Fi setting enabled, both sides are
                    // false and the else branch runs.
                    if (isConnected && DataFlowInstallHelper.isDownloadUnlimited() ||
                        (isWifiNetWork && DataFlowInstallHelper.isDownloadWifi())
                    ) {
                        XDownloadInstallHelper.continueDownload(pkgName)
                        XDownloadReportHelper.outsideControlDownload(pkgName, false)
                    } else {
                        val downloadInfoTransfer = XDownloadInstallHelper.findDownloadInfo(pkgName)
                        downloadInfoTransfer?.let {
                            // The stored record's state is set to FAILED before it is broadcast to
                            // the launcher; with no record, nothing is broadcast.
                            downloadInfoTransfer.state = DownloadStatus.FAILED.status
                            DesktopIconHelper.sendBroadcastToLauncher(downloadInfoTransfer, false)
                        }
                        // With no network, a toast is posted on the main thread even if the
                        // package name is null. When connected but not on Wi-Fi, the detail page
                        // opens with auto_download set, unless the package name is null. On Wi-Fi
                        // with neither setting enabled, nothing beyond the FAILED broadcast
                        // happens.
                        if (!isConnected) {
                            AppExecutors.mainThread().execute {
                                XToast.showShortToast(R.string.upsdk_no_available_network_prompt_toast)
                            }
                        } else if (!isWifiNetWork && pkgName != null) {
                            GoRouterHelper.run {
                                build("/bu_gamedetailpage/NewAppDetailActivity")
                                    .withString(
                                        "package_name",
                                        pkgName
                                    )
                                    .withBoolean("generalize", true)
                                    .withBoolean("auto_download", true)
                                    // 重置栈
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .safeGo()
                            }
                        }
                    }
                }
                COMMAND_CANCEL -> {
                    // The key joins action, package name and command; when isFastExecute returns
                    // true for that key, the cancel is dropped before any lookup.
                    val isFastExecute = isFastExecute(key = "" + action + "" + pkgName + "" + command)
                    if (isFastExecute) {
                        GCLog.i(TAG, "$pkgName ,fast execute $command ,return")
                        return
                    }
                    val downloadInfoTransfer = XDownloadInstallHelper.findDownloadInfo(pkgName)
                    // Records that failed to install or finished downloading, and tasks that are
                    // currently installing, are all left untouched.
                    if (downloadInfoTransfer != null && downloadInfoTransfer.state == DownloadStatus.INSTALL_FAILED.status) {
                        GCLog.e(TAG, "$downloadInfoTransfer ,INSTALL_FAILED return")
                        return
                    }
                    if (downloadInfoTransfer != null && downloadInfoTransfer.state == DownloadStatus.COMPLETED.status) {
                        GCLog.e(TAG, "$downloadInfoTransfer ,Download COMPLETED return")
                        return
                    }
                    if (GcDownInstallProxy.isTaskInstalling(pkgName)) {
                        GCLog.e(TAG, "$downloadInfoTransfer ,installing return")
                        return
                    }
                    // The error message is set before reporting so the cancel report carries it.
                    // With no record, nothing is reported, but stopDownload still runs.
                    downloadInfoTransfer?.errorMsg = "desktop_icon_removed"
                    XDownloadInstallHelper.run {
                        downloadInfoTransfer?.let { reportCancelTask(it) }
                    }
                    XDownloadInstallHelper.stopDownload(pkgName)
                }
            }
        }
    }

    /**
     * Sets the launch type only while it is still DEFAULT, so the first command decides it and
     * later commands leave it unchanged. Example: pause (1) sets LAUNCHER_PLACEHOLDER_PAUSE, while
     * an unknown code such as 0 sets the generic LAUNCHER_PLACEHOLDER.
     */
    private fun reportStartApp(command: Int) {
        val reportArgsBuilder = ReportArgsHelper
        if (reportArgsBuilder.launch_type == ReportLaunchType.DEFAULT.code) {
            when (command) {
                COMMAND_PAUSE -> {
                    reportArgsBuilder.launch_type =
                        ReportLaunchType.LAUNCHER_PLACEHOLDER_PAUSE.code
                }
                COMMAND_START -> {
                    reportArgsBuilder.launch_type =
                        ReportLaunchType.LAUNCHER_PLACEHOLDER_START.code
                }
                COMMAND_CANCEL -> {
                    reportArgsBuilder.launch_type =
                        ReportLaunchType.LAUNCHER_PLACEHOLDER_CANCEL.code
                }
                else -> {
                    reportArgsBuilder.launch_type =
                        ReportLaunchType.LAUNCHER_PLACEHOLDER.code
                }
            }
            // A missing home launcher package is stored as an empty string.
            reportArgsBuilder.launch_package =
                PackageHelper.getHomeLauncherPkg(AppContext.appContext) ?: ""
            // The process start-up scene is set to PLACEHOLDER first, then read back into the
            // report args.
            ProcessHelper.setProcessStartUpType(ProcessHelper.ProcessStartUpScene.PLACEHOLDER.scene)
            reportArgsBuilder.updateLaunchTypeAndPkg(ProcessHelper.getProcessStartUpType())
        }
    }

    /**
     * The extras "packagename" and "command" feed dealDownload; a missing command defaults to 0,
     * which matches no command. Any thrown error is logged rather than propagated, and both the
     * null and non-null paths return the superclass result.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            try {
                val action = intent.action
                val packageName: String? = intent.getStringExtra("packagename")
                val command = intent.getIntExtra("command", 0)
                GCLog.d(TAG, "onStartCommand action: $action command: $command")
                dealDownload(action, packageName, command)
            } catch (e: Throwable) {
                GCLog.e(TAG, "intent arguments is error: " + e.message)
            }
        } ?: let {
            GCLog.e(TAG, "onStartCommand intent null")
            return super.onStartCommand(intent, flags, startId)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        private val TAG: String = "AgentService"
        private const val COMMAND_CANCEL = 3
        private const val COMMAND_PAUSE = 1
        private const val COMMAND_START = 2
    }
}
