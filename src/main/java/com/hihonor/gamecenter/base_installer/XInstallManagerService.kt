/*
 * Wraps the PackageInstallerManager library. init configures it with the broadcast action and
 * permission used for install results, plus an uninstall action. install turns an InstallInfo into
 * an InstallRequest and passes it on with an optional listener, relying on the manager that init
 * has configured.
 */
package com.hihonor.gamecenter.base_installer

import com.hihonor.cloudservice.distribute.pm.PackageInstallerManager
import com.hihonor.cloudservice.distribute.pm.PackageInstallerParam
import com.hihonor.cloudservice.distribute.pm.constant.TaskPriority
import com.hihonor.cloudservice.distribute.pm.install.IInstallListener
import com.hihonor.cloudservice.distribute.pm.install.bean.InstallApk
import com.hihonor.cloudservice.distribute.pm.install.bean.InstallRequest
import com.hihonor.gamecenter.base_installer.bean.InstallInfo
import com.hihonor.gamecenter.com_utils.utils.AppContext
import java.util.ArrayList

object XInstallManagerService {
    val TAG: String = "XInstallManagerService"

    private const val GAME_CENTER_MARKET_LIB_RESULT_BROADCAST = "com.hihonor.gamecenter.install.marketLib.action.PACKAGE_INSTALLER_COMPLETE"
    private const val GAME_CENTER_COMMON_BROADCAST_PERMISSION = "com.hihonor.gamecenter.common.broadcast.permission"

    /**
     * A diff request carries one entry: the patch file's canonical path, or an empty path when
     * patchFile is null. A full request carries one entry per apkPaths item, and no entries when
     * that list is null or empty.
     */
    private fun createInstallRequest(installInfo: InstallInfo): InstallRequest {
        val installApks: MutableList<InstallApk> = ArrayList()
        if (installInfo.isDiff) {
            val installApk = InstallApk()
            installApk.file = installInfo.patchFile?.canonicalPath ?: ""
            installApk.type = ""
            installApks.add(installApk)
        } else {
            if (installInfo.apkPaths != null && installInfo.apkPaths!!.isNotEmpty()){
                installInfo.apkPaths?.let {
                    for(item in it){
                        val installApk = InstallApk()
                        installApk.file = item
                        installApk.type = ""
                        installApks.add(installApk)
                    }
                }
            }
        }

        // versionCode must be non-null or the !! throws. Version checking is turned off only when
        // isReplacedUp is true, so null or false both keep it on.
        return InstallRequest.Builder()
            .setPackageName(installInfo.pkgName)
            .setApkInfos(installApks)
            .setAppVersion(installInfo.versionCode!!)
            .setDiff(installInfo.isDiff)
            .setDiffFileSha256(installInfo.diffSha256)
            .setProfilePath(null)
            .setCheckAppVersion(!(installInfo.isReplacedUp == true))
            .setTaskId(getTaskId(installInfo))
            .setTaskPriority(TaskPriority.IMPORTANCE)
            .build()
    }

    /**
     * Joins package name and version, so "com.example.game" at version 120 gives
     * "com.example.game_120"; a null versionCode appears as "null".
     */
    private fun getTaskId(installInfo: InstallInfo): String {
        return installInfo.pkgName + "_" + installInfo.versionCode
    }

    fun init(){
        // 初始化安装组件
        val param = PackageInstallerParam.Builder()
            .setInstallAction(GAME_CENTER_MARKET_LIB_RESULT_BROADCAST)
            .setInstallPermission(GAME_CENTER_COMMON_BROADCAST_PERMISSION)
            .setUninstallAction("com.hihonor.appmarket.ACTION_GET_UNINSTALL_RESULT")
            .build()

        PackageInstallerManager.init(AppContext.appContext, param)
    }

    fun install(installInfo: InstallInfo, listener: IInstallListener? = null) {
        PackageInstallerManager.install(AppContext.appContext, createInstallRequest(installInfo), listener);
    }
}
