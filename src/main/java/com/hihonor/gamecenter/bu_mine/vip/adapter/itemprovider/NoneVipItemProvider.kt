/*
 * Supplies an empty placeholder row for list items of view type -1: it inflates item_provider_none
 * and binds nothing.
 */
package com.hihonor.gamecenter.bu_mine.vip.adapter.itemprovider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_mine.vip.util.VipDataBean

/**
 * content: 非会员 itemProvider
 */
class NoneVipItemProvider : BaseItemProvider<VipDataBean>() {
    override val itemViewType: Int get() {
        return -1
    }

    override val layoutId: Int get() {
        return R.layout.item_provider_none
    }

    /**
     * Left empty, so the row always shows exactly as inflated, whatever the item holds.
     */
    override fun convert(helper: BaseViewHolder, item: VipDataBean) {}
}
