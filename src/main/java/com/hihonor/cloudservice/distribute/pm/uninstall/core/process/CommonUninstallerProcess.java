/*
 * Uninstalls a package through a visible screen. startUninstall launches the uninstall activity in
 * a new task, passing the package name, the all-users flag and the task id as extras. In the same
 * call it queues a five-minute timeout on the main-thread handler. If the activity cannot be
 * found, that timeout is withdrawn and a failure result is reported at once; otherwise it waits
 * until removeTimeoutEvent clears it or it fires. init does nothing here, so this class registers
 * no receiver.
 */
package com.hihonor.cloudservice.distribute.pm.uninstall.core.process;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.hihonor.cloudservice.distribute.pm.log.InstallLog;
import com.hihonor.cloudservice.distribute.pm.uninstall.bean.UninstallRequest;
import com.hihonor.cloudservice.distribute.pm.uninstall.core.DealUninstallResult;
import com.hihonor.cloudservice.distribute.pm.uninstall.core.activity.PackageUninstallerActivity;

/**
 * 非静默卸载处理
 *
 */
public class CommonUninstallerProcess implements IUninstallerProcess {
    private static final String TAG = "CommonUninstallerProcess";
    private static final int UNINSTALL_TIME_OUT_WHAT = 1;
    /**
     * Bound to the main looper, so the timeout runnable runs on the main thread whichever thread
     * called startUninstall.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void init(Context context, String action) {}

    @Override
    public void removeTimeoutEvent(String action) {
        // Drops every pending message with this what code, whatever task it carries; the action
        // argument is not used.
        mHandler.removeMessages(UNINSTALL_TIME_OUT_WHAT);
    }

    @Override
    public void startUninstall(Context context, UninstallRequest task) {
        InstallLog.i(TAG, "startUninstall begin," + "task:" + task.packageName);
        try {
            Intent intent = new Intent(context, PackageUninstallerActivity.class);
            intent.putExtra("uninstall_packagename", task.packageName);
            intent.putExtra("uninstall_for_all_user", task.isAllUser());
            intent.putExtra("uninstall_taskId", task.taskId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            // 开启结果广播超时任务
            Runnable timeOutRunnable =
                    new UninstallBroadcastOvertimeRunnable(context, task.taskId);
            // Message.obtain with a Runnable makes it the message callback, so on delivery the
            // handler runs the runnable rather than handleMessage.
            Message message = Message.obtain(mHandler, timeOutRunnable);
            message.what = UNINSTALL_TIME_OUT_WHAT;
            message.obj = task;
            // 300000 ms is five minutes. The timeout is queued before startActivity, so it already
            // exists when a failed launch needs to remove it.
            mHandler.sendMessageDelayed(message, 300000L);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            InstallLog.e(TAG, "can not start uninstall, e is " + e.getMessage());
            // Removes only the message whose obj is this task, before code 102 is reported, so the
            // timeout cannot later report a second result for it.
            mHandler.removeMessages(UNINSTALL_TIME_OUT_WHAT, task);
            DealUninstallResult.dealUninstallResult(
                    context,
                    task.taskId,
                    102,
                    "activity no found",
                    TAG);
        }
    }
}
