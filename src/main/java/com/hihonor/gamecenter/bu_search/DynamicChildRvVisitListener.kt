/*
 * Performs the same child-list exposure reporting as ChildRvVisitListener for a parent list backed
 * by SearchRecommendAdapter. There the row at assPos is cast to AssemblyInfoBean and turned into a
 * report id by getDynamicVisitReportIdByItemViewType. Unlike that listener, a child adapter of
 * another type ends the call quietly through the safe cast, and only two report ids lead to an
 * exposure map.
 */
package com.hihonor.gamecenter.bu_search

import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_search.adapter.SearchRecommendAdapter
import com.hihonor.gamecenter.bu_search.adapter.SearchScrollChildProviderMultiAdapter
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper

class DynamicChildRvVisitListener(
    private val recyclerView: RecyclerView,
    private val reportFragmentParamBean: ReportPageParamBean?
) : RecyclerViewReportUtils.RvChildReportListener {

    override fun reportChildRv(rvChild: RecyclerView, assPos: Int) {
        val adapterChild = rvChild.adapter as? SearchScrollChildProviderMultiAdapter ?: return
        val reportChildData =
            (recyclerView.adapter as SearchRecommendAdapter).data[assPos] as AssemblyInfoBean

        var reportId =
            SearchReportHelper.getDynamicVisitReportIdByItemViewType(reportChildData)
        val reportFragmentParamBeanSafe = reportFragmentParamBean
        val recyclerViewSafe = recyclerView
        // A null visible-item result means there is nothing to report.
        val dataVisible = RecyclerViewHelper.getVisibleItem(rvChild, false) ?: return
        val willReportIntArr = arrayListOf<Int>()

        // For this id, a position counts only when isRectVisible accepts its item view inside the
        // parent list. Other ids take every visible position.
        if (reportId == "8810054902") {//独立上报
            dataVisible.forEach { realPos ->
                val itemView = rvChild.layoutManager?.findViewByPosition(realPos) ?: return
                val visible = RecyclerViewReportUtils.isRectVisible(
                    itemView,
                    realPos,
                    parentRv = recyclerViewSafe
                )
                if (visible) {
                    willReportIntArr.add(realPos)
                }
            }
        } else {
            willReportIntArr.addAll(dataVisible.toList())
        }
        if (willReportIntArr.isEmpty()) return
        // Only the first collected position is checked against the child data size before
        // reporting.
        val adapterChildFirstPos: Int = willReportIntArr[0]
        if (adapterChildFirstPos in 0 until adapterChild.data.size) {
            var mapData: HashMap<Int, String?>? = null
            // Only "8810052302" and "8810052202" select a map. Any other id, including the
            // filtered one above, leaves mapData null and reports nothing.
            when (reportId) {
                "8810052302" -> {
                    mapData = SearchReportHelper.mRecommendSearchHistoryExposureMap
                }

                "8810052202" -> {
                    mapData = SearchReportHelper.mRecommendHotWordsExposureMap
                }

            }
            if (mapData == null) return

            SearchReportHelper.realReportAppExposure(
                mapData,
                adapterChild.data,
                willReportIntArr,
                reportId,
                assPos,
                pageParamBean = reportFragmentParamBeanSafe
            )
        }
    }

}
