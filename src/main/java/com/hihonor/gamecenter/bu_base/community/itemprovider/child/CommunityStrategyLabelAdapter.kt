/*
 * Adapter for strategy label tabs. Each ResourcePositionItemBean shows its tabs text, and its
 * isSelected value drives both the tab view's select state and the background drawable.
 * isImmersive swaps in the night backgrounds and fixes the text to the inverse color, whatever the
 * selection. Outside immersive mode, a selected label uses the accent color and an unselected one
 * uses the primary color.
 */
package com.hihonor.gamecenter.bu_base.community.itemprovider.child

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.bean.ResourcePositionItemBean
import com.hihonor.gamecenter.base_ui.view.CustomFontTabView
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.utils.AppContext

class CommunityStrategyLabelAdapter(val isImmersive: Boolean = false) :
    BaseQuickAdapter<ResourcePositionItemBean, BaseViewHolder>(
        R.layout.item_strategy_label
    ), LoadMoreModule {

    init {
        // Taps on the label text arrive as child clicks, so selection changes are handled by
        // whoever listens on this adapter.
        addChildClickViewIds(R.id.tv_label_content)
    }

    override fun convert(helper: BaseViewHolder, item: ResourcePositionItemBean) {
        val labelContent = helper.getView<CustomFontTabView>(R.id.tv_label_content)
        val labelTab = helper.getView<ConstraintLayout>(R.id.item_tv_strategy_tab)
        // Forces visibility on every bind, so a recycled holder never keeps a hidden state.
        helper.itemView.visibility = View.VISIBLE
        labelContent.text = item.tabs
        // Only marks the tab view as selected; this adapter never changes isSelected itself.
        labelContent.setSelect(item.isSelected)
        if (item.isSelected) {
            labelTab.setBackgroundResource(
                if (isImmersive)
                    R.drawable.community_strategy_label_selected_night_bg
                else
                    R.drawable.community_strategy_label_selected_bg
            )
        } else {
            labelTab.setBackgroundResource(
                if (isImmersive)
                    R.drawable.community_strategy_label_select_night_bg
                else
                    R.drawable.community_strategy_label_select_bg
            )
        }
        // In immersive mode, selected and unselected labels share one text color and differ only
        // by background.
        if (isImmersive) {
            labelContent.setTextColor(AppContext.getColor(R.color.magic_primary_inverse))
        } else {
            if (item.isSelected) {
                labelContent.setTextColor(AppContext.getColor(R.color.game_accent))
            } else {
                labelContent.setTextColor(AppContext.getColor(R.color.magic_color_primary))
            }
        }
    }
}
