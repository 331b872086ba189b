/*
 * Accepts install, existing-package install and uninstall requests and sends each one on to the
 * processing queue. Capability checks, cancel and the duplicate-task lookup are passed straight to
 * other managers. Each request method first sets the request's processType, which the dispatcher
 * routes on, and then sends a start message. process then sends the wait message, records the task
 * with PackageTaskManager and posts a runnable to the main thread. That runnable hands the task to
 * PackageProcessListManager's queue, so queueing always happens after the request method returns,
 * even when called on the main thread. Listeners must be registered with the dispatcher before
 * these calls, or the start and wait messages are dropped.
 */
package com.hihonor.cloudservice.distribute.pm.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hihonor.cloudservice.distribute.pm.api.IPackageInstaller;
import com.hihonor.cloudservice.distribute.pm.bean.PackageTask;
import com.hihonor.cloudservice.distribute.pm.constant.MsgType;
import com.hihonor.cloudservice.distribute.pm.constant.ProcessType;
import com.hihonor.cloudservice.distribute.pm.dispatcher.PackageMessageDispatcher;
import com.hihonor.cloudservice.distribute.pm.install.InstallCapabilityDetector;
import com.hihonor.cloudservice.distribute.pm.install.bean.InstallRequest;
import com.hihonor.cloudservice.distribute.pm.install.manager.ShareDirManager;
import com.hihonor.cloudservice.distribute.pm.log.InstallLog;
import com.hihonor.cloudservice.distribute.pm.manager.PackageProcessListManager;
import com.hihonor.cloudservice.distribute.pm.manager.PackageTaskManager;
import com.hihonor.cloudservice.distribute.pm.uninstall.bean.UninstallRequest;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

/**
 * PackageInstallerImpl 发出安装任务
 *
 */
public class PackageInstallerImpl implements IPackageInstaller {

    private static final String TAG = "PackageInstallerImpl";

    public PackageInstallerImpl() {
    }

    @Override
    public boolean canInstallShareDir(Context context) {
        return ShareDirManager.canShareDirInDevice(context);
    }

    @Override
    public int canSilentInstall(Context context) {
        return InstallCapabilityDetector.installCapability(context);
    }

    @Override
    public boolean cancelTask(Context context, String packageName, String taskId, boolean isStop) {
        return PackageTaskManager.getInstance().cancelManagerTask(packageName, taskId, isStop);
    }

    @Override
    public PackageTask getSamePackageTask(String packageName, ProcessType processType) {
        return PackageTaskManager.getInstance().getSamePackageTask(packageName, processType);
    }
    @Override
    public void install(Context context, InstallRequest installRequest) {
        // Must come before the send, because sendStateMessage chooses the install or uninstall
        // listener map from processType. The same order holds in the other two request methods.
        installRequest.processType = ProcessType.INSTALL;
        PackageMessageDispatcher.getInstance().sendStateMessage(installRequest, MsgType.INSTALL);
        process(context, installRequest);
    }

    @Override
    public void installExistingPkg(Context context, InstallRequest installRequest) {
        installRequest.processType = ProcessType.INSTALL_EXISTING_PKG;
        PackageMessageDispatcher.getInstance().sendStateMessage(installRequest, MsgType.INSTALL);
        process(context, installRequest);
    }

    @Override
    public void uninstall(Context context, UninstallRequest uninstallRequest) {
        uninstallRequest.processType = ProcessType.UNINSTALL;
        PackageMessageDispatcher.getInstance().sendStateMessage(uninstallRequest, MsgType.UNINSTALL);
        process(context, uninstallRequest);
    }

    /**
     * Synchronized on this instance, so the wait message, the record in PackageTaskManager and the
     * post happen as one step per call. With two concurrent callers, tasks are recorded and posted
     * in the same order, and the main looper runs the posted runnables in that order.
     */
    private synchronized void process(Context context, PackageTask packageTask) {
        InstallLog.i(TAG, "process: processType = " + packageTask.processType
                + ", packageName: " + packageTask.packageName
                + ", versionCode: " + packageTask.versionCode
                + ", taskIndex: " + packageTask.taskIndex);
        sendWaitStateMessage(packageTask);

        // 记录队列
        PackageTaskManager.getInstance().insertManagerTask(packageTask);

        // A new Handler on the main looper each time is enough, because posts to one looper are
        // queued in the order they are made.
        new Handler(Looper.getMainLooper()).post(new MyRunnable(context, packageTask));
    }

    @NBSInstrumented
    private static class MyRunnable implements Runnable {
        /**
         * Used by the instrumentation calls in run. Being transient keeps it out of any Java
         * serialization of the runnable.
         */
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        private final Context context;

        private final PackageTask mTask;

        public MyRunnable(Context context, PackageTask packageTask) {
            this.context = context;
            this.mTask = packageTask;
        }

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            // 进入安装队列
            PackageProcessListManager.getInstance(context).startQueue(mTask);
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    }

    private void sendWaitStateMessage(PackageTask packageTask) {
        ProcessType processType = packageTask.processType;
        if (processType == ProcessType.INSTALL
                || processType == ProcessType.INSTALL_EXISTING_PKG) {
            PackageMessageDispatcher.getInstance().sendStateMessage(packageTask,
                    MsgType.WAIT_INSTALL);
        } else if (processType == ProcessType.UNINSTALL) {
            PackageMessageDispatcher.getInstance().sendStateMessage(packageTask,
                    MsgType.WAIT_UNINSTALL);
        } else {
            InstallLog.w(TAG, "sendWaitStateMessage: unknown processType is "
                    + packageTask.processType);
        }
    }
}
