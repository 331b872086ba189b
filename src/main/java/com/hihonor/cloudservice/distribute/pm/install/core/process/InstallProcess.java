/*
 * Entry point that turns a package task into an install. installProcess accepts only
 * InstallRequest tasks: it posts state 3 for the task through the message dispatcher, then builds
 * an InstallerChainCall for it and executes it. Other task types are logged and ignored, and no
 * state message is sent for them.
 */
package com.hihonor.cloudservice.distribute.pm.install.core.process;

import android.content.Context;

import com.hihonor.cloudservice.distribute.pm.bean.PackageTask;
import com.hihonor.cloudservice.distribute.pm.dispatcher.PackageMessageDispatcher;
import com.hihonor.cloudservice.distribute.pm.install.bean.InstallRequest;
import com.hihonor.cloudservice.distribute.pm.install.core.call.InstallerChainCall;
import com.hihonor.cloudservice.distribute.pm.install.core.call.XCall;
import com.hihonor.cloudservice.distribute.pm.log.InstallLog;

/**
 * the install entrance.
 *
 */
public class InstallProcess {
    private static final String TAG = "InstallProcess";

    private static XCall getInstallCall(Context context, InstallRequest task) {
        return new InstallerChainCall(context, task);
    }

    public static void installProcess(Context context, PackageTask task) {
        if (task instanceof InstallRequest) {
            // send install state message.
            PackageMessageDispatcher.getInstance().sendStateMessage(task, 3);
            // A new chain call is made for each task, so no call state carries over between
            // installs.
            getInstallCall(context, (InstallRequest) task).execute();
        } else {
            InstallLog.w(TAG, "installProcess task is not InstallRequest");
        }
    }
}
