/*
 * Plain horizontal-scroll child item with its own layout and view type 10, whose immersive check
 * compares colours.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.utils.AppContext

open class SimpleHScrollChildItemProvider : SimpleHScrollBaseChildItemProvider() {

    override val layoutId: Int get() {
        return R.layout.item_child_simple_h_scroll
    }

    override val itemViewType: Int get() {
        return 10
    }

    override fun isAtImmersive(): Boolean {
        // 应该和 卡片背景色保持一致
        val bgCardColor = AppContext.getColor(R.color.magic_color_bg_cardview)
        val immersiveColor = this.immersiveColor
        // Example: an immersiveColor of 0, or one equal to magic_color_bg_cardview, gives false.
        return immersiveColor != 0 && immersiveColor != bgCardColor
    }
}
