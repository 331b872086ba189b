/*
 * Binds each WelfareCenterGiftBean into a hot-game welfare row: the app icon with its corner mark,
 * the app name and a formatted count of gifts still to receive. It then styles the card by its
 * position in the list. Only the detail button is registered for child clicks, and the row itself
 * is made non-clickable, so taps go through the adapter's child-click listener.
 */
package com.hihonor.gamecenter.bu_welfare.hot

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.WelfareCenterGiftBean
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.bu_base.uitls.IconShowHelper
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.com_utils.image.GlideHelper

class HotGameWelfareGiftSingleAdapter :
    BaseQuickAdapter<WelfareCenterGiftBean, BaseViewHolder>(R.layout.item_hot_game_welfare_single), LoadMoreModule {
    init {
        addChildClickViewIds(R.id.tv_goto_app_detail)
    }

    override fun convert(holder: BaseViewHolder, item: WelfareCenterGiftBean) {
        //游戏图标
        val iconLayout = holder.getView<ConstraintLayout>(R.id.layout_provider_content)
        val appInfo = item.appInfo
        IconShowHelper.handleCornerMarkInfo(
            iconLayout,
            R.id.zy_app_icon_img,
            appInfo?.iconCorner,
            1
        )

        // The URL and the dynamic-WebP flag both come from the resolved icon bean, and a null URL
        // is loaded as an empty string.
        val iconBean = IconShowHelper.getIconUrl(appInfo)
        GlideHelper.loadImage(
            context,
            holder.getView<ImageView>(R.id.zy_app_icon_img),
            iconBean.url.orEmpty(),
            12,
            0,
            iconBean.isWebpDynamic
        )

        //游戏名称，可领礼包数
        holder.setText(
            R.id.tv_app_name,
            item.appInfo?.apkName ?: ""
        )
        // The receivable count is turned into text before it is placed into the string resource.
        holder.setText(
            R.id.tv_app_welfare_desc,
            String.format(
                context.resources.getString(R.string.welfare_hot_gift_count),
                item.toReceiveGiftNumber.toString()
            )
        )
        CardStyleHelper.setListCardBackground(
            holder.getView(R.id.layout_provider_content),
            holder.layoutPosition,
            itemCount)
        holder.itemView.isClickable = false
        // Both branches are needed because holders are recycled; with 5 items, only position 4
        // shows the gap.
        if (holder.layoutPosition == data.size -1){
            holder.getView<View>(R.id.gap).visibility = View.VISIBLE
        }else{
            holder.getView<View>(R.id.gap).visibility = View.GONE
        }
    }

}
