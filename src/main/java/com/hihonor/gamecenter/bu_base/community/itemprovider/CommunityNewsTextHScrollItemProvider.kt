/*
 * Binds a resource-position card whose title strip shows the bean's resourceName and whose child
 * list is laid out as a vertical linear list. The "more" link is always hidden. When blur is on,
 * the child list gets a transparent background and a HnBlurSwitch once per holder, and its alpha
 * is cleared again on every bind. The base provider receives the layout manager and paddings from
 * the provide* overrides, and items that are not ResourcePositionBean get only the base binding.
 */
package com.hihonor.gamecenter.bu_base.community.itemprovider

import android.annotation.SuppressLint
import android.util.Size
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.base_net.bean.ResourcePositionBean
import com.hihonor.gamecenter.base_ui.layoutManager.WrapLinearLayoutManager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedOnTouchListener
import com.hihonor.gamecenter.bu_base.databinding.CommunityItemProviderCommonHScrollBinding
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper.getPxFromDp
import com.hihonor.uikit.hnblurswitch.widget.HnBlurSwitch
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

class CommunityNewsTextHScrollItemProvider :
    CommunityBaseItemProvider<BaseCommunityAssBean, CommunityItemProviderCommonHScrollBinding>() {


    private val TAG = "CommunityNewsTextHScrollItemProvider"
    /**
     * View type 3 lets the multi-type adapter route rows to this provider, so it has to differ
     * from the values other providers return.
     */
    override val itemViewType: Int get() {
        return 3
    }

    override val layoutId: Int get() {
        return R.layout.community_item_provider_common_h_scroll
    }

    override fun isNeedPressing(): Boolean {
        return true
    }

    override fun convert(
        viewHolder: BaseViewHolder,
        binding: CommunityItemProviderCommonHScrollBinding,
        item: BaseCommunityAssBean
    ) {
        // The base binding runs first, then any item that is not a ResourcePositionBean stops here
        // with the card left as the base set it.
        super.convert(viewHolder, binding, item)
        if (item !is ResourcePositionBean) return

        viewHolder.getViewOrNull<TextView>(R.id.tv_more)?.visibility = View.GONE
        item.apply {
            // Both branches set visibility explicitly because holders are recycled: a bar hidden
            // for a nameless item must be shown again for a named one.
            if (resourceName.isNullOrEmpty()) {
                binding.clTitle.visibility = View.GONE
            } else {
                binding.clTitle.visibility = View.VISIBLE
                binding.layoutMore.tvTitle.text = resourceName
            }
        }
        if (isBlurAbilityOn) {
            // This is a null-safe call, so a child list without a background is skipped rather
            // than failing.
            binding.recyclerViewChild.background?.alpha = 0
        }
        // The region adjustment runs on every bind, not only at creation.
        DeviceCompatUtils.regionCompat(binding.recyclerViewChild)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        //  模糊背景
        viewHolder.getViewOrNull<View>(R.id.recycler_view_child)?.apply {
            if (isBlurAbilityOn) {
                background.alpha = 0
                val hbs = HnBlurSwitch(context, this, 103)
                hbs.setContainerBlurParm(false)
                hbs.setViewBlurEnable(true)
            }
        }
        // The touch listener is attached once per holder; if no HwRecyclerView with this id
        // exists, only a warning is logged.
        viewHolder.getViewOrNull<HwRecyclerView>(R.id.recycler_view_child)?.apply {
            setOnTouchListener(AssemblyPressedOnTouchListener())
        } ?: GCLog.w(TAG, "ImageView with id icon_image not found in the layout.")
    }

    public override fun provideChildRvLayoutManager(): RecyclerView.LayoutManager {
        return WrapLinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    /**
     * The same pixel value fills both fields of the Size.
     */
    public override fun provideChildRvHPadding(rvChild: HwRecyclerView): Size {
        val pxFromDp = getPxFromDp(R.dimen.magic_dimens_max_start)
        return Size(pxFromDp, pxFromDp)
    }

    public override fun provideChildRvVPadding(rvChild: HwRecyclerView): Size {
        // getDimensionPixelOffset converts the 10dp dimen to whole pixels by truncating.
        val padding =
            AppContext.appContext.resources.getDimensionPixelOffset(R.dimen.compat_margin_padding_10dp)
        return Size(padding, padding)
    }

}
