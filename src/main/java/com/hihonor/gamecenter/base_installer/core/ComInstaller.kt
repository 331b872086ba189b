/*
 * Starts a normal install through the system package installer screen for an APK file. It shares
 * the file through FileProvider and returns 1 once the activity has been launched. It returns 3
 * when the file is missing or not a regular file, and 19 when anything throws. Code 1 means only
 * that the installer screen was launched, not that the install finished.
 */
package com.hihonor.gamecenter.base_installer.core

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_installer.bean.InstallInfo
import com.hihonor.gamecenter.base_installer.bean.ResultInfo
import com.hihonor.gamecenter.base_installer.listener.Iinstaller
import unnamed.LogRegistryHelper

/**
 * 通过 action 调起系统安装界面进行普通安装
 */
class ComInstaller : Iinstaller {
    companion object {
        private val TAG: String = "ComInstaller"
    }

    override fun install(context: Context, installInfo: InstallInfo?): ResultInfo {
        try {
            val file = installInfo?.apkFile
            // A null installInfo or apkFile falls into the else branch, and its message then shows
            // null for both checks.
            if (file != null && file.exists() && file.isFile) {
                GCLog.i(TAG, "ComInstaller install start apkFile name is: ${file.name}")
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                //通过FileProvider创建一个content类型的Uri
                val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(uri, "application/vnd.android.package-archive")
                context.startActivity(intent)
            } else {
                return ResultInfo(3, "ComInstaller file exists =" + file?.exists() + " isFile = " + file?.isFile)
            }
        } catch (expn: Throwable) {
            LogRegistryHelper.logError("startCommInstall: Exception ", expn.message, TAG)
            return ResultInfo(19, expn.toString())
        }
        return ResultInfo(1)
    }
}
