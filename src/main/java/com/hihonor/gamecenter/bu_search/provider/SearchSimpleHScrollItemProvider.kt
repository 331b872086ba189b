/*
 * Binds a search result card made of a title and a horizontally scrolling child list of apps. The
 * provide overrides supply the child list's horizontal layout manager, start-aligned snapping and
 * item spacing. providerChildListData turns one card bean into one child bean per app, copying the
 * card's shared fields onto each. convert runs the base binding first, then styles the card by its
 * cardType, sets the title and resets the child list's scroll position.
 */
package com.hihonor.gamecenter.bu_search.provider

import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.bu_base.widget.StartSnapHelper
import com.hihonor.gamecenter.bu_base.widget.decoration.LinearCommonDecoration
import com.hihonor.gamecenter.bu_search.R
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

open class SearchSimpleHScrollItemProvider(
    private val type: Int = 0
) : SearchItemProvider() {
    companion object {
        private const val MIN_SIZE_PHONE_SHOW = 5
        private const val MIN_SIZE_PAD_SHOW = 9
        private const val TAG = "SearchSimpleHScrollItemProvider"
    }

    override val layoutId: Int get() {
        return R.layout.item_search_hot_apps_scroll
    }

    override val itemViewType: Int get() {
        return 10
    }

    override fun isNeedPressing(): Boolean = true

    override fun needAddScrollListener(): Boolean = true

    override fun provideChildRvLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    override fun provideItemDecoration(): RecyclerView.ItemDecoration? {
        // Any nonzero constructor type gives the child list the middle horizontal element insets
        // at both ends. The default of 0 uses the max start and end insets instead.
        return if (type != 0) {
            LinearCommonDecoration(context.resources.getDimensionPixelSize(R.dimen.compat_margin_padding_10dp),
                context.resources.getDimensionPixelSize(R.dimen.compat_width_height_0dp),
                context.resources.getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_middle_2),
                context.resources.getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_middle_2)
            )
        } else {
            LinearCommonDecoration(context.resources.getDimensionPixelSize(R.dimen.compat_margin_padding_10dp),
                context.resources.getDimensionPixelSize(R.dimen.compat_width_height_0dp),
                context.resources.getDimensionPixelSize(R.dimen.magic_dimens_max_start),
                context.resources.getDimensionPixelSize(R.dimen.magic_dimens_max_end)
            )
        }
    }

    override fun providerChildRvSnapHelper(): SnapHelper {
        return StartSnapHelper()
    }

    override fun providerChildListData(
        item: SearchAssemblyInfoBean,
        data: MutableList<SearchAssemblyInfoBean>,
    ): List<SearchAssemblyInfoBean> {
        // The caller's list is cleared and refilled in place, so each call replaces what is in it.
        // An empty appList leaves the list empty.
        data.clear()
        item.appList.forEach {
            val gameChildInfoBean = SearchAssemblyInfoBean()
            gameChildInfoBean.assId = item.assId
            gameChildInfoBean.appInfo = it
            // Each child is tagged with this provider's own itemViewType rather than the card's.
            gameChildInfoBean.itemViewType = itemViewType
            gameChildInfoBean.itemTheme = item.itemTheme
            gameChildInfoBean.assName = item.assName
            gameChildInfoBean.type = item.type
            gameChildInfoBean.smallIcon = item.smallIcon
            // If the card has no small icon (smallIcon == 0), each child gets a fixed width
            // converted from 80dp. Any other smallIcon value leaves the width at 0.
            gameChildInfoBean.width = if (item.smallIcon == 0) {
                SizeHelper.getPxFromDp(com.hihonor.gamecenter.bu_base.R.dimen.compat_width_height_80dp)
            } else {
                0
            }
            data.add(gameChildInfoBean)
        }
        return data
    }

    override fun convert(viewHolder: BaseViewHolder, item: SearchAssemblyInfoBean) {
        super.convert(viewHolder, item)
        setItemCardBg(viewHolder, item)
        // On Wi-Fi, a non-empty personalizationTitle wins. If it is null or "", the title falls
        // back to assName. Off Wi-Fi, assName is always used.
        val assName = if (NetworkHelper.isWifiNetWork()) {
            item.personalizationTitle?.takeIf { it.isNotEmpty() } ?: item.assName
        } else {
            item.assName
        }
        viewHolder.getViewOrNull<TextView>(R.id.tv_title)?.text = assName
        // Returning to position 0 stops a recycled card from showing the horizontal offset left
        // over from the card it displayed before.
        viewHolder.getViewOrNull<HwRecyclerView>(R.id.recycler_view_child)?.scrollToPosition(0)
    }

    private fun getShowWithMinSize(): Int {
        // A device type of 1 selects the pad minimum of 9. Every other value selects the phone
        // minimum of 5.
        return if (HonorDeviceUtils.getDeviceType() == 1) {
            MIN_SIZE_PAD_SHOW
        } else {
            MIN_SIZE_PHONE_SHOW
        }
    }

    /**
     * 设置item卡片背景
     */
    fun setItemCardBg(helper: BaseViewHolder, item: AssemblyInfoBean) {
        // Assumes the card sits directly in a RecyclerView; any other layout params type makes
        // this cast throw. setLayoutParams changes these params in place, and writing them back
        // below applies the new margins.
        val cardLayoutParams = helper.itemView.layoutParams as RecyclerView.LayoutParams
        setLayoutParams(helper, cardLayoutParams, item.cardType)
        setItemViewDrawable(helper, getItemViewBg(item))
        helper.itemView.layoutParams = cardLayoutParams
    }

    open fun setLayoutParams(
        helper: BaseViewHolder,
        layoutParams: RecyclerView.LayoutParams,
        itemType: CardType
    ) {
        val margin =
            SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_vertical_middle_2)
        // Cards of any type other than NONE get their child list inset by margin on the left and
        // right, plus a large bottom gap. Overscroll and physical fling are also turned off for
        // that child list.
        if (itemType != CardType.NONE) {
            val rv = getChildRv(helper)

            if (rv != null) {
                // The child list's params are taken as either linear or constraint params. Any
                // other type makes the cast throw.
                val param = if (rv.layoutParams is LinearLayout.LayoutParams) {
                    (rv.layoutParams as LinearLayout.LayoutParams)
                } else {
                    rv.layoutParams as ConstraintLayout.LayoutParams
                }
                param.setMargins(
                    margin,
                    0,
                    margin,
                    SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_vertical_large)
                )
                rv.layoutParams = param
                rv.run {
                    enableOverScroll(false)
                    enablePhysicalFling(false)
                }
            }
        }

        // Only BOTTOM and SINGLE cards keep a bottom margin, which separates them from the next
        // card. TOP and MIDDLE are reset to zero. NONE and any other type leave the existing
        // margins untouched.
        when (itemType) {
            CardType.TOP -> layoutParams.setMargins(0, 0, 0, 0)
            CardType.MIDDLE -> layoutParams.setMargins(0, 0, 0, 0)
            CardType.BOTTOM -> layoutParams.setMargins(0, 0, 0, margin)
            CardType.SINGLE -> layoutParams.setMargins(0, 0, 0, margin)
            else -> {
            }
        }
    }
}
