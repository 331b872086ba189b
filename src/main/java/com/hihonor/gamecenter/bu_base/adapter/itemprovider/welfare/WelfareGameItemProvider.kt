/*
 * Fills the header of a horizontally scrolling list of the user's games that have benefits, and
 * builds that list's child items. If the assembly name is null or empty, the title falls back to a
 * string resource. The "more" link is always hidden. The child list has one entry per item in
 * myBenefits, and each entry copies that game's app info and its counts of unclaimed gifts,
 * coupons and activities.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.welfare

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.checkNewAppInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils

class WelfareGameItemProvider : BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {


    override val itemViewType: Int get() {
        return 77
    }


    override val layoutId: Int get() {
        return R.layout.item_provider_welfare_h_scroll
    }

    override fun isNeedPressing() = true

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        if (item.assName.isNullOrEmpty()) {
            viewHolder.setText(R.id.tv_title, R.string.welfare_my_game_list)
        } else {
            viewHolder.setText(R.id.tv_title, item.assName)
        }
        viewHolder.setGone(R.id.tv_more, true)
        DeviceCompatUtils.regionCompat(viewHolder.getView(R.id.recycler_view_child))
    }

    override fun providerChildListData(
        item: AssemblyInfoBean,
        data: MutableList<AssemblyInfoBean>
    ): MutableList<AssemblyInfoBean> {
        // The passed-in list is cleared and reused, so binding the same row again does not add
        // duplicate children. If myBenefits is null, the list stays empty.
        data.clear()
        item.myBenefits?.forEach { bean ->
            data.add(getDefaultAssemblyInfoBean(item).apply {
                appInfo = checkNewAppInfoBean(bean.appInfo)
                // Missing counts are stored as 0.
                toReceiveGiftNumber = bean.toReceiveGiftNumber ?: 0
                toReceiveCouponNumber = bean.toReceiveCouponNumber ?: 0
                toReceiveActivityNumber = bean.toReceiveActivityNumber ?: 0
                // Every child gets the same total. With three benefits, each of the three children
                // has itemTotal 3.
                itemTotal = item.myBenefits?.size ?: 0
            })
        }
        return data
    }
}
