/*
 * Binds a folded search-history entry by showing the item's search keyword in its single text
 * view. Subclasses reuse this layout and binding.
 */
package com.hihonor.gamecenter.bu_search.provider.child

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_search.R
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.bu_search.provider.SearchItemProvider

/**
 * 历史记录子卡
 */
open class SearchHistoryChildItemProvider : SearchItemProvider() {
    /**
     * 4003 is this provider's view type. The newer history subclass overrides it with 105.
     */
    override val itemViewType: Int get() {
        return 4003
    }

    override val layoutId: Int get() {
        return R.layout.item_fold_search
    }

    override fun isNeedPressing(): Boolean = true

    override fun convert(viewHolder: BaseViewHolder, item: SearchAssemblyInfoBean) {
        viewHolder.setText(R.id.tv_search, item.searchKeyWord)
    }
}
