/*
 * Keeps the page counter and the dot indicator in step with the banner's current page; either view
 * may be null and is then skipped.
 */
package com.hihonor.bu_community.adapter.postdetail

import android.annotation.SuppressLint
import android.widget.TextView

import com.hihonor.bu_community.adapter.BasePostDetailBannerAdapter
import com.hihonor.gamecenter.bu_base.view.DotIndicatorView

/**
 * banner页面改变
 */
class BannerPageChangeListener internal constructor(
    private val tvCurrentPage: TextView?,
    private val dotView: DotIndicatorView?
) : BasePostDetailBannerAdapter.OnPageChangeListener {

    override fun onSelectedVisibleView(page: Int) {

    }

    @SuppressLint("SetTextI18n")
    override fun onPage(sum: Int, page: Int) {
        // The page is 0-based, so page 2 of 5 shows 3/5.
        tvCurrentPage?.text = "${page + 1}/${sum}"
        dotView?.setSelectedIndex(page)
    }
}
