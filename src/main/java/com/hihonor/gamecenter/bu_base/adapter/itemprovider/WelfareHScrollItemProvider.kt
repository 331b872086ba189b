/*
 * Shows a titled horizontal row of welfare cards, with one child per benefit brief of the assembly
 * rather than per image. convert sets the title and applies the region adjustment to the inner
 * list when that view exists. providerChildListData rebuilds the children in the passed list.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_base.widget.decoration.LinearCommonDecoration
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

class WelfareHScrollItemProvider :
    BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {

    override val itemViewType: Int get() = 26

    override val layoutId: Int get() {
        return R.layout.item_provider_welfare_h_scroll
    }

    override fun isNeedPressing() = true

    override fun convert(
        viewHolder: BaseViewHolder, item: AssemblyInfoBean
    ) {
        super.convert(viewHolder, item)
        viewHolder.setText(R.id.tv_title, item.assName)
        regionCompat(viewHolder)
    }

    private fun regionCompat(helper: BaseViewHolder) {
        // getViewOrNull lets a layout without recycler_view_child bind without an error; in that
        // case the adjustment is skipped.
        helper.getViewOrNull<HwRecyclerView>(R.id.recycler_view_child)?.let { rv ->
            DeviceCompatUtils.regionCompat(
                rv
            )
        }
    }

    override fun provideItemDecoration(): RecyclerView.ItemDecoration? {
        // margin_s is passed for three of the four values, and 0 for the second.
        return LinearCommonDecoration(
            context.resources.getDimensionPixelSize(R.dimen.margin_s),
            0,
            context.resources.getDimensionPixelSize(R.dimen.margin_s),
            context.resources.getDimensionPixelSize(R.dimen.margin_s)
        )
    }

    override fun providerChildListData(
        item: AssemblyInfoBean, data: MutableList<AssemblyInfoBean>
    ): List<AssemblyInfoBean> {
        // The passed list is cleared and refilled in place, so the returned list is the same
        // object as data.
        data.clear()
        // Each child gets the brief, the brief's app info and the total count; with 3 briefs every
        // child has itemTotal 3, and an empty list leaves the row empty.
        item.benefitBriefList.forEach {
            val assemblyInfoBean = getDefaultAssemblyInfoBean(item)
            assemblyInfoBean.appInfo = it.appInfo
            assemblyInfoBean.benefitBriefInfo = it
            assemblyInfoBean.itemTotal = item.benefitBriefList.size
            data.add(assemblyInfoBean)
        }
        return data
    }
}
