/*
 * Runs package tasks from PackageTaskManager's waiting list, with at most sMaxRunningTask of them
 * running at once. startQueue submits runTask to a fixed-size pool, and runTask takes a semaphore
 * permit, pulls the lowest-index waiting task, moves it to the processing list and hands it to the
 * install or uninstall process. The permit is not returned when runTask ends. It is returned when
 * notifyNextTask is called for that task, which also dispatches the task's state message and
 * removes it from the processing list. setMaxRunningTask must run before the first getInstance,
 * because the constructor fixes the pool size and the permit count.
 */
package com.hihonor.cloudservice.distribute.pm.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.hihonor.cloudservice.distribute.pm.bean.PackageTask;
import com.hihonor.cloudservice.distribute.pm.constant.ProcessType;
import com.hihonor.cloudservice.distribute.pm.dispatcher.PackageMessageDispatcher;
import com.hihonor.cloudservice.distribute.pm.install.core.process.InstallProcess;
import com.hihonor.cloudservice.distribute.pm.log.InstallLog;
import com.hihonor.cloudservice.distribute.pm.thread.PackageThreadFactory;
import com.hihonor.cloudservice.distribute.pm.uninstall.core.process.UninstallProcess;
import com.hihonor.cloudservice.distribute.pm.util.InstallLibUtil;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;


/**
 * 该类用于任务的执行线程管理器<br/>
 * 核心管理流程：worker吐出任务-->管理者执行任务<br>管理者：处理 最终worker的最终状态 移动非阻塞列表；<br/>
 *
 */
public final class PackageProcessListManager {
    private static final String TAG = "PackageProcessListManager";

    /**
     * Guards creation of the singleton and the one-time write in setMaxRunningTask.
     */
    private static final Object LOCK = new Object();

    private final Context context;

    /**
     * Holds one permit per running task, from the acquire in runTask until the release in
     * notifyNextTask.
     */
    private final Semaphore mSemaphore;

    /**
     * Read once by the constructor, so changing it after the instance exists does not resize the
     * pool or the semaphore.
     */
    private static int sMaxRunningTask = 1;

    // 这里需要和worker的容纳数量保持一致
    private final ThreadPoolExecutor serialThread;

    /**
     * Keeps the Context from the first getInstance call, which every process started later uses.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile PackageProcessListManager instance;

    private static volatile boolean isInitMaxRunningTask;

    private PackageProcessListManager(Context context) {
        this.context = context;
        int maxRunningTask = getMaxRunningTask();
        InstallLog.i(TAG, "constructor: maxRunningTask is " + maxRunningTask);
        // Core and maximum sizes are equal and the queue is unbounded, so extra runTask
        // submissions wait in the queue instead of being rejected.
        serialThread = new ThreadPoolExecutor(maxRunningTask, maxRunningTask, 0,
                TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(),
                new PackageThreadFactory("PackageTaskList"));
        mSemaphore = new Semaphore(maxRunningTask);
    }

    /**
     * Static entry point that runs one scheduling step on the given manager.
     */
    public static void runManagerTask(PackageProcessListManager packageProcessListManager) {
        packageProcessListManager.runTask();
    }

    /**
     * The context argument is used only by the call that creates the instance; later calls ignore
     * it.
     */
    public static PackageProcessListManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new PackageProcessListManager(context);
                }
            }
        }
        return instance;
    }

    private int getMaxRunningTask() {
        // Clamps a non-positive setting to 1 and writes that back, e.g. setMaxRunningTask(0) gives
        // one thread and one permit.
        if (sMaxRunningTask <= 0) {
            sMaxRunningTask = 1;
        }
        return sMaxRunningTask;
    }

    /**
     * getsMaxRunningTask
     *
     * @return 最大worker数量
     */
    public static int getsMaxRunningTask() {
        // Returns the stored value as it is, which is clamped only once the constructor has run.
        return sMaxRunningTask;
    }

    private void runTask() {
        try {
            // Blocks this pool thread until a running task frees a permit through notifyNextTask.
            mSemaphore.acquire();
            int waitingTaskSize = PackageTaskManager.getInstance().getWaitingTaskSize();
            int availablePermits = mSemaphore.availablePermits();
            InstallLog.i(TAG, "runTask: waitingTaskSize is " + waitingTaskSize + ",availablePermits is " + availablePermits);
            PackageTask nextTask = PackageTaskManager.getInstance().getNextTask();
            if (nextTask != null) {
                InstallLog.i(TAG, "runTask: nextTask is " + nextTask.taskId + ",processType is " + nextTask.processType);
                // Passes the number of permits held by other tasks, e.g. with a maximum of 3 and 1
                // left after this acquire, 3 - 1 - 1 = 1.
                InstallLibUtil.putInstallingNum(nextTask.taskId, sMaxRunningTask - availablePermits - 1);
                startProcess(nextTask);
            } else {
                // With no task to run, no notifyNextTask will come for this permit, so it is
                // returned at once.
                mSemaphore.release();
                InstallLog.e(TAG, "runTask: install task lost, availablePermits is " + mSemaphore.availablePermits());
            }
        } catch (InterruptedException e) {
            InstallLog.e(TAG, "runTask: e is " + e.getMessage());
            mSemaphore.release();
        }
    }

    /**
     * 设置worker数量
     */
    public static void setMaxRunningTask(int num) {
        // 自定义执行worker数量只允许设置一次
        if (isInitMaxRunningTask) {
            return;
        }
        synchronized (LOCK) {
            // The flag and the value are set together under LOCK, so only the first caller's value
            // is kept.
            isInitMaxRunningTask = true;
            PackageProcessListManager.sMaxRunningTask = num;
        }
    }

    private void startProcess(PackageTask packageTask) {
        // The task is put into the processing list before dispatch so that notifyNextTask can find
        // it by package name and process type.
        PackageTaskManager.getInstance().moveTaskToProcessing(packageTask);
        InstallLog.i(TAG, "startProcess: " + packageTask.packageName + ",processType:" + packageTask.processType);
        ProcessType processType = packageTask.processType;
        // INSTALL and INSTALL_EXISTING_PKG both go through InstallProcess.
        if (processType == ProcessType.INSTALL || processType == ProcessType.INSTALL_EXISTING_PKG) {
            InstallProcess.installProcess(context, packageTask);
        } else if (processType == ProcessType.UNINSTALL) {
            UninstallProcess.uninstallProcess(context, packageTask);
        } else {
            InstallLog.e(TAG, "startProcess: unknown processType " + packageTask.processType);
        }
    }

    /**
     * 通知进行下个任务处理器
     */
    public void notifyNextTask(String packageName, int code, String taskId, int msgType, ProcessType processType) {
        // The finally block releases one permit on every path: a match, an id mismatch, no
        // processing task, or an exception.
        try {
            PackageTask packageTask = PackageTaskManager.getInstance().getProcessingTask(packageName, processType);
            if (packageTask != null) {
                // Only the task with the matching id gets its state message and is removed; a
                // different task with the same package and type stays in the processing list.
                if (TextUtils.equals(taskId, packageTask.taskId)) {
                    PackageMessageDispatcher.getInstance().sendStateMessage(packageTask, msgType);
                    PackageTaskManager.getInstance().removeProcessingTask(packageTask);
                } else {
                    InstallLog.w(TAG, "notifyNextTask: receive the error processingTask.taskId is "
                            + packageTask.taskId + ",taskId:" + taskId);
                }
            } else {
                InstallLog.w(TAG, "notifyNextTask: taskId is " + taskId
                        + ",code is " + code + ",msgType is " + msgType + ",processingTask is null");
            }
        } catch (Exception e) {
            InstallLog.e(TAG, "notifyNextTask: e is " + e.getMessage());
        } finally {
            mSemaphore.release();
            InstallLog.i(TAG, "notifyNextTask: taskId is " + taskId + ",code is " + code
                    + ",msgType is " + msgType + ",availablePermits is " + mSemaphore.availablePermits());
        }
    }

    /**
     * 触发下个任务加入进度管理器
     */
    public void startQueue(PackageTask packageTask) {
        InstallLog.i(TAG, "startQueue taskId is " + packageTask.taskId);
        // Submits one scheduling step per call, and packageTask is only logged, because runTask
        // takes whichever waiting task has the lowest taskIndex.
        serialThread.execute(this::runTask);
    }
}
