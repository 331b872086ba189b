/*
 * Mutable holder carried by one event, with the original download info, an array of per-task infos
 * and the thread that started the event. The setters simply replace the stored references, and
 * nothing is copied.
 */
package com.hihonor.marketcore.core;

import com.hihonor.appmarket.download.bean.DlInstTaskInfo;
import com.hihonor.appmarket.download.bean.DownloadEventInfo;

/**
 * 下载上下文，只要负责多包信息管理
 */
public class DownloadEventContext {
    private DownloadEventInfo mDownloadEventInfo;
    /**
     * Null until setDownloadTaskInfos is called.
     */
    private DlInstTaskInfo[] downloadTaskInfos;
    private Thread mThread;

    public DownloadEventInfo getDownloadEventInfo() {
        return mDownloadEventInfo;
    }

    public DlInstTaskInfo[] getDownloadTaskInfos() {
        return downloadTaskInfos;
    }

    public Thread getThread() {
        return mThread;
    }

    public void setDownloadEventInfo(DownloadEventInfo info) {
        this.mDownloadEventInfo = info;
    }

    public void setDownloadTaskInfos(DlInstTaskInfo[] downloadTaskInfos) {
        this.downloadTaskInfos = downloadTaskInfos;
    }

    public void setThread(Thread thread) {
        mThread = thread;
    }
}
