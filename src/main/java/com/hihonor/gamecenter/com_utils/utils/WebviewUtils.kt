/*
 * Tracks attached WebViews through weak references and tears them down when they detach or when
 * their host activity goes away. Both removal paths take entries out of the list before calling
 * releaseWebview, which does the actual teardown.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.app.Activity
import android.content.MutableContextWrapper
import android.view.ViewGroup
import android.webkit.WebView
import com.hihonor.gamecenter.base_h5.jsbridge.BridgeWebView
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlin.jvm.JvmStatic

object WebviewUtils {
    private val allAttachedWebview = ArrayList<WeakReference<WebView>>()

    @JvmStatic
    fun onWebViewAttached(webView: WebView) {
        allAttachedWebview.add(WeakReference(webView))
    }

    @JvmStatic
    fun onWebViewDetached(webViewIn: WebView) {
        val itr = allAttachedWebview.iterator()
        while (itr.hasNext()) {
            val webViewItem = itr.next()
            val webView = webViewItem.get()
            // Cleared references are pruned here too. releaseWebview ignores the null they yield.
            if (webView == null || webView == webViewIn) {
                itr.remove()
                releaseWebview(webView)
            }
        }
    }

    fun releaseWebViewByActivity(activityIn: Activity) {
        val cachedStrongRefForHostActivityExit = ArrayList<WeakReference<WebView>>()
        for (i in allAttachedWebview.indices) {
            val webViewItem = allAttachedWebview.getOrNull(i) ?: continue
            val webView = webViewItem.get()
            if (webView != null && activityIn == ContextUtils.scanForActivity(webView.context)) {
                cachedStrongRefForHostActivityExit.add(webViewItem)
            }
        }

        // Entries are removed first and released afterwards, so the list is not changed while the
        // loop above indexes it.
        allAttachedWebview.removeAll(cachedStrongRefForHostActivityExit)

        cachedStrongRefForHostActivityExit.forEach {
            releaseWebview(it.get())
        }
    }

    fun releaseWebview(webView: WebView?) {
        if (webView == null) {
            return
        }
        // A WebView with no parent is returned without any teardown, so only views still in a
        // hierarchy are destroyed.
        if (webView.parent == null) {
            return
        }
        val parent = webView.parent
        if (parent is ViewGroup) {
            parent.removeView(webView)
        }
        if (webView is BridgeWebView) {
            webView.release()
        }
        val context = webView.context
        // Points the wrapper back to the application context so the destroyed WebView no longer
        // holds the activity.
        if (context is MutableContextWrapper) {
            context.baseContext = AppContext.appContext
        }
        webView.webChromeClient = null
        webView.stopLoading()
        webView.settings.javaScriptEnabled = false
        webView.clearHistory()
        webView.removeAllViews()
        // destroy comes last because a WebView must not be used after it.
        webView.destroy()
    }
}
