/*
 * Reports exposure of the assembly RecyclerView's items each time the adapter signals an inserted
 * range, whatever its position or size.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.bu_gamedetailpage.report.AppDetailReportHelper

class WelfareDataObserver(private val fragment: AppDetailPageFragment) :
    RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        // Uses the fragment's app detail info as it is at the moment of insertion.
        AppDetailReportHelper.reportAssemblyExposure(
            fragment.binding.rvAssembly,
            fragment.appDetailInfo
        )
    }
}
