/*
 * Preloads H5 pages one at a time in a WebView and downloads H5 plugin packages through
 * PluginService. preLoadUrl pairs each URL with its listener in a shared queue and starts a chain
 * of loadUrl calls unless one is already running. Each loadUrl builds a fresh WebView and client
 * and starts the load when the main looper is idle. The client's onPageFinished, or a 20-second
 * timeout, then calls loadUrl again. Errors recorded during a load turn the finish into a failure,
 * while a clean finish stores a flag in shared preferences that isPreLoadedUrl reads. init must
 * run before getInstance.
 */
package com.hihonor.hm.h5.container.preload

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.annotation.RequiresApi
import com.hihonor.hm.filedownload.bean.DownloadInfo
import com.hihonor.hm.h5.container.H5Container
import com.hihonor.hm.h5.container.H5Exception
import com.hihonor.hm.h5.container.H5Logger
import com.hihonor.hm.h5.container.report.H5Tracker
import com.hihonor.hm.h5.container.utils.AppUtils
import com.hihonor.hm.h5.container.utils.H5SharedPreferences
import com.hihonor.hm.plugin.service.PluginService
import com.hihonor.hm.plugin.service.download.DownloadPluginListener
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient
import java.io.ByteArrayInputStream
import java.net.URL
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic

/**
 * A single instance owns at most one live WebView. The queue and isProcessing are the state shared
 * between preLoadUrl and the loadUrl chain.
 */
@SuppressLint("StaticFieldLeak", "SetJavaScriptEnabled")
class PreloadManager private constructor(private val mContext: Context) {

    /**
     * Replaced for every queued URL and on timeout. It is destroyed when the queue runs empty, but
     * the field is not cleared.
     */
    private var webView: WebView? = null
    /**
     * Keys are finished page URLs and values are success flags.
     */
    private val preferences by lazy {
        H5SharedPreferences(mContext, SP_PRELOAD_FILE)
    }
    /**
     * Each entry keeps the listener passed with its URL, so batches added later report to their
     * own listener. The queue is concurrent, so adds and polls need no lock.
     */
    private val queue: ConcurrentLinkedQueue<Pair<String, PreloadListener?>> by lazy {
        ConcurrentLinkedQueue()
    }
    /**
     * Set when a chain starts and cleared only when loadUrl polls an empty queue.
     */
    private val isProcessing: AtomicBoolean = AtomicBoolean(false)
    private fun compareUrlsWithoutProtocol(url1: String, url2: String): Boolean {
        return normalizeUrl(url1) == normalizeUrl(url2)
    }

    /**
     * Runs at the start of every recreateWebView and once more when the queue empties.
     */
    private fun destoryWebView() {
        // 释放WebView资源
        webView?.let {
            // 停止当前加载的网页
            it.stopLoading()

            // 清除WebView的历史记录
            it.clearHistory()

            // 移除所有视图，这有助于释放一些资源
            it.removeAllViews()

            it.destroy()
            (webView?.parent as? ViewGroup)?.removeView(webView)
        }
    }

    /**
     * Takes one URL off the queue per call, and each finished or timed-out page calls this again.
     * An empty queue ends the chain: isProcessing is cleared and the WebView is released. Each URL
     * is reported to the listener it was queued with.
     */
    private fun loadUrl() {
        // poll returns null when the queue is empty, which ends the chain.
        val pending = queue.poll()
        if (pending == null) {
            isProcessing.set(false)
            destoryWebView()
            return
        }
        val (queuedUrl, listener) = pending
        // queuedUrl stays unchanged for onSuccess, while pendingUrl may gain the theme and is the
        // URL actually loaded.
        var pendingUrl = queuedUrl
        if (H5Container.getInstance().appendThemeForUrl) {
            pendingUrl = AppUtils.urlAppendTheme(mContext, pendingUrl)
        }
        // recreateWebView destroys the previous WebView before building this one.
        webView = recreateWebView()
        val webViewClient: NBSWebViewClient = object : NBSWebViewClient() {
            // Taken when the client is built. This is before the idle handler starts the load, so
            // reported costs include that wait.
            val startTime = System.currentTimeMillis().also {
                H5Logger.d(TAG, "create webViewClient at $it: $pendingUrl")
            }
            // Posted as soon as the client exists. Only onPageFinished removes it, so a page that
            // never finishes fails after PRELOAD_TIMEOUT_MILLIS.
            val timeoutHandler = Handler(Looper.getMainLooper()).apply {
                postDelayed(Runnable {
                    val exception =
                        H5Exception(
                            H5Exception.PRELOAD_URL_TIMEOUT,
                            "preload time out, cost time: " +
                                (
                                    System.currentTimeMillis() - startTime
                                ) + " ms: $pendingUrl"
                        )
                    H5Logger.d(TAG, exception.toString())
                    listener?.onFail(pendingUrl, exception)
                    // Both flags make any later onPageFinished from this client return without
                    // reporting or starting another load.
                    isTimeOut = true
                    isPageFinished = true
                    // Destroys the timed-out WebView through recreateWebView. loadUrl then builds
                    // yet another WebView for the next URL.
                    webView = recreateWebView()
                    // Returning false removes the idle handler after one run, so the chain
                    // advances exactly once.
                    Looper.getMainLooper().queue.addIdleHandler {
                        loadUrl()
                        false
                    }
                }, PRELOAD_TIMEOUT_MILLIS)
            }

            var h5Exception: H5Exception? = null
            var isTimeOut = false
            var isPageFinished = false

            /** The first error creates the exception, and later ones are appended to it. */
            fun recordError(msg: String) {
                h5Exception?.appendErrorInfo(msg)
                    ?: run { h5Exception = H5Exception(H5Exception.PRELOAD_URL_ERROR, msg) }
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?,
            ): WebResourceResponse? {
                // Returning null lets the WebView load the request normally.
                if (request == null || request.url == null) {
                    return null
                }
                val url = request.url.toString()
                if (url == pendingUrl ||
                    compareUrlsWithoutProtocol(url, pendingUrl)
                ) {
                    H5Logger.d(TAG, "preload not intercept itself: $url")
                    return super.shouldInterceptRequest(view, request)
                }

                // Only the page and URLs that ResourceInterceptHelper accepts reach the network.
                // Every other request gets an empty text/html body.
                val isResource: Boolean = ResourceInterceptHelper.isResourceUrl(url)
                return if (isResource) {
                    H5Logger.d(TAG, "preload not intercept res: $url")
                    super.shouldInterceptRequest(view, request)
                } else {
                    H5Logger.d(TAG, "preload intercept success: $url")
                    // 非资源请求返回空响应
                    WebResourceResponse("text/html", "utf-8", ByteArrayInputStream(ByteArray(0)))
                }
            }

            // Legacy form of the error callback. Both forms feed recordError the same way.
            @Deprecated("Deprecated in Java")
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?,
            ) {
                val msg =
                    "onReceivedError: failingUrl=$failingUrl errorCode=$errorCode description=$description"
                H5Logger.e(TAG, msg)
                // Any recorded error makes onPageFinished report failure, even if the page finished
                // loading.
                recordError(msg)
                super.onReceivedError(view, errorCode, description, failingUrl)
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                H5Logger.d(TAG, "shouldOverrideUrlLoading Loading URL: $url")
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                H5Logger.d(TAG, "shouldOverrideUrlLoading Loading URL: ${request?.url}")
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                H5Logger.d(TAG, "onPageStarted: $url")
                super.onPageStarted(view, url, favicon)
            }

            // Reports at most once per client. It is skipped after a timeout, and each later call
            // only forwards to super.
            override fun onPageFinished(view: WebView?, url: String?) {
                H5Logger.d(TAG, "onPageFinished: $url")
                if (isTimeOut) {
                    H5Logger.d(TAG, "onPageFinished already time out: $url")
                    return
                }
                if (isPageFinished) {
                    H5Logger.d(TAG, "already finished: $url")
                    super.onPageFinished(view, url)
                    return
                }
                isPageFinished = true
                val endTime = System.currentTimeMillis()
                H5Logger.d(
                    TAG,
                    "end preLoadUrl, start time:$startTime end time:$endTime" +
                        " totally cost time: ${endTime - startTime} ms:$pendingUrl",
                )
                // Cancels the pending timeout so it cannot report a second result for this URL.
                timeoutHandler.removeCallbacksAndMessages(null)
                if (h5Exception == null) {
                    // 记录当前url已经加载成功
                    // Kept under the finished URL, theme included, which is the URL the page's own
                    // load later passes to isPreLoadedUrl.
                    preferences.putBoolean(url, true)
                    H5Logger.d(TAG, "preload success: $url")
                    // The listener gets the URL as queued, without the theme appended.
                    listener?.onSuccess(queuedUrl)
                } else {
                    // load error
                    val map: MutableMap<String, Any?> = java.util.HashMap()
                    map["url"] = url
                    map["exception_msg"] = h5Exception.toString()
                    H5Tracker.onEvent("885601011014", "PRELOAD_FAIL", map)
                    H5Logger.d(TAG, "preload failed: $url $h5Exception")
                    // Reports the URL from onPageFinished, not the queued URL. onSuccess uses the
                    // queued URL instead.
                    listener?.onFail(url, h5Exception!!)
                }
                super.onPageFinished(view, url)
                // Advances the chain from inside this callback. The next load itself is deferred
                // to an idle handler.
                loadUrl()
            }

            // API 23+ form of the error callback. Like the legacy form, it records every failing
            // request, not only the main frame.
            @RequiresApi(Build.VERSION_CODES.M)
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                val msg =
                    "onReceivedError: failingUrl: ${request?.url}" +
                        ", errorCode: ${error?.errorCode}" +
                        " description: ${error?.description}"
                H5Logger.e(TAG, msg)
                recordError(msg)
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?,
            ) {
                H5Logger.d(
                    TAG,
                    "onReceivedHttpError: ${request?.url} ${errorResponse?.statusCode}" +
                        " ${errorResponse?.reasonPhrase}",
                )
                // Only main-frame HTTP errors fail the preload. Sub-resource HTTP errors are only
                // logged.
                if (request?.isForMainFrame == true) {
                    val msg = "onReceivedHttpError: ${request.url} ${errorResponse?.statusCode}"
                    recordError(msg)
                }
                super.onReceivedHttpError(view, request, errorResponse)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?,
            ) {
                // SSL errors are logged but not recorded, so on their own they do not fail the
                // preload.
                H5Logger.e(TAG, "onReceivedSslError: ${error?.url} ${error?.primaryError}")
                super.onReceivedSslError(view, handler, error)
            }
        }
        // Runs on the main thread when it is idle. The webView field is read at that moment, not
        // when this handler is added.
        Looper.getMainLooper().queue.addIdleHandler {
            webView?.apply { setWebViewClient(webViewClient) }
            webView?.loadUrl(pendingUrl)
            return@addIdleHandler false
        }
    }

    fun preLoadUrl(urls: List<String>, listener: PreloadListener?) {
        // An empty list neither queues anything nor starts a chain. Duplicate URLs are queued and
        // loaded again.
        if (urls.isEmpty()) return
        queue.addAll(urls.map { it to listener })
        // Only starts a new chain when none is running. URLs added while a chain is running are
        // picked up by it through the shared queue, with their own listener.
        if (!isProcessing.get()) {
            // The flag is set before loadUrl, so a preLoadUrl arriving during this call only adds
            // to the queue.
            isProcessing.set(true)
            loadUrl()
        }
    }

    /**
     * @param pluginIds H5插件包id
     * @param downLoadListener 回调
     */
    fun preLoadH5Plugin(pluginIds: List<String>, downLoadListener: PreloadListener?) {
        // Each failed download is reported with its URL and a DOWNLOAD_H5_PLUGIN_ERROR exception,
        // and each success with its URL. Start, progress and stop events are ignored.
        PluginService.downloadPluginByIdList(
            pluginIds,
            object : DownloadPluginListener {
                override fun onStart(downLoadInfo: DownloadInfo?) {}
                override fun onProgress(downLoadInfo: DownloadInfo?) {}

                override fun onError(downLoadInfo: DownloadInfo?, throwable: Throwable?) {
                    H5Logger.e(TAG, "onError url: ${downLoadInfo?.url}")
                    H5Logger.e(TAG, "onError message: ${throwable?.message}")
                    downLoadListener?.onFail(
                        downLoadInfo?.url,
                        H5Exception(H5Exception.DOWNLOAD_H5_PLUGIN_ERROR, throwable?.message),
                    )
                }

                override fun onStop(downLoadInfo: DownloadInfo?) {}
                override fun onSuccess(downLoadInfo: DownloadInfo?) {
                    downLoadListener?.onSuccess(downLoadInfo?.url)
                }
            },
        )
    }

    /**
     * url "https://www.google.com/csp"
     * 返回 "www.google.com/csp"
     */
    private fun normalizeUrl(urlString: String?): String {
        return try {
            val url = URL(urlString)
            val host = url.host.lowercase()
            val path = url.path.trimEnd('/')
            val query = url.query ?: ""
            val ref = url.ref ?: ""
            "$host$path$query$ref"
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d(TAG, "normalizeUrl error: $e")
            ""
        }
    }

    private fun recreateWebView(): WebView {
        destoryWebView()
        // If construction throws, the message is logged and the !! turns the null into a
        // NullPointerException for the caller.
        return try {
            val webView = WebView(mContext)
            webView.settings.apply {
                allowFileAccess = false
                setGeolocationEnabled(false)
                javaScriptEnabled = true
                // Replaces the default user agent string entirely for every preload request.
                userAgentString = PRELOAD_USER_AGENT
            }
            webView
        } catch (e: Exception) {
            H5Logger.e(TAG, e.message)
            null
        }!!
    }

    /**
     * @return true:已经具有预加载成功标识，false:无预加载成功标识
     */
    @Deprecated("历史功能，缓存在磁盘的预加载标识只具备一次性判断，因此如有需要请提需求，以增加内存维度跟踪")
    fun isPreLoadedUrl(url: String?): Boolean {
        // The key must equal the URL onPageFinished saw, theme included, so the queued URL alone
        // may not match. Flags are never cleared by this class.
        return preferences.getBoolean(url, false)
    }

    companion object {
        private const val TAG = "PreloadManager"
        private const val SP_PRELOAD_FILE = "PreLoadUrlFile"
        /**
         * 20 seconds, in milliseconds.
         */
        private const val PRELOAD_TIMEOUT_MILLIS = 1000L * 20
        private const val PRELOAD_USER_AGENT = "H5ContainerPreload"

        /**
         * Holds only the application context, taken in init.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: PreloadManager? = null

        @JvmStatic
        fun init(context: Context) {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = PreloadManager(context.applicationContext)
                    }
                }
            }
        }

        @JvmStatic
        fun getInstance(): PreloadManager {
            // Throws IllegalArgumentException if init has not run yet.
            return requireNotNull(instance) { "PreloadManager has not been initialized. Call init() first!" }
        }
    }
}
