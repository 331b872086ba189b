/*
 * Shows a loading skeleton row for view type 14 with no data bound in convert. The glowing card's
 * animation runs only while the row is attached, starting on attach and stopping on detach.
 */
package com.hihonor.bu_community.adapter.postdetail

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.gamecenter.bu_base.widget.GlowingCardView

class PostPlaceHolderProvider : BaseNodeProvider() {

    override val layoutId: Int
        get() = R.layout.item_post_detail_placeholder

    override val itemViewType: Int
        get() = 14

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
    }

    //当View 添加到 Window 时回调
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // getViewOrNull makes this a no-op if the layout has no glowing card.
        holder.getViewOrNull<GlowingCardView>(R.id.glowing_card_view)?.startGlowing()
    }

    //当View消失在Window时回调
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Stopping here pairs with the start on attach, so a detached row's animation does not
        // keep running.
        holder.getViewOrNull<GlowingCardView>(R.id.glowing_card_view)?.stopGlowing()
    }

}
