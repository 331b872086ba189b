/*
 * Routes lifecycle messages for package tasks to listeners registered per task id, through one
 * process-wide instance. Install and uninstall listeners live in two separate concurrent maps.
 * sendStateMessage picks the map from the task's processType, and INSTALL and INSTALL_EXISTING_PKG
 * both go to the install map. A listener must be registered before the first message for its task,
 * or that message is logged and dropped. A terminal message (INSTALLED, INSTALL_FAILED,
 * UNINSTALLED or UNINSTALL_FAILED) removes the listener as it is delivered. Each listener
 * therefore hears one terminal state, and later messages for that id find nothing.
 */
package com.hihonor.cloudservice.distribute.pm.dispatcher;

import android.text.TextUtils;

import com.hihonor.cloudservice.distribute.pm.bean.PackageTask;
import com.hihonor.cloudservice.distribute.pm.constant.MsgType;
import com.hihonor.cloudservice.distribute.pm.constant.ProcessType;
import com.hihonor.cloudservice.distribute.pm.install.IInstallListener;
import com.hihonor.cloudservice.distribute.pm.log.InstallLog;
import com.hihonor.cloudservice.distribute.pm.uninstall.IUninstallListener;

import java.util.concurrent.ConcurrentHashMap;

/**
 * PackageMessageDispatcher 消息分发器，发送安装消息到应用
 *
 */
public class PackageMessageDispatcher {

    private static final String TAG = "PackageMessageDispatcher";

    private static final Object LOCK = new Object();

    /**
     * Volatile so that the double-checked lock in getInstance never gives another thread a
     * reference before the new object's maps are visible.
     */
    private static volatile PackageMessageDispatcher sInstance;

    /**
     * Keyed by task id, not package name. Lookups in sendInstallStateMessage use task.taskId, so
     * the key passed to setInstallListener must be that id.
     */
    private final ConcurrentHashMap<String, IInstallListener> mInstallMap;

    private final ConcurrentHashMap<String, IUninstallListener> mUninstallMap;

    public PackageMessageDispatcher() {
        mInstallMap = new ConcurrentHashMap<>();
        mUninstallMap = new ConcurrentHashMap<>();
    }

    public static PackageMessageDispatcher getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new PackageMessageDispatcher();
                }
            }
        }
        return sInstance;
    }

    private void sendInstallStateMessage(PackageTask task, int msgType) {
        String taskId = task.taskId;
        InstallLog.i(TAG, "sendInstallStateMessage: taskId is "
                + taskId + ",msgType is " + msgType);

        IInstallListener iInstallListener;
        if (MsgType.INSTALLED == msgType) {
            // Terminal states remove the entry atomically, so if two threads send a final state
            // for one task, only one of them gets the listener. Non-terminal states read the entry
            // and leave it in place.
            iInstallListener = mInstallMap.remove(taskId);
        } else if (MsgType.INSTALL_FAILED == msgType) {
            iInstallListener = mInstallMap.remove(taskId);
        } else {
            iInstallListener = mInstallMap.get(taskId);
        }
        if (iInstallListener != null) {
            iInstallListener.onInstallState(task, msgType);
        } else {
            InstallLog.w(TAG, "sendInstallStateMessage: packageName is "
                    + taskId + ",mInstallListener is null");
        }
    }

    private void sendUninstallStateMessage(PackageTask task, int msgType) {
        String taskId = task.taskId;

        InstallLog.i(TAG, "sendUninstallStateMessage: taskId is "
                + taskId + ",msgType is " + msgType);
        IUninstallListener iUninstallListener;
        if (MsgType.UNINSTALLED == msgType) {
            iUninstallListener = mUninstallMap.remove(taskId);
        } else if (MsgType.UNINSTALL_FAILED == msgType) {
            iUninstallListener = mUninstallMap.remove(taskId);
        } else {
            iUninstallListener = mUninstallMap.get(taskId);
        }
        if (iUninstallListener != null) {
            iUninstallListener.onUninstallState(task, msgType);
        } else {
            InstallLog.w(TAG, "sendUninstallStateMessage: packageName is "
                    + taskId + ",mInstallListener is null");
        }
    }

    /**
     * Entry point for all state messages. A null task is ignored. A null or other processType
     * falls to the warning branch, because the checks use == rather than a switch.
     */
    public void sendStateMessage(PackageTask task, int msgType) {
        if (task == null) {
            InstallLog.w(TAG, "sendStateMessage: task is null");
            return;
        }

        ProcessType processType = task.processType;
        if (processType == ProcessType.INSTALL
                || processType == ProcessType.INSTALL_EXISTING_PKG) {
            sendInstallStateMessage(task, msgType);
        } else if (processType == ProcessType.UNINSTALL) {
            sendUninstallStateMessage(task, msgType);
        } else {
            InstallLog.w(TAG, "sendStateMessage: unknown processType is "
                    + task.processType);
        }
    }

    /**
     * 设置安装状态监听
     *
     * @param packageName 任务ID
     * @param listener    监听回调
     */
    public void setInstallListener(String packageName, IInstallListener listener) {
        // The guard also keeps nulls out of the ConcurrentHashMap, which rejects null keys and
        // values. Registering again with the same id replaces the earlier listener.
        if (TextUtils.isEmpty(packageName) || listener == null) {
            InstallLog.i(TAG, "setInstallListener: packageName or listener is null");
        } else {
            InstallLog.i(TAG, "setInstallListener: taskId is " + packageName);
            mInstallMap.put(packageName, listener);
        }
    }

    /**
     * 设置卸载状态监听
     *
     * @param packageName 任务ID
     * @param listener    监听回调
     */
    public void setUninstallListener(String packageName, IUninstallListener listener) {
        if (TextUtils.isEmpty(packageName) || listener == null) {
            InstallLog.i(TAG, "setUninstallListener: packageName or listener is null");
        } else {
            InstallLog.i(TAG, "setUninstallListener: taskId is " + packageName);
            mUninstallMap.put(packageName, listener);
        }
    }
}
