/*
 * Turns a JSON response whose error code is 599 into a NoServerException. Otherwise it passes the
 * response on, with its body rebuilt from the text already read.
 */
package com.hihonor.gamecenter.base_net.intercept

import android.os.Build
import androidx.annotation.RequiresApi
import com.hihonor.base_logger.GCLog
import com.hihonor.cloudclient.xhttp.exception.NoServerException
import com.hihonor.cloudclient.xhttp.intercepts.BaseIntercept
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

class NoServerIntercept(private val isLogDebug: Boolean) : BaseIntercept() {
    private val TAG = "NoServerIntercept"
    @RequiresApi(Build.VERSION_CODES.O)
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val chainResponse = chain.proceed(chain.request())
        // The body is read once here because string() consumes it.
        val resStr = chainResponse.body!!.string()
        try {
            val resJson = JSONObject(resStr)
            var errCode = resJson.optString("errorCode")
            var errMsg = resJson.optString("errorMessage")
            // Falls back from errorCode/errorMessage to code/msg, so {"code":"599","msg":"x"}
            // throws NoServerException("x").
            if (errCode.isEmpty()) {
                errCode = resJson.optString("code")
            }
            if (errMsg.isEmpty()) {
                errMsg = resJson.optString("msg")
            }
            if (errCode.equals("599", ignoreCase = true)) {
                throw NoServerException(errMsg)
            }
        } catch (e: Exception) {
            // Bodies that aren't JSON are only logged and returned as is; the 599 exception is the
            // one error rethrown.
            GCLog.e(TAG, "response Parse Err")
            if (e is NoServerException) {
                throw e
            }
        }
        return rebuildResponse(chainResponse, resStr)
    }
}
