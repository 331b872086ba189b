/*
 * Shows a community resource block as a titled card with a child list inside it, padded by the
 * layout column width horizontally and by a 10dp dimension vertically. The padding and layout
 * manager overrides are hooks that the base provider calls while building the child list. bindItem
 * then sets the title, text colour and card background according to the item style. When blur is
 * on, the child list's background is made transparent once at recycler setup and again after each
 * bind, because bindItem installs a new background drawable.
 */
package com.hihonor.gamecenter.bu_base.adapter.community.itemprovider

import android.graphics.drawable.Drawable
import android.util.Size
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.base_net.bean.ResourcePositionBean
import com.hihonor.gamecenter.base_ui.layoutManager.WrapLinearLayoutManager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.databinding.CommunityItemProviderCommonHScrollBinding
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.hnblurswitch.widget.HnBlurSwitch
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView

class CommunityNewsTextHScrollItemProvider @JvmOverloads constructor(itemStyle: Int = 0) : CommunityBaseItemProvider<BaseCommunityAssBean, CommunityItemProviderCommonHScrollBinding>(
    itemStyle
) {
    override val itemViewType: Int get() {
        return 3
    }

    override fun initChildRecycler(viewHolder: BaseViewHolder, viewType: Int) {
        super.initChildRecycler(viewHolder, viewType)
        val recyclerView = viewHolder.getViewOrNull<View>(R.id.recycler_view_child)
        // Attaches the blur switch to the child list itself, which is the same view that bindItem
        // later gives a card background.
        if (recyclerView != null && isBlurEnabled()) {
            recyclerView.getBackground().setAlpha(0)
            val hnBlurSwitch = HnBlurSwitch(recyclerView.getContext(), recyclerView,
                103
            )
            hnBlurSwitch.setContainerBlurParm(false)
            hnBlurSwitch.setViewBlurEnable(true)
        }
    }

    /**
     * Both entries of the returned Size are the column width read from UIColumnHelper.
     */
    override fun getHorizontalPadding(hwRecyclerView: HwRecyclerView): Size {
        val instance: UIColumnHelper = UIColumnHelper
        val columnWidth: Int = instance.getColumnWidth()
        return Size(columnWidth, instance.getColumnWidth())
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return WrapLinearLayoutManager(getContext(), 1, false)
    }

    override fun getVerticalPadding(hwRecyclerView: HwRecyclerView): Size {
        // The 10dp dimension, resolved to whole pixels, is used for both entries.
        val dpToPx: Int = AppContext.instance.getResources().getDimensionPixelOffset(R.dimen.compat_margin_padding_10dp)
        return Size(dpToPx, dpToPx)
    }

    override val layoutId: Int get() {
        return R.layout.community_item_provider_common_h_scroll
    }

    override fun bindItem(
        baseViewHolder: BaseViewHolder,
        communityItemProviderCommonHScrollBinding: CommunityItemProviderCommonHScrollBinding,
        baseCommunityAssBean: BaseCommunityAssBean
    ) {
        super.bindItem(baseViewHolder, communityItemProviderCommonHScrollBinding, baseCommunityAssBean)
        // Items that are not ResourcePositionBean keep only the base binding, so no title, colour
        // or background is set for them.
        if (baseCommunityAssBean !is ResourcePositionBean) {
            return
        }
        val textView = baseViewHolder.getViewOrNull<TextView>(R.id.tv_title)
        val view = baseViewHolder.getViewOrNull<View>(R.id.recycler_view_child)
        val textView2 = baseViewHolder.getViewOrNull<TextView>(R.id.tv_more)
        // The more link is hidden on every bind of this block, whatever the item holds.
        if (textView2 != null) {
            textView2.setVisibility(View.GONE)
        }
        val resourcePositionBean = baseCommunityAssBean as ResourcePositionBean
        // A null or empty resource name hides the whole title layout instead of showing a blank
        // title.
        if (!resourcePositionBean.getResourceName().isNullOrEmpty()) {
            communityItemProviderCommonHScrollBinding.layoutTitle.setVisibility(View.VISIBLE)
            if (textView != null) {
                textView.setText(resourcePositionBean.getResourceName())
            }
        } else {
            communityItemProviderCommonHScrollBinding.layoutTitle.setVisibility(View.GONE)
        }
        // Style 0 uses primary text on the regular card background. Any other style value uses
        // inverse text on the immersive background.
        if (getItemStyle() == 0) {
            if (textView != null) {
                textView.setTextColor(AppContext.getColor(R.color.magic_color_text_primary))
            }
            if (view != null) {
                view.setBackgroundResource(R.drawable.card_layout_single_background)
            }
        } else {
            if (textView != null) {
                textView.setTextColor(AppContext.getColor(R.color.magic_primary_inverse))
            }
            if (view != null) {
                view.setBackgroundResource(R.drawable.card_layout_single_background_immersive)
            }
        }
        // This must run after setBackgroundResource above, because that call replaces the drawable
        // whose alpha initChildRecycler set to 0. Without it, the new card background would be
        // drawn at full alpha.
        if (isBlurEnabled()) {
            val background: Drawable? = view?.getBackground()
            if (background != null) {
                background.setAlpha(0)
            }
        }
        DeviceCompatUtils.adjustLayout(communityItemProviderCommonHScrollBinding.recyclerViewChild)
    }
}
