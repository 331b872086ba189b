/* Stand-in for the xdownload library (com.hihonor.cloudclient.xdownload, the maker's download engine, which no
 * registry serves): the members the download code calls. Tasks download on the calling thread through the
 * connection factory the app installs, into the task file with java.io. */
package com.hihonor.cloudclient.xdownload.core.listener;

import com.hihonor.cloudclient.xdownload.DownloadListener;
import com.hihonor.cloudclient.xdownload.DownloadTask;
import com.hihonor.cloudclient.xdownload.SpeedCalculator;
import com.hihonor.cloudclient.xdownload.core.breakpoint.BlockInfo;
import com.hihonor.cloudclient.xdownload.core.breakpoint.BreakpointInfo;
import com.hihonor.cloudclient.xdownload.core.cause.EndCause;
import com.hihonor.cloudclient.xdownload.core.cause.ResumeFailedCause;
import com.hihonor.cloudclient.xdownload.core.connection.DownloadConnection;
import com.hihonor.cloudclient.xdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * DownloadListener4 with the speed of the task and of each block handed to each callback.
 */
public abstract class DownloadListener4WithSpeed implements DownloadListener {
    private final Map<Integer, Listener4SpeedAssistExtend.Listener4SpeedModel> models = new ConcurrentHashMap<>();

    public abstract void infoReady(DownloadTask task, BreakpointInfo info, boolean fromBreakpoint,
        Listener4SpeedAssistExtend.Listener4SpeedModel model);

    public abstract void progressBlock(DownloadTask task, int blockIndex, long currentBlockOffset,
        SpeedCalculator blockSpeed);

    public abstract void progress(DownloadTask task, long currentOffset, SpeedCalculator taskSpeed);

    public abstract void blockEnd(DownloadTask task, int blockIndex, BlockInfo info, SpeedCalculator blockSpeed);

    public abstract void taskEnd(DownloadTask task, EndCause cause, Exception realCause, SpeedCalculator taskSpeed);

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
        Listener4SpeedAssistExtend.Listener4SpeedModel model = models.get(task.getId());
        if (model == null) {
            return;
        }
        model.fetchProgress(blockIndex, increaseBytes);
        progressBlock(task, blockIndex, model.getBlockCurrentOffset(blockIndex), model.getBlockSpeed(blockIndex));
        progress(task, model.getCurrentOffset(), model.getTaskSpeed());
    }

    @Override
    public void fetchEnd(DownloadTask task, int blockIndex, long contentLength) {
        Listener4SpeedAssistExtend.Listener4SpeedModel model = models.get(task.getId());
        if (model != null) {
            blockEnd(task, blockIndex, model.getInfo().getBlock(blockIndex), model.getBlockSpeed(blockIndex));
        }
    }

    @Override
    public void taskEnd(DownloadTask task, EndCause cause, Exception realCause) {
        Listener4SpeedAssistExtend.Listener4SpeedModel model = models.remove(task.getId());
        taskEnd(task, cause, realCause, model != null ? model.getTaskSpeed() : new SpeedCalculator());
    }

    private Listener4SpeedAssistExtend.Listener4SpeedModel model(DownloadTask task, BreakpointInfo info) {
        Listener4SpeedAssistExtend.Listener4SpeedModel model = new Listener4SpeedAssistExtend.Listener4SpeedModel(info);
        models.put(task.getId(), model);
        return model;
    }
}
