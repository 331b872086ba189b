/*
 * Binds a topic-page video card and registers its player view with a PagePlayDetector stored as a
 * tag on the adapter's RecyclerView. onViewHolderCreated attaches a data binding to the item view
 * so that getBinding can return it later. convert sets the cover image and video URL, and attach
 * and detach add and remove the player view as a play target keyed by layout position. Without the
 * tag or without a binding, attach and detach do nothing beyond the base calls.
 */
package com.hihonor.gamecenter.bu_topic.itemprovider

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_ui.player.PagePlayDetector
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_topic.R
import com.hihonor.gamecenter.bu_topic.databinding.ItemProviderTopicVideoBinding
import com.hihonor.gamecenter.com_utils.utils.AppContext

/**
 * 视频播放器
 */
class GcTopicVideoItemProvider : BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {
    override var topicItem: Boolean
        get() = true
        set(value) {}

    override fun isNeedPressing(): Boolean {
        return true
    }

    override fun onViewAttachedToWindow(viewHolder: BaseViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        // If the adapter or its recyclerView is null, tag is null and nothing is registered.
        val xRecyclerView = adapter?.recyclerView
        val tag = xRecyclerView?.getTag(R.id.play_item_tag_key)
        val binding = viewHolder.getBinding<ItemProviderTopicVideoBinding>()
        if (binding == null) return
        if (tag is PagePlayDetector) {
            tag.addTarget(binding.gcVideoPlayerView, viewHolder.layoutPosition)
        }
    }

    override fun onViewDetachedFromWindow(viewHolder: BaseViewHolder) {
        super.onViewDetachedFromWindow(viewHolder)
        val xRecyclerView = adapter?.recyclerView
        val tag = xRecyclerView?.getTag(R.id.play_item_tag_key)
        val binding = viewHolder.getBinding<ItemProviderTopicVideoBinding>()
        if (binding == null) return
        if (tag is PagePlayDetector) {
            // Mirrors the add in onViewAttachedToWindow, passing the same player view and the
            // holder's current layout position.
            tag.removeTarget(binding.gcVideoPlayerView, viewHolder.layoutPosition)
        }
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        // Returns after the base binding when the item has no image data or the holder has no
        // binding.
        val imageAssInfoBean = item.imageAssInfoBean ?: return
        val binding = viewHolder.getBinding<ItemProviderTopicVideoBinding>() ?: return
        binding.gcVideoPlayerView.imageUrl = imageAssInfoBean.imageUrl
        // With a null or empty video URL, the cover image is set and the video URL is cleared.
        if (!imageAssInfoBean.videoUrl.isNullOrEmpty()) {
            binding.gcVideoPlayerView.videoUrl = imageAssInfoBean.videoUrl!!
        } else {
            binding.gcVideoPlayerView.videoUrl = ""
        }
        // The card start dimension is passed as both the start and end padding to the region
        // compatibility helper.
        val dimensionPixelOffset = AppContext.getDimensionPixelOffset(R.dimen.magic_dimens_card_start)
        DeviceCompatUtils.regionCompatWithPadding(binding.gcVideoPlayerView, dimensionPixelOffset, dimensionPixelOffset)
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // Binds the item view once, when the holder is created, so that later getBinding calls in
        // convert, attach and detach can find the binding.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override val itemViewType: Int get() {
        return 9945
    }

    override val layoutId: Int get() {
        return R.layout.item_provider_topic_video
    }
}
