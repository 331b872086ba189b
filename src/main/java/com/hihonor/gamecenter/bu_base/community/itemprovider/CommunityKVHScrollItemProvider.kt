/*
 * Renders a card whose child list pages horizontally with PagerSnapHelper and shows a row of
 * indicator dots, one per page. convert sizes the dots from the item's child data.
 * childAdapterSetList turns one bean into one model per page. onPageSelected moves the selected
 * dot and passes the new page index to a switch view by tagging and clicking it. getPageSize caps
 * the items at 20 and divides by the visible count from CommunityAssHelper, so the dot count
 * matches the number of child pages. Styles 0 and 3 from getItemStyle drop the bottom margin and
 * use a different child padding.
 */
package com.hihonor.gamecenter.bu_base.community.itemprovider

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.Size
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.base_net.bean.ResourcePositionBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.community.childadapter.CommunityScrollChildAdapter
import com.hihonor.gamecenter.bu_base.community.help.CommunityAssHelper
import com.hihonor.gamecenter.bu_base.databinding.CommunityItemProviderHScrollKvBinding
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.hnblurswitch.widget.HnBlurSwitch
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

import kotlin.math.ceil

/**
 * 横向分页滑动的 KV 卡片，底部带分页指示点。
 */
class CommunityKVHScrollItemProvider :
    CommunityBaseItemProvider<BaseCommunityAssBean, CommunityItemProviderHScrollKvBinding>() {

    /**
     * Identifies this provider's rows; childAdapterSetList also stamps this value on every page
     * model it creates.
     */
    override val itemViewType: Int get() {
        return 2
    }

    override val layoutId: Int get() {
        return R.layout.community_item_provider_h_scroll_kv
    }

    /**
     * Only style 1 gets cl_content as its card background; every other style returns null here.
     */
    override fun getCardBackgroundViewId() = if (getItemStyle() == 1) {
        R.id.cl_content
    } else {
        null
    }

    override fun providerChildRvSnapHelper(): SnapHelper = PagerSnapHelper()

    override fun isNeedPressing() = true

    override fun provideChildRvVPadding(rvChild: HwRecyclerView): Size {
        // Styles 0 and 3 (see isStrategyGuidePage) use zero for the first dimension and 10dp for
        // the second.
        return if (isStrategyGuidePage()) {
            Size(0, SizeHelper.getPxFromDp(R.dimen.compat_margin_padding_10dp))
        } else {
            Size(SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_vertical_middle), SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_vertical_middle_2))
        }
    }

    override fun provideItemMarginBottom() = if (isStrategyGuidePage()) 0 else super.provideItemMarginBottom()

    private fun isStrategyGuidePage() = getItemStyle() == 0 || getItemStyle() == 3

    override fun convert(
        viewHolder: BaseViewHolder,
        binding: CommunityItemProviderHScrollKvBinding,
        item: BaseCommunityAssBean,
    ) {
        super.convert(viewHolder, binding, item)
        val childListData = item.getChildListData()
        val dataSize = childListData?.size ?: 0
        // Rebuilds the dots on every bind with the first page selected, since currentPoint
        // defaults to 0.
        initPoint(dataSize, binding.viewBannerPoint)
        DeviceCompatUtils.regionCompat(binding.clContent)
    }

    fun initPoint(dataSize: Int, pointView: LinearLayout, currentPoint: Int = 0) {
        // The dot row is hidden when every item fits on one screen; even when it is visible, dots
        // are only added for two or more pages.
        if (dataSize <= getVisibleItemCount(dataSize)){
            pointView.visibility = View.GONE
        }else{
            pointView.visibility = View.VISIBLE
        }
        val pageSize = getPageSize(dataSize)
        // Clears dots from a previous bind before adding new ones, so recycled rows don't pile
        // them up.
        pointView.removeAllViews()
        if (pageSize > 1) {
            val pointMargin = SizeHelper.dp2px(3f)
            // One LayoutParams instance is shared by all dots, giving each 3dp on both sides and
            // vertical centering.
            val pointP = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            pointP.gravity = Gravity.CENTER_VERTICAL
            pointP.setMargins(pointMargin, 0, pointMargin, 0)
            for (i in 0 until pageSize) {
                val view = HwImageView(pointView.context)
                view.layoutParams = pointP
                view.setImageDrawable(getPointDrawable(i == currentPoint))
                // Dots are decorative, so they are hidden from accessibility services.
                view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                pointView.addView(view)
            }
        }
    }

    /**
     * The trailing !! throws if AppContext.getDrawable returns null.
     */
    private fun getPointDrawable(isSelected: Boolean): Drawable =
        AppContext.getDrawable(if (isSelected) R.drawable.banner_indicator_focused_blue else R.drawable.banner_indicator_unfocused).apply {
            // Style 0 keeps the drawables' own colours. Other styles tint them with SRC_IN, which
            // keeps each dot's shape but paints it solid white when selected and 40% white
            // otherwise.
            if (getItemStyle() != 0) {
                colorFilter = PorterDuffColorFilter(AppContext.getColor(if (isSelected) R.color.game_center_base_white else R.color.color_white_p_40), PorterDuff.Mode.SRC_IN)
            }
        }!!

    private fun getVisibleItemCount(size: Int): Int {
        return CommunityAssHelper.getKVVisibleItemCount(size)
    }

    private fun getPageSize(dataSize: Int): Int {
        // Example: with 25 items and a visible count of 2, the count is capped to 20 and ceil(20 /
        // 2.0) gives 10 pages; 5 items with a visible count of 2 give 3.
        val showItemSize = if (dataSize > 20) 20 else dataSize
        return ceil(showItemSize / getVisibleItemCount(dataSize).toDouble()).toInt()
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        val clContent = viewHolder.getViewOrNull<View>(R.id.cl_content)
        // Blur applies only when the layout has cl_content and the blur ability is on; the
        // background alpha is set to 0 so the blur shows through.
        if (clContent != null && isBlurAbilityOn) {
            clContent.background.alpha = 0
            HnBlurSwitch(clContent.context, clContent, 103).apply {
                setContainerBlurParm(false)
                setViewBlurEnable(true)
            }
        }
    }

    override fun onPageSelected(
        parentPosition: Int,
        childPosition: Int,
        recyclerView: RecyclerView
    ) {
        super.onPageSelected(parentPosition, childPosition, recyclerView)
        // Without an adapter neither the switch view nor the dots can be found, so nothing is
        // updated.
        val adapter = getAdapter() ?: return
        adapter.getViewByPosition(
            parentPosition,
            R.id.view_point_kv_switch
        )?.apply {
            // The tag carries the new child position to the click listener on the switch view, and
            // performClick runs that listener at once.
            this.tag = childPosition
            this.performClick()
        }
        val pointView = adapter.getViewByPosition(
            parentPosition,
            R.id.view_banner_point
        ) ?: return
        if (pointView is LinearLayout) {
            switchToPoint(childPosition, pointView)
        }
    }

    /**
     * 切换指示点的选中状态
     */
    fun switchToPoint(currentPoint: Int, pointView: LinearLayout) {
        var view: View
        val count = pointView.childCount
        for (i in 0 until count) {
            // Assumes every child is an HwImageView, as built by initPoint; requestLayout makes
            // each dot re-measure for its new drawable.
            view = pointView.getChildAt(i)
            (view as HwImageView).setImageDrawable(getPointDrawable(i == currentPoint))
            pointView.getChildAt(i).requestLayout()
        }
    }

    override fun childAdapterSetList(
        rvChild: HwRecyclerView,
        item: BaseCommunityAssBean
    ) {
        // Each page model holds the whole item list plus sort and forumId, so the child adapter
        // gets one entry per page. With 25 items and a visible count of 2, it gets 10 such models.
        if (item is ResourcePositionBean && !item.resourcePositionItem.isNullOrEmpty()) {
            val pageSize = getPageSize(item.resourcePositionItem?.size ?: 0)
            val modelList = arrayListOf<BaseCommunityAssBean>()
            for (i in 0 until pageSize) {
                val model = ResourcePositionBean()
                model.itemType = itemViewType
                model.resourcePositionItem = item.resourcePositionItem
                model.sort = item.sort
                model.forumId = item.forumId
                modelList.add(model)
            }
            (rvChild.adapter as? CommunityScrollChildAdapter)?.setList(modelList)
        } else {
            // Other beans, and ResourcePositionBeans with empty item lists, fall back to the base
            // behaviour.
            super.childAdapterSetList(rvChild, item)
        }
    }
}
