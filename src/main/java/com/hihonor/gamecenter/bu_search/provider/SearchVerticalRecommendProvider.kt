/*
 * Shows a recommendation assembly as a nested grid with one child row per app.
 * providerChildListData expands appList into child beans that copy the parent's id, theme, name
 * and type and carry MIDDLE or BOTTOM card styles. convert sets the grid to one column on phone
 * layouts and two otherwise, then hands the child list to the child adapter before the base
 * binding runs. The outer row margins are applied once, when the view holder is created.
 */
package com.hihonor.gamecenter.bu_search.provider

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_ui.layoutManager.WrapGridLayoutManager
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommonImmersiveProviderUtils
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_search.R
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

class SearchVerticalRecommendProvider : SearchItemProvider() {

    /**
     * This type is also written into every child bean, so child rows report the same view type.
     */
    override val itemViewType: Int
        get() = 4004

    override val layoutId: Int
        get() = R.layout.item_search_vertical_recommend

    override fun isNeedPressing(): Boolean = true

    override fun initItemTheme(viewHolder: BaseViewHolder, item: SearchAssemblyInfoBean) {
        super.initItemTheme(viewHolder, item)
        // Applies the hot-search immersive styling, using the itemStyle provided by the base
        // class.
        CommonImmersiveProviderUtils.setHotSearchItemProvider(viewHolder, itemStyle)
    }

    /**
     *  将 appList 中的每个应用拆分为一个子项，最后一项使用底部卡片样式；
     *  若最后一项没有包名，则倒数第二项使用底部卡片样式
     */
    override fun providerChildListData(
        item: SearchAssemblyInfoBean,
        data: MutableList<SearchAssemblyInfoBean>
    ): List<SearchAssemblyInfoBean> {
        // The caller's list is reused, so it is cleared to drop children from an earlier bind.
        data.clear()
        item.appList.forEachIndexed { index, childItem ->
            data.add(
                SearchAssemblyInfoBean().apply {
                    assId = item.assId
                    appInfo = childItem
                    itemViewType = this@SearchVerticalRecommendProvider.itemViewType
                    itemTheme = item.itemTheme
                    assName = item.assName
                    this.type = item.type
                    position = index
                    // For example, three apps give indices 0 and 1 as MIDDLE and index 2 as
                    // BOTTOM; no child is marked TOP.
                    cardType = if (index == item.appList.lastIndex) {
                        CardType.BOTTOM
                    } else {
                        CardType.MIDDLE
                    }
                }
            )
        }

        // An empty appList gives an empty child list, which is returned as it is.
        val lastItem = data.lastOrNull() ?: return data
        // If the last app has a null or empty packageName, the app before it also becomes BOTTOM.
        // With three apps, that means indices 1 and 2 are both BOTTOM. With a single child,
        // getOrNull(-1) returns null and nothing changes.
        if (lastItem.appInfo?.packageName.isNullOrEmpty()) {
            data.getOrNull(data.lastIndex - 1)?.cardType = CardType.BOTTOM
        }
        return data
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Horizontal margins on both sides and a top margin come from the dimens, with a zero
        // bottom margin. They are set before the base call and only when the params are already
        // RecyclerView.LayoutParams.
        if (viewHolder.itemView.layoutParams is RecyclerView.LayoutParams) {
            (viewHolder.itemView.layoutParams as RecyclerView.LayoutParams).setMargins(
                SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_horizontal_middle_2),
                SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_vertical_large),
                SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_horizontal_middle_2),
                0
            )
        }
        super.onViewHolderCreated(viewHolder, viewType)
    }

    override fun convert(viewHolder: BaseViewHolder, item: SearchAssemblyInfoBean) {
        val recyclerView = getChildRv(viewHolder)
        // The cast relies on provideChildRvLayoutManager having installed a WrapGridLayoutManager.
        val gridlayoutManager = recyclerView?.layoutManager
        (gridlayoutManager as WrapGridLayoutManager).spanCount =
            if (UIColumnHelper.isPhoneColumn()) 1 else 2
        // The child list is set before super.convert runs.
        childAdapterSetList(viewHolder, item)
        super.convert(viewHolder, item)

    }

    /**
     * The initial span count follows the same one-or-two column rule as convert.
     */
    override fun provideChildRvLayoutManager(): RecyclerView.LayoutManager =
        WrapGridLayoutManager(
            context,
            if (UIColumnHelper.isPhoneColumn())
                1 else
                2
        )

    companion object {
        private const val DEFAULT_ALPHA = 1F
        private const val DEFAULT_DARK_ALPHA = 0.8F
    }

}
