/*
 * Turns one uninstall outcome into a task update. It finds the processing task by id, records the
 * code and message on it, and maps the code to a success or failure status. It then hands the
 * result to PackageProcessListManager.notifyNextTask with the UNINSTALL process type.
 */
package com.hihonor.cloudservice.distribute.pm.uninstall.core;

import android.content.Context;

import com.hihonor.cloudservice.distribute.pm.bean.PackageTask;
import com.hihonor.cloudservice.distribute.pm.constant.ProcessType;
import com.hihonor.cloudservice.distribute.pm.log.InstallLog;
import com.hihonor.cloudservice.distribute.pm.manager.PackageProcessListManager;
import com.hihonor.cloudservice.distribute.pm.manager.PackageTaskManager;

/**
 * 卸载结果
 *
 */
public class DealUninstallResult {
    private static final String TAG = "DealUninstallResult";

    /**
     * 卸载结果
     *
     * @param context     上下文
     * @param taskId      任务ID
     * @param code        结果码
     * @param msg         错误消息
     * @param from        来自
     */
    public static void dealUninstallResult(Context context, String taskId, int code, String msg, String from) {
        PackageTask task = PackageTaskManager.getInstance()
            .queryProcessingTask(taskId);
        // An unknown task id or a null context drops the result after a warning, and no
        // notification is sent.
        if (task == null) {
            InstallLog.w(TAG, "dealInstallResultThread: taskId is " + taskId + "," + "task is null");
            return;
        }
        if (context == null) {
            InstallLog.w(TAG, "dealInstallResultThread: context is null");
            return;
        }
        InstallLog.i(TAG, "dealUninstallResult: taskId is " + taskId + "," + "code is " + code + "," + "msg is " + msg
                + "," + "from is " + from);
        task.code = code;
        task.msg = msg;
        // code 1 marks a successful uninstall; status 10 is success, 9 is failure
        int status;
        // Example: 103 from a user cancel or -1 from the receiver gives status 9.
        if (1 == code) {
            status = 10;
        } else {
            status = 9;
        }
        PackageProcessListManager.getInstance(context)
            .notifyNextTask(task.packageName, task.code, task.taskId, status,
                ProcessType.UNINSTALL);
    }
}
