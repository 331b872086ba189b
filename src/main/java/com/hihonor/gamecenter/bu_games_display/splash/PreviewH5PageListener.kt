/*
 * Records each H5 page preload result in PreloadRecord, with successes and failures added through
 * separate calls. It then logs the URL, plus the error code and message on failure.
 */
package com.hihonor.gamecenter.bu_games_display.splash

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.PreloadRecord
import com.hihonor.hm.h5.container.H5Exception
import com.hihonor.hm.h5.container.preload.PreloadListener

/**
 * H5页面预加载监听器 成功或者失败事件
 */
class PreviewH5PageListener : PreloadListener {
    override fun onFail(url: String?, error: H5Exception) {
        // The URL is recorded before logging and may be null; it is passed on unchanged.
        PreloadRecord.addPreloadUrlFail(url)
        GCLog.d("SplashAdFloatBallHelper", "previewH5Page onFail, url = $url" +
                "  errorCode = ${error.getErrorCode()}" +
                "  errorMsg = ${error.message}")
    }

    override fun onSuccess(url: String?) {
        PreloadRecord.addPreloadUrlSuc(url)
        GCLog.d("SplashAdFloatBallHelper", "previewH5Page onSuccess, url = $url")
    }
}
