/*
 * Binds the header row of a card: its title, an optional "more" button, padding and a background
 * chosen by card type. `convert` picks the title text, shows or hides the more button, and enables
 * the row only when that button is shown. It then sets padding per card type. Only the TOP type
 * gets a background, through `setImmersiveBg`, which reads the inherited `itemStyle`. Every other
 * type clears the background. When attached, the row spans all columns of a staggered grid.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.bean.ImmersiveItemStyle.ITEM_STYLE_DEFAULT
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

/**
 * 卡片头
 * @Package: com.hihonor.gamecenter.bu_base.adapter.itemprovider.child
 */
class AssembleTitleChildItemProvider : BuBaseItemProvider<AssemblyInfoBean>() {
    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        // A null or empty personalized title falls back to `assName`, so the personalized title
        // wins whenever it has text.
        val title: CharSequence? = if (item.personalizationTitle.isNullOrEmpty()){
            item.assName
        }else{
            item.personalizationTitle
        }
        viewHolder.setText(R.id.tv_title, title)
            .setGone(R.id.tv_more, item.isShowMoreButton().not())
        //若无更多按钮 无需响应点击事件
        viewHolder.itemView.isEnabled = item.isShowMoreButton()
        // If either text view is missing from the layout, the method returns here. The padding and
        // background steps below are then skipped, and the recycled view keeps its earlier
        // styling.
        val tvTitle = viewHolder.getViewOrNull<TextView>(R.id.tv_title) ?: return
        val tvMore = viewHolder.getViewOrNull<TextView>(R.id.tv_more) ?: return
        val margin16 = SizeHelper.dp2px(12f)
        val margin8 = SizeHelper.dp2px(8f)
        val margin6 = SizeHelper.dp2px(6f)
        if (item.cardType == CardType.TOP) {
            tvTitle.setPadding(0, margin16, margin16, 0)
            tvMore.setPadding(0, margin16, 0, 0)
            setImmersiveBg(viewHolder,item.cardType, item)
        } else if (item.cardType == CardType.MIDDLE_NO_MARGIN) {
            // The background is cleared because a recycled holder may still carry the TOP
            // background set by `setImmersiveBg`.
            viewHolder.itemView.background = null
            tvTitle.setPadding(0, margin6, 0, margin8)
        } else {
            viewHolder.itemView.background = null
            tvTitle.setPadding(0, 0, margin16, margin8)
            tvMore.setPadding(0, 0, 0, margin8)
        }
    }

    //设置沉浸式背景 top个性化布局代码区分
    private fun setImmersiveBg(
        helper: BaseViewHolder,
        cardType: CardType,
        item: AssemblyInfoBean,
    ) {
        // The default style lets `CardStyleHelper` pick the list-card background for this card
        // type. Any other style uses the immersive top drawable with its divider hidden. If that
        // drawable cannot be loaded, the background is left unchanged.
        if (itemStyle == ITEM_STYLE_DEFAULT){
            CardStyleHelper.setListCardBackground(
                helper.itemView,
                cardType
            )
        }else{
            var  drawable = ContextCompat.getDrawable(AppContext.appContext, R.drawable.card_layout_top_background_immersive1)
            drawable?.let {
                CardStyleHelper.hideCardDivider(it)
                helper.itemView.background = it
            }

        }

    }

    override val layoutId: Int get() {
        return R.layout.item_child_sub_title
    }

    override val itemViewType: Int get() {
        return 39
    }

    override fun isNeedPressing(): Boolean {
        return false
    }

    override fun onViewAttachedToWindow(viewHolder: BaseViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        val layoutParams = viewHolder.itemView.layoutParams
        // Full span makes the header take a whole row when the list uses a staggered grid. Other
        // layout managers are left alone.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams){
            layoutParams.isFullSpan = true
        }
    }

}
