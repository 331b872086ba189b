/*
 * Runs one package task and routes it by its process type: INSTALL and INSTALL_EXISTING_PKG go to
 * the installer chain, UNINSTALL goes to the uninstaller factory, and any other type is only
 * logged. Each branch first checks that the task is the matching request subclass. It then sends a
 * state message through the shared PackageMessageDispatcher (code 3 for install, 8 for uninstall)
 * before handing the request on. A task of the wrong subclass is logged as an error and nothing
 * runs. NBS pre- and post-run calls wrap the whole dispatch.
 */
package com.hihonor.cloudservice.distribute.pm.manager;

import android.content.Context;

import com.hihonor.cloudservice.distribute.pm.bean.PackageTask;
import com.hihonor.cloudservice.distribute.pm.constant.ProcessType;
import com.hihonor.cloudservice.distribute.pm.dispatcher.PackageMessageDispatcher;
import com.hihonor.cloudservice.distribute.pm.install.bean.InstallRequest;
import com.hihonor.cloudservice.distribute.pm.install.core.call.InstallerChainCall;
import com.hihonor.cloudservice.distribute.pm.log.InstallLog;
import com.hihonor.cloudservice.distribute.pm.uninstall.bean.UninstallRequest;
import com.hihonor.cloudservice.distribute.pm.uninstall.core.process.UninstallerProcessFactory;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

/**
 * for installProcess and uninstallProcess
 */
@NBSInstrumented
public class PackageTaskRunnable implements Runnable {
    private static final String TAG = "PackageTaskRunnable";
    /**
     * Instrumentation handle kept per runnable; transient keeps it out of any Java serialization
     * of this object.
     */
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final PackageTask task;
    private final Context context;

    public PackageTaskRunnable(Context context, PackageTask task) {
        // Only the application context is kept, so a shorter-lived context passed in is not
        // retained by a queued or running task.
        this.context = context.getApplicationContext();
        this.task = task;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        InstallLog.d(TAG, "run pkg:" + task.packageName + ",processType:" + task.processType);
        ProcessType processType = task.processType;
        // Both install types take the same path; installProcess does not tell them apart.
        if (processType == ProcessType.INSTALL
                || processType == ProcessType.INSTALL_EXISTING_PKG) {
            installProcess(context, task);
        } else if (processType == ProcessType.UNINSTALL) {
            uninstallProcess(context, task);
        } else {
            InstallLog.w(TAG, "unknown processType " + task.processType);
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

    private void installProcess(Context context, PackageTask task) {
        // The process type alone does not guarantee the request type, so the cast below is
        // guarded.
        if (task instanceof InstallRequest) {
            // The state message goes out before the installer chain starts.
            PackageMessageDispatcher.getInstance().sendStateMessage(task, 3);
            InstallRequest request = (InstallRequest) task;
            new InstallerChainCall(context, request).execute();
        } else {
            InstallLog.e("InstallProcess", "installProcess task is not InstallRequest");
        }
    }

    private void uninstallProcess(Context context, PackageTask task) {
        if (task instanceof UninstallRequest) {
            // The uninstall state message is likewise sent before the uninstall starts.
            PackageMessageDispatcher.getInstance().sendStateMessage(task, 8);
            UninstallRequest uninstallRequest = (UninstallRequest) task;
            UninstallerProcessFactory.startUninstall(context, uninstallRequest);
        } else {
            InstallLog.e("UninstallProcess", "uninstallProcess task is not UnInstallRequest");
        }
    }
}
