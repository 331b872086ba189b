/*
 * Takes the package name from the intent's data URI, the part after the "package:" scheme, and
 * ignores intents without one. An added package updates the download records and posts an install
 * event. A removed package passes the replacing flag on to the records and posts a removal event
 * only for a real uninstall. Other actions are ignored.
 */
package com.hihonor.gamecenter.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.constant.BizConstants
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBus

/**
 * 应用安装、卸载广播接收器：同步下载记录与通知，并以包名发送安装完成/卸载完成事件
 */
class PackageOperateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val packageName = intent.data?.schemeSpecificPart
        if (packageName.isNullOrEmpty()) {
            return
        }
        // 覆盖安装时先收到 REMOVED 再收到 ADDED：记录按覆盖处理，卸载完成事件不发送
        val isReplacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)
        when (intent.action) {
            Intent.ACTION_PACKAGE_ADDED -> {
                DownloadInstallDataConvertHelper.syncAppInstalled(packageName)
                FlowEventBus.postEvent(BizConstants.EventBusKeys.APP_INSTALL_SUCCESS, packageName)
            }
            Intent.ACTION_PACKAGE_REMOVED -> {
                DownloadInstallDataConvertHelper.syncAppUninstall(packageName, isReplacing)
                if (!isReplacing) {
                    FlowEventBus.postEvent(BizConstants.EventBusKeys.APP_PACKAGE_REMOVED_SUCCESS, packageName)
                }
            }
        }
    }
}
