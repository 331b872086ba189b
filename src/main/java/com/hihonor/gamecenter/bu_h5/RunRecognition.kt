/*
 * Sends a list of image strings, with the view model's url, to mRepository.recognitionImage and
 * reports the outcome through the listener's onMessage(code, message, data). Repository callbacks
 * go through onRecognitionResult.
 */
package com.hihonor.gamecenter.bu_h5

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.response.VipImageResp
import com.hihonor.gamecenter.bu_h5.listener.OnViewModelListListener
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun GCWebViewDataViewModel.runRecognition(
    list: List<String>,
    listener: OnViewModelListListener
) {
    try {
        mRepository.recognitionImage(
            list,
            url
        ) { resp: VipImageResp? ->
            onRecognitionResult(listener, resp)
        }
    } catch (ex: CancellationException) {
        // Rethrowing cancellation keeps coroutine cancellation working instead of reporting it as
        // a -1 message.
        throw ex
    } catch (ex: Throwable) {
        // Any other Throwable maps to code -1 with its message and null data.
        listener.onMessage(-1, ex.message, null)
    }
}

internal fun GCWebViewDataViewModel.onRecognitionResult(
    listener: OnViewModelListListener,
    resp: VipImageResp?
) {
    GCLog.i(TAG, "webPage ->  recognition suc")
    // A null response becomes code -1, matching the exception path.
    if (resp == null) {
        listener.onMessage(-1, "response is null", null)
        return
    }
    listener.onMessage(
        resp.errorCode,
        resp.errorMessage,
        resp.data
    )
}
