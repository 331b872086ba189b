/*
 * Binds a search-history keyword into the shared fold-search row layout, under view type 43.
 */
package com.hihonor.gamecenter.bu_search.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_search.R

class SearchHistoryChildItemProvider : SearchItemProvider() {
    override val itemViewType: Int get() {
        return 43
    }

    override val layoutId: Int get() {
        return R.layout.item_fold_search
    }

    /**
     * Sets only tv_search; a null searchKeyWord is passed to setText as is.
     */
    override fun convert(helper: BaseViewHolder, data: AssemblyInfoBean) {
        helper.setText(R.id.tv_search, data.searchKeyWord)
    }
}
