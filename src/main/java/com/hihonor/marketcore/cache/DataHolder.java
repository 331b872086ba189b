/*
 * Keeps one process-wide map of download events keyed by task id. init loads the map once from
 * DownStorage, and later changes are written back to it. Each lifecycle method from
 * readyToDownload to uninstallFailed moves the event object to a new state and then saves it.
 * installSuccess, eventCancel and removeEventInfo drop the event from both the map and storage.
 * checkDownloadEvent is where a new event enters the cache; if the task id is already there, it
 * returns the cached object instead. The map is concurrent, so lookups may run while other threads
 * add or remove events.
 */
package com.hihonor.marketcore.cache;

import com.hihonor.appmarket.base.BaseApplication;
import com.hihonor.appmarket.download.bean.DownloadEventInfo;
import com.hihonor.appmarket.download.bean.DownloadTaskList;
import com.hihonor.marketcore.bean.DlInstResponse;
import com.hihonor.marketcore.core.DispatchSupportModuleManagerKt;
import com.hihonor.marketcore.db.DownStorage;
import com.hihonor.marketcore.util.DlInstLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载事件的内存缓存：按 taskId 保存 DownloadEventInfo，状态变化时同步写入 DownStorage
 */
public class DataHolder {
    private static final String TAG = "DataHolder";

    /**
     * Volatile so the double-checked lock in getHolder publishes a fully built instance to threads
     * that skip the synchronized block.
     */
    private static volatile DataHolder sHolder;

    /**
     * Keyed by task id; ConcurrentHashMap rejects null keys and values, so an event with a null
     * task id cannot be stored here.
     */
    private final ConcurrentHashMap<String, DownloadEventInfo> mEvents = new ConcurrentHashMap<>();

    /**
     * Set by the first init call, so every later call returns at once without reading storage
     * again.
     */
    private volatile boolean mInited;

    private DataHolder() {
    }

    public static DataHolder getHolder() {
        if (sHolder == null) {
            synchronized (DataHolder.class) {
                if (sHolder == null) {
                    sHolder = new DataHolder();
                }
            }
        }
        return sHolder;
    }

    /**
     * 从数据库加载下载事件，只加载一次
     */
    public synchronized void init() {
        if (mInited) {
            return;
        }
        mInited = true;
        // Stored events are put over any entry with the same task id already in the map, so the
        // stored copy wins over an event added before init.
        DownloadTaskList taskList = DownStorage.getInstance().getAllDownloadEvent(BaseApplication.mApplicationContext);
        // A null valid list loads nothing, and the log then reports whatever the map already held.
        if (taskList.getValidList() != null) {
            for (DownloadEventInfo eventInfo : taskList.getValidList()) {
                mEvents.put(eventInfo.getTaskId(), eventInfo);
            }
        }
        DlInstLog.i(TAG, "init: event size is " + mEvents.size());
    }

    /**
     * The null check is needed because ConcurrentHashMap.get throws NullPointerException on a null
     * key.
     */
    public DownloadEventInfo getEventInfo(String taskId) {
        if (taskId == null) {
            return null;
        }
        return mEvents.get(taskId);
    }

    /**
     * Looks up by DownStorage.getEventMemKey, so it finds an event only when that key equals the
     * task id the event was stored under.
     */
    public DownloadEventInfo getEventInfo(String pkgName, int versionCode) {
        return mEvents.get(DownStorage.getEventMemKey(pkgName, versionCode));
    }

    /**
     * 同一包名有多个版本的任务时返回版本号最高的
     */
    public DownloadEventInfo getEventInfoByPackageName(String pkgName) {
        DownloadEventInfo result = null;
        for (DownloadEventInfo eventInfo : mEvents.values()) {
            // A null pkgName matches nothing, so the result is null. Ties on version code keep
            // whichever entry the map yields first, and that order is not fixed. Example: versions
            // 5, 9 and 7 of one package return the version 9 event.
            if (eventInfo.getPkgName() != null && eventInfo.getPkgName().equals(pkgName)
                && (result == null || eventInfo.getVersionCode() > result.getVersionCode())) {
                result = eventInfo;
            }
        }
        return result;
    }

    public ArrayList<DownloadEventInfo> getAllUserEvents() {
        // A snapshot list that later map changes do not alter, though the event objects in it are
        // the cached ones.
        return new ArrayList<>(mEvents.values());
    }

    /**
     * 未结束的任务：下载、等待、暂停、下载完成待安装、安装中
     */
    public List<DownloadEventInfo> getDownloadInstallList() {
        List<DownloadEventInfo> list = new ArrayList<>();
        for (DownloadEventInfo eventInfo : mEvents.values()) {
            if (eventInfo.isOngoingDownloadState() || eventInfo.isDownloadCompleteState()
                || eventInfo.isInstallingState()) {
                list.add(eventInfo);
            }
        }
        return list;
    }

    /**
     * 需要保持运行资源的任务：正在下载或安装
     */
    public List<DownloadEventInfo> getDownloadInstallListForPowerKit() {
        List<DownloadEventInfo> list = new ArrayList<>();
        for (DownloadEventInfo eventInfo : mEvents.values()) {
            if (eventInfo.isDownloadingState() || eventInfo.isInstallingState()) {
                list.add(eventInfo);
            }
        }
        return list;
    }

    /**
     * 安装过程中被中断的任务
     */
    public List<DownloadEventInfo> getRecoverDownloadEvents() {
        List<DownloadEventInfo> list = new ArrayList<>();
        for (DownloadEventInfo eventInfo : mEvents.values()) {
            if (eventInfo.isInstallingState()) {
                list.add(eventInfo);
            }
        }
        return list;
    }

    /**
     * 已有同一任务时返回缓存中的事件，否则加入缓存并保存
     */
    public DownloadEventInfo checkDownloadEvent(DownloadEventInfo eventInfo) {
        // putIfAbsent is atomic, so when two threads offer the same task id only one event enters
        // the map and only that one is saved. The other caller gets the cached object back and
        // must use it in place of its own.
        DownloadEventInfo exist = mEvents.putIfAbsent(eventInfo.getTaskId(), eventInfo);
        if (exist != null) {
            return exist;
        }
        saveDownInfo(eventInfo);
        return eventInfo;
    }

    public DownloadEventInfo checkDownloadEvent4Clone(DownloadEventInfo eventInfo) {
        DownloadEventInfo result = checkDownloadEvent(eventInfo);
        // The clone callback runs with whichever event checkDownloadEvent returned, newly added or
        // already cached.
        DispatchSupportModuleManagerKt.getDataHolderCallback().onInitClone(result);
        return result;
    }

    /**
     * 是否为该包名下版本号最高的任务
     */
    public boolean checkLatestDownloading(DownloadEventInfo eventInfo) {
        // An equal version code does not count as higher, so an event that ties is latest, and
        // comparing an event with itself is harmless. Example: with versions 10 and 12 cached for
        // one package, version 10 gives false and 12 gives true.
        for (DownloadEventInfo other : mEvents.values()) {
            if (other.getPkgName() != null && other.getPkgName().equals(eventInfo.getPkgName())
                && other.getVersionCode() > eventInfo.getVersionCode()) {
                return false;
            }
        }
        return true;
    }

    public void saveDownInfo(DownloadEventInfo eventInfo) {
        DownStorage.getInstance().savaEventInfo(eventInfo);
    }

    public void downInfoChanged(DownloadEventInfo eventInfo) {
        saveDownInfo(eventInfo);
    }

    public void readyToDownload(DownloadEventInfo eventInfo) {
        eventInfo.readyToDownload();
        saveDownInfo(eventInfo);
    }

    public void downloadStarted(DownloadEventInfo eventInfo) {
        eventInfo.downloading();
        // The begin report goes out after the state moves to downloading and before that state is
        // saved.
        DispatchSupportModuleManagerKt.getDataHolderCallback().onReportDownloadBegin(eventInfo);
        saveDownInfo(eventInfo);
    }

    public void downloadPend(DownloadEventInfo eventInfo) {
        eventInfo.downloadPend();
        saveDownInfo(eventInfo);
    }

    public void downloadPend(DownloadEventInfo eventInfo, DlInstResponse response) {
        // The pause reason is set first, so the save inside downloadPend stores it along with the
        // pending state.
        eventInfo.setPauseReason(response.getMsg());
        downloadPend(eventInfo);
    }

    public void downloadPaused(DownloadEventInfo eventInfo) {
        eventInfo.downloadPause();
        saveDownInfo(eventInfo);
    }

    public void downloadComplete(DownloadEventInfo eventInfo) {
        eventInfo.downloadComplete();
        saveDownInfo(eventInfo);
    }

    public void downloadFailed(DownloadEventInfo eventInfo, DlInstResponse response) {
        DlInstLog.i(TAG, "downloadFailed: " + eventInfo.getTaskId() + ", code is " + response.getCode());
        eventInfo.downloadFailed();
        saveDownInfo(eventInfo);
    }

    public void readyToInstall(DownloadEventInfo eventInfo) {
        eventInfo.installingApk();
        saveDownInfo(eventInfo);
    }

    public void installFailed(DownloadEventInfo eventInfo, DlInstResponse response) {
        DlInstLog.i(TAG, "installFailed: " + eventInfo.getTaskId() + ", code is " + response.getCode());
        eventInfo.installFailed();
        saveDownInfo(eventInfo);
    }

    /**
     * 安装完成后任务结束，移出缓存和数据库
     */
    public void installSuccess(DownloadEventInfo eventInfo) {
        // The installed state is set only on the caller's object, because the stored row is
        // removed rather than saved.
        eventInfo.installed();
        removeEventInfo(eventInfo.getPkgName(), eventInfo.getVersionCode());
    }

    public void uninstallApk(DownloadEventInfo eventInfo) {
        eventInfo.uninstallApk();
        saveDownInfo(eventInfo);
    }

    public void uninstallFailed(DownloadEventInfo eventInfo) {
        eventInfo.uninstallFailed();
        saveDownInfo(eventInfo);
    }

    /**
     * 取消的任务移出缓存和数据库
     */
    public void eventCancel(DownloadEventInfo eventInfo) {
        eventInfo.cancelEvent();
        removeEventInfo(eventInfo.getPkgName(), eventInfo.getVersionCode());
    }

    public void removeEventInfo(String pkgName, int versionCode) {
        // The map entry is found by getEventMemKey and the stored row by getEventSignal, two
        // separate keys for the same package and version.
        mEvents.remove(DownStorage.getEventMemKey(pkgName, versionCode));
        DownStorage.getInstance().removeEventInfo(DownStorage.getEventSignal(pkgName, versionCode));
    }

    public void clearAllData() {
        // Clears the cache first and then deletes every stored event.
        mEvents.clear();
        DownStorage.getInstance().deleteAll();
    }
}
