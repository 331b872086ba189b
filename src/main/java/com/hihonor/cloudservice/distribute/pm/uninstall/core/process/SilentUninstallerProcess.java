/*
 * Uninstalls packages without user interaction by broadcasting a delete request to the platform
 * package installer. init stores the result action and registers an UninstallResultReceiver for
 * it, accepting only senders that hold the installer's delete permission. init must run before
 * startUninstall, because startUninstall tags its result intent with the stored action.
 * startUninstall builds a PendingIntent the installer fires back to that receiver, sends the
 * request, then queues a timeout runnable on the main-thread handler. removeTimeoutEvent clears
 * that pending timeout.
 */
package com.hihonor.cloudservice.distribute.pm.uninstall.core.process;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.hihonor.cloudservice.distribute.pm.log.InstallLog;
import com.hihonor.cloudservice.distribute.pm.uninstall.bean.UninstallRequest;
import com.hihonor.cloudservice.distribute.pm.uninstall.core.UninstallResultReceiver;

/**
 * honor silent uninstall
 *
 */
public class SilentUninstallerProcess implements IUninstallerProcess {
    private static final String TAG = "SilentUninstallerProcess";

    private static final String ACTION_DELETE_PACKAGES_SILENT =
            "com.android.packageinstaller.intent.action.DELETE_PACKAGES_SILENT";
    private static final String EXTRA_REQUEST_UNINSTALL_PKGS =
            "com.android.packageinstaller.extra.EXTRA_REQUEST_UNINSTALL_PKGS";

    private static final String EXTRA_REQUEST_UNINSTALL_PENDINGINTENT =
            "com.android.packageinstaller.extra.EXTRA_REQUEST_UNINSTALL_PENDINGTENT";

    private static final String EXTRA_REQUEST_UNINSTALL_KEEP_DATA =
            "com.android.packageinstaller.extra.EXTRA_REQUEST_UNINSTALL_KEEP_DATA";

    private static final int UNINSTALL_TIME_OUT_WHAT = 1;

    /**
     * 40 * 1000 ms gives a 40 second wait for the installer's result before the timeout result is
     * reported.
     */
    private static final long UNINSTALL_TIME_OUT = 40 * 1000;

    /**
     * Result action stored by init; null until init runs.
     */
    private String mAction;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void init(Context context, String action) {
        InstallLog.i(TAG, "init: action is " + action);
        mAction = action;
        // 注册honor卸载监听
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 a receiver registered at runtime must state whether it is exported; it
            // is exported so the installer, another app, can deliver to it.
            context.registerReceiver(new UninstallResultReceiver(), new IntentFilter(action),
                    "com.android.packageinstaller.permission.REQUEST_DELETE_PACKAGES", null,
                    Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(new UninstallResultReceiver(), new IntentFilter(action),
                    "com.android.packageinstaller.permission.REQUEST_DELETE_PACKAGES", null);
        }
    }

    @Override
    public void removeTimeoutEvent(String action) {
        mHandler.removeMessages(UNINSTALL_TIME_OUT_WHAT);
    }

    @Override
    public void startUninstall(Context context, UninstallRequest task) {
        InstallLog.i(TAG, "uninstall: start pkg is " + task.packageName);
        // Result intent the installer sends back; the package name and task id extras let the
        // receiver match the result to its task.
        Intent stubIntent = new Intent();
        stubIntent.putExtra("package_task_result_receiver_packagename",
                task.packageName);
        stubIntent.putExtra("package_task_result_receiver_taskid",
                task.taskId);
        try {
            // Restricts the result broadcast to this app's own receivers.
            stubIntent.setPackage(context.getPackageName());
        } catch (IllegalArgumentException e) {
            InstallLog.e(TAG, "intent.setPackage e is " + e.getMessage());
        }
        stubIntent.setAction(mAction);
        // The package name's hash is the request code, so two uninstalls of the same package map
        // to one PendingIntent and FLAG_CANCEL_CURRENT replaces the earlier one. FLAG_MUTABLE lets
        // the installer add result extras when it sends it.
        PendingIntent pi = PendingIntent.getBroadcast(
                context,
                task.packageName.hashCode(),
                stubIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
        String[] packageNames = new String[]{task.packageName};

        // 将要卸载的应用是否保留数据
        Boolean[] extra = new Boolean[]{task.isKeepData()};
        Intent intent = new Intent(ACTION_DELETE_PACKAGES_SILENT);
        intent.putExtra(EXTRA_REQUEST_UNINSTALL_PKGS, packageNames);
        intent.putExtra(EXTRA_REQUEST_UNINSTALL_KEEP_DATA, extra);

        intent.putExtra(
                Intent.EXTRA_UNINSTALL_ALL_USERS, task.isAllUser());
        intent.putExtra(EXTRA_REQUEST_UNINSTALL_PENDINGINTENT, pi);

        try {
            intent.setPackage("com.android.packageinstaller");
        } catch (IllegalArgumentException e) {
            InstallLog.e(TAG, "intent.setPackage e is " + e.getMessage());
        }
        // FLAG_INCLUDE_STOPPED_PACKAGES lets the request reach the installer even while it is
        // stopped; FLAG_RECEIVER_FOREGROUND runs its receiver at foreground priority.
        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES | Intent.FLAG_RECEIVER_FOREGROUND);
        // Only receivers holding the delete-packages permission get this request.
        context.sendBroadcast(intent, "com.android.packageinstaller.permission.REQUEST_DELETE_PACKAGES");
        InstallLog.i(TAG, "uninstall: end pkg is " + task.packageName);
        // 开启结果广播超时任务
        Runnable timeOutRunnable =
                new UninstallBroadcastOvertimeRunnable(context, task.taskId);
        // The runnable becomes the message callback; the what code lets removeTimeoutEvent cancel
        // it.
        Message msg = Message.obtain(mHandler, timeOutRunnable);
        msg.what = UNINSTALL_TIME_OUT_WHAT;
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // GET_UNINSTALLED_PACKAGES also matches packages removed with their data kept, so such
            // a package counts as present.
            packageInfo = pm.getPackageInfo(task.packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (Exception e) {
            InstallLog.e(TAG, "startUninstall: getPackageInfo e is " + e.getMessage());
        }
        // If the package is found, the timeout waits 40 seconds for a result. If it is not found,
        // the message is sent at once, so the timeout result is reported right away.
        if (packageInfo != null) {
            mHandler.sendMessageDelayed(msg, UNINSTALL_TIME_OUT);
        } else {
            InstallLog.w(TAG, "startUninstall: can not find package to uninstall!");
            mHandler.sendMessage(msg);
        }
    }
}
