/*
 * Holds inflated views in per-key FIFO queues of soft references. Each stored view is handed out
 * at most once, and the garbage collector may reclaim it under memory pressure.
 */
package com.hihonor.appmarket.preload

import android.view.View
import com.hihonor.appmarket.utils.MarketLog
import java.lang.ref.SoftReference
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.Queue

/**
 * 预渲染后布局池
 */
internal object PreInflaterViewPool {

    private const val TAG = "PreLoadViewPool"

    private var viewMap = LinkedHashMap<String, Queue<SoftReference<View>>>()

    fun clearAllViews() {
        viewMap.clear()
    }

    fun getView(viewKey: String): View? {
        val viewQueue = viewMap[viewKey]
        return if (viewQueue == null || viewQueue.isEmpty()) {
            null
        } else {
            // Removes the oldest entry; if the garbage collector already cleared its view, this
            // returns null even when later entries remain.
            viewQueue.poll()?.get()
        }
    }

    @Synchronized
    fun putView(viewKey: String, view: View) {
        // Only unattached views are kept, since a view that already has a parent cannot be added
        // to another parent.
        if (view.parent != null) {
            MarketLog.w(TAG, "putView, view's parent is not null")
            return
        }

        var viewQueue = viewMap[viewKey]
        if (viewQueue == null) {
            viewQueue = LinkedList<SoftReference<View>>()
            viewMap[viewKey] = viewQueue
        }
        val softReference = SoftReference(view)
        viewQueue.offer(softReference)
    }

}
