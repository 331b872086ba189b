/*
 * Forwards a child RecyclerView to the scroll-assembly exposure report, always using the position
 * fixed at construction. The assPos argument the listener receives is ignored.
 */
package com.hihonor.gamecenter.bu_base.community.view

import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommunityAssReportHelper
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils

/**
 * 子列表滚动曝光上报
 */
class CommunityAssViewItemChildClick5(private val position: Int) : RecyclerViewReportUtils.RvChildReportListener {
    override fun reportChildRv(rvChild: RecyclerView, assPos: Int) {
        CommunityAssReportHelper.reportScrollAssemblyExposure(position, rvChild)
    }
}
