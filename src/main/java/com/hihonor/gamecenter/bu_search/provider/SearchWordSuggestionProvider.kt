/*
 * Shows search word suggestions as a flexbox child list. Each string in wordSuggestionList becomes
 * a child bean carrying that keyword plus the parent's name, id and type. The child list has
 * spacing decoration and no snap helper. convert changes only the child list's top margin, based
 * on the row above.
 */
package com.hihonor.gamecenter.bu_search.provider

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.ext.createFlexboxLayoutManager
import com.hihonor.gamecenter.bu_base.widget.decoration.FlexboxCommonDecoration
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

class SearchWordSuggestionProvider : SearchItemProvider() {
    /**
     * This type is also copied into each child bean.
     */
    override val itemViewType: Int
        get() = 99
    override val layoutId: Int
        get() = com.hihonor.gamecenter.bu_search.R.layout.item_word_suggestion
    override fun isNeedPressing(): Boolean = true
    /**
     * Read once, as a pixel size, when the provider is constructed.
     */
    private val dp12 = AppContext.appContext.resources
        .getDimensionPixelSize(R.dimen.magic_dimens_element_vertical_middle_2)

    override fun providerChildListData(
        item: SearchAssemblyInfoBean,
        data: MutableList<SearchAssemblyInfoBean>
    ): List<SearchAssemblyInfoBean> {
        data.clear()
        // A null wordSuggestionList leaves the list empty, because it was cleared above.
        item.wordSuggestionList?.forEach {
            data.add(
                SearchAssemblyInfoBean().apply {
                    searchKeyWord = it
                    assName = item.assName
                    assId = item.assId
                    type = item.type
                    itemViewType = this@SearchWordSuggestionProvider.itemViewType
                }
            )
        }
        return data
    }

    override fun convert(viewHolder: BaseViewHolder, item: SearchAssemblyInfoBean) {
        super.convert(viewHolder, item)
        val attachParams =
            viewHolder.getView<HwRecyclerView>(com.hihonor.gamecenter.bu_search.R.id.recycler_view_child).layoutParams as ConstraintLayout.LayoutParams
        // If the previous row has view type 10, the top margin is 0 and the method returns early.
        // Otherwise, including the first row where getItemOrNull(-1) gives null, it becomes dp12.
        adapter?.getItemOrNull(viewHolder.layoutPosition - 1)?.apply {
            if (itemViewType == 10) {
                attachParams.topMargin = 0
                return
            }
        }
        attachParams.topMargin = dp12
    }

    /**
     * Returning null leaves the child list with no snapping.
     */
    override fun providerChildRvSnapHelper(): SnapHelper? = null

    override fun provideChildRvLayoutManager(): RecyclerView.LayoutManager {
        return createFlexboxLayoutManager(context, 2)
    }

    override fun provideItemDecoration(): RecyclerView.ItemDecoration {
        // The same margin_m pixel size is used for both spacing arguments of the decoration.
        val dp = context.resources.getDimensionPixelSize(com.hihonor.gamecenter.bu_search.R.dimen.margin_m)
        return FlexboxCommonDecoration(dp, dp)
    }
}
