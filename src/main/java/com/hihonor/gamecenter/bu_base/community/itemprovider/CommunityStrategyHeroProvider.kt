/*
 * Renders a community card with a title and "more" link, a horizontal strip of selectable labels,
 * and a grid of hero entries for the selected label. convert binds the title, stores the bean in
 * CommunityStrategyCardDataHolder before navigating from "more", and builds the label adapter.
 * Picking a label updates item.labelIndex and rebuilds the grid through childAdapterSetList, which
 * flattens that label's third-level tags, stamps report fields on each, and caps the grid at
 * MAX_ITEMS. The companion's layoutPosition is shared by every instance; convert and label clicks
 * write it, and the stamping step reads it as assPos.
 */
package com.hihonor.gamecenter.bu_base.community.itemprovider

import android.util.Size
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.base_net.bean.ResourcePositionBean
import com.hihonor.gamecenter.base_net.bean.ThreeTagRespBean
import com.hihonor.gamecenter.base_ui.layoutManager.WrapGridLayoutManager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommunityAssReportHelper
import com.hihonor.gamecenter.bu_base.community.childadapter.CommunityScrollChildAdapter
import com.hihonor.gamecenter.bu_base.community.help.CommunityAssHelper
import com.hihonor.gamecenter.bu_base.community.help.CommunityStrategyCardDataHolder
import com.hihonor.gamecenter.bu_base.community.itemdecoration.CommunityLabelItemDecoration
import com.hihonor.gamecenter.bu_base.community.itemprovider.child.CommunityStrategyLabelAdapter
import com.hihonor.gamecenter.bu_base.databinding.CommunityStrategyHeroCardBinding
import com.hihonor.gamecenter.bu_base.router.nav.CommunityNavHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * 社区英雄攻略卡片
 */
@NBSInstrumented
class CommunityStrategyHeroProvider :
    CommunityBaseItemProvider<BaseCommunityAssBean, CommunityStrategyHeroCardBinding>() {

    companion object {
        private const val TAG = "CommunityStrategyHeroProvider"
        /**
         * Shared by all cards of this type, so it holds the position of whichever card last bound
         * or had a label clicked, not necessarily the card being stamped.
         */
        private var layoutPosition: Int = 0
        /**
         * Applied twice: to each second-level group and again to the merged grid list.
         */
        private const val MAX_ITEMS = 8
    }

    /**
     * The same number is written into each hero entry's itemType in childAdapterSetList.
     */
    override val itemViewType: Int get() {
        return 61
    }

    override fun getCardBackgroundViewId(): Int {
        return R.id.card_background_view
    }

    override fun provideItemMarginBottom(): Int {
        return SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_horizontal_middle_2)
    }

    override fun isNeedPressing(): Boolean {
        return true
    }

    override val layoutId: Int get() {
        return R.layout.community_strategy_hero_card
    }

    override fun convert(
        viewHolder: BaseViewHolder,
        binding: CommunityStrategyHeroCardBinding,
        item: BaseCommunityAssBean
    ) {
        // Stored first so that assPos values stamped later reflect this card's position.
        layoutPosition = viewHolder.layoutPosition
        super.convert(viewHolder, binding, item)
        // Only ResourcePositionBean carries the title, labels and heroes; other beans get only the
        // base binding.
        if (item !is ResourcePositionBean) return
        // A null or empty name keeps whatever title the layout already shows.
        if (!item.resourceName.isNullOrEmpty()) {
            binding.clTitle.layoutMore.tvTitle.text = item.resourceName
        }

        binding.clTitle.layoutMore.tvMore.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            // The colour comes from the adapter's first item, not this card; if that item is not a
            // ResourcePositionBean, the helper receives null.
            val pageBgColor = CommunityAssHelper.getPageBgColor(
                getAdapter()?.getItemOrNull(0) as? ResourcePositionBean
            )
            // The navigation call passes only name, colour and position, so the full bean is
            // handed over through the holder and must be set before navigating.
            CommunityStrategyCardDataHolder.setResourcePositionBean(item)
            CommunityNavHelper.toStrategyGuideMoreActivity(
                null,
                item.resourceName,
                pageBgColor,
                isHeroCard = true,
                assPos = viewHolder.layoutPosition.toString()
            )
            NBSActionInstrumentation.onClickEventExit()
        }

        binding.recyclerViewChild.let {
            (it.layoutManager as? GridLayoutManager)?.run {
                // Column type 0 gives 4 spans and any other type gives 8, matching
                // provideChildRvLayoutManager so a rebind after a column change updates an
                // existing grid manager.
                spanCount =
                    if (UIColumnHelper.getColumnType() == 0) 4 else 8
            }
        }

        item.resourcePositionItem?.let { labelList ->
            val labelAdapter = CommunityStrategyLabelAdapter(itemStyle != 0)
            binding.labelTypeList.adapter = labelAdapter
            // With no selected label, the first is selected and labelIndex set to 0 so strip and
            // grid agree; an empty list is left untouched.
            if (labelList.isNotEmpty() && labelList.none { it.isSelected }) {
                item.labelIndex = 0
                labelList[0].isSelected = true
            }
            labelAdapter.setList(labelList)
            labelAdapter.setOnItemClickListener { _, _, position ->
                labelAdapter.data.forEach { it.isSelected = false }
                item.labelIndex = position
                labelAdapter.data[position].isSelected = true
                labelAdapter.notifyDataSetChanged()
                RecyclerViewHelper.recyclerViewItemCenter(binding.labelTypeList, position)
                // Refreshed because another card may have overwritten the shared position since
                // this one was bound.
                layoutPosition = viewHolder.layoutPosition
                childAdapterSetList(binding.recyclerViewChild, item)
                // Forward the label switch to the card's click target so it is handled like a card click
                viewHolder.getViewOrNull<View>(R.id.view_hero_card_click)?.let {
                    it.tag = viewHolder.layoutPosition
                    it.performClick()
                }
            }
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        val binding = getBinding(viewHolder)
        binding?.let {
            binding.labelTypeList.run {
                // The label strip is set up once per view holder as a non-reversed horizontal
                // list, not again on each bind.
                layoutManager = LinearLayoutManager(
                    this@CommunityStrategyHeroProvider.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                setNestedScrollingEnabled(true)
                addItemDecoration(
                    CommunityLabelItemDecoration()
                )
                enableOverScroll(false)
                enablePhysicalFling(false)
            }
        }
    }

    override fun provideChildRvHPadding(rvChild: HwRecyclerView): Size {
        val marginEnd = AppContext.appContext
            .resources
            .getDimensionPixelOffset(R.dimen.compat_margin_padding_20dp)
        // The same 20dp value is returned for both horizontal sides.
        return Size(marginEnd, marginEnd)
    }

    override fun provideChildRvVPadding(rvChild: HwRecyclerView): Size {
        val marginEnd = AppContext.appContext
            .resources
            .getDimensionPixelOffset(R.dimen.compat_margin_padding_16dp)
        // 16dp for the first value and 0 for the second.
        return Size(marginEnd, 0)
    }

    override fun provideChildRvLayoutManager(): RecyclerView.LayoutManager {
        // With MAX_ITEMS at 8, the grid shows at most two rows of 4, or one row of 8.
        return WrapGridLayoutManager(
            context,
            if (UIColumnHelper.getColumnType() == 0) 4 else 8
        )
    }


    override fun childAdapterSetList(
        rvChild: HwRecyclerView,
        item: BaseCommunityAssBean
    ) {
        if (item !is ResourcePositionBean) return
        val newData = arrayListOf<ThreeTagRespBean>()
        var localLabelPos = item.labelIndex
        // -1 means no label chosen yet; it is normalised to 0 and written back so later clicks and
        // rebinds start from the first label.
        if (localLabelPos == -1) {
            localLabelPos = 0
            item.labelIndex = 0
        }
        // An out-of-range index or missing label or tags leaves newData empty, so setList below
        // clears the grid.
        item.resourcePositionItem?.getOrNull(localLabelPos)?.tagsResp?.let {
            val bgColor = CommunityAssHelper.getPageBgColor(
                this@CommunityStrategyHeroProvider.getAdapter()
                    ?.getItemOrNull(0) as? ResourcePositionBean
            )
            val rankId = item.resourcePositionItem?.getOrNull(localLabelPos)?.id
            val rankName = item.resourcePositionItem?.getOrNull(localLabelPos)?.tabs
            item.resourcePositionItem?.getOrNull(localLabelPos)?.tagsResp!!.forEach { tagsRespBean ->
                tagsRespBean.secondTagResp!!.forEach { secondTagRespBean ->
                    if (!secondTagRespBean.threeTagResp.isNullOrEmpty()) {
                        secondTagRespBean.threeTagResp?.forEach { tagRespBean ->
                            tagRespBean.itemType = 61
                            tagRespBean.bgColor = bgColor
                            tagRespBean.assId = CommunityAssReportHelper.getAssId(item)
                            tagRespBean.assName = item.resourceName
                            tagRespBean.assPos = layoutPosition.toString()
                            tagRespBean.rankId = rankId
                            tagRespBean.rankName = rankName
                            tagRespBean.isMore = "0"
                        }
                        // Example: groups of 10 and 3 become 8 + 3 = 11 entries, and the final cap
                        // trims them to 8.
                        newData.addAll(limitedData(secondTagRespBean.threeTagResp!!))
                    }
                }
            }
        }
        (rvChild.adapter as? CommunityScrollChildAdapter)?.setList(limitedData(newData))
    }

    /**
     * Longer lists return a subList view of the first 8, backed by the input list; lists of 8 or
     * fewer are returned unchanged.
     */
    private fun limitedData(heroList: ArrayList<ThreeTagRespBean>): List<ThreeTagRespBean> {
        return if (heroList.size > MAX_ITEMS) {
            heroList.subList(0, MAX_ITEMS)
        } else {
            heroList
        }
    }
}
