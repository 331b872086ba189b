/*
 * Binds a hot-word entry into the same fold-search row used by history items, under view type 41.
 * It shows the word and, for hot words only, a small icon to the left of the text.
 */
package com.hihonor.gamecenter.bu_search.provider

import androidx.appcompat.content.res.AppCompatResources

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_search.R
import com.hihonor.uikit.hwtextview.widget.HwTextView

class SearchHotWordChildItemProvider : SearchItemProvider() {
    override val itemViewType: Int get() {
        return 41
    }

    override val layoutId: Int get() {
        return R.layout.item_fold_search
    }

    override fun convert(helper: BaseViewHolder, item: AssemblyInfoBean) {
        val tvSearch = helper.getView<HwTextView>(R.id.tv_search)
        val searchHotAppBean = item.searchHotAppBean
        tvSearch.apply {
            text = searchHotAppBean?.text
            // Only hot == 1 gets the icon; a null bean or any other value yields null, which also
            // clears an icon left over on a recycled row.
            val drawable = if (searchHotAppBean?.hot == 1) {
                AppCompatResources.getDrawable(this@SearchHotWordChildItemProvider.context, R.drawable.ic_search_tag_hot)
            } else {
                null
            }
            // setCompoundDrawables draws with the drawable's own bounds, so they are set here to a
            // square of the compat_width_height_12dp size before it is attached.
            drawable?.setBounds(
                0, 0,
                this@SearchHotWordChildItemProvider.context.resources.getDimensionPixelSize(R.dimen.compat_width_height_12dp),
                this@SearchHotWordChildItemProvider.context.resources.getDimensionPixelSize(R.dimen.compat_width_height_12dp)
            )
            this.setCompoundDrawables(
                drawable,
                null,
                null,
                null,
            )
            this.compoundDrawablePadding = this@SearchHotWordChildItemProvider.context.resources
                .getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small)
        }
    }
}
