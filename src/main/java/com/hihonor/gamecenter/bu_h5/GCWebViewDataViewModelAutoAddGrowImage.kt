package com.hihonor.gamecenter.bu_h5

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.response.VipImageResp
import com.hihonor.gamecenter.bu_h5.listener.OnViewModelListListener
import kotlin.coroutines.cancellation.CancellationException

/**
 * Any exception from the repository call or the response handler, except cancellation, is reported
 * to the listener as code -1 with its message.
 */
internal suspend fun GCWebViewDataViewModel.requestAutoAddGrowImage(
    list: List<String>, onViewModelListListener: OnViewModelListListener
) {
    try {
        mRepository.autoAddGrowImage(
            list,
            url
        ) { resp -> onAutoAddGrowResponse(resp, onViewModelListListener) }
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        onViewModelListListener.onMessage(-1, e.message, null)
    }
}

private fun GCWebViewDataViewModel.onAutoAddGrowResponse(resp: VipImageResp?, listener: OnViewModelListListener) {
    // A null response gets the same -1 code as a thrown error.
    if (resp == null) {
        listener.onMessage(-1, "response is null", null)
        return
    }
    GCLog.i(TAG, "webPage ->  autoAddGrow suc")
    listener.onMessage(resp.errorCode, resp.errorMessage, resp.data)
}
