/*
 * Passes each request through unchanged. Until TimeManager reports a server sync, it hands the
 * response's raw Date header to TimeManager.initServerTime; a response without a Date header
 * leaves the time state untouched.
 */
package com.hihonor.gamecenter.base_net.intercept

import com.hihonor.gamecenter.base_net.utils.TimeManager
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class TimeCalibrationInterceptor : Interceptor {
    companion object{
        const val TAG = "TimeCalibrationInterceptor"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val originResponse = chain.proceed(originRequest)
        val headers = originResponse.headers

        // 从服务器响应头获取时间
        if (!TimeManager.isSyncFromServer()) {
            val serverDate = headers["Date"]
            if (serverDate != null) {
                TimeManager.initServerTime(serverDate)
            }
        }
        return originResponse
    }
}
