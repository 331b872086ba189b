/*
 * Admits download-install tasks into a bounded set of running workers, parks the rest in a
 * priority queue, and starts them as slots free up. start registers each new task id in
 * mWorkerMap, then, under runningObject, either executes the worker on the cached pool and records
 * it in mRunningWorkers or queues it. finish unregisters a task and calls waitTaskAutoExecution to
 * drain the queue. Admission counts only running tasks whose response is not at step 2 and has a
 * nonzero code, caps them at the controller's maximum, and allows a second concurrent one only for
 * tasks at or above the configured double-download priority.
 */
package com.hihonor.marketcore.service;

import android.text.TextUtils;
import android.util.Pair;

import com.hihonor.appmarket.download.bean.DownloadEventInfo;
import com.hihonor.marketcore.bean.DlInstResponse;
import com.hihonor.marketcore.cache.DataHolder;
import com.hihonor.marketcore.config.DownloadDispatchConfig;
import com.hihonor.marketcore.core.DefaultDlInstEvent;
import com.hihonor.marketcore.core.DlInstEvent;
import com.hihonor.marketcore.core.prox.DownloadInstallProxy;
import com.hihonor.marketcore.dispatcher.DownloadStrategyController;
import com.hihonor.marketcore.dispatcher.WorkerWrapper;
import com.hihonor.marketcore.download.IDownloadTaskCallback;
import com.hihonor.marketcore.handlers.CheckReadyHandler;
import com.hihonor.marketcore.util.DlInstLog;
import com.hihonor.marketcore.util.DownloadInfoUtil;
import com.hihonor.marketcore.util.DownloadStatUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;

public class TaskWorkerManager {

    /**
     * The constant DEFAULT_INITIAL_CAPACITY.
     */
    public static final int DEFAULT_INITIAL_CAPACITY = 11;

    private static final String TAG = "TaskWorkerManager";

    /**
     * Lock that makes the count-then-admit decision in start and waitTaskAutoExecution atomic, so
     * two callers cannot both see a free slot and exceed the limit.
     */
    private final Object runningObject = new Object();

    /**
     * 任务回调接口.
     */
    private final IDownloadTaskCallback mDownloadTaskCallback;

    /**
     * 任务包装类集合.
     */
    private final ConcurrentHashMap<String, WorkerWrapper> mWorkerMap;

    /**
     * 运行中的任务集合.
     */
    private final ConcurrentHashMap<String, WorkerWrapper> mRunningWorkers;

    /**
     * 等待中的任务队列.
     */
    private final PriorityBlockingQueue<WorkerWrapper> mWaitingQueue;

    /**
     * 任务线程池.
     */
    private final ExecutorService mThreadPool;

    /**
     * Set true whenever a worker is submitted and recomputed only in finish; volatile so readers
     * on other threads see the latest write.
     */
    private volatile boolean isTaskRunning = false;

    /**
     * Instantiates a new Task worker manager.
     *
     * @param downloadTaskCallback the download task callback
     */
    public TaskWorkerManager(IDownloadTaskCallback downloadTaskCallback) {
        DlInstLog.i(TAG, "======>init start");
        this.mDownloadTaskCallback = downloadTaskCallback;
        this.mWorkerMap = new ConcurrentHashMap<>();
        this.mRunningWorkers = new ConcurrentHashMap<>();
        // Order comes from WorkerWrapperComparator; 11 is only the initial capacity, and the queue
        // grows without bound.
        this.mWaitingQueue = new PriorityBlockingQueue<>(DEFAULT_INITIAL_CAPACITY,
                new DownloadInfoUtil.Companion.WorkerWrapperComparator());
        // The cached pool creates threads on demand with no fixed cap, so concurrency is limited
        // by the admission checks in start and waitTaskAutoExecution, not by the pool.
        this.mThreadPool = Executors.newCachedThreadPool(new DownloadThreadFactory("DlInst"));
        DlInstLog.i(TAG, "======>init end," + this.getTaskSizeInfo());
    }

    /**
     * Counts running tasks that are not installing.
     *
     * @return the non install running count 非安装状态的任务才算running
     */
    private int getNonInstallRunningCount() {
        int count = 0;
        for (Map.Entry<String, WorkerWrapper> entry : mRunningWorkers.entrySet()) {
            DlInstResponse response = entry.getValue().getEvent().getResponse();
            // A worker counts only when it has a response, its step is not 2 and its code is
            // nonzero, so workers with a null response or code 0 are also left out, not just those
            // at step 2.
            if (response != null && response.getStep() != 2 && response.getCode() != 0) {
                count++;
            }
        }
        return count;
    }

    /**
     * Checks whether the task waits for Wi-Fi or is pending, and notifies the response if so.
     *
     * @param downloadEventInfo the download event info
     * @param response          the response
     * @return true if the task must not be added to the queue
     */
    private boolean checkTaskWaitingWiFiAndResponse(DownloadEventInfo downloadEventInfo, DlInstResponse response) {
        // A task with nothing left to download skips the CheckReadyHandler check and continues to
        // normal queueing.
        if (downloadEventInfo.getRemainderCurSize() <= 0L) {
            DlInstLog.i(TAG, "checkTaskWaitingWiFiAndResponse, " + downloadEventInfo.getPkgName()
                    + "  is download finished.");
            return false;
        }
        Pair responseCode = CheckReadyHandler.getDownloadResponseCode(downloadEventInfo);
        // Only codes 403 and 2 from CheckReadyHandler hold the task back; any other code lets
        // start continue.
        if (((Integer) responseCode.first).intValue() != 403
                && ((Integer) responseCode.first).intValue() != 2) {
            return false;
        }
        // The code and message are copied onto the response before notifying, so the listener sees
        // why the task was held. Returning true makes start drop the task before it is put in
        // mWorkerMap.
        response.setCode(((Integer) responseCode.first).intValue());
        response.setMsg((String) responseCode.second);
        mDownloadTaskCallback.onNotifyCallBack(response, null);
        return true;
    }

    /**
     * 正在下载时，检测优先级高的队列, 执行静默更新插队执行.
     *
     * @param downloadEventInfo the download event info
     */
    private void checkCutTask(DownloadEventInfo downloadEventInfo) {
        WorkerWrapper pendingWorker = null;
        // The loop keeps only the last entry the map iterates, so with several running workers,
        // which one is examined depends on iteration order.
        for (ConcurrentHashMap.Entry<String, WorkerWrapper> entry : mRunningWorkers.entrySet()) {
            pendingWorker = entry.getValue();
        }
        if (pendingWorker != null) {
            DownloadEventInfo pendingInfo = pendingWorker.getEvent().getContext().getDownloadEventInfo();
            // Preemption happens only when the incoming task has priority 100 or more and the
            // examined running task is below 100. For example, new 120 against running 50 cancels
            // the running task, while new 120 against running 100 does nothing.
            if (downloadEventInfo.getDownloadPriority() >= 100 &&
                    pendingInfo.getDownloadPriority() < 100) {
                if (pendingWorker.getEvent().isInstalling()) {
                    DlInstLog.i(TAG, "checkCutTask, taskId:" + pendingInfo.getId()
                            + "  is being installed.");
                    return;
                }
                // An installing task is never preempted; otherwise the running task is cancelled
                // through cancel with code 404, which still applies canCancel.
                DlInstLog.i(TAG, "Pending taskId:" + pendingInfo.getId());
                pendingInfo.upgradePriority(); //升级任务优先级
                //正在下载时，检测优先级高的队列, 执行正在下载的任务的cancel()
                this.cancel(pendingInfo.getTaskId(), 404);
            }
        }
    }

    /**
     * Start.
     *
     * @param downloadEventInfo the download event info
     * @param task              the task
     */
    public void start(DownloadEventInfo downloadEventInfo, Runnable task) {
        if (downloadEventInfo == null) {
            DlInstLog.e(TAG, "======>start, task is null, cant not start");
            return;
        }
        String taskId = downloadEventInfo.getId();
        DlInstLog.i(TAG, "======>start, taskId:" + taskId + this.getTaskSizeInfo());
        // An empty id cannot key the maps, so nothing is registered or notified.
        if (TextUtils.isEmpty(taskId)) {
            DlInstLog.e(TAG, "======>start, taskId is null, cant not start");
            return;
        }

        WorkerWrapper workerWrapper = mWorkerMap.get(taskId);
        if (workerWrapper == null) {
            // The supplied runnable runs synchronously on the caller's thread, only when the id is
            // not yet registered, and before any admission check.
            task.run();
            DlInstLog.i(TAG, "======>start, taskId:" + taskId + ", task is not exist");
            try {
                // A fresh event and response are built here; the response carries the event info
                // for every notification that follows.
                DlInstEvent event = new DefaultDlInstEvent(downloadEventInfo, mDownloadTaskCallback);
                DlInstResponse response = event.getResponse();
                response.setDownloadEventInfo(downloadEventInfo);
                // A task held back here returns before registration, so a later start with the
                // same id is treated as new.
                if (checkTaskWaitingWiFiAndResponse(downloadEventInfo, response)) {
                    DlInstLog.i(TAG, "start, the task waits for Wi-Fi or is pend, and is not add"
                            + "ed to the queue");
                    return;
                }
                final WorkerWrapper newWorker = new WorkerWrapper(event);
                // Registering before taking the lock lets the catch block find and roll back the
                // worker, and sends a concurrent start with the same id into the existing-task
                // branch.
                mWorkerMap.put(taskId, newWorker);
                synchronized (runningObject) {
                    // 下载数量限制,如果正在运行的下载(除去正在安装的)
                    int canStartRunningCount = DownloadStrategyController.INSTANCE.getMaxDownloadNum();
                    int nonInstallNum = this.getNonInstallRunningCount();
                    boolean canDownloadDouble = pendingDoubleDownload(downloadEventInfo, nonInstallNum);
                    // A task starts only below the maximum and, when exactly one non-installing
                    // task runs, only if it qualifies for double download. With max 2: 0 running
                    // means it starts, while 1 running and a priority below the threshold means it
                    // waits. With max 3 and 2 running, it starts whatever its priority.
                    if (nonInstallNum < canStartRunningCount && (nonInstallNum != 1 ||
                            canDownloadDouble)) {
                        DlInstLog.i(TAG, "======>start,task start:" + taskId + ", add in run queue");
                        // Stats are built before the worker joins mRunningWorkers, so they reflect
                        // the running set and queue without it.
                        DownloadStatUtil.INSTANCE.buildStatWaitInfo(newWorker, mRunningWorkers, mWaitingQueue);
                        mDownloadTaskCallback.onNotifyCallBack(response, null);
                        // The listener is notified before the worker enters the running map and is
                        // submitted to the pool.
                        mRunningWorkers.put(taskId, newWorker);
                        isTaskRunning = true;
                        DlInstLog.i(TAG, "======>start, threadPool:" + mThreadPool);
                        mThreadPool.execute(newWorker);
                    } else {
                        // Code 3 with REALLY_WAITING tells the listener the task has been queued
                        // rather than started.
                        response.setCode(3);
                        response.setMsg("REALLY_WAITING");
                        mDownloadTaskCallback.onNotifyCallBack(response, null);
                        DlInstLog
                                .i(TAG, "======>start wait, MAX_DOWN_SIZE:" + canStartRunningCount + ""
                                + ",nonInstallNum:" + nonInstallNum + " wait taskId:" + taskId +
                                ", add in wait queue");

                        //记录日志
                        logRunningWorkers();
                        // The worker is queued first; checkCutTask may then cancel a
                        // lower-priority running task to free a slot.
                        mWaitingQueue.add(newWorker);
                        //正在下载时，检测优先级高的队列
                        checkCutTask(downloadEventInfo);
                    }
                }
            } catch (Throwable e) {
                DlInstLog.e(TAG, "======>start, taskId:" + taskId + ",catch error: "
                        + e + "," + e.getMessage());
                //异常情况下，是否添加该任务
                WorkerWrapper workerWrapper1 = mWorkerMap.get(taskId);
                if (workerWrapper1 != null) {
                    // This is true only if the worker is still in the waiting queue. In every other
                    // case the registration, including any running entry, is undone and code 101
                    // is reported.
                    boolean isContainQueue = mWaitingQueue.contains(workerWrapper1);
                    if (!isContainQueue) {
                        mRunningWorkers.remove(taskId, workerWrapper1);
                        mWorkerMap.remove(taskId);
                        DlInstLog.i(TAG, "======>start, taskId:" + taskId + "  download exception: "
                                + e.getMessage() + ", remove task");
                        DlInstResponse response = workerWrapper1.getEvent().getResponse();
                        response.setCode(101);
                        response.setMsg("Join download queue exception.");
                        mDownloadTaskCallback.onNotifyCallBack(workerWrapper1.getEvent().getResponse(),
                                null);
                    }
                }
                // After rollback the original Throwable is rethrown, so callers still see the
                // failure and the closing log lines of start are skipped.
                throw e;
            }
        } else {
            // An already registered id is not started again; its current response is re-sent so
            // the caller learns the task's present state.
            DlInstEvent workEvent = workerWrapper.getEvent();
            String msg = "event is null";
            if (workEvent != null) {
                DlInstResponse workResponse = workEvent.getResponse();
                mDownloadTaskCallback.onNotifyCallBack(workResponse, null);
                msg = " code:" + workResponse.getCode() + ", msg:"
                        + workResponse.getMsg() + ", step:" + workResponse.getStep();
            }
            DlInstLog.w(TAG, "======>start, taskId:" + taskId + " task is exist, " + msg);
        }
        logSortTime();
        DlInstLog.i(TAG, "======>start, taskId:" + taskId + ", end " + this.getTaskSizeInfo());
    }

    private void logSortTime() {
    }

    /**
     * Gets task size info.
     *
     * @return the task size info
     */
    private String getTaskSizeInfo() {
        return ", totalSize:" + mWorkerMap.size() + ", waitSize:" + mWaitingQueue.size()
                + ", runningSize:" + mRunningWorkers.size();
    }

    /**
     * 通过等待队列进行完成任务处理.
     *
     * @param reason the reason
     */
    public void waitTaskAutoExecution(String reason) {
        DlInstLog.i(TAG, "======>waitTaskAutoExecution reason: " + reason + this.getTaskSizeInfo());
        // An empty queue means there is nothing to start.
        if (mWaitingQueue.isEmpty()) {
            DlInstLog.i(TAG, "======>waitTaskAutoExecution waitingQueue empty");
            return;
        }
        int maxDownloadSize = DownloadStrategyController.INSTANCE.getMaxDownloadNum();
        int runningWork = this.getNonInstallRunningCount();
        DlInstLog.i(TAG, "======>waitTaskAutoExecution, maxDownloadSize:" + maxDownloadSize
                + ", runningWork:" + runningWork);
        // Uses the same step and code rule as start; with no free slot, nothing starts.
        if (runningWork >= maxDownloadSize) {
            DlInstLog.i(TAG, "======>waitTaskAutoExecution MAX_DOWN_SIZE");
            return;
        }
        DlInstLog.i(TAG, "======>waitTaskAutoExecution currentThread:"
                + Thread.currentThread().getName());
        // This bounds how many workers one call can start. For example, max 3 with 1 running
        // allows at most 2, though each is still rechecked under the lock.
        int canStartRunningCount = maxDownloadSize - runningWork;
        while (!mWaitingQueue.isEmpty() && canStartRunningCount > 0) {
            // Peek rather than poll, so the head stays queued until the locked check admits it; it
            // is then removed explicitly below.
            WorkerWrapper next = mWaitingQueue.peek();
            if (next == null) {
                DlInstLog.w(TAG, "======>waitTaskAutoExecution, next is null");
                mWaitingQueue.poll();
                continue;
            }
            String taskId = next.getEvent().getId();
            DownloadEventInfo eventInfo = next.getEvent().getContext().getDownloadEventInfo();
            synchronized (runningObject) {
                // Recount under the lock, because start or another drain may have admitted workers
                // since runningWork was read.
                int instantNonInstallNum = getNonInstallRunningCount();
                DlInstLog.i(TAG, "======>waitTaskAutoExecution, instantNonInstallNum:" + instantNonInstallNum);
                boolean canDownloadDouble = pendingDoubleDownload(eventInfo, instantNonInstallNum);
                if (instantNonInstallNum < maxDownloadSize && (instantNonInstallNum != 1 || canDownloadDouble)) {
                    // If another thread already removed this worker, for example through
                    // quitWaitingQueue or finish, it is skipped and the loop looks at the new
                    // head.
                    if (!mWaitingQueue.remove(next)) {
                        continue;
                    }
                    // A worker whose id is no longer in mWorkerMap has already been taken off the
                    // queue above, so it is dropped without starting.
                    if (!canUse(taskId)) {
                        DlInstLog.w(TAG, "======>waitTaskAutoExecution, can not use task:" + taskId);
                        continue;
                    }
                    DlInstLog.i(TAG, "======>waitTaskAutoExecution, " + taskId
                            + " start for waitingQueue," + this.getTaskSizeInfo());
                    DownloadStatUtil.INSTANCE.buildStatWaitInfo(next, mRunningWorkers, mWaitingQueue);
                    mRunningWorkers.put(taskId, next);
                    isTaskRunning = true;
                    mThreadPool.execute(next);
                    canStartRunningCount--;
                } else {
                    DlInstLog.i(TAG, "======>waitTaskAutoExecution, canStartRunningCount:"
                            + canStartRunningCount + " taskPriority:" + eventInfo.getDownloadPriority()
                            + " ,but not support double task download:" + Thread.currentThread().getName());
                    DlInstLog.i(TAG, "======>waitTaskAutoExecution, while break," + this.getTaskSizeInfo());
                    // When the head cannot start, the whole drain stops. Workers behind it are not
                    // tried even if they would qualify, so the head holds the queue until the next
                    // call.
                    return;
                }
            }
        }
        DlInstLog.i(TAG, "======>waitTaskAutoExecution end," + this.getTaskSizeInfo());
    }

    /**
     * Gets count above priority.
     *
     * @param priority the priority 大于等于priority
     * @return the count above priority
     */
    public int getCountAbovePriority(int priority) {
        int count = 0;
        // Counts every registered task, running or waiting, whose priority is at least the
        // argument.
        for (WorkerWrapper wrapper : mWorkerMap.values()) {
            DownloadEventInfo downloadInfo =
                    wrapper.getEvent().getContext().getDownloadEventInfo();
            if (downloadInfo.getDownloadPriority() >= priority) {
                count++;
            }
        }
        return count;
    }

    /**
     * Gets downloading task size.
     *
     * @param silentDlFilter the silent dl filter
     * @return the downloading task size
     */
    public int getDownloadingTaskSize(DownloadInstallProxy.DownloadSilentFilter silentDlFilter) {
        if (silentDlFilter == null) {
            // Without a filter, every registered task counts.
            return mWorkerMap.size();
        }

        int silentSize = 0;
        for (ConcurrentHashMap.Entry<String, WorkerWrapper> entry : mWorkerMap.entrySet()) {
            WorkerWrapper workerWrapper = entry.getValue();
            if (workerWrapper != null) {
                DownloadEventInfo eventInfo = workerWrapper.getEvent().getContext().getDownloadEventInfo();
                if (silentDlFilter.filte(eventInfo)) {
                    silentSize++;
                }
            }
        }
        // Tasks the filter matches are subtracted from all registered tasks; for example, 5
        // registered with 2 matching gives 3.
        return mWorkerMap.size() - silentSize;
    }

    /**
     * Gets max priority for work.
     *
     * @return the max priority for work
     */
    public int getMaxPriorityForWork() {
        // Starting at 0 means an empty map, or only non-positive priorities, yields 0.
        int maxPriority = 0;
        for (WorkerWrapper wrapper : mWorkerMap.values()) {
            DownloadEventInfo downloadInfo = wrapper.getEvent().getContext()
                    .getDownloadEventInfo();
            if (downloadInfo.getDownloadPriority() > maxPriority) {
                maxPriority = downloadInfo.getDownloadPriority();
            }
        }
        return maxPriority;
    }

    /**
     * Check downloading boolean.
     *
     * @param downloadEventInfo the download event info
     * @return the boolean
     */
    public Boolean checkDownloading(DownloadEventInfo downloadEventInfo) {
        // Only running workers are searched, and a match needs equal package name and equal
        // version code, so a queued task gives false.
        if (downloadEventInfo == null || TextUtils.isEmpty(downloadEventInfo.getPkgName())) {
            return false;
        }
        //遍历workerMap，找到正在运行的taskId
        for (ConcurrentHashMap.Entry<String, WorkerWrapper> entry : mRunningWorkers.entrySet()) {
            WorkerWrapper workerWrapper = entry.getValue();
            if (workerWrapper != null) {
                DownloadEventInfo downloadEventInfo1 =
                        workerWrapper.getEvent().getContext().getDownloadEventInfo();
                if (TextUtils.equals(downloadEventInfo.getPkgName(),
                        downloadEventInfo1.getPkgName()) && downloadEventInfo1.getVersionCode()
                        == downloadEventInfo.getVersionCode()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Is task running boolean.
     *
     * @return the boolean
     */
    public boolean isTaskRunning() {
        return isTaskRunning;
    }

    /**
     * Log running workers.
     */
    public void logRunningWorkers() {
        // Logs running workers not at step 2; unlike the admission count, a zero code does not
        // exclude a worker here.
        for (ConcurrentHashMap.Entry<String, WorkerWrapper> entry : mRunningWorkers.entrySet()) {
            DlInstResponse response = entry.getValue().getEvent().getResponse();
            //剔除安装状态
            boolean isNoInstall = (response != null && response.getStep() != 2);
            if (isNoInstall) {
                Thread workThread = entry.getValue().getEvent().getContext().getThread();
                DlInstLog.i(TAG, response + " workThread:" + (workThread != null ?
                        workThread.toString() : " thread null"));
            }
        }
    }

    /**
     * Pending double download boolean.
     *
     * @param eventInfo       the event info
     * @param nonInstallNum   the non install num
     * @return the boolean
     */
    public boolean pendingDoubleDownload(DownloadEventInfo eventInfo, int nonInstallNum) {
        DownloadDispatchConfig.DoubleDlConfig doubleConfig = DownloadStrategyController
                .INSTANCE.getDownloadDispatchConfig().getDoubleDlConfig();
        DlInstLog.i(TAG, "pendingDoubleDownload:" + eventInfo.getPkgName()
                + " dlPriority:" + eventInfo.getDownloadPriority()
                + " DoubleDlPriority:" + doubleConfig.getDoubleDlPriority() +
                " nonInstallNum:" + nonInstallNum);
        // The result depends only on the task priority against the configured threshold;
        // nonInstallNum appears only in the log. With threshold 50, priority 50 yields true.
        return eventInfo.getDownloadPriority() >= doubleConfig.getDoubleDlPriority();
    }

    /**
     * Cancel.
     *
     * @param taskId the task id
     * @param code   the code
     */
    public void cancel(String taskId, int code) {
        DlInstLog.i(TAG, "======>cancel, " + taskId + " , code = " + code + this.getTaskSizeInfo());
        // An unregistered id is not cancelled. Instead, a response carrying the given code is
        // built and notified, so the listener still hears about the cancel.
        if (!canUse(taskId)) {
            DownloadEventInfo dlInfo = DataHolder.getHolder().getEventInfo(taskId);
            String pkgName = "";
            // Empty package, 0 and -1 are used when DataHolder has no record; otherwise the values
            // are read from that record.
            int companyType = 0;
            long versionCode = 0;
            long currDownloadSize = -1;
            String headerVersion = null;
            if (dlInfo != null) {
                pkgName = dlInfo.getPkgName();
                companyType = dlInfo.getCompanyType();
                versionCode = dlInfo.getFileSize();
                currDownloadSize = dlInfo.getCurrDownloadSize();
                headerVersion = dlInfo.getDownloadFlag();
            }
            DlInstLog.e(TAG, "======>cancel, can not use task," + taskId + " task is not run"
                    + " ,eventInfo=" + dlInfo);
            DlInstResponse response = new DlInstResponse(taskId, companyType, pkgName, versionCode,
                    currDownloadSize, headerVersion, code, "task is not run " + "-> cancel ");
            mDownloadTaskCallback.onNotifyCallBack(response, null);
            return;
        }

        WorkerWrapper workerWrapper = mWorkerMap.get(taskId);
        // canUse just checked the map, but finish may remove the task in between, so this lookup
        // can still return null.
        if (workerWrapper == null) {
            DlInstLog.w(TAG, "======>cancel, " + taskId + " worker is null");
            return;
        }
        //判断任务是否可以取消(防止安装过程中取消任务)
        if (canCancel(workerWrapper, taskId)) {
            // Cancellation is handed to the worker together with the caller's code.
            workerWrapper.cancel(code);
        } else {
            DlInstLog.i(TAG, "======>cancel, it cannot be canceled during the installation process"
                    + ". taskId: " + taskId);
        }
        DlInstLog.i(TAG, "======>cancel, " + taskId + ", end " + this.getTaskSizeInfo());
    }

    /**
     * 判断任务是否可以取消(防止安装过程中取消任务).
     *
     * @param workerWrapper 任务包装类
     * @param taskId        the task id
     * @return the boolean
     */
    private boolean canCancel(WorkerWrapper workerWrapper, String taskId) {
        if (workerWrapper == null || taskId == null) {
            DlInstLog.i(TAG, "info is null," + taskId);
            return false;
        }
        //事件
        DlInstResponse response = workerWrapper.getEvent().getResponse();
        // With no response, the task is treated as cancellable.
        if (response == null) {
            DlInstLog.i(TAG, "response is null," + taskId);
            return true;
        }
        DlInstLog.i(TAG, taskId + ",step:" + response.getStep());
        // Only step 2 needs further checks; any other step is cancellable.
        if ((response.getStep() != 2)) {
            return true;
        }
        //DB数据
        DownloadEventInfo dlInfo = DataHolder.getHolder().getEventInfo(taskId);
        // At step 2, a missing DataHolder record or a silent update allows cancel; anything else
        // refuses it.
        if (dlInfo == null) {
            DlInstLog.i(TAG, "eventInfo is null," + taskId);
            return true;
        }
        //判断静默更新,与更新的版本不是安装状态->可以继续执行取消动作
        boolean canContinue = dlInfo.isSilentUpdate();
        if (canContinue) {
            DlInstLog.i(TAG, "is silent update task," + taskId);
            return true;
        }
        return false;
    }

    /**
     * 检查是否可用.
     *
     * @param taskId the task id
     * @return the boolean
     */
    private boolean canUse(String taskId) {
        // A task is usable only when its id is non-empty and present in mWorkerMap, which holds
        // both queued and running tasks.
        if (TextUtils.isEmpty(taskId)) {
            DlInstLog.e(TAG, "taskId is null");
            return false;
        }
        WorkerWrapper workerWrapper = mWorkerMap.get(taskId);
        if (workerWrapper == null) {
            DlInstLog.e(TAG, taskId + " taskId not in workerMap");
            return false;
        }
        return true;
    }

    /**
     * Quit waiting queue.
     *
     * @param eventInfo the event info
     */
    public void quitWaitingQueue(DownloadEventInfo eventInfo) {
        if (eventInfo == null) {
            DlInstLog.w(TAG, "======>quitWaitingQueue eventInfo is null");
            return;
        }
        String taskId = eventInfo.getId();
        DlInstLog.i(TAG, "======>quitWaitingQueue start," + taskId + this.getTaskSizeInfo());
        WorkerWrapper workerWrapper = mWorkerMap.get(taskId);
        if (workerWrapper != null) {
            // Only the queue entry is removed, and the id stays in mWorkerMap. A later start with
            // this id therefore takes the existing-task branch, and waitTaskAutoExecution will not
            // start it.
            mWaitingQueue.remove(workerWrapper);
        }
        DlInstLog.i(TAG, "======>quitWaitingQueue end," + taskId + this.getTaskSizeInfo());
    }

    /**
     * Finish.
     *
     * @param workEvent the work event
     */
    public void finish(DlInstEvent workEvent) {
        String taskId = workEvent.getId();
        DlInstLog.i(TAG, "======>finish, taskId:" + taskId + " finish " + this.getTaskSizeInfo());
        // Removing the id from all three structures releases both the slot and the id for reuse.
        mRunningWorkers.remove(taskId);
        //如果没有运行中的任务，将isTaskRunning置为false。
        isTaskRunning = !mRunningWorkers.isEmpty();
        WorkerWrapper wrapper = mWorkerMap.remove(taskId);
        // Covers a finish for a task that was still waiting in the queue.
        mWaitingQueue.remove(wrapper);
        // The freed slot is offered to waiting tasks, with the finished response's message as the
        // logged reason, so getResponse must be non-null here.
        DlInstLog.i(TAG, "======>finish, taskId:" + taskId + " end " + this.getTaskSizeInfo());
        //从等待队列中拿出任务执行
        waitTaskAutoExecution(workEvent.getResponse().getMsg());
    }

}
