/*
 * Binds a folded search-suggestion row, registered as view type 99, by putting the item's search
 * keyword into its one text view; the provider reports true for isNeedPressing.
 */
package com.hihonor.gamecenter.bu_search.provider.child

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_search.R
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.bu_search.provider.SearchItemProvider
import com.hihonor.uikit.hwtextview.widget.HwTextView

class SearchWordSuggestionChildItemProvider : SearchItemProvider() {
    override val itemViewType: Int get() {
        return 99
    }

    override val layoutId: Int get() {
        return R.layout.item_fold_search
    }

    override fun isNeedPressing(): Boolean {
        return true
    }

    override fun convert(viewHolder: BaseViewHolder, item: SearchAssemblyInfoBean) {
        // The keyword is set on every bind, so reused holders never show stale text.
        viewHolder.getView<HwTextView>(R.id.tv_search).text = item.searchKeyWord
    }
}
