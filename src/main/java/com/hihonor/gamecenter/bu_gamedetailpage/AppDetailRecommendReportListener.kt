/*
 * A scroll listener for the recommendation list that ignores the exposure flag and, on every
 * report callback, has the host fragment reload its recommendation data.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils

class AppDetailRecommendReportListener(private val hostFragment: AppDetailFragment,
isReportAllExposureDataAtOnce: Boolean) : RecyclerViewReportUtils.RecyclerScrollListener(isReportAllExposureDataAtOnce) {
    override fun reportRv(recyclerView: RecyclerView, exposure: Boolean) {
        hostFragment.reloadRecommendData()
    }

}
