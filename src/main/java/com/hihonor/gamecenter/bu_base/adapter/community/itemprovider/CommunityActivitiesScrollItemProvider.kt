/*
 * Item provider for a community row of activities that uses the shared horizontal-scroll layout.
 * It reuses the base provider's child list setup but swaps in a one-column grid, drops the
 * background, sets the bottom margin to zero and takes its padding from theme dimensions. On bind
 * it sizes the grid from the number of resource items and hides the more button. It shows the
 * title only when the resource name is present and colours it by item style.
 */
package com.hihonor.gamecenter.bu_base.adapter.community.itemprovider

import android.util.Size
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.base_net.bean.ResourcePositionBean
import com.hihonor.gamecenter.base_ui.layoutManager.WrapGridLayoutManager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.community.help.CommunityAssHelper
import com.hihonor.gamecenter.bu_base.databinding.CommunityItemProviderCommonHScrollBinding
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView

class CommunityActivitiesScrollItemProvider(itemStyle: Int = 0) :
    CommunityBaseItemProvider<BaseCommunityAssBean, CommunityItemProviderCommonHScrollBinding>(
        itemStyle
    ) {
    override val layoutId: Int get() {
        return R.layout.community_item_provider_common_h_scroll
    }

    override fun getSpanSize(): Int {
        return 4
    }

    override fun shouldShowBackground(): Boolean {
        return false
    }

    override fun getItemBottomMargin(): Int {
        return 0
    }

    /**
     * The base class reads width as start padding and height as end padding, so both sides get the
     * same middle horizontal spacing.
     */
    override fun getHorizontalPadding(rvChild: HwRecyclerView): Size {
        val padding =
            AppContext.context.resources.getDimensionPixelOffset(R.dimen.magic_dimens_element_horizontal_middle)
        return Size(padding, padding)
    }

    /**
     * Width is top and height is bottom here, so there is no top padding and a small bottom
     * padding.
     */
    override fun getVerticalPadding(rvChild: HwRecyclerView): Size {
        val padding =
            AppContext.context.resources.getDimensionPixelOffset(R.dimen.magic_dimens_element_vertical_small)
        return Size(0, padding)
    }

    /**
     * The span count of 1 is only a starting value; bindChildItem replaces it with a count based
     * on the item size.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager =
        WrapGridLayoutManager(context, 1)

    override fun bindChildItem(
        holder: BaseViewHolder,
        binding: CommunityItemProviderCommonHScrollBinding,
        item: BaseCommunityAssBean
    ) {
        super.bindChildItem(holder, binding, item)
        if (item !is ResourcePositionBean) return
        // A missing item list counts as 0 and keeps the default column count; for example, 2 items
        // on column type 0 give a span count of 2.
        val sourceSpanSize = item.resourcePositionItem?.size ?: 0
        (binding.recyclerViewChild.layoutManager as? GridLayoutManager)?.spanCount =
            CommunityAssHelper.getColumnSpanCount(sourceSpanSize)
        DeviceCompatUtils.adjustRecyclerView(binding.recyclerViewChild)
        val tvTitle = holder.getViewOrNull<TextView>(R.id.tv_title)
        val tvMore = holder.getViewOrNull<TextView>(R.id.tv_more)
        // The more button is hidden on every bind, even if an earlier bind of the reused holder
        // showed it.
        tvMore?.isVisible = false
        val name = item.resourceName
        if (!name.isNullOrEmpty()) {
            binding.titleLayout.visibility = View.VISIBLE
            tvTitle?.text = item.resourceName
        } else binding.titleLayout.visibility = View.GONE
        // Style 0 uses the primary text colour; any other style uses the inverse colour for
        // contrast.
        if (getItemStyle() == 0){
            tvTitle?.setTextColor(
                AppContext.getColor(R.color.magic_color_text_primary)
            )
        }else {
            tvTitle?.setTextColor(AppContext.getColor(
                R.color.magic_primary_inverse))
        }
    }
}
