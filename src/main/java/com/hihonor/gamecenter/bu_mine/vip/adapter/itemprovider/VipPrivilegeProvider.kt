/*
 * Renders the privilege grid (view type 1) of the VIP list. A full bind chooses the column count
 * from isCN and the column type. It then creates a PrivilegeListAdapter, whose item clicks are
 * forwarded through a hidden view's tag. A payload bind pushes the current rank and right types
 * into the adapter from the last full bind.
 */
package com.hihonor.gamecenter.bu_mine.vip.adapter.itemprovider

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.vip.adapter.PrivilegeListAdapter
import com.hihonor.gamecenter.bu_mine.vip.util.VipDataBean
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

/**
 * content: vip权益
 */
class VipPrivilegeProvider: BaseItemProvider<VipDataBean>() {
    private var privilegesAdapter: PrivilegeListAdapter? = null

    override fun convert(helper: BaseViewHolder, item: VipDataBean, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        // Both values must be non-null; otherwise the adapter keeps its previous state. The !!
        // below relies on this check.
        if (item.mRank != null && item.mRightTypes != null) {
            privilegesAdapter?.updateRightTypes(
                item.mPrivilegesList, item.mRank!!, item.mRightTypes!!)
        }
    }

    override val itemViewType: Int get() {
        return 1
    }

    override val layoutId: Int get() {
        return R.layout.item_vip_privileges
    }

    override fun convert(helper: BaseViewHolder, item: VipDataBean) {
        val bodyBox = helper.getView<RecyclerView>(R.id.body_recycler)
        var spanCount: Int
        // Span counts: CN items get 4 at column type 0 and 8 otherwise. Other items, including a
        // null isCN, get 2 at column type 0 and 4 otherwise.
        if (item.isCN == true) {
            bodyBox.setPadding(0, 0, 0, SizeHelper.dp2px(12F))
            bodyBox.setBackgroundResource(R.drawable.shape_common_white_btn)
            spanCount = if (UIColumnHelper.getColumnType() != 0) {
                8
            } else {
                4
            }
        } else {
            spanCount = if (UIColumnHelper.getColumnType() == 0) {
                2
            } else {
                4
            }
        }
        bodyBox.layoutManager = GridLayoutManager(AppContext.appContext, spanCount)
        privilegesAdapter = PrivilegeListAdapter(
            context, item.mPrivilegesList, item.isCN == true, item.mRank,
            item.mRightTypes) {
            // The callback's argument becomes the tag, so a listener on this hidden view can read
            // which privilege was chosen.
            val clickView = helper.getView<View>(R.id.view_privilege_click_change)
            clickView.tag = it
            clickView.performClick()
        }

        bodyBox.adapter = privilegesAdapter
    }
}
