/*
 * Binds each second-level classification label to a list row. Each row shows the label's name and
 * an icon picked in rotation from six drawables by row position. It also gets a card background
 * that depends on its position and the item count, and only the last row gets an extra bottom
 * margin.
 */
package com.hihonor.gamecenter.bu_classification.oversea.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.response.ClassificationSecondResp
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.bu_classification.R

class OverseaSecondClassificationAdapter :
    BaseQuickAdapter<ClassificationSecondResp.LabelBean, BaseViewHolder>(
        R.layout.item_oversea_second_classification
    ) {

    private val mIcons = intArrayOf(
        R.drawable.icon_business_strategy,
        R.drawable.icon_cos_play,
        R.drawable.icon_action_shooting,
        R.drawable.icon_sports_racing,
        R.drawable.icon_leisure_puzzle,
        R.drawable.icon_board_game
    )

    override fun convert(holder: BaseViewHolder, item: ClassificationSecondResp.LabelBean) {
        holder.setText(R.id.tv_classification_name, item.labelName)

        // The icon index is position modulo 6, the size of mIcons; for example, position 7 gives
        // index 1, the cos-play icon, so icons repeat every six rows.
        holder.setImageResource(R.id.iv_classification_icon, mIcons[holder.layoutPosition % 6])
        CardStyleHelper.setListCardBackground(holder.itemView, holder.layoutPosition, getItemCount())
        var params: RecyclerView.LayoutParams =
            holder.itemView.getLayoutParams() as RecyclerView.LayoutParams
        // The bottom margin is set on every bind, back to 0 for rows that are not last, so a
        // recycled view that was last earlier does not keep its extra gap.
        params.setMargins(
            0,
            0,
            0,
            if (holder.layoutPosition == itemCount - 1) {
                context.resources.getDimension(R.dimen.magic_dimens_element_vertical_middle_2)
                    .toInt()
            } else {
                0
            }
        )
        holder.itemView.setLayoutParams(params)
    }
}
