/*
 * Binds TabMenuBean items to a row of labelled chips and tracks one highlighted position. Each
 * bind picks the text color and background in the same order: the selected position first, then
 * ranking-list page types, then the default. setSelectorPosition changes the highlight, redraws
 * every row and then scrolls that chip toward the center. Taps on a chip go to the adapter's own
 * item-click listener.
 */
package com.hihonor.gamecenter.module.newmain

import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_net.data.TabMenuBean
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.uikit.hwtextview.widget.HwTextView

class SubTabsIndicatorAdapter :
    BaseQuickAdapter<TabMenuBean, BaseViewHolder>(R.layout.item_sub_tabs_indicator) {

    /**
     * Starts at 0, so the first item looks selected until setSelectorPosition is called.
     */
    private var selectorPosition = 0

    override fun convert(holder: BaseViewHolder, item: TabMenuBean) {
        holder.getViewOrNull<HwTextView>(R.id.tv_sub_indicator)?.let {
            it.text = item.pageName
            // Selection wins over page type, so a ranking-list item in the selected slot still
            // gets game_accent.
            it.setTextColor(
                ContextCompat.getColor(
                    AppContext.appContext,
                    if (selectorPosition
                        == holder.layoutPosition
                    ) {
                        R.color.game_accent
                    } else {
                        if (item.pageType == ReportHomePageType.PAGE_TYPE_RANKING_LIST.code) {
                            R.color.magic_color_primary
                        } else {
                            R.color.magic_color_secondary
                        }
                    }
                )
            )
        }
        holder.getViewOrNull<LinearLayout>(R.id.item_container)?.also {
            // Follows the same precedence as the text color, so a chip's background and label
            // always match.
            it.setBackgroundResource(
                if (selectorPosition == holder.layoutPosition)
                    R.drawable.shape_third_tab_background_select
                else if (item.pageType == ReportHomePageType.PAGE_TYPE_RANKING_LIST.code)
                    R.drawable.shape_rank_tab_background_default
                else
                    R.drawable.shape_third_tab_background_default
            )
            // Reads layoutPosition and the listener at tap time, so the reported position follows
            // later moves and a listener set after binding still fires.
            it.setOnClickListener { _ ->
                getOnItemClickListener()?.onItemClick(
                    this@SubTabsIndicatorAdapter,
                    it,
                    holder.layoutPosition
                )
            }
        }
    }

    /**
     * 设置选中项
     * @param position Int
     */
    fun setSelectorPosition(position: Int) {
        selectorPosition = position
        // A full refresh restyles both the old and the new selected row, since the old position is
        // not kept.
        notifyDataSetChanged()
        // Centering is posted to run on a later message-loop turn, not during this call.
        recyclerView.post {
            RecyclerViewHelper.recyclerViewItemCenter(recyclerView, position)
        }
    }
}
