/*
 * Entry point of an uninstall. Only an UninstallRequest goes on: it is reported with state 8
 * through the package message dispatcher, then handed to the factory, which picks the silent or
 * visible route. Any other task is only logged.
 */
package com.hihonor.cloudservice.distribute.pm.uninstall.core.process;

import android.content.Context;

import com.hihonor.cloudservice.distribute.pm.bean.PackageTask;
import com.hihonor.cloudservice.distribute.pm.dispatcher.PackageMessageDispatcher;
import com.hihonor.cloudservice.distribute.pm.log.InstallLog;
import com.hihonor.cloudservice.distribute.pm.uninstall.bean.UninstallRequest;

/**
 * UninstallProcess
 *
 */
public class UninstallProcess {
    private static final String TAG = "UninstallProcess";

    /**
     * 卸载流程
     *
     * @param context Context
     * @param task PackageTask
     */
    public static void uninstallProcess(Context context, PackageTask task) {
        if (task instanceof UninstallRequest) {
            // 发送卸载状态消息
            PackageMessageDispatcher.getInstance().sendStateMessage(task, 8);
            UninstallRequest uninstallRequestTask = (UninstallRequest) task;
            UninstallerProcessFactory.startUninstall(context, uninstallRequestTask);
        } else {
            InstallLog.w(TAG, "uninstallProcess task is not UnInstallRequest");
        }
    }
}
