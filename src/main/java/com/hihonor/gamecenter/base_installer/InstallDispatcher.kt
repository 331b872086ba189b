/*
 * Routes an install request to one of two installers. When InstallHelper reports the game center
 * lib type, InstallManagerService checks the file and queues the work itself. Otherwise
 * XInstallManagerService passes a request to the PackageInstallerManager library. Progress from
 * the library path comes back through an IInstallListener, and handleInstallState turns it into
 * InstallCallback failures whose codes are remapped by convertInstallErrorCode. The optional
 * callback is shared by both paths but receives only failures from this object, and for diff
 * installs the patch file is deleted once the library reports an end state.
 */
package com.hihonor.gamecenter.base_installer

import com.hihonor.base_logger.GCLog
import com.hihonor.cloudservice.distribute.pm.bean.PackageTask
import com.hihonor.cloudservice.distribute.pm.install.IInstallListener
import com.hihonor.gamecenter.base_installer.bean.InstallInfo
import com.hihonor.gamecenter.base_installer.listener.InstallCallback
import com.hihonor.gamecenter.com_utils.utils.FileHelper
import com.hihonor.gamecenter.com_utils.utils.InstallHelper

/**
 *<p>投递安装任务</p>
 */
object InstallDispatcher {
    private const val TAG = "InstallDispatcher InstallTaskHelper"

    /**
     * Maps a market lib install result code to the game center install error code.
     */
    private fun convertInstallErrorCode(code: Int): Int {
        when (code) {
            1 -> {return 306}
            1001 -> {return 302}
            1002 -> {return 309}
            1003 -> {return 310}
            1004 -> {return 101}
            1006 -> {return 307}
            1007 -> {return 308}
            1008 -> {return 108}
            1009 -> {return 319}
            1010 -> {return 321}
            1011 -> {return 322}
            1012 -> {return 323}
            1013 -> {return 324}
            // 1014 and 3001 share the result 105, just as 3003 and 3004 below share 304.
            1014,
            3001 -> {return 105}
            1015 -> {return 326}
            1016 -> {return 327}
            1017 -> {return 328}
            1018 -> {return 329}
            1019 -> {return 330}
            1020 -> {return 331}
            1021 -> {return 332}
            1022 -> {return 333}
            1023 -> {return 334}
            1024 -> {return 335}
            1025 -> {return 341}
            2000 -> {return 311}
            2001 -> {return 312}
            2002 -> {return 313}
            2003 -> {return 314}
            2004 -> {return 315}
            2005 -> {return 316}
            2006 -> {return 317}
            2007 -> {return 318}
            3002 -> {return 303}
            3003,
            3004 -> {return 304}
            3005 -> {return 305}
            3006 -> {return 111}
            3007 -> {return 337}
            3008 -> {return 338}
        }
        // Any code not listed, such as 0 or 9999, falls through to 301.
        return 301
    }

    /**
     * Called by the library listener on each state change. A null task is reported as failure code
     * -1, msgType 1 is only logged, 4 and 5 are both handled as the end of the install, and any
     * other msgType value is ignored.
     */
    private fun handleInstallState(installCallback: InstallCallback?,installInfo: InstallInfo, task: PackageTask?, msgType: Int) {
        GCLog.d(
            TAG,
            "onInstallState() task and msgType are: $task ,$msgType"
        )
        if (task == null) {
            GCLog.w(TAG, "onInstallState: task is null")
            installCallback?.onFail(-1, "nInstallState: task is null")
            return
        }
        when(msgType){
            1 ->{
                GCLog.i(TAG, "${task.packageName} start to install  by marketLib")
            }
            4 ,5->{
                GCLog.i(TAG,"${task.packageName} end to install  by marketLib :  " +task.versionCode)
                // Success is only logged, so the callback hears about failures alone, with the
                // library code remapped and the task's legacyStatus passed on.
                if (task.isSuccess()) {
                    GCLog.i(
                        TAG,
                        "onInstallState: taskId is ${task.packageName} , ${task.versionCode}  Install Success"
                    )
                } else {
                    val code = convertInstallErrorCode(task.code)
                    val legacyStatus = task.legacyStatus
                    val msg = task.msg
                    installCallback?.onFail(code, "INSTALL_FAIL, code:$code, statusMessage:$msg",legacyStatus)
                }
                // Runs after either outcome, so a diff patch file is removed whether or not the
                // install succeeded.
                if (installInfo.isDiff) {
                    GCLog.i(
                        TAG,
                        "onInstallState: taskId is ${task.packageName} , ${task.versionCode} "
                                + " install End patchFile exists = ${installInfo.patchFile?.exists()} and delete ")
                    installInfo.patchFile?.let {
                        FileHelper.deleteFile(it)
                    }
                }
            }
        }
    }

    /**
     * The game center lib branch gets its status back synchronously and only logs it, while the
     * market lib branch returns at once and reports later through the listener.
     */
    fun dispatch(installInfo: InstallInfo, installCallback: InstallCallback? = null) {
        if (InstallHelper.isGameCenterLibType()) {
            GCLog.i(
                TAG,
                "start to install by isGameCenterLib:2  isPatchFile = ${installInfo.isDiff} "
            )
            val result = InstallManagerService.install(installInfo,installCallback)
            GCLog.i(
                TAG,
                "silent install ${installInfo.pkgName} ${installInfo.versionCode},by GameCenterLib installResult = $result"
            )
        } else {
            GCLog.i(
                TAG,
                "start to install by isMarketLib:1   isPatchFile = ${installInfo.isDiff} "
            )
            XInstallManagerService.install(installInfo, IInstallListener { task, msgType ->
                handleInstallState(installCallback, installInfo, task, msgType)
            })
            GCLog.i(TAG, "silent install ${installInfo.pkgName} ${installInfo.versionCode},by MarketLib")
        }

    }
}
