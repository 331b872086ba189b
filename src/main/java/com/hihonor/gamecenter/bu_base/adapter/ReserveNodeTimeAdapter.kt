/*
 * Binds date titles into tab views and highlights the row at one selected position. With style 0
 * the selected row gets the "selected" background and accent text color, and other rows get the
 * normal background and primary color. With any other style only the background changes with
 * selection, and text always uses the inverse color. Calling select() stores a new position and
 * rebinds every row, and convert() compares each row's layout position with it.
 */
package com.hihonor.gamecenter.bu_base.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.ReserveNodeTitleItemData
import com.hihonor.gamecenter.base_ui.view.CustomFontTabView
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.databinding.ItemChildTimelineBinding
import com.hihonor.gamecenter.com_utils.utils.AppContext

/**
 * @ClassName ReserveNodeTimeAdapter
 * @Desc     日期适配器
 */
class ReserveNodeTimeAdapter(var itemStyle: Int = 0) :
    BaseDataBindingAdapter<ReserveNodeTitleItemData, ItemChildTimelineBinding>(
        R.layout.item_child_node_time
    ), LoadMoreModule {

    /**
     * Starts at 0, so the first row shows as selected before select() is ever called.
     */
    private var mSelectPosition = 0

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ReserveNodeTitleItemData) {

        val titleTv = holder.getView<CustomFontTabView>(R.id.tv_title)
        titleTv.setText(item.date)
        // Compares against the row's current layout position, so a row that moves is
        // re-highlighted on its next bind.
        val select = mSelectPosition == holder.layoutPosition
        titleTv.setSelect(select)

        if (itemStyle == 0) {
            titleTv.setBackgroundResource(
                if (select) {
                    R.drawable.reserve_node_date_selected_bg
                } else {
                    R.drawable.reserve_node_date_normal_bg
                }
            )

            titleTv.setTextColor(
                AppContext.getColor(
                    if (
                        select
                    ) {
                        R.color.game_accent
                    } else {
                        R.color.textColorPrimary
                    }
                )
            )
        } else {
            // Any nonzero itemStyle takes this branch, where only the background reflects
            // selection.
            titleTv.setBackgroundResource(
                if (select) {
                    R.drawable.reserve_node_date_immersive_selected_bg
                } else {
                    R.drawable.reserve_node_date_immersive_normal_bg
                }
            )

            titleTv.setTextColor(
                AppContext.getColor(
                    R.color.magic_primary_inverse
                )
            )
        }
    }

    fun select(select: Int) {
        // Repeating the current position is ignored, so rows are not redrawn needlessly.
        if (select != mSelectPosition) {
            mSelectPosition = select
            // A full refresh is used because the previously highlighted row must also lose its
            // highlight, and its position is not kept.
            notifyDataSetChanged()
        }
    }
}
