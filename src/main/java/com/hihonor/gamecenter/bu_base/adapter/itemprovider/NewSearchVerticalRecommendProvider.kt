/*
 * Lays out search recommendations as a grid whose column count follows UIColumnHelper.commCount.
 * providerChildListData turns each app into a child bean, marking the last app as the bottom card.
 * It drops the items of a last row that would not be full. convert sets the title and updates the
 * grid span, then fills the child list before calling the base binding.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_ui.layoutManager.WrapGridLayoutManager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommonImmersiveProviderUtils
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import unnamed.MiscHelperUtils

// 搜索页多列竖向推荐卡片
class NewSearchVerticalRecommendProvider :
    BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {

    companion object {
        private const val DEFAULT_ALPHA = 1f
        private const val DEFAULT_DARK_ALPHA = 0.8f
    }

    override val layoutId: Int get() {
        return R.layout.item_search_vertical_recommend
    }

    override fun initItemTheme(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.initItemTheme(viewHolder, item)
        CommonImmersiveProviderUtils.setHotSearchItemProvider(viewHolder, getItemStyle())
    }

    override val itemViewType: Int get() {
        return 106
    }

    override fun isNeedPressing(): Boolean {
        return true
    }

    override fun onConfigChanged() {
        super.onConfigChanged()
        MiscHelperUtils.logInfoInteger("onConfigChanged ", UIColumnHelper.commCount, "NewSearchVerticalRecommendProvider")
    }

    override fun providerChildListData(
        item: AssemblyInfoBean,
        data: MutableList<AssemblyInfoBean>
    ): MutableList<AssemblyInfoBean> {
        data.clear()
        // Note that itemShowPosition is written onto the app bean taken from the parent item
        // itself, not onto a copy.
        item.appList.forEachIndexed { index, appInfoBean ->
            val assemblyInfoBean = getDefaultAssemblyInfoBean(item)
            appInfoBean?.itemShowPosition = index
            assemblyInfoBean.appInfo = appInfoBean
            assemblyInfoBean.itemTheme = item.itemTheme
            assemblyInfoBean.assName = item.assName
            assemblyInfoBean.type = item.type
            assemblyInfoBean.position = index
            assemblyInfoBean.cardType =
                if (index == item.appList.lastIndex) CardType.BOTTOM else CardType.MIDDLE
            if (isNeedShow(index, item.appList.size)) {
                data.add(assemblyInfoBean)
            }
        }
        MiscHelperUtils.logInfoInteger("data ", data.size, "NewSearchVerticalRecommendProvider")
        return data
    }

    // 按当前列数隐藏最后一行未排满的项
    private fun isNeedShow(index: Int, size: Int): Boolean {
        // Examples: with 3 columns and 7 apps, 7 % 3 = 1, so index 6 is dropped. With 8 apps,
        // indexes 6 and 7 are dropped. With 2 columns and 5 apps, index 4 is dropped. Any column
        // count other than 1, 2 or 3 drops every item.
        return when (UIColumnHelper.commCount) {
            1 -> true
            2 -> !(size % 2 != 0 && index == size - 1)
            3 -> !(size % 3 == 1 && index == size - 1 || size % 3 == 2 && (index == size - 1 || index == size - 2))
            else -> false
        }
    }

    override fun provideChildRvLayoutManager(): RecyclerView.LayoutManager {
        // The grid starts with the current column count, and convert refreshes it on every bind,
        // since commCount can change after the view is created.
        return WrapGridLayoutManager(context, UIColumnHelper.commCount)
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        val childRv = getChildRv(viewHolder)
        // This cast requires the child list to already use the WrapGridLayoutManager from
        // provideChildRvLayoutManager.
        val layoutManager = childRv?.layoutManager as WrapGridLayoutManager
        viewHolder.setText(R.id.tv_title, item.assName)
        // The span is set before childAdapterSetList, so the data filtered by the current column
        // count is laid out with the same number of columns.
        layoutManager.spanCount = UIColumnHelper.commCount
        childAdapterSetList(viewHolder, item)
        super.convert(viewHolder, item)
    }
}
