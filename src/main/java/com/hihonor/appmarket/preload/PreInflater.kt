/*
 * Inflates layouts in the background with AsyncLayoutInflater and stores the results in
 * PreInflaterViewPool under the key hashCode_resourceId. inflateNow takes a stored view for that
 * key, or inflates synchronously if none is there. A preInflate callback must finish before
 * inflateNow runs for its view to be reused. clear drops every stored view.
 */
package com.hihonor.appmarket.preload

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import com.hihonor.appmarket.utils.MarketLog

/**
 * 布局预加载Inflater
 */
internal object PreInflater: IPreInflater {

    private const val TAG = "PreloadInflater"

    /**
     * Counts preInflate calls; each call logs its own value so that its start and completion lines
     * can be matched.
     */
    private var index = 0

    override fun clear() {
        MarketLog.i(TAG, "clear")
        PreInflaterViewPool.clearAllViews()
    }

    override fun inflateNow(
        inflater: LayoutInflater,
        hashCode: String,
        resourceId: Int,
        layoutName: String,
        root: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        MarketLog.i(TAG, "inflateNow, hashCode = $hashCode, resourceId = $resourceId, layoutName = $layoutName")
        // The key must match the one built in preInflate: hashCode "a1" and resourceId 5 give
        // "a1_5". A pooled view is returned as is, so root and attachToRoot apply only to the
        // fallback inflate.
        var ret = PreInflaterViewPool.getView(hashCode + "_" + resourceId)
        if (ret != null) {
            MarketLog.i(TAG, "inflateNow, has preloaded")
        } else {
            ret = inflater.inflate(resourceId, root, attachToRoot)
        }
        // LayoutInflater.inflate returns a non-null View, so the assertion only narrows the Kotlin
        // nullable type.
        return ret!!
    }

    override fun preInflate(
        hashCode: String,
        resourceId: Int,
        layoutName: String,
        parent: ViewGroup,
        context: Context
    ) {
        val curIndex = index
        MarketLog.i(TAG, "preInflate start , hashCode = $hashCode, resourceId = $resourceId, layoutName = $layoutName, curIndex = $curIndex")
        val inflater = AsyncLayoutInflater(context)
        index++
        inflater.inflate(resourceId, parent) { view, resid, _ ->
            PreInflaterViewPool.putView("${hashCode}_$resid", view)
            MarketLog.i(TAG, "preInflate complete, hashCode = $hashCode, resourceId = $resourceId, layoutName = $layoutName, curIndex = $curIndex")
        }
    }

}
