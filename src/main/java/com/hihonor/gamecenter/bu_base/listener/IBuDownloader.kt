/*
 * A contract to start, pause or stop an app's download, where the app info may be null.
 */
package com.hihonor.gamecenter.bu_base.listener

import com.hihonor.gamecenter.base_net.data.AppInfoBean

/**
 * IBuDownloader.
 */
interface IBuDownloader {
    fun startDownload(appInfo: AppInfoBean?)
    fun pauseDownload(appInfo: AppInfoBean?)
    fun stopDownload(appInfo: AppInfoBean?)
}
