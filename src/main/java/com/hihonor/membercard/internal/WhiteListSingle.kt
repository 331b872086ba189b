/*
 * Keeps two host whitelists in memory: one for pages a WebView may load, and one for pages whose
 * scripts may reach native methods. They are seeded from WebConst.DEFAULT_WHITE_LIST and, when the
 * object initialises, from the lists cached in McStore. Comma-separated strings are parsed into
 * entries, and every JS-token entry is also added to the WebView list. startFilter queues a
 * callback for a URL and at once checks every queued URL against the WebView list, notifying and
 * then clearing the queue. saveWhiteList adds the lists and also persists the raw strings.
 */
package com.hihonor.membercard.internal

import com.hihonor.membercard.utils.McLogUtils
import com.hihonor.membercard.utils.StringUtil
import com.hihonor.secure.android.common.webview.UriUtil

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.jvm.JvmStatic

/**
 * 将追加的链接分别处理成WebView访问和JS令牌访问的白名单
 */
internal object WhiteListSingle {

    private const val TAG = "WhiteList"

    /**
     * Starts with the built-in defaults, and the copy-on-write list lets readers iterate while
     * other threads add entries.
     */
    private val webViewWhiteList = CopyOnWriteArrayList(WebConst.DEFAULT_WHITE_LIST)

    private val jsTokenWhiteList = CopyOnWriteArrayList<String>()

    /**
     * Callbacks waiting for a result, keyed by URL, with each callback held at most once per URL.
     */
    private val filterMap = ConcurrentHashMap<String, MutableList<IWhiteListFilter>>()

    fun addWhiteList(webView: String? = "", jsToken: String? = "") {
        addWhiteList(formatWhitList(webView), formatWhitList(jsToken))
    }

    fun addWhiteList(webViewList: Collection<String>?, jsTokenList: Collection<String>?) {
        if (!webViewList.isNullOrEmpty()) {
            webViewWhiteList.addAll(webViewList)
        }
        if (!jsTokenList.isNullOrEmpty()) {
            jsTokenWhiteList.addAll(jsTokenList)
            // Token hosts must also be loadable, so they join the WebView list as well.
            webViewWhiteList.addAll(jsTokenList)
        }
    }

    private fun formatWhitList(whiteList: String?): List<String> {
        return if (!StringUtil.isEmpty(whiteList)) {
            // For example, "[a.com, b.com]" becomes ["a.com", "b.com"]. Brackets and spaces are
            // removed before splitting on commas, and only trailing empty pieces are dropped.
            whiteList!!.replace("[", "")
                .replace("]", "")
                .replace(" ", "")
                .split(",".toRegex())
                .dropLastWhile { it.isEmpty() }
        } else mutableListOf()
    }

    @JvmStatic
    fun getWebViewWhiteList(): Array<String> = webViewWhiteList.toTypedArray()

    /**
     * 判断是否允许JS访问端上提供的方法
     */
    @JvmStatic
    fun isTokenAccess(url: String?): Boolean {
        return try {
            url?.let {
                // The custom token list is checked first. When it is empty or has no match, the
                // URL is checked against the built-in defaults only, not against the WebView list.
                if (jsTokenWhiteList.isNotEmpty() &&
                    UriUtil.isUrlHostInWhitelist(it, jsTokenWhiteList.toTypedArray())
                ) return true
                /*按照内置白名单匹配*/
                UriUtil.isUrlHostInWhitelist(it, WebConst.DEFAULT_WHITE_LIST)
            } ?: false
        } catch (e: Throwable) {
            McLogUtils.e(e)
            false
        }
    }

    /**
     * 删除该Url等待过滤的回调
     */
    @JvmStatic
    fun removeFilter(url: String?, callBack: IWhiteListFilter?) {
        if (url != null && callBack != null && filterMap.containsKey(url)) {
            filterMap[url]?.remove(callBack)
        }
    }

    /**
     * 开始过滤该Url的正确性
     *
     */
    @JvmStatic
    fun startFilter(url: String?, callBack: IWhiteListFilter?) {
        McLogUtils.d("startFilter url:%s", url)
        if (url == null || callBack == null) {
            return
        }
        filterMap.apply {
            if (!containsKey(url)) {
                put(url, CopyOnWriteArrayList())
            }
            get(url)?.apply {
                if (!contains(callBack)) {
                    add(callBack)
                }
            }
        }
        startFilterTask()
    }


    /**
     * 按白名单过滤等待中的Url并通知回调，之后清空
     */
    private fun startFilterTask() = runCatching {
        val urlFormatList = getWebViewWhiteList()
        filterMap.forEach {
            val url = it.key
            val listener = it.value
            val isAllow = UriUtil.isUrlHostInWhitelist(url, urlFormatList)
            listener.forEach { l -> l.filterResult(isAllow) }
        }
        // Clearing after the notification loop means each queued callback receives one result.
        filterMap.clear()
    }.getOrElse {
        McLogUtils.e(it)
    }

    interface IWhiteListFilter {
        fun filterResult(isUrlHostInWhitelist: Boolean)
    }

    fun saveWhiteList(webViewString: String?, tokenString: String?) {
        addWhiteList(webViewString, tokenString)
        McStore.setMember(McStore.WEB_VIEW_WHITE_LIST, webViewString)
        McStore.setMember(McStore.TOKEN_WHITE_LIST, tokenString)
    }

    /*初始化时赋值*/
    init {
        /*第一次初始化时，把缓存中的白名单也添加进来*/
        addWhiteList(
            McStore.getMember(McStore.WEB_VIEW_WHITE_LIST),
            McStore.getMember(McStore.TOKEN_WHITE_LIST)
        )
    }
}
