/*
 * Checks an install request and then queues it on a fixed pool of five worker threads, where an
 * InstallTask carries out the install with the same callback. The return value only tells whether
 * the request was queued: 1 when submitted, 3 when the file is missing or not a regular file, and
 * 2 when storage is short, in which case a toast is also shown.
 */
package com.hihonor.gamecenter.base_installer

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_installer.bean.InstallInfo
import com.hihonor.gamecenter.base_installer.core.InstallTask
import com.hihonor.gamecenter.base_installer.listener.InstallCallback
import com.hihonor.gamecenter.com_utils.utils.SdCardHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.sharedir.ShareDirManager
import com.hihonor.gamecneter.base_installer.R
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object InstallManagerService {
        const val TAG: String = "InstallManagerService"

        private var installTread: ExecutorService? = Executors.newFixedThreadPool(5)
       @JvmOverloads
       fun install(installInfo: InstallInfo?, installCallback: InstallCallback? = null): Int {
            GCLog.i(TAG, "InstallManagerService install ${installInfo?.pkgName} start!")
            if (installInfo != null) {
                // A diff install checks the patch file and a full install checks the APK; if the
                // chosen file is null, both checks are skipped and the task is still queued.
                val file = if(installInfo.isDiff)installInfo.patchFile else installInfo.apkFile
                if (file != null) {
                    if (!file.exists() || !file.isFile) {
                        GCLog.e(TAG, "install but file is not exit so return!")
                        installCallback?.onFail(
                            3,
                            "file exists =" + file.exists() + " isFile = " +file.isFile + "  "+ file.canonicalPath)
                        return 3
                    }
                    // The second argument is 0 when the file's canonical path lies in the shared
                    // directory, and 1 otherwise.
                    if (!SdCardHelper.isEnoughToInstall(file.length(), if (ShareDirManager.isShareDir(file.canonicalPath)) 0 else 1)) {
                        XToast.showShortToast(R.string.install_no_space_dialog_content)
                        GCLog.e(TAG, "install but sdcard not has enough space so return!")
                        installCallback?.onFail(2)
                        return 2
                    }
                }
            }
            installTread?.execute(installInfo?.let { InstallTask(it, installCallback) })
            return 1
        }
    }
