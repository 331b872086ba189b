/*
 * Copies the abSId field of every JSON response into AlgorithmParamUtil as the A/B test ID. It
 * then returns a response rebuilt from the captured text, because string() consumes the body. A
 * missing body is treated as an empty string.
 */
package com.hihonor.gamecenter.base_net.intercept

import android.os.Build
import androidx.annotation.RequiresApi
import com.hihonor.base_logger.GCLog
import com.hihonor.cloudclient.xhttp.intercepts.BaseIntercept
import com.hihonor.gamecenter.base_net.utils.AlgorithmParamUtil
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

/**
 * @Desc: ab测试算法参数拦截器
 */
class AlgorithmParamIntercept : BaseIntercept() {
    private val TAG = "AlgorithmParamIntercept"

    @RequiresApi(Build.VERSION_CODES.O)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val originalResponse = chain.proceed(originalRequest)

        val responseBody = originalResponse.body
        /* 读取Response返回的body */
        val responseBodyString = responseBody?.string() ?: ""

        try {
            //拿到返回体
            JSONObject(responseBodyString).optString("abSId")?.let {
                // optString gives "" when abSId is absent, so responses without it leave the
                // stored ID unchanged.
                if (it.isNotEmpty()) {
                    AlgorithmParamUtil.setAbTestID(it)
                }
            }
        } catch (e: Throwable) {
            // A body that is not JSON is only logged, and the response still passes through
            // unchanged.
            GCLog.e(TAG, "response Parse Err, msg:" + e.message)
        }
        return rebuildResponse(originalResponse, responseBodyString)
    }
}
