/*
 * Binds timeline titles and colors the row at lastSelect with the sub-tab color, and all other
 * rows with the primary color. select() switches the highlight by sending two partial updates with
 * Int payloads: -1 for the old row and 1 for the new one. The payload overload of convert() then
 * recolors only those rows without setting the title text again. Full binds and payload binds both
 * depend on lastSelect having been updated by select().
 */
package com.hihonor.gamecenter.bu_base.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.ReserveTitleItemData
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.databinding.ItemChildTimelineBinding
import com.hihonor.uikit.hwtextview.widget.HwTextView

/**
 * @ClassName ReserveTimeLineAdapter
 * @Desc     时间线标题适配器
 */
class ReserveTimeLineAdapter :
    BaseDataBindingAdapter<ReserveTitleItemData, ItemChildTimelineBinding>(
        R.layout.item_child_timeline
    ), LoadMoreModule {

    /**
     * Starts at 0, so the first row is highlighted until select() moves it.
     */
    private var lastSelect = 0

    override fun convert(
        holder: BaseViewHolder,
        item: ReserveTitleItemData,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)

        if (payloads.isNotEmpty()) {

            // Only the last payload is read, as it reflects the latest select(), and it must be an
            // Int or the cast throws.
            when (payloads.last() as Int) {
                // Payload 1 marks the newly selected row, and -1 (or any other Int) restores the
                // normal color.
                1 -> {
                    holder.getView<HwTextView>(R.id.tv_title)
                        .setTextColor(context.getColor(R.color.color_sub_tab_text))
                }

                else -> {
                    holder.getView<HwTextView>(R.id.tv_title)
                        .setTextColor(context.getColor(R.color.textColorPrimary))
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ReserveTitleItemData) {
        val view: TextView = holder.getView<HwTextView>(R.id.tv_title)
        view.text = item.title
        // Checked on full binds, so a freshly bound row still matches the selection set earlier by
        // select().
        if (lastSelect == holder.layoutPosition) {
            view.setTextColor(context.getColor(R.color.color_sub_tab_text))
        } else {
            view.setTextColor(context.getColor(R.color.textColorPrimary))
        }
    }

    fun select(select: Int) {
        if (select != this.lastSelect) {
            // The old row must be notified before lastSelect is overwritten, or its index is lost
            // and it keeps the highlight.
            notifyItemChanged(lastSelect, -1)
            this.lastSelect = select
            notifyItemChanged(lastSelect, 1)
        }
    }
}
