/*
 * Keeps queues of views inflated ahead of time, so a screen can take a ready view instead of
 * inflating one on demand. Each preloadViews entry point empties the ViewPool, turns storing back
 * on with init, and then schedules async inflations. The callbacks of those inflations push
 * finished views into the pool under the key viewName_layoutId. Consumers call getPreloadView or
 * inflateViewNow with the same name and layout. The first take switches storing off, so inflations
 * that finish later are dropped until the next preloadViews call.
 */
package com.hihonor.appmarket.preload

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.cloudclient.utils.BgThreadUtil
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.atomic.AtomicBoolean

class ViewPreloadManager(val from: String) {

    companion object {
        private const val TAG = "ViewPreloadManager"
    }

    private val viewPool = ViewPool(from)

    /**
     * 多线程预加载
     */
    private var enableMultiThread = false

    private fun tag() = "$TAG-$from"

    /**
     * Walks the list in order, scheduling each entry and then its children. A child with no parent
     * of its own gets a fresh FrameLayout, not the entry's view. A throw stops scheduling for
     * every remaining entry and is only logged.
     */
    private fun realPreloadViews(context: Context,
        viewInfos: List<ViewPreloadRegistry.ViewPreloadInfo>
    ) {
        try {
            viewInfos.forEach {
                realPreloadView(context, it.parent, it)
                it.childViewPreloadInfo?.forEach { child ->
                    realPreloadView(context, child.parent, child)
                }
            }
        } catch (e: Throwable) {
            MarketLog.e(tag(), "realPreloadViews error: ${e.message}")
        }
    }


    /**
     * Goes through the list overload, so the pool is cleared and init runs a second time before
     * the work is posted to the background thread.
     */
    private fun realPreloadViews(context: Context, preloadRegistry: ViewPreloadRegistry) {
        preloadViews(context, preloadRegistry.getViewPreloadInfos())
    }

    /**
     * 预加载view
     */
    fun preloadViews(context: Context, preloadRegistry: ViewPreloadRegistry) {
        viewPool.clearAllViews("preloadViews")
        viewPool.init()
        realPreloadViews(context, preloadRegistry)
    }

    /**
     * 预加载view， registryList
     */
    fun preloadViews(context: Context, viewInfos: List<ViewPreloadRegistry.ViewPreloadInfo>?) {
        viewPool.clearAllViews("preloadViews")
        viewPool.init()
        // Clearing happens before this check, so a null or empty list still throws away views
        // already pooled.
        if (viewInfos.isNullOrEmpty()){
            return
        }
        BgThreadUtil.get().post {
            realPreloadViews(context, viewInfos)

        }
    }

    //预加载pageType需要的view
    fun preloadViews(context: Context?, pageType: Int) {
        if (context == null) {
            MarketLog.w(tag(), "context is null, pageType:$pageType")
            return
        }
        MarketLog.i(tag(), "start PreloadLayoutInflater pageType:$pageType")
        viewPool.clearAllViews("preloadViews: pageType is $pageType")
        viewPool.init()

        BgThreadUtil.get().post {
            realPreloadViews(context, pageType)
        }
    }

    //预加载pageType需要的view
    private fun realPreloadViews(context: Context, pageType: Int) {
        try {
            // The page map pairs each viewName with a count, and this count is the one used, not
            // the preloadViewNum of the registered info. For example, {"a" to 3} with "a"
            // registered to a layout queues three inflations under a_<layoutId>.
            val map = ViewPreloadRegistry.getPageViewInfo(pageType)
            if (map.isNullOrEmpty()) {
                MarketLog.w(tag(), "pageType has no preload view, pageType:$pageType")
                return
            }
            for ((key, value) in map) {
                val viewInfo = ViewPreloadRegistry.getViewInfo(key)
                val layoutId = viewInfo?.layoutId
                // A name added to the page but never registered with registerViewInfo is skipped
                // without a log.
                if (layoutId != null && viewInfo != null) {
                    val parent = viewInfo.parent ?: FrameLayout(context)

                    MarketLog.d(tag()) {
                        "realPreloadViews:[start] pageType=$pageType, viewName is $key, maxValue is $value"
                    }
                    for (i in 0 until value) {
                        // The callback runs after this loop has returned. It stores into the pool
                        // only if no getView has run since the last init.
                        AsyncLayoutInflater(context).inflate(layoutId, parent) { view, _, _ ->
                            viewPool.putView(getPreloadViewKey(key, layoutId), view)
                            MarketLog.d(tag()) {
                                "realPreloadViews:[success] pageType=$pageType, viewName is $key, index is $i"
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            MarketLog.w(tag(), "preloadViews fail ${e.message}")
        }
    }


    private fun realPreloadView(
        context: Context,
        viewGroup: ViewGroup?,
        viewInfo: ViewPreloadRegistry.ViewPreloadInfo
    ) {
        var parent = viewGroup

        MarketLog.d(tag()) {
            "realPreloadView: $parent"
        }

        val viewName = viewInfo.viewName
        val layoutId = viewInfo.layoutId
        // Joins the name and the layout id, e.g. viewName "x" and layoutId 7 give "x_7", so one
        // name can hold separate queues for different layouts.
        val preloadViewKey = getPreloadViewKey(viewName, layoutId)
        if (parent == null) {
            parent = FrameLayout(context)
        }

        MarketLog.d(tag()) {
            "realPreloadView: start viewName=$viewName, enableMultiThread=$enableMultiThread"
        }
        val preloadViewNum = viewInfo.preloadViewNum
        for (i in 0 until preloadViewNum) {
            // The flag is read for each inflation as it is scheduled, so useMultiThread must be
            // called before preloadViews to affect that run.
            if (enableMultiThread) {
                MarketAsyncLayoutInflater(context).inflate(layoutId, parent) { view, _, _ ->
                    MarketLog.d(tag()) {
                        "realPreloadView: success, viewName=$viewName, count=$i"
                    }
                    viewPool.putView(preloadViewKey, view)
                }
            } else {
                AsyncLayoutInflater(context).inflate(layoutId, parent) { view, _, _ ->
                    MarketLog.d(tag()) {
                        "realPreloadView: success, viewName=$viewName, count=$i"
                    }
                    viewPool.putView(preloadViewKey, view)
                }
            }
        }
    }

    private fun getPreloadViewKey(viewName: String, layoutId: Int) = "${viewName}_$layoutId"

    fun getPreloadView(viewName: String, layoutId: Int): View? {
        return viewPool.getView(getPreloadViewKey(viewName, layoutId))
    }

    fun inflateViewNow(
        viewName: String,
        layoutId: Int,
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean = false
    ): View {
        // Falls back to a normal synchronous inflate when the queue is missing or empty. Either
        // way, the take turns off further pool storing.
        val cachedView = viewPool.getView(getPreloadViewKey(viewName, layoutId))
        return if (cachedView != null) {
            MarketLog.i(tag(), "inflateViewNow viewName=$viewName, from preloaded")
            cachedView
        } else {
            inflater.inflate(layoutId, container, attachToRoot)
        }
    }


    /**
     * Only empties the pool and leaves canPutView as it was, so inflations still pending can
     * refill it if no getView has run.
     */
    fun onDestroy() {
        viewPool.clearAllViews("onDestroy")
    }

    fun useMultiThread(enable:Boolean) {
        enableMultiThread = enable

    }

    /**
     * Maps each preload key to a FIFO queue of detached views. Clear, get and put lock on the
     * pool, while init only flips the atomic flag.
     */
    class ViewPool(val from: String) {
        private val viewData = HashMap<String, Queue<View>>()

        /**
         * Stays true from init until the first getView. While it is false, putView drops every
         * view.
         */
        private val canPutView = AtomicBoolean(true)

        private fun tag() = "$TAG-$from"

        @Synchronized
        fun clearAllViews(from: String) {
            viewData.clear()
            MarketLog.i(tag(), "clearAllViews: viewData size is ${viewData.size}, from is $from")
        }

        @Synchronized
        fun getView(preloadViewKey: String) : View? {
            // Set before the key check, so even a call with an empty key or no queued view stops
            // later puts.
            canPutView.set(false)

            if (TextUtils.isEmpty(preloadViewKey)) {
                MarketLog.w(tag(), "getView fail viewName isEmpty")
                return null
            }

            val viewQueue = viewData[preloadViewKey]
            if (viewQueue.isNullOrEmpty()) {
                return null
            } else {
                // poll removes the oldest view, so each pooled view goes to one caller at most.
                return viewQueue.poll()
            }
        }

        fun init() {
            canPutView.set(true)
        }

        @Synchronized
        fun putView(preloadViewKey: String, view: View?) {
            if (!canPutView.get()) {
                return
            }
            if (TextUtils.isEmpty(preloadViewKey)) {
                MarketLog.w(tag(), "putView fail viewName isEmpty")
                return
            }
            if (view == null) {
                MarketLog.w(tag(), "putViewView fail view is null")
                return
            }
            if (view.parent != null) {
                MarketLog.w(tag(), "putView fail view's parent is not null")
                return
            }
            val viewQueue = viewData[preloadViewKey] ?: run {
                LinkedList<View>().apply {
                    viewData[preloadViewKey] = this
                }
            }
            viewQueue.offer(view)
        }
    }

}
