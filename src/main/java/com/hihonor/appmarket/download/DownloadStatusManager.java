package com.hihonor.appmarket.download;

import com.hihonor.appmarket.download.bean.DownloadEventInfo;
import com.hihonor.appmarket.network.data.BaseAppInfo;
import com.hihonor.appmarket.utils.ThreadManager;

import java.util.ArrayList;
import java.util.List;


/**
 * download install status manager.
 *
 */
public class DownloadStatusManager {

    private static final String TAG = "ListenerManager";

    /**
     * Volatile, so the double-checked read in getInstance never sees a partly built instance.
     */
    private static volatile DownloadStatusManager mSelf;

    /**
     * Guarded by object: every read and write of this list happens inside synchronized (object).
     */
    private List<IDownloadCallback> mDownloadCbList = new ArrayList<>();

    private final Object object = new Object();

    /**
     * The type Download msg.
     */
    public static class DownloadMsg {

        // MSG_APK_xxx, status of a download task
        /**
         * The constant MSG_APK_WAIT_DOWNLOAD.
         */
        public static final int MSG_APK_WAIT_DOWNLOAD = 1;
        /**
         * The constant MSG_APK_DOWNLOADING.
         */
        public static final int MSG_APK_DOWNLOADING = 2;

        /**
         * The constant MSG_APK_PAUSE.
         */
        public static final int MSG_APK_PAUSE = 3;

        /**
         * The constant MSG_APK_CANCEL.
         */
        public static final int MSG_APK_CANCEL = 4;

        /**
         * The constant MSG_NO_ENOUGH_SPACE.
         */
        public static final int MSG_NO_ENOUGH_SPACE = 5;

        /**
         * The constant MSG_SDCARD_LOST.
         */
        public static final int MSG_SDCARD_LOST = 6;

        /**
         * The constant MSG_DOWNLOAD_PROGRESS_UPDATE.
         */
        public static final int MSG_DOWNLOAD_PROGRESS_UPDATE = 7;

        /**
         * The constant MSG_DOWNLOAD_HTTP_ERROR.
         */
        public static final int MSG_DOWNLOAD_HTTP_ERROR = 8;

        /**
         * The constant MSG_DOWNLOAD_COMPLETE.
         */
        public static final int MSG_DOWNLOAD_COMPLETE = 9;

        /**
         * The constant MSG_INSTALLED.
         */
        public static final int MSG_INSTALLED = 10;

        /**
         * The constant MSG_INSTALL_FAILED.
         */
        public static final int MSG_INSTALL_FAILED = 11;

        /**
         * The constant MSG_INSTALLING.
         */
        public static final int MSG_INSTALLING = 12;

        /**
         * The constant MSG_FILE_NOT_FOUND.
         */
        public static final int MSG_FILE_NOT_FOUND = 13;

        /**
         * The constant MSG_FILE_NOT_USABLE.
         */
        public static final int MSG_FILE_NOT_USABLE = 14;

        /**
         * The constant MSG_FILE_BE_DELETED.
         */
        public static final int MSG_FILE_BE_DELETED = 15;

        /**
         * The constant MSG_FILE_NOT_MATCH.
         */
        public static final int MSG_FILE_NOT_MATCH = 16;

        /**
         * The constant MSG_WAIT_WIFI.
         */
        public static final int MSG_WAIT_WIFI = 17;

        /**
         * The constant MSG_U_SAME_SIGN.
         */
        public static final int MSG_U_SAME_SIGN = 18;

        /**
         * The constant MSG_DOWNLOAD_FILE_BROKEN.
         */
        public static final int MSG_DOWNLOAD_FILE_BROKEN = 19;

        /**
         * The constant MSG_FILE_FEED_BACK.
         */
        public static final int MSG_FILE_FEED_BACK = 20;

    }

    private DownloadStatusManager() {
    }

    /**
     * 分发所有内容页 View层回调用
     *
     * @param appInfo the app info
     */
    private void dispatchAppInfoChange(BaseAppInfo appInfo) {
        // Callbacks run under the lock, so they must not register or unregister, or the list
        // changes during iteration.
        synchronized (object) {
            for (IDownloadCallback callback : mDownloadCbList) {
                callback.onAppInfoChange(appInfo);
            }
        }
    }

    /**
     * Content-page callbacks run under this lock first; button observers are notified after it is
     * released, so the two locks are never held together.
     */
    private void onDownInfoChanged(DownloadEventInfo eventInfo, int eventFlag, long spaceTimes) {
        synchronized (object) {
            refreshListener(eventInfo, eventFlag, spaceTimes);
        }
        // 通知页面监听器
        DownButtonListenerManager.INSTANCE.notifyObservers(eventInfo.getPkgName(),
            eventInfo.getVersionCode(), eventFlag);
    }

    /**
     * 只收集App的下载资源状态给页面上的监听更新 内容View层回调用
     *
     * @param eventInfo the event info
     * @param eventFlag the event flag
     * @param spaceTimes the space times
     */
    private void refreshListener(DownloadEventInfo eventInfo, int eventFlag, long spaceTimes) {
        // Callers must hold object. eventInfo must be non-null, since onDownInfoChanged reads its
        // package name.
        for (IDownloadCallback callback : mDownloadCbList) {
            callback.onDownloadInstallChange(eventInfo, eventFlag, spaceTimes);
        }
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static DownloadStatusManager getInstance() {
        // The first check avoids locking once the instance exists; the second stops two threads
        // creating it twice.
        if (mSelf == null) {
            synchronized (DownloadStatusManager.class) {
                if (mSelf == null) {
                    mSelf = new DownloadStatusManager();
                }
            }
        }
        return mSelf;
    }

    /**
     * notify the info of BaseAppInfo changed
     *
     * @param appInfo {@link BaseAppInfo}
     */
    public void appInfoChanged(final BaseAppInfo appInfo) {
        ThreadManager.executeMainThreadTask(() -> dispatchAppInfoChange(appInfo));
    }

    /**
     * notify the status of download.
     *
     * @param eventInfo {@link DownloadEventInfo}
     */
    public void notifyDownloadChange(final DownloadEventInfo eventInfo, final int eventFlag) {
        // spaceTimes defaults to 0.
        notifyDownloadChange(eventInfo, eventFlag, 0);
    }

    /**
     * notify the status of download.
     *
     * @param eventInfo {@link DownloadEventInfo}
     */
    public void notifyDownloadChange(final DownloadEventInfo eventInfo,
        final int eventFlag,
        final long spaceTimes) {
        // Posted through ThreadManager, so callbacks run later, not inside this call.
        ThreadManager.executeMainThreadTask(new Runnable() {
            @Override
            public void run() {
                onDownInfoChanged(eventInfo, eventFlag, spaceTimes);
            }
        });
    }

    /**
     * Inform the observer to change the state of the download task, and only do the refresh work
     *
     * @param eventInfo the specific events of the download task
     * @param eventFlag the status of the download task during downloading
     * @param spaceTimes the space times
     */
    public void onlyRefreshedListener(final DownloadEventInfo eventInfo,
        final int eventFlag, final long spaceTimes) {
        // Reaches only the registered content-page callbacks; DownButtonListenerManager observers
        // are not notified.
        ThreadManager.executeMainThreadTask(new Runnable() {
            @Override
            public void run() {
                synchronized (object) {
                    refreshListener(eventInfo, eventFlag, spaceTimes);
                }
            }
        });
    }

    /**
     * 内容页callback
     *
     * @param callback the callback
     */
    public void registCallback(IDownloadCallback callback) {
        synchronized (object) {
            // Null is ignored; a callback already in the list, by equals, is not added twice, so
            // it gets each event once.
            if (callback == null) {
                return;
            }
            if (mDownloadCbList.contains(callback)) {
                return;
            }
            mDownloadCbList.add(callback);
        }
    }

    /**
     * 内容页callback
     *
     * @param callback the callback
     */
    public void unregistCallback(IDownloadCallback callback) {
        // Null returns before taking the lock; removing a callback that was never registered
        // changes nothing.
        if (callback == null) {
            return;
        }
        synchronized (object) {
            mDownloadCbList.remove(callback);
        }
    }
}
