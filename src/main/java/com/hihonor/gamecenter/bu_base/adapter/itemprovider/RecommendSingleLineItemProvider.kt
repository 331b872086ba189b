/*
 * A single-line list item with clicks turned off, whose divider and background depend on the
 * column count from UIColumnHelper. In a two-column layout both items of the first row lose their
 * divider, and every item loses its background.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import android.graphics.drawable.Drawable
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper

class RecommendSingleLineItemProvider : SingleLineItemProvider() {

    override fun enableClick(): Boolean = false

    override fun updateLineView(helper: BaseViewHolder) {
        // && binds tighter than ||, so position 0 hides its line in any layout, and position 1
        // hides it only when there are two columns.
        if (helper.layoutPosition == 0 || UIColumnHelper.getColumnCount() == 2 && helper.layoutPosition == 1) {
            helper.setGone(R.id.line_view, true)
        } else {
            helper.setGone(R.id.line_view, false)
        }
    }

    override fun setItemBackground(helper: BaseViewHolder, bg: Drawable?) {
        // With any count other than 2, the parent class sets the background, so bg may still be
        // applied there.
        if (UIColumnHelper.getColumnCount() != 2) {
            super.setItemBackground(helper, bg)
        } else {
            helper.itemView.background = null
        }
    }
}
