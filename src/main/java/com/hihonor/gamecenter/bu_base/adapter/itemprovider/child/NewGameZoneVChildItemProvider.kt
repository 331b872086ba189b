/*
 * Binds an assembly item into a video card with an app icon and name, and ties that card's player
 * to a play detector kept on the RecyclerView. `convert` fills the card on every bind. It hides
 * placeholder items, mirrors the side margins, loads the icon and name, and gives the player its
 * video and image URLs before `MainPictureVideoHelper` finishes the binding. `onViewHolderCreated`
 * runs once per holder: it installs the touch listeners and turns off the player's volume,
 * fullscreen and play-button UI. Attach and detach add or remove the player as a
 * `PagePlayDetector` target, but only when the bound item has a non-empty video URL and the
 * RecyclerView carries the detector tag.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_ui.player.PagePlayDetector
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyTouchPerformSpecialViewClickListener
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommonImmersiveProviderUtils
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.mvvm.activity.DisplaySideRegionCompat
import com.hihonor.gamecenter.bu_base.uitls.IconShowHelper
import com.hihonor.gamecenter.bu_base.uitls.MainPictureVideoHelper
import com.hihonor.gamecenter.bu_base.widget.ComListVideoPlayerView
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import java.util.Optional

/**
 *游戏专区横版大卡
 */
class NewGameZoneVChildItemProvider : BuBaseItemProvider<AssemblyInfoBean>() {

    override val layoutId: Int get() {
        return R.layout.item_child_new_game_zone_v_big_video
    }

    /**
     * The same view type value is passed to `MainPageItemHelper.setItemWidth` in `convert` to size
     * the player.
     */
    override val itemViewType: Int get() {
        return 55
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        // Items without `imageAssInfoBean` return before any view is touched, so the holder keeps
        // whatever it showed for its previous item.
        val imageAssInfoBean = item.imageAssInfoBean ?: return
        // Placeholder items are made INVISIBLE rather than GONE, so they still take up their slot
        // in the layout.
        if (item.isEmptyPlace == true) {
            viewHolder.itemView.visibility = View.INVISIBLE
            return
        }
        // Holders are recycled, so visibility must be restored after an earlier placeholder bind
        // hid the view.
        viewHolder.itemView.visibility = View.VISIBLE

        val videoCardView = viewHolder.getView<ConstraintLayout>(R.id.video_card_view)
        with(DisplaySideRegionCompat) {
            // A value of -1 means no side-region padding is recorded. Otherwise the start padding
            // becomes the end margin and the end padding becomes the start margin. The cast
            // requires the card to be the item root, holding `RecyclerView.LayoutParams`.
            if (mPaddingStart != -1) {
                val layoutParams = videoCardView.layoutParams as RecyclerView.LayoutParams
                layoutParams.marginEnd = mPaddingStart
                layoutParams.marginStart = mPaddingEnd
                videoCardView.layoutParams = layoutParams
            }
        }
        val videoPlayerView = viewHolder.getViewOrNull<ComListVideoPlayerView>(R.id.video_player_view)
        if (videoPlayerView != null) {
            MainPageItemHelper.setItemWidth(videoPlayerView, itemViewType)
        }
        val appIcon = viewHolder.getView<HwImageView>(R.id.video_app_icon)
        val adAppInfo = imageAssInfoBean.adAppInfo
        val iconUrl = IconShowHelper.getIconUrl(adAppInfo)
        // The icon and name are set only when `adAppInfo` exists.
        if (adAppInfo != null) {
            GlideHelper.loadImage(
                context, appIcon, iconUrl.url, 8, 0,
                iconUrl.isWebpDynamic,
                item.isDynamicPictureSkipMemoryCache
            )
            viewHolder.setText(R.id.video_app_name_text, adAppInfo.name)
        }
        videoPlayerView?.setVideoRound(0f)
        // Both branches set the cover image and hide the play button. An empty URL writes "" so a
        // recycled player drops the previous item's video. A real URL also turns off the player
        // controller.
        val isEmpty = TextUtils.isEmpty(imageAssInfoBean.videoUrl)
        if (isEmpty) {
            videoPlayerView?.videoUrl = ""
            videoPlayerView?.imageUrl = imageAssInfoBean.imageUrl
            videoPlayerView?.setVideoPlayVisibility(View.GONE)
        } else {
            videoPlayerView?.videoUrl = imageAssInfoBean.videoUrl ?: ""
            videoPlayerView?.imageUrl = imageAssInfoBean.imageUrl
            videoPlayerView?.setVideoPlayVisibility(View.GONE)
            videoPlayerView?.getPlayerView()?.useController = false
        }
        // The separate cover image stays hidden; the player's own image URL serves as the cover.
        viewHolder.setVisible(R.id.video_cover_image, false)
        MainPictureVideoHelper.processCommonNewVersion(viewHolder, item)
    }

    /**
     * Applies the zone's immersive style for the current item style, then recolours the open
     * button for immersive mode.
     */
    override fun initItemTheme(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.initItemTheme(viewHolder, item)
        CommonImmersiveProviderUtils.setNewGameZoneItemImmersiveStyle(viewHolder, getItemStyle())
        CommonImmersiveProviderUtils.setButtonOpenStatusWhiteStyleImmersiveColor(
            viewHolder,
            isImmersive(),
            getImmersiveColor()
        )
    }

    /**
     * The item is forced to a single span before the base attach logic runs, so in a staggered
     * grid it never stretches across all columns.
     */
    override fun onViewAttachedToWindow(viewHolder: BaseViewHolder) {
        val layoutParams = viewHolder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = false
        }
        super.onViewAttachedToWindow(viewHolder)
        val infoBean = adapter?.getItemOrNull(viewHolder.layoutPosition)
        val videoUrl = (infoBean as? AssemblyInfoBean)?.imageAssInfoBean?.videoUrl
        if (videoUrl.isNullOrEmpty()) return
        // The detector is read from the RecyclerView's tag. Without that tag, no autoplay
        // registration happens.
        val playDetector = adapter?.recyclerView?.getTag(R.id.play_item_tag_key) ?: return
        val videoPlayerView = viewHolder.getViewOrNull<ComListVideoPlayerView>(R.id.video_player_view)
            ?: return
        (playDetector as? PagePlayDetector)?.addTarget(videoPlayerView, viewHolder.layoutPosition)
    }

    /**
     * Mirrors `onViewAttachedToWindow`: the same URL and tag checks, then `removeTarget` with the
     * holder's current layout position.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val infoBean = adapter?.getItemOrNull(holder.layoutPosition)
        val videoUrl = (infoBean as? AssemblyInfoBean)?.imageAssInfoBean?.videoUrl
        if (videoUrl.isNullOrEmpty()) return
        val playDetector = adapter?.recyclerView?.getTag(R.id.play_item_tag_key) ?: return
        val videoPlayerView =
            holder.getViewOrNull<ComListVideoPlayerView>(R.id.video_player_view) ?: return
        (playDetector as? PagePlayDetector)?.removeTarget(
            videoPlayerView,
            holder.layoutPosition
        )
    }

    /**
     * Runs once per created holder, so the listeners and fixed player settings live here instead
     * of being reapplied on every bind.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        viewHolder.getViewOrNull<ComListVideoPlayerView>(R.id.video_player_view)?.apply {
            Optional.ofNullable(getVideoCoverView()).ifPresent {
                it.setOnTouchListener(
                    AssemblyTouchPerformSpecialViewClickListener(
                        viewHolder.itemView, viewHolder.getView(R.id.video_cover_image)
                    )
                )
            }
        }

        // Both the player's cover view and `view_player_view` pass touches to a listener built
        // from the item view and the cover image.
        viewHolder.getViewOrNull<View>(R.id.view_player_view)?.apply {
            Optional.ofNullable(this).ifPresent {
                it.setOnTouchListener(
                    AssemblyTouchPerformSpecialViewClickListener(
                        viewHolder.itemView,
                        viewHolder.getView(R.id.video_cover_image)
                    )
                )
            }
        }
        viewHolder.getViewOrNull<ComListVideoPlayerView>(R.id.video_player_view)?.apply {
            getPlayerView()?.setBackgroundResource(R.drawable.frame_assembly_video_back)
        }

        // Volume and fullscreen icons are hidden and the play button is disabled. During loading
        // the player shows its cover.
        viewHolder.getViewOrNull<HwImageView>(R.id.iv_item_video_volume)?.visibility = View.GONE
        viewHolder.getViewOrNull<HwImageView>(R.id.iv_item_video_fullscreen)?.visibility = View.GONE
        viewHolder.getViewOrNull<ComListVideoPlayerView>(R.id.video_player_view)?.isShowPlayBtn = false
        viewHolder.getViewOrNull<ComListVideoPlayerView>(R.id.video_player_view)?.isLoadingShowCover = true
    }

    /**
     * 视频playerView
     */
    private fun clickPlay(videoPlayerView: ComListVideoPlayerView) {
        // Play is delegated to the detector only when the RecyclerView carries a
        // `PagePlayDetector` tag; otherwise nothing happens.
        val playDetector = adapter?.recyclerView?.getTag(R.id.play_item_tag_key) ?: return
        (playDetector as? PagePlayDetector)?.clickPlay(videoPlayerView)
    }

    override fun isNeedPressing(): Boolean {
        return true
    }
}
