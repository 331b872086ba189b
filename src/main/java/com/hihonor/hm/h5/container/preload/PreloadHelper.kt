/*
 * Preloads a list of H5 pages one after another in a single hidden WebView that is kept for the
 * life of the process. preLoadUrls clears the record of finished pages, drops duplicate URLs while
 * keeping first-seen order, and starts loadUrlAt at index 0. Each load installs a new client, and
 * that client's onPageFinished reports success or failure to the listener and then loads the next
 * index, so the chain moves on only when a page finishes. Requests other than the page itself or
 * URLs that ResourceInterceptHelper accepts get an empty HTML answer.
 */
package com.hihonor.hm.h5.container.preload

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.text.TextUtils
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.annotation.RequiresApi
import com.hihonor.hm.h5.container.H5Container
import com.hihonor.hm.h5.container.H5Exception
import com.hihonor.hm.h5.container.H5Logger
import com.hihonor.hm.h5.container.report.H5Tracker
import com.hihonor.hm.h5.container.utils.AppUtils
import com.hihonor.hm.h5.container.utils.H5SharedPreferences
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient
import java.io.ByteArrayInputStream
import kotlin.jvm.JvmStatic

@NBSInstrumented
@SuppressLint("StaticFieldLeak")
object PreloadHelper {

    private const val TAG = "PreloadHelper"

    /**
     * Created on the first load that reaches it, from that call's context, then reused by every
     * later load and every later preLoadUrls call.
     */
    private var webView: WebView? = null
    /**
     * Pages whose onPageFinished has already been handled. WebView can report the same page
     * finishing more than once, also to the next page's client before that page has started; with
     * this set and each client's own flags it does not report twice or advance the chain twice.
     */
    private val preloadedUrls = ArrayList<String>()

    @JvmStatic
    private fun loadUrlAt(context: Context?, urls: List<String>, index: Int, listener: PreloadListener?) {
        if (index >= urls.size) {
            H5Logger.i(TAG, "loadUrl: index>=urls.size")
            return
        }
        val url = urls[index]
        // An empty URL is skipped and the chain moves on to the next one.
        if (TextUtils.isEmpty(url)) {
            loadUrlAt(context, urls, index + 1, listener)
            return
        }
        // The shouldInterceptRequest check below compares against this final form, not against the
        // raw list entry.
        val finalUrl = if (H5Container.getInstance().appendThemeForUrl) {
            AppUtils.urlAppendTheme(context, url)
        } else {
            url
        }
        H5Logger.i(TAG, "preLoadUrl: $finalUrl")
        if (webView == null) {
            // The context must be non-null the first time a WebView is needed; later calls reuse
            // the WebView and ignore their context here.
            webView = WebView(context!!)
        }
        // Settings are applied again on each load: JavaScript on, file access and geolocation off,
        // and a fixed user agent.
        webView?.settings?.allowFileAccess = false
        webView?.settings?.setGeolocationEnabled(false)
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.userAgentString = "H5ContainerPreload"
        webView?.let {
            // A new client per URL gives each page its own flags; once it is set, callbacks still
            // pending for the previous page reach this client.
            NBSWebLoadInstrument.setWebViewClient(it, object : NBSWebViewClient() {
                // Set by a main-frame HTTP error or by either onReceivedError callback, and read
                // once when the page finishes.
                private var hadError = false
                private var errorMessage: String? = null
                private var started = false
                private var finished = false

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    started = true
                    val startTime = System.currentTimeMillis()
                    H5Logger.i(TAG, "onPageStarted: $url")
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    H5Logger.i(TAG, "onPageFinished: $url")
                    super.onPageFinished(view, url)
                    // This url is the one WebView reports, which may differ from finalUrl. Two entries
                    // may end on the same page, so once this page has started its first finish counts.
                    if (finished || (!started && preloadedUrls.contains(url))) {
                        return
                    }
                    // Set before the listener is called and the next load starts, so a repeated
                    // finish on this client returns early.
                    finished = true
                    url?.let {
                        // A null url is not recorded but is still passed to the listener and the
                        // chain still advances.
                        preloadedUrls.add(it)
                    }
                    if (!hadError) {
                        H5SharedPreferences(context, "PreLoadUrlFile").save(url)
                        listener?.onSuccess(url)
                    } else {
                        // errorMessage is null if the error callback gave no description.
                        listener?.onFail(url, H5Exception(H5Exception.PRELOAD_URL_ERROR, errorMessage))
                        // 打点:`885601011014` 预加载页面error
                        val params: MutableMap<String, Any?> = hashMapOf(
                            "url" to url,
                            "exception_msg" to errorMessage
                        )
                        H5Tracker.onEvent("885601011014", "PRELOAD_FAIL", params)
                    }
                    // Advances whether the page succeeded or failed, so one bad URL does not stop
                    // the rest.
                    loadUrlAt(context, urls, index + 1, listener)
                }

                override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                    val requestUrl = request?.url?.toString()
                    // The exact string match lets only the page itself through, plus URLs that
                    // isResourceUrl accepts. For example, a script request on the page that
                    // isResourceUrl rejects gets an empty text/html body and never reaches the
                    // network. A redirect to a different URL is answered the same way.
                    if (requestUrl == finalUrl ||
                        (requestUrl != null && ResourceInterceptHelper.isResourceUrl(requestUrl))
                    ) {
                        return super.shouldInterceptRequest(view, request)
                    } else {
                        return WebResourceResponse("text/html", "utf-8", ByteArrayInputStream(ByteArray(0)))
                    }
                }

                // An HTTP error status of the page itself marks it as failed; one of a sub-resource
                // does not.
                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    H5Logger.i(
                        TAG,
                        "onReceivedHttpError: ${request?.url} ${errorResponse?.statusCode} ${errorResponse?.reasonPhrase}"
                    )
                    if (request?.isForMainFrame == true) {
                        hadError = true
                        errorMessage = "onReceivedHttpError: ${request.url} ${errorResponse?.statusCode}"
                    }
                    super.onReceivedHttpError(view, request, errorResponse)
                }

                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    H5Logger.e(TAG, "onReceivedSslError: ${
                        error?.url} ${error?.primaryError}")
                    // SSL errors are only logged here and do not set hadError, so by themselves
                    // they do not make the page count as failed.
                    super.onReceivedSslError(view, handler, error)
                }

                @RequiresApi(Build.VERSION_CODES.M)
                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    H5Logger.e(TAG, "onReceivedError: failingUrl: ${
                        request?.url}, errorCode: ${
                        error?.errorCode} description: ${
                        error?.description}")
                    super.onReceivedError(view, request, error)
                    // Unlike HTTP errors, this marks the page as failed for any request,
                    // sub-resources included.
                    hadError = true
                    errorMessage = error?.description?.toString()
                }

                @Deprecated("Deprecated in Java")
                override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                    H5Logger.e(TAG, "onReceivedError: " +
                            "failingUrl:$failingUrl" +
                            "errorCode:$errorCode" +
                            "description:$description")
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    // This is the older callback with the same effect: any reported error marks
                    // the page as failed.
                    hadError = true
                    errorMessage = description
                }
            })
        }
        // Loading is asynchronous; the outcome arrives later through the client set above.
        webView?.loadUrl(finalUrl)
    }


    @JvmStatic
    fun preLoadUrls(
        context: Context?, urls: List<String>,
        listener: PreloadListener?
    ) {
        preloadedUrls.clear()
        val urlSet = urls.toSet()
        val urlList = urlSet.toList()
        // An empty list returns without calling the listener at all.
        if (urlList.isEmpty()) {
            H5Logger.i(TAG, "preLoadUrl: urls is empty")
            return
        }
        loadUrlAt(context, urlList, 0, listener)
    }

}
