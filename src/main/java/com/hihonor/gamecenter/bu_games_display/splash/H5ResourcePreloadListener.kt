/*
 * Logs H5 resource preload outcomes at debug level. A success logs the URL and size, a failure
 * logs the URL and exception, and onFinish logs a single line. No state is kept or changed.
 */
package com.hihonor.gamecenter.bu_games_display.splash

import com.hihonor.base_logger.GCLog
import com.hihonor.hm.h5.container.H5Exception
import com.hihonor.hm.h5.container.preload.DownloadResInfo
import com.hihonor.hm.h5.container.preload.DownloadResListener

/**
 * H5资源预加载监听器
 * 用于跟踪H5资源预加载过程中的成功或失败事件。以及finish
 */
 class H5ResourcePreloadListener : DownloadResListener {
    override fun onFail(downloadResInfo: DownloadResInfo, msg: H5Exception) {
        GCLog.d("SplashAdFloatBallHelper", "preLoadH5Resource onFail, url = ${downloadResInfo.url}  msg = $msg")
    }

    override fun onFinish() {
        GCLog.d("SplashAdFloatBallHelper", "preLoadH5Resource onFinish")
    }

    override fun onSuccess(downloadResInfo: DownloadResInfo) {
        GCLog.d("SplashAdFloatBallHelper", "preLoadH5Resource onSuccess, url = ${downloadResInfo.url}    size = ${downloadResInfo.size}")
    }
}
