/* Stand-in for the xdownload library (com.hihonor.cloudclient.xdownload, the maker's download engine, which no
 * registry serves): the members the download code calls. Tasks download on the calling thread through the
 * connection factory the app installs, into the task file with java.io. */
package com.hihonor.cloudclient.xdownload.core.listener;

import com.hihonor.cloudclient.xdownload.DownloadListener;
import com.hihonor.cloudclient.xdownload.DownloadTask;
import com.hihonor.cloudclient.xdownload.core.breakpoint.BlockInfo;
import com.hihonor.cloudclient.xdownload.core.breakpoint.BreakpointInfo;
import com.hihonor.cloudclient.xdownload.core.cause.EndCause;
import com.hihonor.cloudclient.xdownload.core.cause.ResumeFailedCause;
import com.hihonor.cloudclient.xdownload.core.connection.DownloadConnection;
import com.hihonor.cloudclient.xdownload.core.listener.assist.Listener4Assist;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Turns the fetch callbacks into infoReady, per-block and overall progress, blockEnd and taskEnd with the
 * task's Listener4Model.
 */
public abstract class DownloadListener4 implements DownloadListener {
    private final Map<Integer, Listener4Assist.Listener4Model> models = new ConcurrentHashMap<>();

    public abstract void infoReady(DownloadTask task, BreakpointInfo info, boolean fromBreakpoint,
        Listener4Assist.Listener4Model model);

    public abstract void progressBlock(DownloadTask task, int blockIndex, long currentBlockOffset);

    public abstract void progress(DownloadTask task, long currentOffset);

    public abstract void blockEnd(DownloadTask task, int blockIndex, BlockInfo info);

    public abstract void taskEnd(DownloadTask task, EndCause cause, Exception realCause,
        Listener4Assist.Listener4Model model);

    @Override
    public void connectTrialStart(DownloadTask task, DownloadConnection connection,
        Map<String, List<String>> requestHeaderFields) {
    }

    @Override
    public void connectTrialEnd(DownloadTask task, int responseCode, Map<String, List<String>> responseHeaderFields,
        DownloadConnection connection) {
    }

    @Override
    public void downloadFromBeginning(DownloadTask task, BreakpointInfo info, ResumeFailedCause cause) {
        infoReady(task, info, false, model(task, info));
    }

    @Override
    public void downloadFromBreakpoint(DownloadTask task, BreakpointInfo info) {
        infoReady(task, info, true, model(task, info));
    }

    @Override
    public void fetchStart(DownloadTask task, int blockIndex, long contentLength) {
    }

    @Override
    public void fetchProgress(DownloadTask task, int blockIndex, long increaseBytes) {
        Listener4Assist.Listener4Model model = models.get(task.getId());
        if (model == null) {
            return;
        }
        model.fetchProgress(blockIndex, increaseBytes);
        progressBlock(task, blockIndex, model.getBlockCurrentOffset(blockIndex));
        progress(task, model.getCurrentOffset());
    }

    @Override
    public void fetchEnd(DownloadTask task, int blockIndex, long contentLength) {
        Listener4Assist.Listener4Model model = models.get(task.getId());
        if (model != null) {
            blockEnd(task, blockIndex, model.getInfo().getBlock(blockIndex));
        }
    }

    @Override
    public void taskEnd(DownloadTask task, EndCause cause, Exception realCause) {
        Listener4Assist.Listener4Model model = models.remove(task.getId());
        taskEnd(task, cause, realCause, model);
    }

    private Listener4Assist.Listener4Model model(DownloadTask task, BreakpointInfo info) {
        Listener4Assist.Listener4Model model = new Listener4Assist.Listener4Model(info);
        models.put(task.getId(), model);
        return model;
    }
}
