/*
 * A concrete horizontal-scroll card with view type 10. It clears the child list padding when a
 * width is set, shows a personalised title only on Wi-Fi, and treats the default card-view colour
 * as not immersive.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper

open class SimpleHScrollItemProvider : SimpleHScrollBaseItemProvider() {

    override val itemViewType: Int get() {
        return 10
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        val width = item.width
        // A nonzero width removes all padding from the child list.
        if (width != 0) {
            getChildRv(viewHolder)?.setPadding(0, 0, 0, 0)
        }
        // The personalised title is used only on Wi-Fi and only when it is non-empty. Otherwise
        // the assembly name set by the base class is kept.
        val title = if (!NetworkHelper.isWifiNetWork() ||
            item.personalizationTitle.isNullOrEmpty()
        ) {
            item.assName
        } else {
            item.personalizationTitle
        }
        viewHolder.getViewOrNull<TextView>(R.id.tv_title)?.text = title
    }

    /**
     * If immersiveColor equals magic_color_bg_cardview, the card counts as not immersive. The
     * sale-info background can then show, and plain badges can still be cleared.
     */
    override fun isAtImmersive(): Boolean {
        val defaultCardViewColor = AppContext.getColor(R.color.magic_color_bg_cardview)
        val currentImmersiveColor = immersiveColor

        return currentImmersiveColor != 0 && currentImmersiveColor != defaultCardViewColor
    }
}
