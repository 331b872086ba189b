/*
 * Acts as chain step 0 for a download or install event, deciding whether the event may go ahead.
 * `handle` reads the event info, fills in a default download path, runs the interceptors
 * registered for step 0, and rejects the event if the app is already the latest version, its URLs
 * or meta paths are invalid, or its file path cannot be resolved. If the files already exist,
 * their SHA-256 is verified and the event is passed on with code 107. Otherwise storage space,
 * network availability and the Wi-Fi-only policy are checked before the event is passed on.
 * `cancel` sets a flag that `handle` checks at its start and before each hand-off.
 */
package com.hihonor.marketcore.handlers;

import android.text.TextUtils;
import android.util.Pair;

import com.hihonor.appmarket.base.BaseApplication;
import com.hihonor.appmarket.download.DownloadConstant;
import com.hihonor.appmarket.download.DownloadFileUtil;
import com.hihonor.appmarket.download.ITrafficDownload;
import com.hihonor.appmarket.download.bean.DlInstTaskInfo;
import com.hihonor.appmarket.download.bean.DownloadEventInfo;
import com.hihonor.appmarket.utils.NetworkUtil;
import com.hihonor.appmarket.utils.SDCardUtils;
import com.hihonor.marketcore.SupportModuleKt;
import com.hihonor.marketcore.bean.DlInstResponse;
import com.hihonor.marketcore.bean.DownloadParentPathBean;
import com.hihonor.marketcore.bean.FileValidityBean;
import com.hihonor.marketcore.core.DlInstEvent;
import com.hihonor.marketcore.core.DlInstHandler;
import com.hihonor.marketcore.core.DlInstHandlerInterceptor;
import com.hihonor.marketcore.core.DlInstHandlerInterceptorManager;
import com.hihonor.marketcore.core.DownloadEventContext;
import com.hihonor.marketcore.core.ResponseCode;
import com.hihonor.marketcore.dispatcher.DownloadStrategyController;
import com.hihonor.marketcore.util.DlInstFileValidityUtil;
import com.hihonor.marketcore.util.DlInstLog;
import com.hihonor.marketcore.util.DlInstUtil;

public class CheckReadyHandler implements DlInstHandler {

    private static final String TAG = "CheckReadyHandler";
    /**
     * A static hook that may be null. When it is null, `isWaitingWifi` treats the traffic setting
     * as not satisfied.
     */
    public static ITrafficDownload sITrafficDownloadInterface;
    /**
     * `volatile` so that a `cancel` on one thread is seen by a `handle` running on another. The
     * flag is never reset, so a cancelled instance stays cancelled.
     */
    private volatile boolean isCancel;

    private static int checkSdcardIsAvailable(DownloadEventInfo eventInfo, String downloadPath,
            DlInstResponse response) {
        // The required space is the total size multiplied by this ratio. For example, 100 MB with
        // a ratio of 2 asks for 200 MB. The ratio is recorded on the response even when the space
        // check then fails.
        long minSpaceTimes = DownloadStrategyController.INSTANCE.getDownloadSpaceTimes(
                downloadPath);

        response.setDownloadStorageSpaceRatio(minSpaceTimes);
        DlInstLog.i(TAG,
                "pkgName is " + eventInfo.getPkgName() + ",minSpaceTimes is " + minSpaceTimes);
        return SDCardUtils.checkSdcardIsAvailable(eventInfo.caculateTotalSize() * minSpaceTimes,
                downloadPath, eventInfo.getPkgName());
    }

    private static boolean checkUrllegal(DlInstTaskInfo[] taskInfos, String[] metaPaths) {
        int urlAvailable = DownloadConstant.INSTANCE.urlsAvailable(taskInfos);
        int metaPathsAvailable = DownloadConstant.INSTANCE.metaPathsAvailable(metaPaths);

        // Passes when either availability result is 0. `handle` fails with 110 only when neither
        // is 0.
        return (urlAvailable == 0) || (metaPathsAvailable == 0);
    }

    private FileValidityBean fileValidityCheck(DownloadEventInfo eventInfo,
            DlInstTaskInfo[] taskInfos) {
        // The log states that the files exist because `handle` calls this only after
        // `appFilesIsExist` returns true.
        DlInstLog.i(TAG, "pkgName is " + eventInfo.getPkgName() + ",filesIsExist is true");

        return DlInstFileValidityUtil.INSTANCE.checkFileSha256(eventInfo.getTaskId(), taskInfos);
    }

    /**
     * Follows the same order as the end of `handle`: no network first, then waiting for Wi-Fi,
     * otherwise start. Storage space is not checked here.
     */
    public static Pair<Integer, String> getDownloadResponseCode(DownloadEventInfo eventInfo) {
        if (isPendTask()) {
            return new Pair<>(403, "CHECK_NETWORK_NOT_AVAILABLE");
        } else if (isWaitingWifi(eventInfo)) {
            return new Pair<>(ResponseCode.WAITING_WIFI, "WAITING_WIFI");
        } else {
            return new Pair<>(ResponseCode.DOWNLOAD_START, "DOWNLOAD_START");
        }
    }

    private static boolean isPendTask() {
        return !NetworkUtil.isNetworkAvailable(BaseApplication.mApplicationContext);
    }

    private static boolean isWaitingWifi(DownloadEventInfo eventInfo) {
        // Outside a mobile connection this never reports waiting for Wi-Fi. For example, on mobile
        // data with a null hook, a Wi-Fi-only event that is not a silent update returns true.
        if (!NetworkUtil.isMobileNetworkTimely(BaseApplication.mApplicationContext)) {
            return false;
        }
        boolean isTrafficSettingSatisfied = false;

        if (sITrafficDownloadInterface != null) {
            isTrafficSettingSatisfied = sITrafficDownloadInterface.checkTrafficSettingSatisfied(
                    eventInfo);
        }
        if (isTrafficSettingSatisfied) {
            return false;
        } else return eventInfo.isOnlyDownInWifi() && !eventInfo.isSilentUpdate();
    }

    public static DownloadParentPathBean pathCheck(DownloadEventInfo eventInfo,
            DlInstTaskInfo[] taskInfos) {
        String downloadPath = eventInfo.downloadPath;
        String diffType = DlInstUtil.getDiffType(eventInfo);
        // Resolves the parent directory from the current path, package, version code, file types
        // and diff settings.
        DownloadParentPathBean downloadParentPathBean = DlInstUtil.INSTANCE.getAppFilePath(
                downloadPath,
                eventInfo.getPkgName(), eventInfo.getVersionCode(), taskInfos,
                eventInfo.getFileTypes(), eventInfo.isDiff(), diffType);
        String downloadPathResult = downloadParentPathBean.getPath();
        // `eventInfo.downloadPath` is rewritten only when the bean reports a change. The later
        // storage check then reads the new path. The bean is returned even on failure, and the
        // caller checks `isSuccess`.
        if (downloadParentPathBean.isChange()) {
            eventInfo.downloadPath = downloadPathResult;
        }

        return downloadParentPathBean;
    }

    @Override
    public void cancel(DlInstEvent.DlInstChain chain, int code) {
        // The flag is set before failing the chain, so a `handle` already running stops at its
        // next cancel check instead of passing the event on. The failure message includes the
        // context's work thread.
        isCancel = true;
        Thread workThread = chain.getEvent().getContext().getThread();
        chain.fail(code, "cancel " + code + " workThread:" + workThread.toString());
    }

    @Override
    public int getStepCode() {
        // Step code 0 selects which interceptors `handle` runs.
        return 0;
    }

    @Override
    public void handle(DlInstEvent.DlInstChain chain) {
        // Returns without calling `fail`, because `cancel` has already failed the chain.
        if (isCancel) {
            DlInstLog.w(TAG, "handle start, is cancel");
            return;
        }
        DlInstEvent event = chain.getEvent();

        DownloadEventContext downloadEventContext = chain.getEvent().getContext();
        DlInstResponse downloadEventResponse = chain.getEvent().getResponse();

        DownloadEventInfo eventInfo = downloadEventContext.getDownloadEventInfo();
        if (eventInfo == null) {
            chain.fail(101, "DownloadEventInfo == null");
            return;
        }

        DlInstTaskInfo[] taskInfos = eventInfo.getDownloadTaskInfos();
        // Logs each URL and hash. The loop assumes the task info array is non-null.
        for (DlInstTaskInfo dlInstTaskInfo : taskInfos) {
            DlInstLog.d(TAG,
                    "taskId:" + eventInfo.getTaskId() + ",taskInfo url:" + dlInstTaskInfo.getUrl()
                            +
                            ",sha256:" + dlInstTaskInfo.getFileSha256());
        }
        String[] metaPaths = eventInfo.getTargetApkMetaPaths();
        for (String metaPath : metaPaths) {
            DlInstLog.d(TAG,
                    "taskId:" + eventInfo.getTaskId() + ",metaPaths:" + metaPath);
        }
        downloadEventContext.setDownloadTaskInfos(taskInfos);

        DlInstLog.i(TAG, "taskId:" + eventInfo.getTaskId() + " is Diff:" + eventInfo.isDiff());
        // An empty path is replaced with the default download directory, chosen by the APEX flag
        // with an empty sub-path.
        if (TextUtils.isEmpty(eventInfo.downloadPath)) {
            eventInfo.downloadPath = DownloadFileUtil.INSTANCE.getDownloadPath(
                    BaseApplication.mApplicationContext, "", eventInfo.isApex());
        }

        if (downloadEventContext.getDownloadEventInfo() == null) {
            chain.fail(101, "DownloadEventInfo == null");
            return;
        }

        if (BaseApplication.mApplicationContext == null) {
            chain.fail(101, "context == null");
            return;
        }

        // Interceptors run in the order returned. The first failed result ends the handler with
        // that result's code and message.
        for (DlInstHandlerInterceptor interceptor : DlInstHandlerInterceptorManager.INSTANCE.get(
                getStepCode())) {
            DlInstHandlerInterceptor.Result result = interceptor.intercept(event);
            if (result.isFailed()) {
                chain.fail(result.getCode(), result.getMessage());
                return;
            }
        }

        // An event for an app that is already the latest version is rejected before any URL, path
        // or file work.
        if (SupportModuleKt.getAppDataCheck().isLatestVersion(eventInfo)) {
            chain.fail(ResponseCode.LATEST_VERSION, "LATEST_VERSION");
            return;
        }

        if (!checkUrllegal(taskInfos, metaPaths)) {
            int metaPathsAvailable = DownloadConstant.INSTANCE.metaPathsAvailable(metaPaths);
            // The meta path availability value is passed along with code 110.
            chain.fail(110, "app urls or metaPaths is invalid", metaPathsAvailable);
            return;
        }
        // Must run before the storage check, because it may change the `downloadPath` that the
        // storage check reads.
        DownloadParentPathBean downloaderPathBean = pathCheck(eventInfo, taskInfos);
        if (!downloaderPathBean.isSuccess()) {
            chain.fail(112, "app paths == null");
            return;
        }

        // When the files already exist, the storage, network and Wi-Fi checks are skipped
        // entirely.
        boolean filesIsExist = DlInstUtil.INSTANCE.appFilesIsExist(taskInfos);
        if (filesIsExist) {
            // Checked again here because hashing the files may take a while after a cancel.
            if (isCancel) {
                DlInstLog.i(TAG, "appFilesIsExist but isCancel " + isCancel);
                return;
            }
            FileValidityBean fileValidityBean = fileValidityCheck(eventInfo, taskInfos);
            if (fileValidityBean.isSuccess()) {
                // Code 107 marks an event that reuses verified existing files before moving on.
                downloadEventResponse.setCode(107);
                chain.process(event);
            } else {
                int fileValidityResponseCode = fileValidityBean.getCode();
                String fileValidityResponseMsg = fileValidityBean.getMessage();
                chain.fail(fileValidityResponseCode, fileValidityResponseMsg);
            }
        } else {
            // This reads `eventInfo.downloadPath` after `pathCheck`, so a redirected path is the
            // one measured.
            int checkSdcardResultCode = checkSdcardIsAvailable(eventInfo, eventInfo.downloadPath,
                    downloadEventResponse);
            //sdcard 不可用
            if (checkSdcardResultCode == SDCardUtils.SdcardState.STATE_INSUFFICIENT) {
                // Checks run in this order: insufficient space, lost storage, no network, then
                // waiting for Wi-Fi. For example, with no network and too little space, the result
                // is `NO_ENOUGH_SPACE`.
                chain.fail(ResponseCode.NO_ENOUGH_SPACE, "NO_ENOUGH_SPACE");
            } else if (checkSdcardResultCode == SDCardUtils.SdcardState.STATE_LOSE) {
                chain.fail(ResponseCode.SDCARD_LOST, "SDCARD_LOST");
            } else if (isPendTask()) {
                chain.fail(403, "CHECK_NETWORK_NOT_AVAILABLE");
            } else if (isWaitingWifi(eventInfo)) {
                chain.fail(ResponseCode.WAITING_WIFI, "WAITING_WIFI");
            } else {
                // A final cancel check so that a cancelled event is never handed to the next step.
                if (isCancel) {
                    DlInstLog.w(TAG, "handle end, is cancel");
                    return;
                }
                chain.process(event);
            }
        }
    }
}
