/*
 * Supplies the footer views for the load-more feature of a BaseRecyclerViewAdapterHelper adapter.
 * getRootView inflates the footer layout. The adapter then asks for one child per state (loading,
 * complete, end, fail), which is looked up by id in the holder built from that root. An optional
 * textColor recolours the loading text, the end prompt and the spinner.
 */
package com.hihonor.gamecenter.bu_base.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.uikit.hwprogressbar.widget.HwProgressBar

/**
 * 加载更多 View
 */
class LoadingMoreView constructor(val textColor: Int? = null) : BaseLoadMoreView() {
    override fun getRootView(parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_load_more, parent, false)
        // Without textColor, the colours from the layout are left untouched.
        if (textColor != null) {
            val loadingTextTv = view.findViewById<TextView>(R.id.load_more_loading_tips_text)
            loadingTextTv?.setTextColor(textColor)
            val loadingEndTextTv = view.findViewById<TextView>(R.id.tv_prompt)
            loadingEndTextTv?.setTextColor(textColor)
            val loadingIcon = view.findViewById<HwProgressBar>(R.id.loading_progress)
            loadingIcon?.setIndeterminateColor(textColor)
        }
        return view
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        // Falling back to a new empty View means a layout without this id still yields a non-null
        // view; the other state getters follow the same rule.
        return holder.getViewOrNull(R.id.load_more_loading_view) ?: View(holder.itemView.context)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getViewOrNull(R.id.load_more_load_complete_view)
            ?: View(holder.itemView.context)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getViewOrNull(R.id.load_more_load_end_view) ?: View(holder.itemView.context)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getViewOrNull(R.id.load_more_load_fail_view) ?: View(holder.itemView.context)
    }
}
