/*
 * A scroll listener for the detail page's comment list that ignores the exposure flag and, on
 * every report callback, has the host fragment retry loading its card data.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils

class AppDetailCommentReportListener(private val hostFragment: AppDetailFragment,
                                     isReportAllExposureDataAtOnce: Boolean) : RecyclerViewReportUtils.RecyclerScrollListener(isReportAllExposureDataAtOnce) {
    override fun reportRv(recyclerView: RecyclerView, exposure: Boolean) {
        hostFragment.retryLoadCardData()
    }
}
