/*
 * Shows a strategy catalogue card whose child list lays out catalogue entries as a 3-column grid
 * or a flexbox, depending on the current column count. At creation it lets the base provider run,
 * then replaces the child adapter and layout manager with its own and adds 12dp grid spacing. Each
 * bind picks the layout manager, runs the base bind, then fills the child list from the bean's
 * catalogues. Tapping an entry is forwarded to the row's catalogue click view, with the entry
 * position as tag.
 */
package com.hihonor.gamecenter.bu_base.community.itemprovider

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.base_net.bean.CommunityStrategyCatalogueBean
import com.hihonor.gamecenter.base_ui.layoutManager.WrapFlexboxLayoutManager
import com.hihonor.gamecenter.base_ui.layoutManager.WrapGridLayoutManager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.community.adapter.CommunityStrategyGuideChildAdapter
import com.hihonor.gamecenter.bu_base.databinding.ItemCommunityStrategyGuideCatalogueBinding
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.widget.decoration.GridCommonDecoration
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView

/**
 * 类描述：攻略目录列表模块
 */
class CommunityCatalogueScrollItemProvider :
    CommunityBaseItemProvider<BaseCommunityAssBean, ItemCommunityStrategyGuideCatalogueBinding>() {

    override fun initItemTheme(
        viewHolder: BaseViewHolder,
        binding: ItemCommunityStrategyGuideCatalogueBinding,
        item: BaseCommunityAssBean,
        itemStyle: Int
    ) {
        // The base title colouring runs first; then the child adapter, if it is the catalogue
        // adapter, gets the same style.
        super.initItemTheme(viewHolder, binding, item, itemStyle)
        // 初始化
        binding.recyclerViewChild.adapter?.run {
            if (this is CommunityStrategyGuideChildAdapter) {
                // 设置样式
                this.setItemStyle(itemStyle)
            }
        }
    }

    override fun convert(
        viewHolder: BaseViewHolder,
        binding: ItemCommunityStrategyGuideCatalogueBinding,
        item: BaseCommunityAssBean
    ) {
        viewHolder.getViewOrNull<HwRecyclerView>(R.id.recycler_view_child)?.let {
            // Example: a count of 1 with a flexbox manager in place, or any other count with a
            // GridLayoutManager in place, triggers a swap. A matching pair keeps the current
            // manager and its layout.
            val nowColumnType = UIColumnHelper.getCommCount()
            // The layout manager
            // is only replaced when this list's current one does not match the column count, because
            // assigning one resets the list's layout.
            if ((nowColumnType == 1) != (it.layoutManager is GridLayoutManager)) {
                if (nowColumnType == 1) {
                    it.layoutManager = GridLayoutManager(context, 3)
                } else {
                    it.layoutManager = WrapFlexboxLayoutManager(context)
                }
            }
            // The layout manager is settled before the base bind, which applies the theme, the row
            // tag and the margin.
            super.convert(viewHolder, binding, item)
            // Entries are set only for CommunityStrategyCatalogueBean items; other bean types
            // leave the previous list in place.
            if (it.adapter is CommunityStrategyGuideChildAdapter && item is CommunityStrategyCatalogueBean) {
                (it.adapter as CommunityStrategyGuideChildAdapter).setList(item.catalogues)
            }
        }
    }

    override val itemViewType: Int
        get() = 1002

    override val layoutId: Int
        get() = R.layout.item_community_strategy_guide_catalogue

    /**
     * Returning null makes the base provider skip card background setup for this row.
     */
    override fun getCardBackgroundViewId(): Int? {
        // 不需要设置卡片背景
        return null
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // The base setup runs first and installs its own adapter and layout manager, and both are
        // replaced below. The base KV click forwarding was registered on the replaced adapter, so
        // it does not apply to this list.
        super.onViewHolderCreated(viewHolder, viewType)
        viewHolder.getViewOrNull<HwRecyclerView>(R.id.recycler_view_child)?.run {
            adapter = CommunityStrategyGuideChildAdapter().apply {
                // 子项点击时，转发到外层的目录点击控件上
                setOnItemChildClickListener { _, _, position ->
                    viewHolder.getViewOrNull<View>(R.id.view_point_catalogue_click)?.let {
                        // The child position becomes the tag of the outer click view before
                        // performClick, so its handler can tell which entry was tapped.
                        it.tag = position
                        it.performClick()
                    }
                }
            }
            // 重新设置Layoutmanager
            layoutManager = WrapGridLayoutManager(this@CommunityCatalogueScrollItemProvider.context, 3)
            // Added once per view holder, so the spacing does not stack up on rebinds.
            addItemDecoration(GridCommonDecoration().apply {
                // 设置行列间距
                initParam(SizeHelper.dp2px(12f), SizeHelper.dp2px(12f))
            })
        }
    }

    override fun provideItemMarginBottom(): Int {
        // A non-negative value, so the base bind applies it as the row's bottom margin in pixels.
        return SizeHelper.dp2px(12f)
    }

    override fun isNeedPressing(): Boolean {
        // Makes the base provider register the pressed touch listener on each new row.
        return true
    }
}
