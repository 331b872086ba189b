/*
 * A LinearLayoutManager that catches exceptions thrown while laying out children or scrolling
 * vertically, so a failure ends that pass instead of propagating to the RecyclerView.
 */
package com.hihonor.bu_community.widget.layoutManager

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hihonor.base_logger.GCLog

class PostDetailRcyLinearLayoutManager : LinearLayoutManager {
    constructor(context: Context?) : super(context)
    constructor(
        context: Context?,
        orientation: Int,
        reverseLayout: Boolean
    ) : super(context, orientation, reverseLayout)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    /**
     * If the superclass layout throws, the error is logged and this layout pass ends without
     * rethrowing.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            GCLog.e("PostDetailRcyLinearLayoutManager", "onLayoutChildren catch exception")
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        try {
            return super.scrollVerticallyBy(dy, recycler, state)
        } catch (e: Exception) {
            // Returning 0 on failure tells RecyclerView that no distance was scrolled.
            return 0
        }
    }


}
