/*
 * Builds the User-Agent string once, on the first read of user_agent. It joins the http.agent
 * system property with this package's name and version code. If building fails, the WebView
 * default user agent is used instead.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.content.Context
import android.webkit.WebSettings
import com.hihonor.base_logger.GCLog

object UserAgentUtil {
    private const val TAG = "UserAgentUtil"
    const val USER_AGENT = "User-Agent"
    private const val HTTP_AGENT = "http.agent"
    private val userAgentLazy: Lazy<String> = lazy { userAgentDelegateLambda() }

    val user_agent: String
        get() {
            return userAgentLazy.value
        }

    // 构造webview的userAgent, 属性委托初始化回调中调用
    private fun userAgentDelegateLambda(): String {
        GCLog.i("init userAgent")
        val appContext = AppContext.appContext
        return getUserAgent(appContext)
    }

    private fun getUserAgent(context: Context): String {
        var userAgent: String
        try {
            val packageInfo = PackageHelper.getVersionCode(context)
            val userAgentSrc = System.getProperty(HTTP_AGENT) + " " + context.packageName + "/" + packageInfo
            val sb = StringBuffer()
            for (i in 0 until userAgentSrc.length) {
                val c: Char = userAgentSrc[i]
                if (c.code > 31 && c.code < 127) {
                    sb.append(c)
                } else {
                    sb.append(String.format("\\u%04x", c.code))
                }
            }
            userAgent = sb.toString()
        } catch (exception: Exception) {
            GCLog.e(
                "getUserAgent, get system ua error,msg is " +
                    exception.message
            )
            userAgent = WebSettings.getDefaultUserAgent(context)
        }
        return userAgent
    }
}
