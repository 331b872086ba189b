/*
 * Turns the outcome of an install attempt into a final result for its queued task. Calls made on
 * the main looper are re-posted through ThreadUtil, and other calls run inline. The worker path
 * looks the task up, stores code, legacyStatus and msg on it, then goes to installSuccess or
 * installFailed. Both of those notify PackageProcessListManager to move to the next task and then
 * delete the APK, which on failure happens only when DeleteApkUtil.canDelete allows it.
 */
package com.hihonor.cloudservice.distribute.pm.install.core;

import android.content.Context;
import android.os.Looper;

import com.hihonor.cloudservice.distribute.pm.bean.PackageTask;
import com.hihonor.cloudservice.distribute.pm.install.util.AppInstallerUtil;
import com.hihonor.cloudservice.distribute.pm.install.util.DeleteApkUtil;
import com.hihonor.cloudservice.distribute.pm.log.InstallLog;
import com.hihonor.cloudservice.distribute.pm.manager.PackageProcessListManager;
import com.hihonor.cloudservice.distribute.pm.manager.PackageTaskManager;
import com.hihonor.cloudservice.distribute.pm.thread.ThreadUtil;

/**
 * 处理安装结果
 *
 */
public class DealInstallResult {
    private static final String TAG = "DealInstallResult";

    /**
     * 处理安装结果，主线程调用时切换到工作线程处理
     *
     * @param context      context
     * @param taskId       任务id
     * @param code         错误码
     * @param legacyStatus 系统错误码
     * @param msg          错误信息
     * @param from         调用来源
     */
    public static void dealInstallResult(Context context, String taskId,
                                         int code, int legacyStatus, String msg, String from) {
        // A thread without a looper gets null from myLooper, so it takes the inline branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ThreadUtil.get().post(() -> dealInstallResultThread(context, taskId, code, legacyStatus,
                    msg, from));
        } else {
            dealInstallResultThread(context, taskId, code, legacyStatus, msg, from);
        }
    }

    /**
     * 处理安装结果，系统错误码为0
     *
     * @param context context
     * @param taskId  任务id
     * @param code    错误码
     * @param msg     错误信息
     * @param from    调用来源
     */
    public static void dealInstallResult(Context context, String taskId,
                                         int code, String msg, String from) {
        // Results that carry no system status get a legacyStatus of 0.
        dealInstallResult(context, taskId, code, 0, msg, from);
    }

    private static void dealInstallResultThread(Context context, String taskId,
                                                int code, int legacyStatus, String msg, String from) {
        // Only a task that is still registered as processing can be resolved, so a late or
        // repeated result for the same id is logged and dropped.
        PackageTask task = PackageTaskManager.getInstance().queryProcessingTask(taskId);
        if (task == null) {
            InstallLog.w(TAG, "dealInstallResultThread: taskId is " + taskId + ",task is null");
            return;
        }
        if (context == null) {
            InstallLog.w(TAG, "dealInstallResultThread: context is null");
            return;
        }
        InstallLog.i(TAG,
                "dealInstallResultThread: taskId is " + taskId + ",code is "
                        + code + ",from is " + from);
        // These fields are written before branching because installSuccess and installFailed read
        // the outcome from the task itself.
        task.code = code;
        task.legacyStatus = legacyStatus;
        task.msg = msg;

        if (code == 0) {
            installSuccess(context, task);
        } else if (code == 2000) {
            // 本地已安装版本与任务版本一致时视为成功
            int localVersion = AppInstallerUtil.getInstalledAppVersion(context,
                    task.packageName);
            InstallLog.i(TAG,
                    "dealInstallResultThread: packageName is " + task.packageName + ",version is "
                            + task.versionCode + ",localVersion is " + localVersion);
            // Example: with task.versionCode 120 and an installed version of 120, code 2000
            // becomes 0 and counts as a success; with an installed version of 110, code 2000 stays
            // and the task fails.
            if (localVersion == task.versionCode) {
                task.code = 0;
                installSuccess(context, task);
            } else {
                installFailed(context, task);
            }
        } else {
            installFailed(context, task);
        }
    }

    private static void installFailed(Context context, PackageTask task) {
        if (task == null) {
            InstallLog.w(TAG, "installFailed: task is null");
           return;
        }
        InstallLog.i(TAG, "installFailed: taskId is " + task.taskId);
        // Passes 4 where installSuccess passes 5, so the list manager can tell the two outcomes
        // apart, while task.code carries the detailed code.
        PackageProcessListManager.getInstance(context).notifyNextTask(task.packageName,
                task.code, task.taskId, 4,
                task.processType);
        // Whether the APK is removed depends on the failure code, so some failures leave the file
        // on disk.
        if (DeleteApkUtil.canDelete(task.code)) {
            DeleteApkUtil.deleteApk(task);
        }
    }

    private static void installSuccess(Context context, PackageTask task) {
        if (task == null) {
            InstallLog.w(TAG, "installSuccess: task is null");
            return;
        }
        PackageProcessListManager.getInstance(context).notifyNextTask(task.packageName,
                task.code, task.taskId, 5,
                task.processType);
        // After a success the APK is always handed to DeleteApkUtil.
        DeleteApkUtil.deleteApk(task);
    }

}
