/*
 * Reuses the list video player for the immersive banner and restyles it. It removes the playback
 * controls, pins a blurred 32dp volume icon to the top-start corner, sizes the cover to the screen
 * width and takes its mute state from videoIsMute. On pause, the cover is shown again after a
 * delay if playback has not resumed.
 */
package com.hihonor.gamecenter.bu_base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.exoplayer2.Player
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.uitls.ImmersiveBannerHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewBlurHelper
import com.hihonor.gamecenter.bu_base.videoplayer.VideoPlayerHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

class ImmersiveBannerVideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ComListVideoPlayerView(context, attrs, defStyleAttr) {
    var videoIsMute: Boolean = true
    /**
     * Read by initVideoVolumeLayoutParams; after changing it, call that method again to move the
     * icon.
     */
    var videoVolumeTopMargin =
        SizeHelper.getPxFromDp(R.dimen.compat_width_height_80dp)

    fun initVideoVolumeLayoutParams() {
        binding?.ivItemVideoVolume?.apply {
            val params = layoutParams as? ConstraintLayout.LayoutParams
            params?.apply {
                width = SizeHelper.getPxFromDp(R.dimen.compat_width_height_32dp)
                height = SizeHelper.getPxFromDp(R.dimen.compat_width_height_32dp)
                topMargin = videoVolumeTopMargin
                marginStart = SizeHelper.getPxFromDp(R.dimen.compat_width_height_24dp)
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                // Clearing the bottom constraint leaves the icon anchored only to the parent's top
                // and start, placed by the margins.
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            }
            if (params != null) {
                // Assigning the params back requests a new layout. If the icon's params are not
                // ConstraintLayout ones, nothing changes.
                layoutParams = params
            }
        }
    }

    override fun initView() {
        super.initView()
        binding?.videoPlayerView?.useController = false
        binding?.ivItemVideoVolume?.apply {
            initVideoVolumeLayoutParams()
            val padding = SizeHelper.getPxFromDp(R.dimen.compat_width_height_6dp)
            setPaddingRelative(padding, padding, padding, padding)
            setBackgroundResource(R.drawable.immersive_video_volume_view_bg)
            ViewBlurHelper.setViewBlurDark(this)
            // Clicks on the volume icon are consumed without any action
            setOnClickListener { }
        }
    }

    override fun initVolumeOperate(player: Player?) {
        // The mute flag in effect when this runs is the one passed to the helper, so videoIsMute
        // must be set beforehand.
        VideoPlayerHelper.volumeOperate(getVolumeView(), player, videoIsMute)
    }

    override fun loadCoverImage() {
        binding?.ivItemVideoPlay?.visibility =
            if (isShowPlayBtn) View.VISIBLE else View.GONE
        if (!imageUrl.isNullOrEmpty() && binding?.itemVideoCoverImage != null) {
            // The cover is requested at the full screen width, with the height the banner helper
            // derives from that width. With an empty URL, the cover is cleared instead.
            val screenWidth = SizeHelper.getScreenWidth()
            GlideHelper.loadImage(
                context,
                binding?.itemVideoCoverImage,
                imageUrl,
                screenWidth,
                ImmersiveBannerHelper.getImageHeight(
                    screenWidth
                ),
                0,
                intArrayOf(0)
            )
        } else {
            binding?.itemVideoCoverImage?.setImageResource(0)
        }
    }

    override fun onPause() {
        super.onPause()
        binding?.itemVideoCoverImage?.postDelayed({
            // After 500 ms the cover is shown only if playback has not resumed, so a quick resume
            // keeps the video uncovered.
            hideCoverWhenPaused()
        }, 500)
    }

    private fun hideCoverWhenPaused() {
        if (!isPlaying) {
            binding?.itemVideoCoverImage?.visibility = VISIBLE
        }
    }
}
