package com.hihonor.appmarket.download;

import com.hihonor.appmarket.download.bean.DownloadEventInfo;
import com.hihonor.appmarket.network.data.BaseAppInfo;

/**
 * 内容页的监听器
 *
 */
public interface IDownloadCallback {
    /**
     * onDownloadInstallChange
     *
     * @param eventInfo the event info
     * @param eventFlag the event flag
     * @param spaceTimes the space times
     */
    default void onDownloadInstallChange(DownloadEventInfo eventInfo,
        int eventFlag, long spaceTimes) {
    }

    /**
     * onAppInfoChange
     *
     * @param appInfo the app info
     */
    default void onAppInfoChange(BaseAppInfo appInfo) {
    }

    /**
     * get DownloadInstallPresenter
     *
     * @return Object object
     */
    default Object getDownloadInstallPresenter() {
        // Every method here has a default, so implementations override only what they use.
        return null;
    }

    /**
     * if this is downloadBaseActivity.
     */
    default boolean isDownloadBaseActivity() {
        // Callbacks are invoked while DownloadStatusManager holds its lock, so they must not
        // register or unregister from inside one.
        return false;
    }

    /**
     * if this is installManagerActivity.
     */
    default boolean isInstallManagerActivity() {
        return false;
    }
}
