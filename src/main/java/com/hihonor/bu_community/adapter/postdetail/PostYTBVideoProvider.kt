/*
 * Binds post-detail video nodes to VideoContentItemView rows and keeps those rows registered with
 * an optional PagePlayDetector while they are on screen. A row is sized from videoViewWidth when
 * it is created and again on every bind. It is registered with the detector when attached to the
 * window, and unregistered and released when detached, so the detector only holds rows that are
 * currently attached.
 */
package com.hihonor.bu_community.adapter.postdetail

import android.view.ViewGroup
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.bu_community.widget.VideoContentItemView
import com.hihonor.gamecenter.base_net.bean.PostDetailContentBean
import com.hihonor.gamecenter.base_ui.player.PagePlayDetector
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

class PostYTBVideoProvider(private val playDetector: PagePlayDetector?) :
    BaseNodeProvider() {
    init {
        refreshWidth()
    }

    private var videoViewWidth = 0

    /**
     * Screen width minus the column start and end margins; for example, 1080 - 48 - 48 gives 984.
     */
    private fun refreshWidth() {
        videoViewWidth = SizeHelper.getScreenWidth() - UIColumnHelper.startSize - UIColumnHelper.endSize
    }

    /**
     * Only recomputes the stored width; rows that already exist keep their old width until convert
     * runs for them again.
     */
    fun onConfigChange(){
        refreshWidth()
    }

    override val itemViewType: Int
        get() = 4
    override val layoutId: Int
        get() = R.layout.video_content_item_view

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(parent, viewType)
        val view = baseViewHolder.itemView
        if (view is VideoContentItemView) {
            view.setViewWidth(videoViewWidth)
        }
        return baseViewHolder
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val view = holder.itemView
        if (view is VideoContentItemView)
            playDetector?.addTarget(view, holder.layoutPosition)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val view = holder.itemView
        if (view is VideoContentItemView) {
            // Removes the view with its current layout position, the same kind of key addTarget
            // received, then calls release on the view.
            playDetector?.removeTarget(view, holder.layoutPosition)
            view.release()
        }
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Nodes that are not PostDetailContentBean are left unbound.
        if (item !is PostDetailContentBean) {
            return
        }
        val view = helper.itemView
        if (view is VideoContentItemView) {
            view.setViewWidth(videoViewWidth)
            view.mPlayDetector = playDetector
            view.setDataWithImg(item, null)
        }
    }
}
