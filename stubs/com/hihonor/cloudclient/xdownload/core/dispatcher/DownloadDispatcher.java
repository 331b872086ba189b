/* Stand-in for the xdownload library (com.hihonor.cloudclient.xdownload, the maker's download engine, which no
 * registry serves): the members the download code calls. Tasks download on the calling thread through the
 * connection factory the app installs, into the task file with java.io. */
package com.hihonor.cloudclient.xdownload.core.dispatcher;

import com.hihonor.cloudclient.xdownload.DownloadTask;
import com.hihonor.cloudclient.xdownload.IdentifiedTask;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tracks the running tasks and cancels them. Tasks run on their caller's thread, so none waits pending.
 */
public class DownloadDispatcher {
    private final Set<Integer> running = ConcurrentHashMap.newKeySet();
    private final ConcurrentHashMap<Integer, DownloadTask> runningTasks = new ConcurrentHashMap<>();

    public DownloadDispatcher() {
    }

    public boolean isRunning(DownloadTask task) {
        return running.contains(task.getId());
    }

    public boolean isPending(DownloadTask task) {
        return false;
    }

    public void cancel(IdentifiedTask... tasks) {
        for (IdentifiedTask task : tasks) {
            cancelTask(task);
        }
    }

    public void cancel(DownloadTask[] tasks) {
        for (DownloadTask task : tasks) {
            cancelTask(task);
        }
    }

    private void cancelTask(IdentifiedTask task) {
        if (task instanceof DownloadTask) {
            ((DownloadTask) task).markCanceled();
        }
        DownloadTask runningTask = runningTasks.get(task.getId());
        if (runningTask != null && runningTask != task) {
            runningTask.markCanceled();
        }
    }

    /**
     * A task with the same id already running makes this one fail as SAME_TASK_BUSY.
     */
    public boolean markRunning(DownloadTask task) {
        if (!running.add(task.getId())) {
            return false;
        }
        runningTasks.put(task.getId(), task);
        return true;
    }

    public void finish(DownloadTask task) {
        runningTasks.remove(task.getId(), task);
        running.remove(task.getId());
    }
}
