/*
 * Reports exposure for the items of a horizontal child RecyclerView nested in one assembly row of
 * a parent search list. reportChildRv reads the parent row at assPos and gets a report id for it
 * from SearchReportHelper. It then collects the child positions to report, picks the
 * SearchReportHelper exposure map tied to that id, and passes everything to realReportAppExposure.
 * The parent adapter must be a BaseAssembliesProviderMultiAdapter of SearchAssemblyInfoBean and
 * the child adapter a SearchScrollChildProviderMultiAdapter, or the casts throw.
 */
package com.hihonor.gamecenter.bu_search

import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_search.adapter.SearchScrollChildProviderMultiAdapter
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper

class ChildRvVisitListener(
    private val recyclerView: RecyclerView,
    private val reportFragmentParamBean: ReportPageParamBean?
) : RecyclerViewReportUtils.RvChildReportListener {

    override fun reportChildRv(rvChild: RecyclerView, assPos: Int) {
        val adapterChild = rvChild.adapter as SearchScrollChildProviderMultiAdapter
        val reportChildData =
            (recyclerView.adapter as BaseAssembliesProviderMultiAdapter<SearchAssemblyInfoBean>).data[assPos]

        val itemViewType = reportChildData.itemViewType
        var reportId =
            SearchReportHelper.getVisitReportIdByItemViewType(reportChildData)
        val reportFragmentParamBeanSafe = reportFragmentParamBean
        val recyclerViewSafe = recyclerView
        // A null result from getVisibleItem ends the call with nothing reported.
        val dataVisible = RecyclerViewHelper.getVisibleItem(rvChild, false) ?: return
        val willReportIntArr = arrayListOf<Int>()

        // For this id, a visible position is kept only if isRectVisible accepts its item view,
        // checked against the parent list. Every other id takes all visible positions unfiltered.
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
        // Only the first collected position is range-checked. For example, with 3 child items and
        // positions [1, 2], 1 is in 0 until 3, so reporting goes ahead.
        val adapterChildFirstPos: Int = willReportIntArr[0]
        if (adapterChildFirstPos in 0 until adapterChild.data.size) {
            // Each known id selects its own shared exposure map in SearchReportHelper. For
            // "88100719802", the map is chosen by the row's item view type, 99 or 98. An unknown
            // id or any other view type gives null, and the call stops without reporting.
            val mapData = when (reportId) {
                "8810052302" -> {
                    SearchReportHelper.mRecommendSearchHistoryExposureMap
                }

                "8810052202" -> {
                    SearchReportHelper.mRecommendHotWordsExposureMap
                }

                "8810054902" -> {
                    SearchReportHelper.mRecommendVerticalHotSearchExposureMap

                }

                "8810071102" -> {
                    SearchReportHelper.mResultTransverseExposureMap

                }

                "8810055102" -> {
                    SearchReportHelper.mRecommendRecommendExposureMap

                }

                "8810072402" -> {
                    SearchReportHelper.mResultDownloadRecommendExposureMap
                }

                "8810073002" -> {
                    SearchReportHelper.mResultVerticalMaybeLikeExposureMap
                }

                "88100719802" -> {
                    when (itemViewType) {
                        99 -> {
                            SearchReportHelper.mResultWordsSuggestionExposureMap
                        }

                        98 -> {
                            SearchReportHelper.mResultRelatedSearchExposureMap
                        }

                        else -> null
                    }
                }

                else -> null
            }
            if (mapData == null) return
            // The map, the child data, the chosen positions, the id and the parent row position
            // together let the helper report only the needed entries.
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
