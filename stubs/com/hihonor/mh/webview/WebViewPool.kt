// Stand-in for the mh WebView pool (com.hihonor.mh.webview, not in the sources): keeps one WebView
// made ahead on the application context and hands it out, making a new one when none is waiting.
package com.hihonor.mh.webview

import android.app.Application
import android.content.Context
import android.content.MutableContextWrapper
import android.webkit.WebView

class WebViewPool private constructor() {
    private var spare: WebView? = null

    fun init(application: Application) {
        if (spare == null) {
            spare = WebView(MutableContextWrapper(application))
        }
    }

    fun acquireWebView(context: Context): WebView {
        val webView = spare ?: WebView(MutableContextWrapper(context.applicationContext))
        spare = null
        (webView.context as MutableContextWrapper).baseContext = context
        return webView
    }

    companion object {
        private val INSTANCE = WebViewPool()

        @JvmStatic
        fun getInstance(): WebViewPool = INSTANCE
    }
}
