/*
 * Handles view type -1 by inflating the base module's item_provider_none layout; convert is empty,
 * so items of this type get that layout with no data bound.
 */
package com.hihonor.gamecenter.bu_welfare.card.itemprovider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_welfare.card.data.WelfareEnjoyCardBean

class WelfareEnjoyCardNoneItemProvider :
    BaseItemProvider<WelfareEnjoyCardBean>() {

    override fun convert(helper: BaseViewHolder, item: WelfareEnjoyCardBean) {

    }

    override val layoutId: Int
        get() = R.layout.item_provider_none

    override val itemViewType: Int
        get() = -1

}
