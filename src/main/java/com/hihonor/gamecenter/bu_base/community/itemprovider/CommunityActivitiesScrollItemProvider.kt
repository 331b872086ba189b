/*
 * Binds a resource-position bean into a card whose body is a nested RecyclerView, with an optional
 * title row above it. The overrides give the base provider its layout, view type 4, no bottom
 * margin, pressed-state support, no card background view, and the child list's layout manager and
 * paddings. convert then fits the child list to the bean. The child grid starts with one span, and
 * each bind resizes it to a span count that CommunityAssHelper derives from the number of items.
 */
package com.hihonor.gamecenter.bu_base.community.itemprovider

import android.util.Size
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.base_net.bean.ResourcePositionBean
import com.hihonor.gamecenter.base_ui.layoutManager.WrapGridLayoutManager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.community.help.CommunityAssHelper
import com.hihonor.gamecenter.bu_base.databinding.CommunityItemProviderCommonHScrollBinding
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

class CommunityActivitiesScrollItemProvider :
    CommunityBaseItemProvider<BaseCommunityAssBean, CommunityItemProviderCommonHScrollBinding>() {
    override val layoutId: Int get() {
        return R.layout.community_item_provider_common_h_scroll
    }

    override val itemViewType: Int get() {
        return 4
    }

    override fun provideItemMarginBottom(): Int {
        return 0
    }

    override fun isNeedPressing(): Boolean {
        return true
    }

    override fun provideChildRvLayoutManager(): RecyclerView.LayoutManager {
        return WrapGridLayoutManager(context, 1)
    }

    override fun getCardBackgroundViewId(): Int? {
        return null
    }

    /**
     * The same middle horizontal dimension is used for both values, so the child list is inset
     * evenly on each side.
     */
    override fun provideChildRvHPadding(rvChild: HwRecyclerView): Size {
        val padding = AppContext.appContext.resources.getDimensionPixelOffset(
            R.dimen.magic_dimens_element_horizontal_middle
        )
        return Size(padding, padding)
    }

    /**
     * The first value is 0 and the second is the small vertical dimension; how they map to edges
     * is up to the caller.
     */
    override fun provideChildRvVPadding(rvChild: HwRecyclerView): Size {
        return Size(
            0,
            AppContext.appContext.resources.getDimensionPixelOffset(R.dimen.magic_dimens_element_vertical_small)
        )
    }

    override fun convert(
        viewHolder: BaseViewHolder,
        binding: CommunityItemProviderCommonHScrollBinding,
        item: BaseCommunityAssBean
    ) {
        // The base binding runs first, and beans of any other type get nothing more.
        super.convert(viewHolder, binding, item)
        if (item !is ResourcePositionBean) {
            return
        }
        val resourcePositionItems = item.resourcePositionItem
        // A null item list counts as zero items for the span calculation.
        val size = resourcePositionItems?.size ?: 0
        val layoutManager = binding.recyclerViewChild.layoutManager
        // The span count is changed only when the child's layout manager is a GridLayoutManager.
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanCount = CommunityAssHelper.getActivitiesAssSpanCount(size)
        }
        DeviceCompatUtils.regionCompat(binding.recyclerViewChild)
        val tvTitle = viewHolder.getViewOrNull<TextView>(R.id.tv_title)
        val tvMore = viewHolder.getViewOrNull<TextView>(R.id.tv_more)
        // The more link is hidden on every bind, and the title row is hidden when the bean's name
        // is null or empty.
        tvMore?.visibility = View.GONE
        if (item.resourceName.isNullOrEmpty()) {
            binding.clTitle.visibility = View.GONE
        } else {
            binding.clTitle.visibility = View.VISIBLE
            tvTitle?.text = item.resourceName
        }
    }
}
