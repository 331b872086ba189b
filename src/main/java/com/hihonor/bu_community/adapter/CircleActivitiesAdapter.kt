/*
 * Sets each item's horizontal margins by list position so the outer edges get 12dp and
 * neighbouring items are 8dp apart.
 */
package com.hihonor.bu_community.adapter

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.bu_community.databinding.ItemCircleActivitiesBinding
import com.hihonor.gamecenter.bu_base.adapter.BaseDataBindingAdapter
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

class CircleActivitiesAdapter :
    BaseDataBindingAdapter<String, ItemCircleActivitiesBinding>(R.layout.item_circle_activities) {

    override fun convert(
        holder: BaseViewHolder,
        binding: ItemCircleActivitiesBinding,
        item: String
    ) {
        val lp = holder.itemView.layoutParams
        // The as? cast yields null when the item view's layout params are not RecyclerView ones,
        // and every margin write below is then skipped.
        val params = lp as? RecyclerView.LayoutParams
        // With one item both sides get 12dp. With three items, position 0 gets start 12dp and end
        // 8dp, position 1 gets 0 and 8dp, and position 2 gets 0 and 12dp. Each gap therefore gets
        // a single 8dp.
        if (data.size == 1) {
            params?.marginStart = SizeHelper.dp2px(12f)
            params?.marginEnd = SizeHelper.dp2px(12f)
        } else if (holder.layoutPosition == 0) {
            params?.marginStart = SizeHelper.dp2px(12f)
            params?.marginEnd = SizeHelper.dp2px(8f)
        } else if (holder.layoutPosition < data.size -1) {
            params?.marginStart = 0
            params?.marginEnd = SizeHelper.dp2px(8f)
        } else {
            params?.marginStart = 0
            params?.marginEnd = SizeHelper.dp2px(12f)
        }
        holder.itemView.layoutParams = params
    }
}
