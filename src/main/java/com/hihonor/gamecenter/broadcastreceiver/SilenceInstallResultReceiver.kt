/*
 * Handles the results of the game center's own silent installs. It ignores any broadcast without
 * the game center's completion action, then reads the status and the package name from the intent
 * extras. A per-package throttle, keyed by TAG plus the package name, drops results that arrive
 * too soon after the last one. On success it logs the result and, two seconds later on the main
 * thread, removes that throttle key. On failure it logs the message and the legacy code, and
 * passes them to DownloadInstallDataConvertHelper when a package name is known.
 */
package com.hihonor.gamecenter.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.text.TextUtils
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_base.uitls.isFastExecute
import com.hihonor.gamecenter.com_utils.utils.ThreadHelper

/**
 * 静默安装广播接收器，用于接收静默安装完成/失败的状态变化信息，进行相应的回调
 */
class SilenceInstallResultReceiver : BroadcastReceiver() {

    companion object {

        /** 标签 */
        const val TAG = "SilenceInstallResultReceiver"

        /**
         * 静默安装异常的code
         */
        const val EXTRA_LEGACY_STATUS = "android.content.pm.extra.LEGACY_STATUS"
    }

    // 0是安装成功，其他是安装失败

    /**
     * 接收到的也可能是非静默安装的广播，需要筛选是静默安装的广播才进行处理
     * @param context Context
     * @param intent Intent
     */
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // An intent with a null or empty action is dropped before its action is compared with the
        // completion action.
        if (TextUtils.isEmpty(action)) {
            return
        }
        if (action != "com.hihonor.gamecenter.install.action.PACKAGE_INSTALLER_COMPLETE") {
            return
        }
        // If the status extra is missing, it defaults to STATUS_FAILURE, so such an intent takes
        // the failure branch.
        val status = intent.getIntExtra(
            PackageInstaller.EXTRA_STATUS,
            PackageInstaller.STATUS_FAILURE
        )
        var packageName = intent.getStringExtra(PackageInstaller.EXTRA_PACKAGE_NAME)
        if (packageName.isNullOrEmpty()) {
            // 包名为空时，取安装流程中保存的包名
            packageName = intent.getStringExtra("installing_pkg_name")
        }
        // If both package-name extras are null, the key becomes TAG followed by "null", so all
        // nameless results share one throttle key.
        if (isFastExecuteSilentInstall(packageName)) {
            return
        }
        if (status == PackageInstaller.STATUS_SUCCESS) {
            GCLog.d(TAG, "onReceive: $packageName  APP Install Success!")
            // This uses the same key format as isFastExecuteSilentInstall, so only this package's
            // throttle entry is cleared.
            removeClickTime(TAG + packageName)
        } else {
            val errorMsg = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE)
            // If the legacy code extra is missing, the code falls back to STATUS_FAILURE_TIMEOUT.
            val errorCode = intent.getIntExtra(
                EXTRA_LEGACY_STATUS,
                PackageInstaller.STATUS_FAILURE_TIMEOUT
            )
            GCLog.e(
                TAG,
                "onReceive: $packageName ,errorCode:$errorCode ,errorMsg: $errorMsg"
            )
            // A failure with no package name is only logged and not synced; a null message is
            // passed on as an empty string.
            packageName?.let {
                DownloadInstallDataConvertHelper.syncSilentInstallFailed(it, errorMsg ?: "", errorCode)
            }
        }

    }

    /**
     * 判断是否快速执行，如果是，返回true表示快速执行，即距离上一次静默安装执行时间过短
     * @param packageName String
     * @return Boolean
     */
    private fun isFastExecuteSilentInstall(packageName: String?): Boolean {
        val isFastExecute = isFastExecute(key = TAG + packageName)
        if (isFastExecute) {
            GCLog.e(TAG, "onReceive: $packageName isFastExecute, return")
        }
        return isFastExecute
    }

    /**
     * 延迟2秒在主线程移除点击时间,防止短时间内多次重复处理
     *
     * @param key String
     */
    private fun removeClickTime(key: String) {
        // The 2000 ms delay keeps the key in place, so duplicate success broadcasts inside that
        // window are still throttled.
        ThreadHelper.executeMainThreadTask({ ViewClickUtil.removeClickTime(key) }, 2000L)
    }
}
