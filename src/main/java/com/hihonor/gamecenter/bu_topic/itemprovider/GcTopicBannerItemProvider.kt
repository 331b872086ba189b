/*
 * Binds topic banner rows in a multi-type list, showing either a plain image or a video player
 * depending on whether the item's image info has a video URL. convert tags each row view with its
 * item. For style 1 it loads the image as a Glide bitmap, transforms it on a background dispatcher
 * and hands the result back on the main thread only if the row still holds that item. Attach and
 * detach calls register and unregister the row's player with a PagePlayDetector stored as a tag on
 * the RecyclerView.
 */
package com.hihonor.gamecenter.bu_topic.itemprovider

import android.graphics.Bitmap
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_ui.player.PagePlayDetector
import com.hihonor.gamecenter.base_ui.view.WebpImageView
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_topic.R
import com.hihonor.gamecenter.bu_topic.databinding.TopicItemProviderBannerBinding
import com.hihonor.gamecenter.com_utils.image.BitmapUtil
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.scope.getAppScope
import com.hihonor.gamecenter.com_utils.utils.AppContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GcTopicBannerItemProvider : BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {

    /**
     * Reading always yields true, and assignments are ignored.
     */
    override var topicItem: Boolean
        get() = true
        set(value) {}

    /**
     * Constant view type that the adapter uses to route items to this provider.
     */
    override val itemViewType: Int get() = 9940

    override val layoutId: Int get() = R.layout.topic_item_provider_banner

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)

        // Creates the data binding once per holder. convert and the attach and detach callbacks
        // later fetch it back from the item view.
        val viewBinding: TopicItemProviderBannerBinding =
            DataBindingUtil.bind(viewHolder.itemView) ?: return
        viewBinding.gcVideoPlayerView.setVideoRound(0f)
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {

        super.convert(viewHolder, item)
        // Stores the bound item so later async callbacks can tell whether this holder was rebound.
        // If the holder is recycled for another item before the bitmap is ready, the tag no longer
        // matches and the result is dropped.
        viewHolder.itemView.setTag(R.id.iv_topic_img, item)

        // Without image info the method stops here, so both views keep whatever visibility an
        // earlier bind left.
        val imageAssInfoBean = item.imageAssInfoBean ?: return
        if (TextUtils.isEmpty(imageAssInfoBean.videoUrl)) {
            viewHolder.setGone(R.id.gc_video_player_view, true)
            viewHolder.setGone(R.id.cl_topic_banner_image, false)
            if (item.styleSelector == 1) {
                GlideHelper.getBitmap(context, imageAssInfoBean.imageUrl, 0, 0,
                    object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // Runs in the app-wide scope, which is not tied to this view, so the
                            // tag check below is what stops a finished job from drawing into a
                            // reused row.
                            getAppScope().launch(Dispatchers.Default) {
                                val bitmap: Bitmap? = BitmapUtil.getTransparentBitMap(
                                    resource,
                                    AppContext.getDimensionPixelOffset(R.dimen.compat_width_height_88dp)
                                )
                                withContext(Dispatchers.Main) {
                                    // Uses reference identity, so even an equal but different item
                                    // instance causes the bitmap to be discarded.
                                    if (viewHolder.itemView.getTag(R.id.iv_topic_img) !== item) return@withContext
                                    viewHolder.getViewOrNull<WebpImageView>(R.id.iv_topic_img)
                                        ?.setImageBitmap(bitmap)
                                }

                            }
                        }
                    })
            } else {
                viewHolder.getViewOrNull<WebpImageView>(R.id.iv_topic_img)?.loadImageUrl(imageAssInfoBean.imageUrl)
            }
        } else {
            // A null binding returns before any visibility change, leaving the previous layout
            // state in place.
            val viewBinding: TopicItemProviderBannerBinding =
                DataBindingUtil.getBinding(viewHolder.itemView) ?: return

            viewHolder.setGone(R.id.gc_video_player_view, false)
            viewHolder.setGone(R.id.cl_topic_banner_image, true)
            if (item.styleSelector == 1) {
                GlideHelper.getBitmap(context, imageAssInfoBean.imageUrl, 0, 0,
                    object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            getAppScope().launch(Dispatchers.Default) {
                                val bitmap: Bitmap? = BitmapUtil.getTransparentBitMap(
                                    resource,
                                    AppContext.getDimensionPixelOffset(R.dimen.compat_width_height_88dp)
                                )
                                withContext(Dispatchers.Main) {
                                    if (viewHolder.itemView.getTag(R.id.iv_topic_img) !== item) return@withContext
                                    // Clears the URL so a value left over from an earlier bind is
                                    // replaced by the transformed bitmap.
                                    viewBinding.gcVideoPlayerView.imageUrl = null
                                    viewBinding.gcVideoPlayerView.imageBitmap = bitmap
                                }
                            }
                        }
                    })

            } else {
                // Clears any bitmap left on this recycled player by an earlier style-1 bind.
                viewBinding.gcVideoPlayerView.imageUrl = imageAssInfoBean.imageUrl
                viewBinding.gcVideoPlayerView.imageBitmap = null
            }

            // This branch is only reached with a non-empty video URL, so the !! below cannot
            // throw.
            if (!imageAssInfoBean.videoUrl.isNullOrEmpty()) {
                viewBinding.gcVideoPlayerView.videoUrl = imageAssInfoBean.videoUrl!!
            }

        }
    }

    override fun onViewAttachedToWindow(viewHolder: BaseViewHolder) {
        super.onViewAttachedToWindow(viewHolder)

        // The detector is found through a tag on the RecyclerView. If the tag is missing or has
        // another type, nothing is registered.
        when (val pagePlayDetector = adapter?.recyclerView?.getTag(R.id.play_item_tag_key)) {
            is PagePlayDetector -> {
                // The elvis return leaves the whole method when the holder has no banner binding.
                // The position recorded is the holder's layout position at attach time.
                pagePlayDetector.addTarget(
                    viewHolder.getBinding<TopicItemProviderBannerBinding>()?.gcVideoPlayerView ?: return,
                    viewHolder.layoutPosition
                )
            }
        }

    }

    override fun onViewDetachedFromWindow(viewHolder: BaseViewHolder) {
        super.onViewDetachedFromWindow(viewHolder)

        when (val pagePlayDetector = adapter?.recyclerView?.getTag(R.id.play_item_tag_key)) {
            is PagePlayDetector -> {
                // Unregisters the same player view with the holder's current layout position,
                // mirroring the registration made on attach.
                pagePlayDetector.removeTarget(
                    viewHolder.getBinding<TopicItemProviderBannerBinding>()?.gcVideoPlayerView ?: return,
                    viewHolder.layoutPosition
                )
            }
        }
    }

    override fun isNeedPressing(): Boolean = true

    private inline fun <reified T : ViewDataBinding> getBinding(position: Int): T? {
        val holder = adapter?.recyclerView?.findViewHolderForLayoutPosition(position) as BaseViewHolder?
        return holder?.itemView?.let {
            DataBindingUtil.getBinding(it)
        }
    }
}
