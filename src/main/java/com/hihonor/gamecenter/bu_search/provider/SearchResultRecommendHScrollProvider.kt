/*
 * Shows a horizontally scrolling row of recommended apps under a search result, titled from
 * assNameSpannableString. Each app in the card's appList becomes one child row, capped at
 * DOWNLOAD_RECOMMEND_MAX_NUM, and carries the parent card's identifying fields. The first time the
 * card is shown, its child list is scrolled back to the start. When the view holder is created,
 * overscroll and physical fling are turned off on the child list. Per-card padding is left unset.
 */
package com.hihonor.gamecenter.bu_search.provider

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.widget.decoration.LinearCommonDecoration
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

class SearchResultRecommendHScrollProvider(var type: Int) :
    SearchSimpleHScrollItemProvider() {
    companion object {
        const val DOWNLOAD_RECOMMEND_MINI_NUM = 5
        const val DOWNLOAD_RECOMMEND_MAX_NUM = 16
    }

    override fun childAdapterSetList(
        helper: BaseViewHolder,
        item: SearchAssemblyInfoBean,
    ) {
        // Only the first display resets the scroll position. The flag is then cleared, so later
        // rebinds keep where the user scrolled.
        if (item.isFirstShowDownloadRecommend) {
            // If the child list view is missing, the method returns before super, so no list is
            // set on this bind.
            val rvChild = helper.getViewOrNull<RecyclerView>(R.id.recycler_view_child) ?: return
            rvChild.scrollToPosition(0)
            item.isFirstShowDownloadRecommend = false
        }
        super.childAdapterSetList(helper, item)
    }

    override fun providerChildListData(
        item: SearchAssemblyInfoBean,
        data: MutableList<SearchAssemblyInfoBean>,
    ): MutableList<SearchAssemblyInfoBean> {
        data.clear()
        // Stops at index 16. For example, 20 apps give rows for indexes 0 to 15, which is 16 rows;
        // 3 apps give 3 rows.
        item.appList.forEachIndexed { index, appInfo ->
            if (index >= DOWNLOAD_RECOMMEND_MAX_NUM) {
                return data
            }
            val newItem = SearchAssemblyInfoBean()
            newItem.assId = item.assId
            newItem.appInfo = appInfo
            // Each child row keeps the parent app and the full appList, not just its own app, so
            // the row can refer back to the whole recommendation.
            newItem.parentAppInfo = item.parentAppInfo
            newItem.appList = item.appList
            // The children use this provider's view type, 102.
            newItem.itemViewType = itemViewType
            newItem.itemTheme = item.itemTheme
            newItem.assName = item.assName
            newItem.type = item.type
            data.add(newItem)
        }
        return data
    }

    override fun convert(
        viewHolder: BaseViewHolder,
        item: SearchAssemblyInfoBean,
    ) {
        super.convert(viewHolder, item)
        viewHolder.setText(com.hihonor.gamecenter.bu_search.R.id.tv_title, item.assNameSpannableString)
    }

    /**
     * This runs once per created view holder through onViewHolderCreated, not on every bind.
     */
    private fun initRvChildStyle(helper: BaseViewHolder) {
        val rvChild = helper.getViewOrNull<HwRecyclerView>(R.id.recycler_view_child) ?: return
        rvChild.run {
            enableOverScroll(false)
            enablePhysicalFling(false)
        }
    }

    override fun setLayoutParams(
        helper: BaseViewHolder,
        layoutParams: RecyclerView.LayoutParams,
        itemType: CardType,
    ) {
        // 重写，什么都不做，不设置padding
    }

    override val layoutId: Int
        get() = com.hihonor.gamecenter.bu_search.R.layout.search_download_recommend_layout
    override val itemViewType: Int
        get() = 102
    override fun isNeedPressing(): Boolean = true

    override fun onViewHolderCreated(
        viewHolder: BaseViewHolder,
        viewType: Int,
    ) {
        super.onViewHolderCreated(viewHolder, viewType)
        initRvChildStyle(viewHolder)
    }

    /**
     * Child spacing comes from four dimension resources: 10dp, 0dp and
     * magic_dimens_element_horizontal_middle_2 twice.
     */
    override fun provideItemDecoration(): RecyclerView.ItemDecoration? =
        LinearCommonDecoration(
            context.resources.getDimensionPixelSize(com.hihonor.gamecenter.bu_search.R.dimen.compat_margin_padding_10dp),
            context.resources.getDimensionPixelSize(com.hihonor.gamecenter.bu_search.R.dimen.compat_width_height_0dp),
            context.resources.getDimensionPixelSize(com.hihonor.gamecenter.bu_search.R.dimen.magic_dimens_element_horizontal_middle_2),
            context.resources.getDimensionPixelSize(com.hihonor.gamecenter.bu_search.R.dimen.magic_dimens_element_horizontal_middle_2),
        )
}
