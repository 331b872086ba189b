/*
 * Receives the PackageInstaller status broadcast and feeds it into DealInstallResult. onReceive
 * ignores any intent whose action differs, ignoring case, from the one given at construction. It
 * then clears the package's timeout through InstallerProcessFactory and splits on status:
 * STATUS_PENDING_USER_ACTION goes to pendingUserAction and every other status goes to dealResult.
 * The task id and package name are read from custom intent extras.
 */
package com.hihonor.cloudservice.distribute.pm.install.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.hihonor.cloudservice.distribute.pm.bean.PackageTask;
import com.hihonor.cloudservice.distribute.pm.install.bean.InstallRequest;
import com.hihonor.cloudservice.distribute.pm.install.constant.InstallTaskType;
import com.hihonor.cloudservice.distribute.pm.install.core.process.InstallerProcessFactory;
import com.hihonor.cloudservice.distribute.pm.log.InstallLog;
import com.hihonor.cloudservice.distribute.pm.manager.PackageTaskManager;

/**
 * 安装的广播接收器
 *
 */
public class InstallResultReceiver extends BroadcastReceiver {
    /**
     * Literal key of the legacy status extra; dealResult reads it with 0 as the default when it is
     * absent.
     */
    private static final String KEY_LEGACY_STATUS = "android.content.pm.extra.LEGACY_STATUS";
    private static final String TAG = "InstallResultReceiver";

    /**
     * Main-looper handler, used only to delay the follow-up result after the confirmation activity
     * is launched.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mAction;

    public InstallResultReceiver(String action) {
        mAction = action;
    }

    /**
     * Maps the platform status onto this module's codes: success becomes 0, each listed failure
     * gets its own code from 2002 to 2007, and any other status, including plain STATUS_FAILURE,
     * becomes 2001.
     */
    private int convertInstallCode(int installResult) {
        switch (installResult) {
            case PackageInstaller.STATUS_SUCCESS:
                return 0;
            case PackageInstaller.STATUS_FAILURE_ABORTED:
                return 2003;
            case PackageInstaller.STATUS_FAILURE_BLOCKED:
                return 2002;
            case PackageInstaller.STATUS_FAILURE_CONFLICT:
                return 2005;
            case PackageInstaller.STATUS_FAILURE_INCOMPATIBLE:
                return 2007;
            case PackageInstaller.STATUS_FAILURE_INVALID:
                return 2004;
            case PackageInstaller.STATUS_FAILURE_STORAGE:
                return 2006;
            default:
                return 2001;
        }
    }

    private void dealResult(Context context, Intent intent, final String packageName) {
        // Defaults to STATUS_FAILURE when the extra is missing, and convertInstallCode turns that
        // into 2001.
        final int installResult =
                intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
        int legacyStatus = intent.getIntExtra(KEY_LEGACY_STATUS, 0);
        String statusMessage = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE);
        String taskId = intent.getStringExtra("package_task_result_receiver_taskid");

        InstallLog.i(TAG, "dealResult: "
                + "package is " + packageName
                +",installResult is " + installResult
                +",legacyStatus is " + legacyStatus
                +",statusMessage is " + statusMessage
                +",taskId is " + taskId);

        DealInstallResult.dealInstallResult(context, taskId, convertInstallCode(installResult),
                legacyStatus,
                statusMessage, TAG);
    }

    private void pendingUserAction(Context context, Intent intent) {
        String taskId = intent.getStringExtra("package_task_result_receiver_taskid");
        InstallLog.i(TAG, "pendingUserAction: taskId is " + taskId);
        PackageTask processingTask =
                PackageTaskManager.getInstance().queryProcessingTask(taskId);
        // For a pending-user-action status the platform puts the confirmation activity's intent in
        // EXTRA_INTENT.
        Intent extraIntent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        if (processingTask != null && extraIntent != null) {
            if (processingTask instanceof InstallRequest) {
                int taskType = ((InstallRequest) processingTask).getTaskType();
                InstallLog.i(TAG, "pendingUserAction: taskId is " + taskId
                        +  ",taskType is " + taskType);
                // A NORMAL task shows the system confirmation screen, while a task of any other
                // type, such as SILENT, is closed at once with 3010.
                if (taskType == InstallTaskType.NORMAL) {
                    // NEW_TASK is required because the activity is started from a receiver Context
                    // and not from an activity.
                    extraIntent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(extraIntent);
                    final String finalProcessingTaskId = taskId;
                    // 500 ms after launching the prompt, the task is reported with 3011 from the
                    // main looper, and dealInstallResult then re-posts that report to the worker
                    // thread.
                    mHandler.postDelayed(
                            () -> DealInstallResult.dealInstallResult(context, finalProcessingTaskId,
                                    3011, "pending user action", TAG), 500L);
                } else {
                    DealInstallResult.dealInstallResult(context, taskId,
                            3010,
                            "pending user action",
                            TAG);
                }
            }
        } else {
            // Reached when the task is no longer processing or no confirmation intent was sent;
            // both cases close the task with 3009.
            InstallLog.e(TAG, "pendingUserAction: can not start install ! processingTask = null");
            DealInstallResult.dealInstallResult(context, taskId,
                    3009, "processingTask is null", TAG);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        InstallLog.i(TAG,
                "onReceive: action is " + action + ",mAction is " + mAction
                );
        // A null broadcast action fails this comparison and is rejected.
        if (!mAction.equalsIgnoreCase(action)) {
            InstallLog.e(TAG, "onReceive: not install result action:" + action);
            return;
        }
        String packageName = intent
                .getStringExtra("package_task_result_receiver_packagename");
        // The timeout is cleared before branching, so every delivered status stops it, including a
        // pending-user-action status.
        InstallerProcessFactory.removeTimeoutEvent(packageName);
        final Bundle extras = intent.getExtras();
        // getInt returns 0, which is STATUS_SUCCESS, when the key is missing, so only an explicit
        // pending status takes this branch.
        if (extras != null && extras.getInt(PackageInstaller.EXTRA_STATUS)
                == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            pendingUserAction(context, intent);
        } else {
            dealResult(context, intent, packageName);
        }
    }
}
