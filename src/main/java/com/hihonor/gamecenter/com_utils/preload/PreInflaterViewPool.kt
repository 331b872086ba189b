/*
 * Keeps pre-inflated views in a first-in, first-out queue per layout resource id, holding each
 * through a soft reference so memory pressure can reclaim it before it is used.
 */
package com.hihonor.gamecenter.com_utils.preload

import android.view.View
import com.hihonor.base_logger.GCLog
import java.lang.ref.SoftReference
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.ConcurrentHashMap

/**
 * 预加载的viewpool
 */
class PreInflaterViewPool {
    private var viewMap: ConcurrentHashMap<Int, Queue<SoftReference<View>>> =
        ConcurrentHashMap()

    companion object {
        private val TAG = "PreLoadViewPool"
    }

    fun clearAllViews() {
        viewMap.clear()
    }

    fun getView(key: Int): View? {
        val cache = viewMap[key]
        if (cache != null && !cache.isEmpty()) {
            // The entry is removed even when its view has already been collected, in which case
            // null is returned and the caller inflates anew.
            val result: SoftReference<View>? = cache.poll()
            return if (result != null) {
                result.get()
            } else null
        }
        return null
    }

    @Synchronized
    fun putView(key: Int, view: View) {
        // A view already attached to a parent is not pooled.
        if (view.parent != null) {
            GCLog.w(TAG, "putView, view's parent is not null")
            return
        }
        var cache = viewMap[key]
        if (cache == null) {
            cache = LinkedList()
            viewMap[key] = cache
        }
        cache.offer(SoftReference(view))
    }

}
