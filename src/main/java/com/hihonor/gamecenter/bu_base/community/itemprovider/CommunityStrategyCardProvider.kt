/*
 * Binds a strategy card: a title, a horizontal row of label chips, and a grid of at most four
 * posts that belong to the selected label. In convert, the title is set, the grid span is chosen
 * (2 when the column type is 0, otherwise 4), the "more" link is wired, and a fresh label adapter
 * is built that makes sure one label is selected. Tapping a label goes to onLabelItemClick, which
 * moves the selection, stores labelIndex on the bean, centres the chip, refills the grid through
 * childAdapterSetList, and then clicks a hidden view tagged with the row position. Selection lives
 * on the bean and its label items, so it survives rebinds.
 */
package com.hihonor.gamecenter.bu_base.community.itemprovider

import android.annotation.SuppressLint
import android.util.Size
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.base_net.bean.ResourcePositionBean
import com.hihonor.gamecenter.base_ui.layoutManager.WrapGridLayoutManager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.community.childadapter.CommunityScrollChildAdapter
import com.hihonor.gamecenter.bu_base.community.help.CommunityAssHelper
import com.hihonor.gamecenter.bu_base.community.help.CommunityStrategyCardDataHolder
import com.hihonor.gamecenter.bu_base.community.itemdecoration.CommunityCardItemDecoration
import com.hihonor.gamecenter.bu_base.community.itemdecoration.CommunityLabelItemDecoration
import com.hihonor.gamecenter.bu_base.community.itemprovider.child.CommunityStrategyLabelAdapter
import com.hihonor.gamecenter.bu_base.databinding.CommunityItemStrategyTopicCardBinding
import com.hihonor.gamecenter.bu_base.router.nav.CommunityNavHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper.getPxFromDp
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

open class CommunityStrategyCardProvider :
    CommunityBaseItemProvider<BaseCommunityAssBean, CommunityItemStrategyTopicCardBinding>() {

    companion object {
        /**
         * Caps the grid: a label with 7 posts shows only its first 4.
         */
        private val MAX_ITEMS = 4
        private var POSITION_FIRST = 0
        private var layoutPosition = 0
        /**
         * Expects item to be a ResourcePositionBean, since the cast throws otherwise, and index to
         * be inside labelAdapter.data. Every chip is cleared and then one is marked, so exactly
         * one stays selected. notifyDataSetChanged redraws all chips.
         */
        fun onLabelItemClick(
            labelAdapter: CommunityStrategyLabelAdapter,
            item: BaseCommunityAssBean,
            binding: CommunityItemStrategyTopicCardBinding,
            provider: CommunityStrategyCardProvider,
            viewHolder: BaseViewHolder,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            index: Int
        ) {
            labelAdapter.data.forEach {
                it.isSelected = false
            }
            (item as ResourcePositionBean).labelIndex = index
            labelAdapter.data[index].isSelected = true
            labelAdapter.notifyDataSetChanged()
            val labelTypeRv = binding.labelTypeList
            RecyclerViewHelper.recyclerViewItemCenter(labelTypeRv, index)
            val rvChild = binding.recyclerViewChild
            provider.childAdapterSetList(rvChild, item)
            // The row position goes into the tag before performClick, so that view's click
            // handling can read which card was tapped; if the view is absent nothing happens.
            viewHolder.getViewOrNull<View>(R.id.view_point_card_click)?.run {
                tag = viewHolder.layoutPosition
                performClick()
            }
        }

        private var PHONE_CARD_2 = 2 // 手机攻略卡2列

        private var IPAD_CARD_4 = 4 // 平板攻略卡4列
        /**
         * Stores the bean in CommunityStrategyCardDataHolder before navigating. The page colour
         * comes from the first row of the whole adapter, not this card; the as? casts pass null
         * when that row is not a ResourcePositionBean.
         */
        fun onMoreClick(
            bean: BaseCommunityAssBean,
            provider: CommunityStrategyCardProvider,
            view: View
        ) {
            bean as ResourcePositionBean
            CommunityStrategyCardDataHolder.setResourcePositionBean(bean)
            val itemList = provider.getAdapter()?.getItemOrNull(0) as? BaseCommunityAssBean
            val pageColor =
                CommunityAssHelper.getPageBgColor(itemList as? ResourcePositionBean)
            CommunityNavHelper.toStrategyGuideMoreActivity(
                bean.userIds,
                bean.resourceName,
                pageColor
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(
        viewHolder: BaseViewHolder,
        binding: CommunityItemStrategyTopicCardBinding,
        item: BaseCommunityAssBean
    ) {
        super.convert(viewHolder, binding, item)
        val cb = binding.clTitle
        val tvMore = cb.layoutMore.tvTitle
        if (item !is ResourcePositionBean) return
        layoutPosition = viewHolder.layoutPosition
        item.apply {
            if (!resourceName.isNullOrEmpty()) {
                tvMore.text = resourceName
            }
        }

        val rvChild = binding.recyclerViewChild
        val gridLayoutManager = rvChild.layoutManager
        if (gridLayoutManager is GridLayoutManager) {
            // The span is recomputed on each bind so the grid follows the current column type:
            // column type 0 gives 2 columns, any other value gives 4.
            gridLayoutManager.spanCount =
                if (UIColumnHelper.getColumnType() == 0) PHONE_CARD_2 else IPAD_CARD_4
        }

        cb.layoutMore.tvMore.setOnClickListener { view -> onMoreClick(item, this, view) }
        // A new label adapter replaces the old one on every bind; it receives the flag itemStyle
        // != 0.
        val labelAdapter = CommunityStrategyLabelAdapter(itemStyle != 0)
        binding.labelTypeList.adapter = labelAdapter
        // Without a label list, the new adapter stays empty and no click listener is set.
        if (item.resourcePositionItem != null) {
            // If labels exist but none is selected, the first one is selected and labelIndex
            // becomes 0; for example, labels [A, B, C], all unselected, end up with A selected. An
            // existing selection is kept as it is.
            if (item.resourcePositionItem?.isNotEmpty() == true && item.resourcePositionItem?.any { it.isSelected } == false) {
                item.labelIndex = 0
                item.resourcePositionItem!![item.labelIndex].isSelected = true
            }
            labelAdapter.setList(item.resourcePositionItem)
            labelAdapter.setOnItemClickListener { adapter, view, position ->
                onLabelItemClick(labelAdapter, item, binding, this, viewHolder, adapter, view, position)
            }
        }
    }

    override val itemViewType: Int get() {
        return 6
    }

    override val layoutId: Int get() {
        return R.layout.community_item_strategy_topic_card
    }

    override fun getCardBackgroundViewId(): Int? = R.id.card_background_view

    override fun isNeedPressing(): Boolean {
        return true
    }

    /**
     * Layout manager, decorations and fling settings are set once per holder here; adding
     * decorations in convert would stack one more on every rebind.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        val binding = getBinding(viewHolder) ?: return
        binding.labelTypeList.apply {
            layoutManager = LinearLayoutManager(
                this@CommunityStrategyCardProvider.context,
                RecyclerView.HORIZONTAL, false
            )
            isNestedScrollingEnabled = true
            addItemDecoration(
                CommunityLabelItemDecoration()
            )
            enableOverScroll(false)
        }
        binding.recyclerViewChild.apply {
            addItemDecoration(CommunityCardItemDecoration())
        }
        binding.labelTypeList.enablePhysicalFling(false)
        // The span is set here as well, so the grid already has the right column count before the
        // first bind.
        val gridLayoutManager = getBinding(viewHolder)?.recyclerViewChild?.layoutManager
        if (gridLayoutManager is GridLayoutManager) {
            gridLayoutManager.spanCount =
                if (UIColumnHelper.getColumnType() == 0) PHONE_CARD_2 else IPAD_CARD_4
        }
    }

    private fun limitedData(list: List<PostBean>): List<PostBean> {
        if (list.size > MAX_ITEMS) {
            // subList returns a view of the caller's list, not a copy; childAdapterSetList copies
            // it into its own list through addAll.
            return list.subList(0, MAX_ITEMS)
        }
        return list
    }

    public override fun provideItemMarginBottom(): Int {
        return getPxFromDp(R.dimen.magic_dimens_element_horizontal_middle_2)
    }

    /**
     * A labelIndex of -1 is treated as 0, and an index that is out of range gives null through
     * getOrNull. Posts of the chosen label are set to itemType 6, the same value as this
     * provider's itemViewType, and at most four are copied. An empty or missing list leaves datas
     * empty, which clears the grid. The grid is only updated when its adapter is a
     * CommunityScrollChildAdapter.
     */
    override fun childAdapterSetList(rvChild: HwRecyclerView, item: BaseCommunityAssBean) {
        if (item !is ResourcePositionBean) return
        val datas = mutableListOf<PostBean>()
        if (item.labelIndex == -1) {
            item.labelIndex = 0
        }
        var oldItemList = item.resourcePositionItem?.getOrNull(item.labelIndex)?.forumTopicList
        if (oldItemList?.isNotEmpty() == true && item.resourcePositionItem?.getOrNull(item.labelIndex)?.forumTopicList != null) {
            oldItemList =
                item.resourcePositionItem?.getOrNull(item.labelIndex)?.forumTopicList!!
            oldItemList.forEach {
                it.itemType = 6
            }
            datas.clear()
            datas.addAll(limitedData(oldItemList))
        }
        val adapter = rvChild.adapter
        val scrollChildAdapter = if (adapter is CommunityScrollChildAdapter) adapter else null
        scrollChildAdapter?.setList(datas)
    }

    override fun provideChildRvLayoutManager(): RecyclerView.LayoutManager {
        // The span at creation follows the same rule as convert: 2 for column type 0, otherwise 4.
        return WrapGridLayoutManager(
            context,
            if (UIColumnHelper.getColumnType() == 0) PHONE_CARD_2 else IPAD_CARD_4
        )
    }

    override fun provideChildRvHPadding(rvChild: HwRecyclerView): Size {
        // The same pixel value fills both fields of the Size.
        val pxFromDp = getPxFromDp(R.dimen.magic_dimens_max_start)
        return Size(
            pxFromDp,
            pxFromDp
        )
    }

    override fun provideChildRvVPadding(rvChild: HwRecyclerView): Size {
        // The 8dp dimen is converted to whole pixels and used for both fields.
        val padding =
            AppContext.appContext.resources.getDimensionPixelOffset(R.dimen.compat_margin_padding_8dp)
        return Size(padding, padding)
    }

}
