/*
 * Supplies a placeholder assembly row with view type -1: it inflates R.layout.item_provider_none,
 * binds no data and reports that pressing is needed.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider

class NoneItemProvider : BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {
    /**
     * Binding leaves the layout untouched, so every item mapped to type -1 shows only the static
     * layout.
     */
    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
    }

    override val itemViewType: Int get() {
        return -1
    }

    override val layoutId: Int get() {
        return R.layout.item_provider_none
    }

    override fun isNeedPressing(): Boolean {
        return true
    }
}
