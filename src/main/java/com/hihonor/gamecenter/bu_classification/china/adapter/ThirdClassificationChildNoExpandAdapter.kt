/*
 * Lists app entries for a third-level label and reports each one's exposure once. getItemType
 * returns 46 for every position, so SingleLineClassificationItemProvider draws each row. Each bind
 * and each onVisible call goes through reportExposureApps, which uses mReportPositions to skip
 * positions already reported. onInvisible and resetReportPositions clear that map, so the items
 * are reported again later. Callers set the label ids, expand and the report bean before binding,
 * because each report reads them at that moment.
 */
package com.hihonor.gamecenter.bu_classification.china.adapter

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleLineClassificationItemProvider
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_classification.R
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper

class ThirdClassificationChildNoExpandAdapter : BaseProviderMultiAdapter<AssemblyInfoBean>(),
    LoadMoreModule {

    var isExistNextPage = false
    var expand = 0
    var secondLabelId = 0L
    var thirdLabelId = 0L
    /**
     * Keys are positions already reported. The value is the third label id at report time, but
     * only whether a key is present is checked.
     */
    private var mReportPositions: HashMap<Int, Long> = HashMap()
    private var mIsPageVisible = false
    var mGcReportPageParamBean: ReportPageParamBean? = null
    companion object {
        const val DEFAULT_ONE: Int = 1
        private const val TAG = "ThirdClassificationChildNoExpandAdapter"
    }

    override fun getItemType(data: List<AssemblyInfoBean>, position: Int): Int {
        return 46
    }

    init {
        addItemProvider(SingleLineClassificationItemProvider())
        addChildClickViewIds(R.id.btn_download, R.id.view_point_download)
    }

    override fun convert(holder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(holder, item)
        val appInfo = item.appInfo
        // Subtracts the header so the index matches data; with a header, layout position 5 becomes
        // data index 4.
        val itemPosition =
            if (hasHeaderLayout()) holder.layoutPosition - 1 else holder.layoutPosition
        if (appInfo != null) {
            reportExposureApps(
                position = itemPosition,
                appInfoBean = appInfo,
                labelId = secondLabelId,
                labelIdSub = thirdLabelId,
                expand = expand,
                reportPageParamBean = mGcReportPageParamBean
            )
        }
        // When another page exists, this code leaves line_view alone.
        if (!isExistNextPage) {
            // Example: with 10 items and no next page, index 9 hides its divider and indexes 0–8
            // show theirs.
            if (itemPosition == data.size - 1) {
                holder.setGone(R.id.line_view, true)
            } else {
                holder.setGone(R.id.line_view, false)
            }
        }
    }

    private fun reportExposureApps(
        position: Int,
        appInfoBean: AppInfoBean,
        labelId: Long?,
        labelIdSub: Long,
        expand: Int,
        reportPageParamBean: ReportPageParamBean? = null
    ) {
        // Reports a single-app list only the first time a position is seen, until the map is
        // cleared.
        if (mReportPositions[position] == null) {
            val list = arrayListOf<AppInfoBean>()
            list.add(appInfoBean)
            GCReportManager.reportCategoryPageExposure(
                position,
                list,
                labelId,
                labelIdSub,
                expand,
                reportPageParamBean
            )
            mReportPositions[position] = labelIdSub
        }
    }

    fun onInvisible() {
        mIsPageVisible = false
        mReportPositions.clear()
    }

    fun onVisible(rvThirdClassification: RecyclerView) {
        mIsPageVisible = true
        // Reports only when layout is not being computed and scrolling is idle; otherwise it does
        // nothing here, and later binds still report through convert. The state checks use the
        // attached recyclerView, while visible positions come from the argument.
        if (!recyclerView.isComputingLayout && recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerViewHelper.getVisibleItem(
                rvThirdClassification,
                false
            )?.forEach { position ->
                data.getOrNull(position)?.appInfo?.let {
                    reportExposureApps(
                        position = position,
                        appInfoBean = it,
                        labelId = secondLabelId,
                        labelIdSub = thirdLabelId,
                        expand = expand,
                        reportPageParamBean = mGcReportPageParamBean
                    )
                }
            }
        }
    }

    /**
     * After clearing, the next bind or onVisible call reports each position again.
     */
    fun resetReportPositions() {
        mReportPositions.clear()
    }

    fun setReportPageParamBean(reportPageParamBean: ReportPageParamBean?) {
        mGcReportPageParamBean = reportPageParamBean
    }
}
