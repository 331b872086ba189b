package com.hihonor.gamecenter.bu_base.loadretry

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

/**
 * The wrapper LoadingAndRetryManager puts in the content's place: it holds the content and the
 * loading, empty and retry views stacked in one frame and shows one of them at a time.
 */
class LoadingAndRetryLayout(context: Context?) : FrameLayout(context!!) {

    var contentView: View? = null
        private set
    var loadingView: View? = null
        private set
    var emptyView: View? = null
        private set
    var retryView: View? = null
        private set

    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    fun setContentView(view: View): View {
        contentView = replace(contentView, view)
        return view
    }

    fun setLoadingView(layoutId: Int): View = setLoadingView(inflate(layoutId))

    fun setLoadingView(view: View): View {
        loadingView = replace(loadingView, view)
        return view
    }

    fun setEmptyView(layoutId: Int): View = setEmptyView(inflate(layoutId))

    fun setEmptyView(view: View): View {
        emptyView = replace(emptyView, view)
        return view
    }

    fun setRetryView(layoutId: Int): View = setRetryView(inflate(layoutId))

    fun setRetryView(view: View): View {
        retryView = replace(retryView, view)
        return view
    }

    fun showContent() = show(contentView)

    fun showLoading() = show(loadingView)

    fun showEmpty() = show(emptyView)

    fun showRetry() = show(retryView)

    fun hideLoadingView() {
        loadingView?.visibility = View.GONE
    }

    fun hideEmptyView() {
        emptyView?.visibility = View.GONE
    }

    /**
     * Drops the state views once the layout has left its parent, so they are not kept alive.
     */
    fun clearViewsReference() {
        removeAllViews()
        contentView = null
        loadingView = null
        emptyView = null
        retryView = null
    }

    private fun inflate(layoutId: Int): View = mInflater.inflate(layoutId, this, false)

    private fun replace(old: View?, view: View): View {
        if (old != null) {
            removeView(old)
        }
        addView(view)
        view.visibility = View.GONE
        return view
    }

    /**
     * The chosen view is shown and the other three are hidden; a view never set shows nothing.
     */
    private fun show(view: View?) {
        for (state in arrayOf(contentView, loadingView, emptyView, retryView)) {
            state?.visibility = if (state === view) View.VISIBLE else View.GONE
        }
    }
}
