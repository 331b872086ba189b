/*
 * Receives the uninstall status broadcast and reads the package name, task id, status and message
 * from its extras. It converts the PackageInstaller status into the task's result code, clears the
 * pending timeout for the package and passes the result to DealUninstallResult. Any exception on
 * that path is logged and the broadcast is dropped.
 */
package com.hihonor.cloudservice.distribute.pm.uninstall.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;

import com.hihonor.cloudservice.distribute.pm.log.InstallLog;
import com.hihonor.cloudservice.distribute.pm.uninstall.core.process.UninstallerProcessFactory;

/**
 * 卸载结果广播接收
 */
public class UninstallResultReceiver extends BroadcastReceiver {

    private static final String TAG = "UninstallResultReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            InstallLog.i(TAG, "onReceive: action is " + intent.getAction());
            String packageName = null;
            if (intent.hasExtra("package_task_result_receiver_packagename")) {
                packageName = intent.getStringExtra("package_task_result_receiver_packagename");
            }
            // Without a package name nothing is done, not even clearing the timeout.
            if (packageName == null) {
                InstallLog.w(TAG, "onReceive: packageName is null");
                return;
            }
            // A missing status extra counts as STATUS_FAILURE, which later becomes result code -1.
            int status = PackageInstaller.STATUS_FAILURE;
            if (intent.hasExtra(PackageInstaller.EXTRA_STATUS)) {
                status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
            }
            String taskId = null;
            String statusMessage = null;
            // Both the task id and the status message must be present; if either is missing, the
            // extras found are logged and the result is not delivered.
            if (intent.hasExtra("package_task_result_receiver_taskid") && intent.hasExtra(
                    PackageInstaller.EXTRA_STATUS_MESSAGE)) {
                taskId = intent.getStringExtra("package_task_result_receiver_taskid");
                statusMessage = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE);
            } else {
                if (!intent.hasExtra("package_task_result_receiver_taskid")
                        || !intent.hasExtra(PackageInstaller.EXTRA_STATUS_MESSAGE)) {
                    InstallLog.i(TAG, "onReceive: PACKAGE_TASK_RESULT_RECEIVER_TASKID hasExtra is " + intent.hasExtra(
                            "package_task_result_receiver_taskid")
                            + ".." + "PACKAGE_TASK_RESULT_RECEIVER_TASKID hasExtra is " + intent.hasExtra(
                            PackageInstaller.EXTRA_STATUS_MESSAGE));
                    return;
                }
            }
            // success is reported to the task as 1, failures keep their status, except the generic
            // STATUS_FAILURE (also 1), which is reported as -1 so it is not taken for success
            int returnCode = 1;
            // Example: STATUS_SUCCESS (0) gives 1, STATUS_FAILURE_ABORTED (3) stays 3, and
            // STATUS_FAILURE (1) gives -1; DealUninstallResult then treats only 1 as success.
            if (status != PackageInstaller.STATUS_SUCCESS) {
                returnCode = status == PackageInstaller.STATUS_FAILURE ? -1 : status;
            }
            InstallLog.i(TAG, "onReceive: packageName is " + packageName + "," + "status is " + status + ","
                    + "statusMessage is " + statusMessage + "," + "returnCode is " + returnCode);
            // The timeout event is removed before the result is handled, for failures as well as
            // successes.
            UninstallerProcessFactory.removeTimeoutEvent(packageName);
            DealUninstallResult.dealUninstallResult(context, taskId, returnCode, statusMessage,
                    "UninstallResultReceiver");
        } catch (Exception e) {
            InstallLog.e(TAG, "onReceive:  e = " + e.getMessage());
        }
    }
}
