/*
 * Builds a grid-style assembly row whose children are the parent's first few apps.
 * providerChildListData turns up to 2 apps (4 on a landscape pad) into child beans tagged with
 * view type 132. The child RecyclerView uses a WrapGridLayoutManager with one column fewer than
 * UIColumnHelper.getCommCount(), but never fewer than 1. convert reapplies that span count on
 * every bind, so an existing layout manager picks up a column change.
 */
package com.hihonor.gamecenter.bu_base.adapter.xitemprovider

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_ui.layoutManager.WrapGridLayoutManager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

class NewRecommendFirstHScrollItemProvider : BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {
    override val itemViewType: Int = 132
    override val layoutId: Int = R.layout.item_provider_simple_scroll

    override fun isNeedPressing(): Boolean {
        return true
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        // The span count is getCommCount() minus one, with a floor of 1. For example, 5 gives 4,
        // and 1 gives 0, which falls back to 1.
        val hwRecyclerView: HwRecyclerView = viewHolder.getView(R.id.recycler_view_child)
        (hwRecyclerView.layoutManager as? WrapGridLayoutManager)?.spanCount = (UIColumnHelper.getCommCount() - 1).takeIf { it >= 1 } ?: 1
    }

    override fun providerChildListData(
        item: AssemblyInfoBean,
        data: MutableList<AssemblyInfoBean>
    ): MutableList<AssemblyInfoBean> {
        data.clear()
        var index = 0
        // Caps the children. With 5 apps on a phone, only the first 2 are added.
        val maxNum = if (UIColumnHelper.isPadLand()) 4 else 2
        // index counts every app, so the loop still walks the rest of the list but adds nothing
        // once index reaches maxNum.
        item.appList.forEach {
            if (index < maxNum) {
                val newItem = getDefaultAssemblyInfoBean(item).apply {
                    // Children carry the same view type as this provider.
                    itemViewType = 132
                    appInfo = it
                    // Uses -1 when the parent has no appInfo or its childItemCount is null.
                    appInfo?.childItemCount = item.appInfo?.childItemCount ?: -1
                    type = item.type
                    style = item.style
                    displayTitle = item.displayTitle
                }
                data.add(newItem)
            }
            index++
        }
        return data
    }

    override fun provideChildRvLayoutManager(): RecyclerView.LayoutManager {
        val commCount = UIColumnHelper.getCommCount() - 1
        val gridLayoutManager = WrapGridLayoutManager(
            context = context,
            spanCount = commCount.takeIf { it >= 1 } ?: 1
        ).apply {
            // Each child takes exactly one column.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = 1
            }
        }
        return gridLayoutManager
    }
}
