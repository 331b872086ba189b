/*
 * Inflates layouts off the main thread ahead of time and hands them out later by resource id,
 * falling back to a synchronous inflate when none is waiting. preInflate queues work on one shared
 * AsyncLayoutInflater whose callback stores each result in the pool. inflateNow and
 * getPreInflateView each take a pooled view out, so a pooled view is handed out at most once.
 */
package com.hihonor.gamecenter.com_utils.preload

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.compat.FoldScreenManagerExManager
import com.hihonor.gamecenter.compat.HonorDeviceUtils

class PreInflater : IPreInflater {
    /**
     * Created on the first preInflate call from that call's context, then reused.
     */
    var inflater: AsyncLayoutInflater? = null
    private val preInflaterViewPool: PreInflaterViewPool = PreInflaterViewPool()
    /**
     * Only numbers preInflate calls in the log lines; caching does not depend on it.
     */
    private var index = 0
    companion object {
        private const val TAG = "PreloadInflater"

        /**
         * Device-dependent multiplier for the sizes below; any other device gets 1.
         */
        private var DEVICE_CACHE_SIZE = if (HonorDeviceUtils.getDeviceType() == 1) {
            3
        } else if (HonorDeviceUtils.getDeviceType() == 2 && !FoldScreenManagerExManager.isVerticalInWardFoldDevice()
            && HonorDeviceUtils.getFoldDisplayMode() == 1
        ) {
            2
        } else {
            1
        }

        //预加载的大小
        var PRE_INFLATE_SIZE: Int = (DEVICE_CACHE_SIZE + 1) * 10
        var RECYCLED_VIEW_POOL_SIZE = DEVICE_CACHE_SIZE * 5
        var RECYCLED_ITEM_VIEW_CACHE_SIZE = PRE_INFLATE_SIZE
    }


    override fun clear() {
        GCLog.d(TAG, "clear")
        preInflaterViewPool.clearAllViews()
    }

    /**
     * 获取预加载的view
     */
    override fun getPreInflateView(resourceId: Int, layoutName: String): View? {
        return preInflaterViewPool.getView(resourceId)
    }

    /**
     * 立即加载布局
     *
     * 如果已经预加载了，将直接使用，否则立即加载
     */
    override fun inflateNow(
        inflater: LayoutInflater,
        resourceId: Int,
        layoutName: String,
        root: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        val view = preInflaterViewPool.getView(resourceId)
        if (view == null) {
            GCLog.d(TAG, "inflateNow, not preload resourceId = $resourceId, layoutName = $layoutName")
            // root and attachToRoot apply only on this path; a pooled view is returned as it was
            // inflated.
            return inflater.inflate(resourceId, root, attachToRoot)
        } else {
            GCLog.d(TAG, "inflateNow, has preload  resourceId = $resourceId, layoutName = $layoutName")
            return view
        }
    }

    override fun preInflate(resourceId: Int, layoutName: String, parent: ViewGroup, context: Context) {
        // Captured before the increment so the completion log shows the same number as the start
        // log.
        val curIndex = index
        GCLog.d(TAG, "preInflate start , resourceId = $resourceId, layoutName = $layoutName, curIndex = $curIndex")
        if (inflater == null) {
            inflater = AsyncLayoutInflater(context)
        }

        index++
        inflater?.inflate(resourceId, parent) { view, resid, _ ->
            preInflaterViewPool.putView(resid, view)
            GCLog.d(TAG, "preInflate complete, resourceId = $resourceId, layoutName = $layoutName, curIndex = $curIndex")
        }
    }
}
