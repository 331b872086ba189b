/*
 * Binds the reservation-history note, with two forms chosen by whether the item has app info. With
 * app info, it is a compact wrap-content tip in tertiary colour. Without it, it is a full-height
 * empty state with the illustration, in secondary colour. Both texts are formatted with
 * reserveDys, and the caller supplies the view type.
 */
package com.hihonor.gamecenter.bu_mine.itemprovider

import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_mine.R

class HistoryReserveTipItemProvider(override val itemViewType: Int) : BaseItemProvider<AssemblyInfoBean>() {

    /**
     * Day count inserted into both tip strings as a format argument; changing it changes both
     * messages.
     */
    private val reserveDys = 30

    override val layoutId: Int
        get() {
            return R.layout.history_reserve_empty
        }

    override fun convert(helper: BaseViewHolder, item: AssemblyInfoBean) {
        // The row is disabled in both forms, so it does not act as a clickable item.
        helper.itemView.isEnabled = false
        if (item.appInfo != null) {
            // Non-null app info hides the illustration and uses the compact tip form.
            helper.setGone(R.id.iv_reserve_empty, true)
            // New params are set on every bind, so a recycled view switches cleanly between
            // wrap-content and match-parent heights.
            helper.getView<View>(R.id.ll_reserve_empty).layoutParams =
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            helper.setText(R.id.tv_reserve_tip, context.resources?.getString(R.string.history_reserve_tip, reserveDys))
            helper.setTextColorRes(R.id.tv_reserve_tip, R.color.magic_color_text_tertiary)
            helper.getView<View>(R.id.tv_reserve_tip).setPadding(
                0,
                0,
                context.resources.getDimensionPixelOffset(R.dimen.magic_dimens_element_vertical_middle_2),
                0
            )
        } else {
            // Null app info shows the illustration and lets the container fill the parent as an
            // empty page.
            helper.setGone(R.id.iv_reserve_empty, false)
            helper.getView<View>(R.id.ll_reserve_empty).layoutParams =
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            helper.setText(R.id.tv_reserve_tip, context.resources?.getString(R.string.history_reserve_empty_tip, reserveDys))
            helper.setTextColorRes(R.id.tv_reserve_tip, R.color.magic_color_text_secondary)
            helper.getView<View>(R.id.tv_reserve_tip).setPadding(
                0,
                0,
                context.resources.getDimensionPixelOffset(R.dimen.magic_dimens_element_vertical_middle),
                0
            )
        }
    }
}
