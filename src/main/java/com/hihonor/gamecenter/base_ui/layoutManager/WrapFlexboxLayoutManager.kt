/*
 * Flexbox layout manager with an optional line cap set at construction and layout errors kept from
 * reaching the caller.
 */
package com.hihonor.gamecenter.base_ui.layoutManager

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.hihonor.base_logger.GCLog

/**
 * 流式布局，maxLine 大于 0 时限制行数，布局失败只记录日志
 */
class WrapFlexboxLayoutManager(context: Context?, maxLine: Int = 0) :
    FlexboxLayoutManager(context) {

    init {
        // A maxLine of 0 or below leaves the library's default maxLine untouched.
        if (maxLine > 0) {
            this.maxLine = maxLine
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Any Throwable from the base layout is logged instead of propagated.
        runCatching {
            super.onLayoutChildren(recycler, state)
        }.onFailure {
            GCLog.e("WrapFlexboxLayoutManager onLayoutChildren onFailure:$it")
        }
    }
}
