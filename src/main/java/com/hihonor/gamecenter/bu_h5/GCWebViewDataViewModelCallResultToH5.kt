/*
 * Serializes the result bean to JSON on the caller's dispatcher, then on the main dispatcher
 * queues it for the H5 page under the method name and callback, and logs its code and message.
 */
package com.hihonor.gamecenter.bu_h5

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_h5.jsbridge.CallBackFunction
import com.hihonor.gamecenter.bu_h5.bean.H5ResultBean
import com.hihonor.iap.framework.utils.JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GCWebViewDataViewModel.callResultToH5(data: H5ResultBean<*>, methodName: String, function: CallBackFunction) {
    val resultJson = JsonUtil.toJson(data)
    withContext(Dispatchers.Main) {
        jsMessageQueue.addMessage(methodName, function, resultJson)
        GCLog.i(TAG, "callResultToH5 $methodName code = ${data.code} , msg = ${data.msg} finish")
    }
}
