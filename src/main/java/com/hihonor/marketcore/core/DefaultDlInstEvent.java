/*
 * Builds one download/install event from a download info record. It stores the info in its
 * context, creates the response from the info's id, company type, package, sizes and flag, and
 * picks the handler chain. When the info asks to install an existing APK, the chain holds only the
 * install handler; otherwise it runs check-ready, download, then install. start, cancel and
 * isInstalling all forward to that chain.
 */
package com.hihonor.marketcore.core;

import com.hihonor.appmarket.download.bean.DownloadEventInfo;
import com.hihonor.marketcore.bean.DlInstResponse;
import com.hihonor.marketcore.download.IDownloadTaskCallback;
import com.hihonor.marketcore.handlers.CheckReadyHandler;
import com.hihonor.marketcore.handlers.InstallHandler;
import com.hihonor.marketcore.handlers.download.down.DownloadHandler;
import com.hihonor.marketcore.util.DlInstLog;

import java.util.Arrays;
import java.util.Collections;

public class DefaultDlInstEvent implements DlInstEvent {
    private static final String TAG = "DefaultDlInstEvent";
    private final String id;
    private final DlInstResponse mResponse;
    private final DefaultDlInstChain mChain;
    private final DownloadEventContext mContext = new DownloadEventContext();

    public DefaultDlInstEvent(DownloadEventInfo info, IDownloadTaskCallback downloadTaskCallback) {
        mContext.setDownloadEventInfo(info);
        mResponse = new DlInstResponse(info.getId(), info.getCompanyType(), info.getPkgName(),
            info.getFileSize(), info.getCurrDownloadSize(), info.getDownloadFlag());
        DlInstLog.i(TAG, "DefaultDlInstEvent: packageName " +
            info.getPkgName() + ",isNeedInstallExistApk is " + info.isNeedInstallExistApk);
        // With the check and download steps left out, the install handler sits at index 0 and is
        // the chain's only step.
        if (info.isNeedInstallExistApk) {
            mChain = new DefaultDlInstChain(this, Collections.singletonList(new InstallHandler()), downloadTaskCallback);
        } else {
            mChain = new DefaultDlInstChain(this, Arrays.asList(new CheckReadyHandler(),
                new DownloadHandler(), new InstallHandler()), downloadTaskCallback);
        }
        this.id = info.getId();
    }

    @Override
    public void cancel(int reason) {
        mChain.cancel(reason);
    }

    @Override
    public DownloadEventContext getContext() {
        return this.mContext;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public DlInstResponse getResponse() {
        return this.mResponse;
    }

    @Override
    public boolean isInstalling() {
        return this.mChain.isInstalling();
    }

    @Override
    public void start() {
        // A chain already in a busy handler ignores a repeated start rather than advancing its
        // index again.
        if (this.mChain.isBusy()) {
            DlInstLog.e(TAG, "Handlers is busy,return");
            return;
        }
        // The starting thread is recorded in the context before the first handler runs, so
        // handlers can read it from there.
        this.mContext.setThread(Thread.currentThread());
        this.mChain.process(this);
    }
}
