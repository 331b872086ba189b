package com.hihonor.appmarket.download;

/**
 * The interface Down load progress observer.
 */
public interface DownLoadProgressObserver {

    /**
     * Notifies download progress.
     *
     * @param progress the progress percentage
     */
    void onDownloading(float progress);

    /**
     * 下载等待中
     *
     * @param percent the percentage completed
     * @param downloadingState download wait state
     */
    void onDownloadWaiting(float percent, int downloadingState);

    /**
     * Notifies download paused.
     */
    void onDownloadPaused(float progress, boolean isAutoPause, boolean isUserPause,
        long speed, long suprTime);

    /**
     * Notifies download completes.
     *
     * @param isPatchPkg patch package
     */
    void onDownloadFinish(boolean isPatchPkg);

    /**
     * Notifies installation begins.
     */
    void onInstalling();

    /**
     * Notifies uninstallation and wait begins.
     */
    void onUnInstallingWait();

    /**
     * Notifies uninstallation begins.
     */
    void onUnInstalling();

    /**
     * 为安装而卸载时回调
     */
    void onUninstalling4Install();

    /**
     * 设置下载前准备
     *
     * @param wifi true表示wifi状态，false表示其他状态
     */
    void onDownloadReady(boolean wifi, boolean isInPreset, long speed, long suprTime);

    /**
     * Notifies installation completes.
     */
    void onInstallFinish();

    /**
     * 子模式应用
     */
    void onChildModel();

    void buttonEnable(boolean enable);

    /**
     * 普通下载
     */
    void commonTry();

    /**
     * Called by no class shown here; onRefresh is the only method DownButtonListenerManager
     * invokes.
     */
    void oversea();

    void booked();

    void reserve();

    /**
     * 秒开应用
     */
    void secondOn();

    /**
     * 快应用按钮
     */
    void fastApp();

    /**
     * 快游戏按钮
     */
    void quickGame();

    /**
     * Notifies app status
     * by package name, version code value and event flag.
     *
     * @param pkgName the pkg name
     * @param versionCode the version code
     * @param eventFlag the event flag
     */
    void onRefresh(String pkgName, int versionCode, int eventFlag);

    /**
     * The three default hooks do nothing unless overridden.
     */
    default void subscribe() {
    }

    default void subscribed() {
    }

    default void notifyBtnStateListener() {
    }

    /**
     * Implementations are stored weakly by DownButtonListenerManager under their hashCode, so two
     * live observers must not share a hash.
     */
    int getSourceBtnTag();
}
