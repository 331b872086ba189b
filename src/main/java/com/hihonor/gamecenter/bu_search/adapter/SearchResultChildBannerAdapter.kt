/*
 * Sizes each search result banner card so that the visible number of cards fills the screen width.
 * It reuses the home banner adapter but has its own item layout and margin rules.
 */
package com.hihonor.gamecenter.bu_search.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.HomeChildBannerAdapter
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

class SearchResultChildBannerAdapter : HomeChildBannerAdapter() {

    /**
     * Returns the inside-banner item layout from the base module's resources.
     */
    override fun createLayout(): Int {
        return R.layout.item_home_child_banner_inside
    }

    override fun setLayoutParams(itemView: View) {
        val screenWidth: Int = SizeHelper.getScreenWidth(itemView.context)
        val visibleItemCount = getVisibleItemCount()

        // Worked example for two cards: with screenWidth 1080, dp24 at 72 and dp8 at 24, the width
        // is (1080 - 72 - 72 - 24) / 2 = 456, and integer division drops any remainder.
        val bannerWidth = when(visibleItemCount){
            1 -> {  //单卡全屏
                screenWidth - dp24 - dp24
            }
            2 -> {  //如果是两卡,每个卡片宽 = (屏幕宽 -页面左右边距24dp -卡片间间距8dp)/2
                (screenWidth - dp24 - dp24 - dp8) / 2
            }
            // With three cards, both column item paddings are also taken out, and the width is
            // divided by three.
            3 -> {
                (screenWidth - dp24 - dp24 - 2 * UIColumnHelper.getColumnItemPaddingWidth(UIColumnHelper.columnType) - dp8) / 3
            }
            else -> {
                // Any other count, zero included, falls back to the single-card width.
                screenWidth - dp24 - dp24
            }
        }
        val layoutParams = itemView.layoutParams
        layoutParams.width = bannerWidth
        // Margins are set only on RecyclerView layout params. Two or more cards put half of dp8 on
        // each side, while a single card gets dp12 on both sides.
        if (layoutParams is RecyclerView.LayoutParams) {
            if (visibleItemCount>1){
                layoutParams.marginStart = dp8/2
                layoutParams.marginEnd = dp8/2
            }else{
                layoutParams.marginStart = dp12
                layoutParams.marginEnd = dp12
            }
        }
    }
}
