/*
 * Binds post-detail content items to a rounded video player view and hands that view to an
 * optional page play detector while it is on screen. convert sets the cover image and video
 * address from the content bean, then the attach and detach callbacks add and remove the same view
 * as a detector target. Each target is keyed by the holder's layout position, so adding and
 * removing are paired per attach cycle.
 */
package com.hihonor.bu_community.adapter.postdetail

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.gamecenter.base_net.bean.PostDetailContentBean
import com.hihonor.gamecenter.base_ui.player.PagePlayDetector
import com.hihonor.gamecenter.bu_base.widget.ComListVideoPlayerView
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

class PostGCVideoProvider(
    private val playDetector: PagePlayDetector?
) : BaseNodeProvider() {

    /**
     * Converted from dp to pixels once per provider and reused for every bind.
     */
    private val roundSize = SizeHelper.getPxFromDp(R.dimen.magic_corner_radius_small)

    override val itemViewType: Int
        get() = 5

    override val layoutId: Int
        get() = R.layout.item_post_detail_gc_video

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Items of any other type are ignored and the view keeps whatever it showed before.
        if (item !is PostDetailContentBean) {
            return
        }
        (helper.itemView as? ComListVideoPlayerView)?.apply {
            setVideoRound(roundSize.toFloat())
            // A missing image bean gives a null cover address.
            imageUrl = item.imageBean?.imagePath
            videoUrl = item.value
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder.itemView as? ComListVideoPlayerView)?.let {
            // A null detector makes both attach and detach do nothing beyond the base behaviour.
            playDetector?.addTarget(it, holder.layoutPosition)
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder.itemView as? ComListVideoPlayerView)?.let {
            playDetector?.removeTarget(it, holder.layoutPosition)
        }
    }
}
