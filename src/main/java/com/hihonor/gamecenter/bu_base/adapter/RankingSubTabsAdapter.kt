/*
 * Renders rank tabs as text labels whose color, size and bottom padding depend on whether the row
 * is selected and whether the inverse (white) palette is on. During convert, selectorPosition is
 * compared with each holder's layoutPosition. notifySelectorPosition moves the selection, redraws
 * every row and scrolls to the new tab. setWhiteTextColor only sets a flag, so the change appears
 * on the next rebind.
 */
package com.hihonor.gamecenter.bu_base.adapter

import android.annotation.SuppressLint
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.RankInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.hwtextview.widget.HwTextView

class RankingSubTabsAdapter :
    BaseQuickAdapter<RankInfoBean, BaseViewHolder>(R.layout.item_ranking_sub_tab) {
    var selectorPosition: Int = 0
    private var isWhiteTextColor: Boolean = false

    override fun convert(holder: BaseViewHolder, item: RankInfoBean) {
        holder.getViewOrNull<HwTextView>(R.id.tv_sub_indicator)?.apply {
            this.text = item.rankName
            val primaryColor: Int
            val textColor: Int
            // A selected tab uses the primary color and the others use the secondary color, both
            // taken from either the inverse set or the normal set.
            if (isWhiteTextColor) {
                primaryColor = R.color.magic_primary_inverse
                textColor = R.color.magic_text_secondary_inverse
            } else {
                primaryColor = R.color.magic_color_text_primary
                textColor = R.color.magic_color_text_secondary
            }
            val isSelector = selectorPosition == holder.layoutPosition
            setTextColor(
                ContextCompat.getColor(
                    AppContext.appContext,
                    if (isSelector) primaryColor else textColor
                )
            )
            // Sizes are given in pixels because getDimension already resolves the dimension
            // resource to pixels.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                AppContext.appContext.resources.getDimension(
                    if (isSelector) R.dimen.magic_text_size_subtitle2 else R.dimen.magic_text_size_body3
                )
            )
            // A selected tab gets dp_3 bottom padding and the others get dp_4.
            if (isSelector) {
                setPadding(0, 0, 0, AppContext.getDimension(R.dimen.dp_3).toInt())
            } else {
                setPadding(0, 0, 0, AppContext.getDimension(R.dimen.dp_4).toInt())
            }
        }
    }

    fun setWhiteTextColor(isWhiteTextColor: Boolean) {
        this.isWhiteTextColor = isWhiteTextColor
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifySelectorPosition(position: Int) {
        // Both the old and the new selected rows change style, so every row is refreshed.
        selectorPosition = position
        notifyDataSetChanged()
        // Posting defers the scroll to a later pass on the main thread instead of running it
        // during the notify call.
        recyclerView.post {
            recyclerView.scrollToPosition(position)
        }
    }
}
