/*
 * Reads each response body as text, stores any non-empty top-level trackId field in AlgorithmUtil,
 * and returns a response rebuilt from that text.
 */
package com.hihonor.gamecenter.base_net.intercept

import android.os.Build
import androidx.annotation.RequiresApi
import com.hihonor.cloudclient.xhttp.intercepts.BaseIntercept
import com.hihonor.gamecenter.base_net.utils.AlgorithmUtil
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject
import unnamed.LogRegistryHelper

class AlgorithmIntercept : BaseIntercept() {
    @RequiresApi(Build.VERSION_CODES.O)
    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request()
        val response = chain.proceed(newRequest)
        val responseBody = response.body!!
        // string() consumes the body, so the text is handed to rebuildResponse below.
        val content = responseBody.string()
        kotlin.runCatching {
            val trackId = JSONObject(content).optString("trackId")
            // An empty or absent trackId leaves the earlier value in place, and non-JSON bodies
            // land in onFailure.
            if (!trackId.isNullOrEmpty()) {
                AlgorithmUtil.trackId = trackId
            }
        }.onFailure {
            LogRegistryHelper.logError("response Parse Err, msg:", it.message, "AlgorithmIntercept")
        }
        return rebuildResponse(response, content)
    }
}
