/*
 * Drives one download/install event through an ordered list of handlers, one index at a time.
 * process advances an atomic index and passes the chain to the handler at that index. That handler
 * calls process again to move on, one of the fail methods to record an error on the event's
 * response, or finish. finish runs at most once, guarded by a lock and a flag; it moves the index
 * past the end and reports the event to the task callback. cancel goes to the handler currently
 * running, or, when none is, to the download handler or to a plain failure.
 */
package com.hihonor.marketcore.core;

import androidx.annotation.NonNull;

import com.hihonor.marketcore.bean.DlInstResponse;
import com.hihonor.marketcore.download.IDownloadTaskCallback;
import com.hihonor.marketcore.handlers.download.down.DownloadHandler;
import com.hihonor.marketcore.util.DlInstLog;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class DefaultDlInstChain implements DlInstEvent.DlInstChain {
    private static final String TAG = "DefaultDlInstChain";
    /**
     * -1 means not yet started; the first process call raises it to 0, and finish sets it to the
     * handler count.
     */
    private final AtomicInteger mCurIndex = new AtomicInteger(-1);
    private final DlInstEvent mEvent;
    private final List<DlInstHandler> mHandlers;
    private final Object finishedLock = new Object();
    private IDownloadTaskCallback mDownloadTaskCallback;
    /**
     * Guarded by finishedLock so that racing finish calls report the event to the callback only
     * once.
     */
    private boolean isFinished = false;

    public DefaultDlInstChain(@NonNull DlInstEvent event, @NonNull List<DlInstHandler> handlers,
                              IDownloadTaskCallback downloadTaskCallback) {
        mEvent = event;
        mHandlers = handlers;
        this.mDownloadTaskCallback = downloadTaskCallback;
    }

    @Override
    public void fail(int errCode, String msg, int secondCode) {
        DlInstLog.i(TAG, "fail: errCode is " + errCode + ",msg is " + msg + ",secondCode is " + secondCode);
        DlInstResponse response = mEvent.getResponse();
        response.setCode(errCode);
        response.setMsg(msg);
        response.setSecondCode(secondCode);
        response.updateTaskStateInfo();
        finish();
    }

    @Override
    public void fail(int errCode, String msg) {
        DlInstResponse response = mEvent.getResponse();
        response.setCode(errCode);
        response.setMsg(msg);
        response.updateTaskStateInfo();
        finish();
    }

    @Override
    public void fail(int reasonCode, int errCode, String msg, String host, String url) {
        DlInstResponse response = mEvent.getResponse();
        response.setCode(reasonCode);
        response.setSecondCode(errCode);
        response.setRealDownloadUrl(url);
        response.setMsg(msg);
        response.ip = host;
        response.updateTaskStateInfo();
        finish();
    }

    final boolean isBusy() {
        int curIndex = mCurIndex.get();
        DlInstLog.i(TAG, "isBusy: taskId is " + mEvent.getId() + ",curIndex is " + curIndex);
        return isBusy(curIndex);
    }

    private boolean isBusy(int curIndex) {
        // Index 0 counts as idle. For a three-handler chain only indexes 1 and 2 are busy; -1, 0
        // and the finished value 3 are not.
        return curIndex > 0 && curIndex < mHandlers.size();
    }

    final void cancel(int cancelCode) {
        int curIndex = mCurIndex.get();
        if (!isBusy(curIndex)) {
            String msg = "cancel taskId is " + mEvent.getId() + ",isBusy is false, index is " + curIndex;
            DlInstLog.i(TAG, msg);
            // When idle but the download handler sits at index 1, cancellation is handed to it
            // instead of failing directly. A chain holding only the install handler takes the fail
            // path.
            if (mHandlers.size() > 1 && mHandlers.get(1) instanceof DownloadHandler) {
                DlInstLog.i(TAG, "DownloadHandler.cancel,msg: " + msg);
                mHandlers.get(1).cancel(this, cancelCode);
            } else {
                DlInstLog.i(TAG, "fail,msg: " + msg);
                fail(cancelCode, msg);
            }
            return;
        }
        DlInstLog.i(TAG, "cancel: taskId is " + mEvent.getId() + ",cancel code is " + cancelCode + ",curIndex is " + curIndex);
        mHandlers.get(curIndex).cancel(this, cancelCode);
    }

    @Override
    public void finish() {
        synchronized (finishedLock) {
            if (isFinished) {
                DlInstLog.i(TAG, "finish: taskId=" + mEvent.getId() + " already finish " + Thread.currentThread());
                return;
            }
            isFinished = true;
        }

        // With the index at the handler count, isBusy is false, and a later process call reaches
        // finish again, which the flag turns into a no-op.
        mCurIndex.set(mHandlers.size());
        DlInstLog.i(TAG,"finish: taskId is " + mEvent.getId() + ",curIndex is " + mCurIndex.get() + Thread.currentThread());
        DlInstResponse response = mEvent.getResponse();
        if (response != null) {
            DlInstLog.i(TAG, "finish: " + response.toStateString());
        }
        mDownloadTaskCallback.onFinish(mEvent);
    }

    @Override
    public DlInstEvent getEvent() {
        return mEvent;
    }

    @Override
    public boolean isInstalling() {
        // True from the third handler onward. With the three-handler list that is the install
        // step, and also after finish, since the index becomes 3.
        return mCurIndex.get() >= 2;
    }

    @Override
    public void notifyResponse() {
        DlInstResponse response = mEvent.getResponse();
        mDownloadTaskCallback.onNotifyCallBack(response, null);
    }

    @Override
    public synchronized void process(DlInstEvent event) {
        // Synchronized with an atomic increment, so racing callbacks each claim a distinct index.
        // For example, from -1 the first call picks handler 0 and stamps its step code onto the
        // response before handle runs.
        int curIndex = mCurIndex.incrementAndGet();
        DlInstLog.i(TAG,"process: taskId is " + event.getId() + ",curIndex is " + curIndex + Thread.currentThread());
        if (curIndex < 0) {
            fail(-1, "curIndex -1");
        } else if (curIndex >= mHandlers.size()) {
            finish();
        } else {
            DlInstHandler h = mHandlers.get(curIndex);
            int step = h.getStepCode();
            DlInstResponse response = event.getResponse();
            response.setStep(step);
            h.handle(this);
        }
    }
}
