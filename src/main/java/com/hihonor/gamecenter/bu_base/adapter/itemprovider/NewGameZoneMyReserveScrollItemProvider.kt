/*
 * Shows the "my reservations" card as a horizontal child list, with one child entry per app in
 * appList. The title comes from assName and the "more" view is always made visible.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider

// 新游专区-我的预约横向卡片
class NewGameZoneMyReserveScrollItemProvider :
    BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {
    override val itemViewType: Int get() {
        return 53
    }

    override val layoutId: Int get() {
        return R.layout.item_provider_zone_my_reserve_h_scroll
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        viewHolder.setGone(R.id.tv_more, false)
        viewHolder.setText(R.id.tv_title, item.assName)
    }

    override fun isNeedPressing(): Boolean {
        return true
    }

    override fun providerChildListData(
        item: AssemblyInfoBean,
        data: MutableList<AssemblyInfoBean>
    ): MutableList<AssemblyInfoBean> {
        data.clear()
        // Clears the data first, so repeated binds do not accumulate entries.
        item.appList.forEach {
            val assemblyInfoBean = getDefaultAssemblyInfoBean(item)
            assemblyInfoBean.appInfo = it
            data.add(assemblyInfoBean)
        }
        return data
    }
}
