/*
 * Sends image URLs, the view model's url and a scene to the repository, and reports the outcome to
 * a listener as code, message and data. A null response and any non-cancellation throwable both
 * report code -1, while cancellation is rethrown.
 */
package com.hihonor.gamecenter.bu_h5

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.response.VipImageResp
import com.hihonor.gamecenter.bu_h5.listener.OnViewModelListListener
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun GCWebViewDataViewModel.requestManualAddGrowImage(
    imageURLs: List<String>,
    participateScene: String,
    onViewModelListListener: OnViewModelListListener
) {
    try {
        mRepository.manualAddGrowImage(imageURLs, this.url, participateScene) { res: VipImageResp? ->
            if (res == null) {
                onViewModelListListener.onMessage(-1, "response is null", null)
                // The early return skips the success log and the second report, so a null response
                // triggers exactly one callback.
                return@manualAddGrowImage
            }
            GCLog.i(TAG, "webPage ->  manualAddGrow suc")
            onViewModelListListener.onMessage(res.errorCode, res.errorMessage, res.data)
        }
    } catch (e: Throwable) {
        // Every throwable except cancellation is reported here, and its message may be null.
        if (e is CancellationException) throw e
        onViewModelListListener.onMessage(-1, e.message, null)
    }
}
