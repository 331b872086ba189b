/*
 * Reports assembly exposure for the detail list every time the adapter reports inserted items. It
 * ignores the inserted range and the count.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.bu_gamedetailpage.report.AppDetailReportHelper

internal class WelfareItemInsertObserver(private val fragment: AppDetailPageFragment) :
    RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        // The binding is read on every insert, so the fragment's view must still exist when items
        // arrive.
        val binding = fragment.getBinding()
        AppDetailReportHelper.reportAssemblyExposure(
            binding.rvAssembly,
            fragment.appDetailInfo
        )
    }
}
