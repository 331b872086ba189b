/*
 * Lists strategy catalogue entries as chips whose width and colors depend on the shared column
 * count and on a style flag. Each bind sets the chip width, its name text, and the text color and
 * background for the current itemStyle. Changing the style rebinds every row.
 */
package com.hihonor.gamecenter.bu_base.community.adapter

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.bean.CommunityStrategyCatalogueItemBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper

class CommunityStrategyGuideChildAdapter:
    BaseQuickAdapter<CommunityStrategyCatalogueItemBean, BaseViewHolder>(R.layout.item_community_strategy_guide_child) {
    /**
     * 0 selects the default colors; any other value selects the inverse text color and background.
     */
    private var itemStyle = 0
    init {
        addChildClickViewIds(R.id.item_tv_strategy_catalogue)
    }
    override fun convert(holder: BaseViewHolder, item: CommunityStrategyCatalogueItemBean) {
        val colCount = UIColumnHelper.commCount
        val itemTvStrategyCatalogue =
            holder.getViewOrNull<LinearLayout>(R.id.item_tv_strategy_catalogue)
        itemTvStrategyCatalogue?.let {
            val params = it.layoutParams
            // With a single column the chip fills the row width; with more columns it wraps its
            // content.
            params.width = if (colCount == 1)  {
                LinearLayout.LayoutParams.MATCH_PARENT
            } else{
                LinearLayout.LayoutParams.WRAP_CONTENT
            }
            it.layoutParams = params
        }
        holder.setText(R.id.tv_strategy_catalogue, item.catalogueName)
        if (itemStyle == 0){
            holder.setTextColor(R.id.tv_strategy_catalogue,   context.getColor(R.color.magic_color_text_primary))
            holder.setBackgroundResource(R.id.item_tv_strategy_catalogue,R.drawable.shape_strategy_catalogue_default)
        }else{
            holder.setTextColor(R.id.tv_strategy_catalogue,   context.getColor(R.color.magic_text_primary_inverse))
            holder.setBackgroundResource(R.id.item_tv_strategy_catalogue,R.drawable.shape_strategy_catalogue_inverse)
        }
    }

    /**
     * notifyDataSetChanged is needed so rows already on screen are rebound with the new colors,
     * not only rows bound later.
     */
    fun setItemStyle(itemStyle:Int){
        this.itemStyle = itemStyle
        notifyDataSetChanged()
    }
}
