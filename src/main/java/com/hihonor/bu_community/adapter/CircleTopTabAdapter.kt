/*
 * Binds and animates a horizontal strip of circle tabs in which each item is the forum home entry,
 * an "add" entry, or a circle showing a remote icon and a red dot. The selected position lives in
 * currentTabIndex, which setSelectTabIndex writes; both convert overloads read it, so it must be
 * set before items are rebound or notified with one of the payload keys. The full convert resets
 * and rebuilds an item, while the payload convert redoes only one aspect. tabAnimator interpolates
 * size, corner radius, frame stroke alpha and margins between the previous and the newly selected
 * tab. refreshTabWidth recomputes the size fields that are first set in init.
 */
package com.hihonor.bu_community.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.view.isVisible

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.bu_community.databinding.ItemCircleTabBinding
import com.hihonor.bu_community.util.CommunityCircleHelper
import com.hihonor.gamecenter.base_net.bean.CommunityCircleBean
import com.hihonor.gamecenter.bu_base.adapter.BaseDataBindingAdapter
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.hnblurswitch.widget.HnBlurSwitch
import com.hihonor.uikit.hwcardview.widget.HwCardView

class CircleTopTabAdapter(
) : BaseDataBindingAdapter<CommunityCircleBean, ItemCircleTabBinding>(R.layout.item_circle_tab), LoadMoreModule {
    private var selectedIconSize = 0
    private var tabIconHeight = 0
    private var unselectedIconSize = 0
    private var selectedTabCorners = 0f
    private var unselectedTabCorners = 0f
    /**
     * Subtracted from the selected card's radius so the card's corners sit inside the rounded
     * stroke frame drawn around it.
     */
    private var tabCornersDiffer = 0F
    /**
     * Top margin given to the selected tab's inner layout; unselected tabs get 0, and tabAnimator
     * blends between the two.
     */
    private var topDiffer = 0
    private var tabFrameMargins = 0f
    /**
     * Starts at -1 (set in init), so no position matches holder.layoutPosition and every tab binds
     * as unselected until setSelectTabIndex is called.
     */
    private var currentTabIndex = 0

    companion object {
        const val TAG = "CircleTopTabAdapter"
        const val REFRESH_ITEM_VIEW_LAYOUT_STATUS = "refresh_item_view_layout_status"
        const val REFRESH_ITEM_VIEW_RED_DOT = "refresh_item_view_red_dot"
        const val REFRESH_ITEM_ADD_VIEW = "refresh_item_add_view"
        const val REFRESH_ITEM_FORUM_HOME_BG = "refresh_item_forum_home_bg"

    }

    /**
     * Icon sizes come from dp literals and corner radii from dimension resources; refreshTabWidth
     * later overwrites the sizes and radii with the dp values from the get* helpers.
     */
    init {
        selectedIconSize = SizeHelper.dp2px(44F)
        tabIconHeight = SizeHelper.dp2px(44F)
        unselectedIconSize = SizeHelper.dp2px(36F)
        selectedTabCorners = AppContext.appContext.resources.getDimensionPixelOffset(R.dimen.magic_corner_radius_icon).toFloat()
        unselectedTabCorners = AppContext.appContext.resources.getDimensionPixelOffset(R.dimen.magic_corner_radius_xsmal).toFloat()
        tabCornersDiffer = AppContext.appContext.resources.getDimensionPixelOffset(R.dimen.compat_width_height_2dp).toFloat() // 选中的frame圆角和item icon的圆角差
        topDiffer = AppContext.appContext.resources.getDimensionPixelOffset(R.dimen.compat_width_height_2dp)
        tabFrameMargins = AppContext.appContext.resources.getDimensionPixelOffset(R.dimen.compat_margin_padding_3dp).toFloat() // 首页tab-icon和frame的间距
        currentTabIndex = -1
    }

    /**
     * Full bind that resets recycled state, chooses one of three item kinds, then applies the
     * selected or unselected layout and the blur state.
     */
    override fun convert(holder: BaseViewHolder, item: CommunityCircleBean) {
        super.convert(holder, item)
        val binding = getBinding(holder) ?: return
        // Holders are recycled, and refreshItemAddView and initBlurBtn set a tint and a background
        // on this view, so both are cleared before any kind-specific styling.
        binding.tabImageView.imageTintList = null
        binding.tabImageView.setBackgroundResource(0)
        // Forum home entry: local icon, no padding, no red dot, and an accent background only when
        // it is the selected position.
        if (item.isForumHomePage == true) {
            GlideHelper.loadImage(
                context,
                binding.tabImageView,
                R.drawable.ic_forum,
                0,
                R.drawable.shape_icon_stroke_mediums
            )
            binding.tabImageView.setPadding(
                SizeHelper.getPxFromDp(R.dimen.compat_width_height_0dp),
                SizeHelper.getPxFromDp(R.dimen.compat_width_height_0dp),
                SizeHelper.getPxFromDp(R.dimen.compat_width_height_0dp),
                SizeHelper.getPxFromDp(R.dimen.compat_width_height_0dp)
            )
            binding.tabRedDot.isVisible = false
            if (currentTabIndex == holder.layoutPosition) {
                binding.tabImageView.setBackgroundResource(R.color.game_accent)
            } else {
                binding.tabImageView.setBackgroundResource(R.color.color_white_p_80)
            }
        } else if (item.isAddIcon == true) {
            GlideHelper.loadImage(
                context,
                binding.tabImageView,
                R.drawable.icsvg_public_add_bold,
                0,
                R.drawable.shape_icon_stroke_mediums
            )
            binding.tabImageView.setPadding(
                SizeHelper.getPxFromDp(R.dimen.compat_margin_padding_6dp),
                SizeHelper.getPxFromDp(R.dimen.compat_margin_padding_6dp),
                SizeHelper.getPxFromDp(R.dimen.compat_margin_padding_6dp),
                SizeHelper.getPxFromDp(R.dimen.compat_margin_padding_6dp)
            )
            refreshItemAddView(holder, item)
            binding.tabRedDot.isVisible = false
        } else {
            binding.tabImageView.setPadding(
                SizeHelper.getPxFromDp(R.dimen.compat_width_height_0dp),
                SizeHelper.getPxFromDp(R.dimen.compat_width_height_0dp),
                SizeHelper.getPxFromDp(R.dimen.compat_width_height_0dp),
                SizeHelper.getPxFromDp(R.dimen.compat_width_height_0dp)
            )
            // A null iconUrl becomes an empty string, so the load is still made with the same
            // placeholder drawable.
            GlideHelper.loadImage(
                context,
                binding.tabImageView,
                item.iconUrl ?: "",
                0,
                R.drawable.shape_icon_stroke_mediums
            )
            // INVISIBLE rather than GONE, so the dot keeps its layout space whether or not it is
            // shown.
            binding.tabRedDot.visibility = if (CommunityCircleHelper.isShowRedDot(item.forumId)) View.VISIBLE else View.INVISIBLE
        }
        setViewSelectedState(currentTabIndex == holder.layoutPosition, holder)
        // Blur is enabled only for the add entry while the home tab is not selected; every other
        // item passes false, which turns off a blur switch left on the view by an earlier bind.
        val isEnableLongClick = item.isAddIcon == true && !isForumHomePage(currentTabIndex)
        initBlurBtn(binding.tabImageView, isEnableLongClick)
    }

    /**
     * Partial refresh: only the first payload is examined; an empty list or an unknown key does
     * nothing beyond the super call.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: CommunityCircleBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val binding = getBinding(holder) ?: return
        val payload = payloads.getOrNull(0)
        when {
            payload == REFRESH_ITEM_VIEW_LAYOUT_STATUS -> {
                // Re-applies size, radius, frame and margins from currentTabIndex, so it should
                // follow setSelectTabIndex.
                setViewSelectedState(currentTabIndex == holder.layoutPosition, holder)
            }
            payload == REFRESH_ITEM_VIEW_RED_DOT -> {
                holder.setVisible(R.id.tab_red_dot, CommunityCircleHelper.isShowRedDot(item.forumId))
            }
            payload == REFRESH_ITEM_ADD_VIEW -> {
                // Does nothing for items that are not the add entry, because refreshItemAddView
                // returns early for them.
                refreshItemAddView(holder, item)
            }
            payload == REFRESH_ITEM_FORUM_HOME_BG -> {
                if (currentTabIndex == holder.layoutPosition) {
                    binding.tabImageView.setBackgroundResource(R.color.game_accent)
                } else {
                    binding.tabImageView.setBackgroundResource(R.color.color_white_p_80)
                }
            }
            else -> {}
        }
    }

    /**
     * Returns 44dp for the selected tab and 36dp otherwise, in both column modes.
     */
    private fun getIconSize(isSelectedTab: Boolean): Int {
        return if (UIColumnHelper.isPhoneColumn()) {
            SizeHelper.dp2px(if (isSelectedTab) 44F else 36F)
        } else {
            SizeHelper.dp2px(if (isSelectedTab) 44F else 36F)
        }
    }

    private fun getTabHeight(): Int {
        val iconHeight: Int = if (UIColumnHelper.isPhoneColumn()) {
            SizeHelper.dp2px(44F)
        } else {
            SizeHelper.dp2px(44F)
        }
        return iconHeight
    }

    /**
     * Returns 12dp for the selected tab and 8dp otherwise, in both column modes.
     */
    private fun getTabRadius(isSelectedTab: Boolean): Float {
        val tabRadius: Float = if (UIColumnHelper.isPhoneColumn()) {
            SizeHelper.dp2px(if (isSelectedTab) 12F else 8F).toFloat()
        } else {
            SizeHelper.dp2px(if (isSelectedTab) 12F else 8F).toFloat()
        }
        return tabRadius
    }

    /**
     * Returns null for the home and add entries, so they never get a stroke frame. Otherwise it
     * builds a rounded 1dp stroke whose alpha is 0 up to progress 0.1 and then progress*255; for
     * example, 0.5 gives 127 and 1 gives 255. Positions out of range also get a frame.
     */
    private fun getTabSelectFrame(position: Int, radius: Float, progress: Float): Drawable? {
        return if (data.getOrNull(position)?.isForumHomePage == true || data.getOrNull(position)?.isAddIcon == true) {
            null
        } else {
            val magicColor = AppContext.getColor(R.color.magic_text_primary_inverse)
            val strokeWidth = AppContext.appContext.resources.getDimensionPixelSize(R.dimen.compat_width_height_1dp)
            val border = GradientDrawable().apply {
                cornerRadius = radius
                setStroke(strokeWidth, magicColor)
                alpha = if (progress <= 0.1f) 0 else (progress * 255).toInt()
            }
            border
        }
    }

    /**
     * Returns without touching the view when the device has no blur ability, so the tint and
     * background set by the caller stay in place.
     */
    private fun initBlurBtn(view: ImageView, isOpenBlur: Boolean) {
        val context = recyclerView.context ?: return
        if (!HnBlurSwitch.isDeviceBlurAbilityOn(context)) {
            return
        }
        // One HnBlurSwitch is cached per view in its tag, so rebinding the same view reuses it
        // instead of creating another.
        var hnBlurSwitch: HnBlurSwitch? = view.getTag(R.id.tag_forum_tab) as? HnBlurSwitch
        if (!isOpenBlur) {
            hnBlurSwitch?.setViewBlurEnable(false)
            return
        }
        // With blur on, the solid background is replaced by a transparent one and the icon is
        // tinted white. On devices with blur, this overrides the colors that refreshItemAddView
        // set just before calling it.
        view.background = ColorDrawable(Color.TRANSPARENT)
        if (hnBlurSwitch == null) {
            hnBlurSwitch = HnBlurSwitch(context, view, 103)
            view.setTag(R.id.tag_forum_tab, hnBlurSwitch)
        }
        hnBlurSwitch.setViewBlurEnable(true)
        view.imageTintList = ColorStateList.valueOf(AppContext.getColor(R.color.game_center_base_white))
    }

    /**
     * Styles only the add entry. When the home tab is selected, it gets a default background, a
     * secondary tint and no blur; otherwise it gets a translucent white background, a layer tint
     * and blur.
     */
    private fun refreshItemAddView(holder: BaseViewHolder, item: CommunityCircleBean) {
        if (item.isAddIcon != true) {
            return
        }
        val binding = getBinding(holder) ?: return
        if (isForumHomePage(currentTabIndex)) {
            binding.tabImageView.setBackgroundResource(R.color.add_tab_default_bg)
            binding.tabImageView.imageTintList =
                ColorStateList.valueOf(AppContext.getColor(R.color.magic_color_secondary))
            binding.tabImageView.also { initBlurBtn(it, false) }
        } else {
            binding.tabImageView.setBackgroundResource(R.color.color_white_p_80)
            binding.tabImageView.imageTintList = ColorStateList.valueOf(AppContext.getColor(R.color.ic_layer_01))
            binding.tabImageView.also { initBlurBtn(it, true) }
        }
    }

    /**
     * Applies the final, non-animated state that tabAnimator reaches at progress 0 or 1. The inner
     * layout becomes a square of the selected or unselected icon size, with a top margin only when
     * selected.
     */
    private fun setViewSelectedState(isSelected: Boolean, holder: BaseViewHolder) {
        val currentPos = holder.layoutPosition
        val size: Int = if (isSelected) selectedIconSize else unselectedIconSize
        // Both selected branches give selectedTabCorners; unselected tabs use
        // unselectedTabCorners.
        val cornersRadius = if (isSelected && isForumHomePage(currentPos)) {
            selectedTabCorners  // 首页总是选中的状况
        } else if (isSelected) {
            selectedTabCorners
        } else {
            unselectedTabCorners
        }
        val backProgress = if (isSelected) 1f else 0f
        // Only a selected tab that is not the home entry gets the frame inset; the home entry and
        // unselected tabs get 0.
        val margin = if (isSelected && isForumHomePage(currentPos)) {
            0f  // 首页tab总是选中的状况
        } else if (isSelected) {
            tabFrameMargins
        } else {
            0f
        }
        val lp = holder.getView<View>(R.id.item_inner_layout).layoutParams as? RelativeLayout.LayoutParams
        lp?.let {
            it.height = size
            it.width = size
            it.topMargin = if (isSelected) topDiffer else 0
            holder.getView<View>(R.id.item_inner_layout).layoutParams = it
        }
        // A selected card is drawn tabCornersDiffer smaller than the frame radius. For example, a
        // 12dp frame with a 2dp difference gives a 10dp card inside a fully opaque stroke.
        holder.getView<HwCardView>(R.id.tab_card_view).radius =
            if (isSelected) cornersRadius - tabCornersDiffer else cornersRadius
        holder.getView<View>(R.id.frame_view).foreground = getTabSelectFrame(holder.layoutPosition, cornersRadius, backProgress)
        val lp1 = holder.getView<HwCardView>(R.id.tab_card_view).layoutParams as? FrameLayout.LayoutParams
        lp1?.let {
            val int = margin.toInt()
            it.setMargins(int, int, int, int)
            holder.getView<HwCardView>(R.id.tab_card_view).layoutParams = it
        }
        // 首页总是选中的状况
        if (isForumHomePage(currentPos)) {
            holder.getViewOrNull<View>(R.id.tab_image_view)?.also { view ->
                if (currentTabIndex == holder.layoutPosition) {
                    view.setBackgroundResource(R.color.game_accent)
                } else {
                    view.setBackgroundResource(R.color.color_white_p_80)
                }
            }
        }
    }

    /**
     * 点击或者滑动的时候
     *
     * @param progress      选中或者取消选中的动画带来的百分比
     * @param position      需要改变的位置
     * @param trackView     找到当前位置的view
     * @param selectColor   选中状态
     * @param defColor      默认状态
     */
    private fun updateTabImageViewBackground(progress: Float, position: Int, trackView: View?, selectColor: Int, defColor: Int) {
        // Acts only on the home entry, and does nothing when trackView is null (for example, when
        // the tab is off screen). The color flips at progress 0.9 rather than blending.
        if (!isForumHomePage(position)) {
            return
        }
        trackView?.also {
            val view = it.findViewById<View>(R.id.tab_image_view)
            if (view != null) {
                view.setBackgroundResource(if (progress > 0.9F) selectColor else defColor)
            }
        }
    }

    /**
     * Returns false for -1 and for any out-of-range position.
     */
    fun isForumHomePage(position: Int): Boolean {
        return data.getOrNull(position)?.isForumHomePage == true
    }

    /**
     * Only updates the fields; items already bound keep their old sizes until they are rebound or
     * animated again.
     */
    fun refreshTabWidth() {
        tabIconHeight = getTabHeight()
        selectedIconSize = getIconSize(true)
        unselectedIconSize = getIconSize(false)
        selectedTabCorners = getTabRadius(true)
        unselectedTabCorners = getTabRadius(false)
    }

    /**
     * Stores the position without notifying; the caller must trigger a rebind or payload refresh,
     * or drive tabAnimator.
     */
    fun setSelectTabIndex(position: Int) {
        currentTabIndex = position
    }

    /**
     * tab 的美化动画
     * @param progress 动画百分比，0f~1f
     * @param selectedIndex 选中位置
     * @param previousIndex 取消选中位置
     */
    fun tabAnimator(progress: Float, selectedIndex: Int, previousIndex: Int, isClick: Boolean = false) {
        // When both indexes are equal, progress is forced to 1 so the tab jumps to its selected
        // state, and lastView stays null so no tab is shrunk.
        val progressF = if (previousIndex == selectedIndex) 1f else progress
        // Snaps progress below 0.05 to 0 and at or above 0.95 to 1, so the ends of a drag land
        // exactly on the static state from setViewSelectedState.
        val animProgress = if (progressF <= 0.05f) 0f else if (progressF >= 0.95F) 1f else progressF
        // Example: with 44dp and 36dp icons at progress 0.5, sizeDiffer is 4dp, so the previous
        // tab shrinks to 40dp while the current one grows to 40dp.
        val sizeDiffer = (selectedIconSize - unselectedIconSize) * animProgress
        val lastView = if (previousIndex != selectedIndex) recyclerView.layoutManager?.findViewByPosition(previousIndex) else null
        // findViewByPosition returns null for tabs not laid out; every later step is null-safe, so
        // off-screen tabs are left to convert on their next bind.
        val currentView = recyclerView.layoutManager?.findViewByPosition(selectedIndex)
        val topMargin = topDiffer.toFloat() * animProgress
        val lastIconView = lastView?.findViewById<View>(R.id.item_inner_layout)
        lastIconView?.layoutParams?.let {
            val lp = it as? RelativeLayout.LayoutParams ?: return@let
            lp.width = (selectedIconSize - sizeDiffer).toInt()
            lp.height = (selectedIconSize - sizeDiffer).toInt()
            lp.topMargin = (topDiffer - topMargin).toInt()
            lastIconView.layoutParams = lp
        }
        val currentIconView = currentView?.findViewById<View>(R.id.item_inner_layout)
        currentIconView?.layoutParams?.let {
            val lp = it as? RelativeLayout.LayoutParams ?: return@let
            lp.width = (unselectedIconSize + sizeDiffer).toInt()
            lp.height = (unselectedIconSize + sizeDiffer).toInt()
            lp.topMargin = topMargin.toInt()
            currentIconView.layoutParams = lp
        }
        val cornersDiffer = (selectedTabCorners - unselectedTabCorners) * animProgress
        // Example with radii of 12, 8 and a difference of 2: at progress 0.5, cornersDiffer is 2,
        // so lastRadius is 12-2-1=9 and currentRadius is 8+2-1=9. At progress 1 they reach 8 and
        // 10, the same values setViewSelectedState gives.
        val lastRadius = selectedTabCorners - cornersDiffer - (1 - animProgress) * tabCornersDiffer
        lastIconView?.findViewById<HwCardView>(R.id.tab_card_view)?.radius = lastRadius
        val currentRadius = unselectedTabCorners + cornersDiffer - animProgress * tabCornersDiffer
        currentIconView?.findViewById<HwCardView>(R.id.tab_card_view)?.radius = currentRadius
        // The frames cross-fade: the previous frame's alpha follows 1-progress and the new one
        // follows progress, while each radius moves toward its target.
        lastIconView?.findViewById<View>(R.id.frame_view)?.foreground = getTabSelectFrame(previousIndex, selectedTabCorners - cornersDiffer, 1 - animProgress)
        currentIconView?.findViewById<View>(R.id.frame_view)?.foreground = getTabSelectFrame(selectedIndex, unselectedTabCorners + cornersDiffer, animProgress)
        // The card inset grows from 0 to tabFrameMargins on the new tab and shrinks on the old
        // one; the home entry always keeps 0.
        val marginPX = tabFrameMargins * animProgress
        val lastCardView = lastIconView?.findViewById<HwCardView>(R.id.tab_card_view)
        lastCardView?.layoutParams?.let {
            val lp = it as? FrameLayout.LayoutParams ?: return@let
            val margin = if (isForumHomePage(previousIndex)) 0f else tabFrameMargins - marginPX
            lp.setMargins(margin.toInt(), margin.toInt(), margin.toInt(), margin.toInt())
            lastCardView.layoutParams = lp
        }
        val newCardView = currentIconView?.findViewById<HwCardView>(R.id.tab_card_view)
        newCardView?.layoutParams?.let {
            val lp = it as? FrameLayout.LayoutParams ?: return@let
            val margin = if (isForumHomePage(selectedIndex)) 0f else marginPX
            lp.setMargins(margin.toInt(), margin.toInt(), margin.toInt(), margin.toInt())
            newCardView.layoutParams = lp
        }
        // 红标变小，快到头的时候才小
        if (animProgress >= 0.9F) {
            val lastRedDotV = lastIconView?.findViewById<View>(R.id.tab_red_dot)
            val lastRedDotLP = lastRedDotV?.layoutParams as? FrameLayout.LayoutParams
            lastRedDotLP?.rightMargin = AppContext.appContext.resources.getDimensionPixelOffset(R.dimen.compat_margin_padding_m_2dp)
            lastRedDotLP?.topMargin = AppContext.appContext.resources.getDimensionPixelOffset(R.dimen.compat_margin_padding_m_2dp)
            val currentRedDotV = currentIconView?.findViewById<View>(R.id.tab_red_dot)
            val currentRedDotLP = currentRedDotV?.layoutParams as? FrameLayout.LayoutParams
            currentRedDotLP?.rightMargin = AppContext.appContext.resources.getDimensionPixelOffset(R.dimen.compat_margin_padding_m_1dp)
            currentRedDotLP?.topMargin = AppContext.appContext.resources.getDimensionPixelOffset(R.dimen.compat_margin_padding_m_1dp)
        }
        // The home background swap is skipped only when a click selects the home tab. In every
        // other case both positions are passed, and each call is a no-op unless that position is
        // the home entry.
        if (!isClick || !isForumHomePage(selectedIndex)) {
            updateTabImageViewBackground(animProgress, previousIndex, lastView, R.color.color_white_p_80, R.color.game_accent)
            updateTabImageViewBackground(animProgress, selectedIndex, currentView, R.color.game_accent, R.color.color_white_p_80)
        }
    }

}
