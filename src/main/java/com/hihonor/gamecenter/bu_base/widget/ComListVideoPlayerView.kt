/*
 * Turns BaseListVideoPlayerView into a list-item player by inflating com_video_layout into itself
 * and handing its player view and volume icon to the base class through the overrides. A cover
 * image and a play button sit over the video. playVideo hides them when it succeeds, onStop and
 * removePlayer show them again, and playStatus switches them for status codes 1 and 2. Setting
 * imageUrl or imageBitmap reloads the cover at once. binding stays null until initView runs, so
 * every access is null-safe and has no effect before then.
 */
package com.hihonor.gamecenter.bu_base.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.google.exoplayer.ui.PlayerView
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.databinding.ComVideoLayoutBinding
import com.hihonor.gamecenter.bu_base.videoplayer.VideoPlayerHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper

open class ComListVideoPlayerView : BaseListVideoPlayerView, View.OnClickListener {

    /**
     * Assigned in initView. Until then every view reached through it resolves to null.
     */
    var binding: ComVideoLayoutBinding? = null

    // 全屏的点击回调
    private var onPlayerFullscreenClickListener: () -> Unit = {}

    /**
     * The stored callback runs just before fullscreenPlayer() when the fullscreen icon is tapped.
     * It defaults to a no-op.
     */
    fun setOnPlayerFullscreenClickListener(listener: () -> Unit) {
        onPlayerFullscreenClickListener = listener
    }

    // 未开始播放时，等待时间也显示封面
    var isLoadingShowCover = false

    /**
     * A non-empty URL takes precedence over imageBitmap in loadCoverImage, so setting both shows
     * the URL image.
     */
    var imageUrl: String? = null
        set(value) {
            field = value
            loadCoverImage()
        }

    var imageBitmap: Bitmap? = null
        set(value) {
            field = value
            loadCoverImage()
        }

    /**
     * The stored value is read again by onStop and removePlayer to decide whether the play button
     * comes back.
     */
    var isShowPlayBtn: Boolean = true
        set(value) {
            field = value
            binding?.ivItemVideoPlay?.visibility = if (value) View.VISIBLE else View.GONE
        }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Runs at the end of initView. It passes the current player, which may be null, to
     * initVolumeOperate, then applies any cover set before the layout existed.
     */
    private fun refreshLayout() {
        val playerView = binding?.videoPlayerView
        val player = playerView?.player
        initVolumeOperate(player)
        loadCoverImage()
    }

    override fun getVolumeView(): ImageView? {
        return binding?.ivItemVideoVolume
    }

    override fun getPlayerView(): PlayerView? {
        return binding?.videoPlayerView
    }

    /**
     * 初始化View
     */
    override fun initView() {
        // 直接使用inflate进行View的创建和填充，并为binding赋值
        val view = LayoutInflater.from(context).inflate(R.layout.com_video_layout, null).also {
            // Must be assigned before the listeners and refreshLayout below, because they all
            // reach the views through binding.
            binding = ComVideoLayoutBinding.bind(it)
            // The view is inflated with a null root, so the layout attributes of the XML root are
            // ignored and this container's default layout params are used.
            this.addView(it)
        }

        // 去掉封面的点击事件
        binding?.itemVideoCoverImage?.setOnClickListener(null)

        // 处理声量的按钮
        binding?.ivItemVideoVolume?.setOnClickListener {
            // The cast holds because this listener is attached only to ivItemVideoVolume, which is
            // an ImageView.
            volumeOperate(it as ImageView)
        }

        // 进入全屏的点击事件
        binding?.ivItemVideoFullscreen?.setOnClickListener {
            onPlayerFullscreenClickListener()
            fullscreenPlayer()
        }
        // RTL布局时翻转播放图标
        LayoutHelper.rotationLayoutFromIsRtl(view.findViewById(R.id.exo_play))
        LayoutHelper.rotationLayoutFromIsRtl(view.findViewById(R.id.iv_item_video_play))
        // 设置辅助功能
        VideoPlayerHelper.setRoleAccessibilityDelegate(view)
        refreshLayout()
    }

    fun getVideoCoverView(): ImageView? {
        return binding?.itemVideoCoverImage
    }

    fun getVideoPlayBtnView(): ImageView? {
        return binding?.ivItemVideoPlay
    }

    /**
     * 加载封面：优先使用图片地址，其次使用Bitmap
     */
    open fun loadCoverImage() {
        // Glide is used only for a non-empty URL with an existing cover view. Otherwise the bitmap
        // is used, and with neither, resource 0 leaves the cover without an image.
        if (!imageUrl.isNullOrEmpty() && binding?.itemVideoCoverImage != null) {
            GlideHelper.loadImage(context, binding?.itemVideoCoverImage, imageUrl)
        } else if (imageBitmap != null) {
            binding?.itemVideoCoverImage?.setImageBitmap(imageBitmap)
        } else {
            binding?.itemVideoCoverImage?.setImageResource(0)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the removal in onDetachedFromWindow, so control clicks reach onClick only
        // while attached.
        binding?.videoPlayerView?.setPlayerControlOnclickListener(this)
    }

    override fun onClick(v: View?) {
        // Only exo_play (clears the manual-pause flag) and exo_pause (sets it) are handled. Other
        // ids and null are ignored.
        when(v?.id) {
            R.id.exo_play -> {
                setManualPaused(false)
            }
            R.id.exo_pause -> {
                setManualPaused(true)
            }
        }
    }

    override fun onDetachedFromWindow() {
        binding?.videoPlayerView?.setPlayerControlOnclickListener(null)
        super.onDetachedFromWindow()
    }

    /**
     * 停止时显示封面，并按需显示播放按钮
     */
    override fun onStop() {
        super.onStop()
        // Same restoring step as removePlayer. The cover is always shown, and the play button only
        // if isShowPlayBtn.
        binding?.ivItemVideoPlay?.visibility = if (isShowPlayBtn) View.VISIBLE else View.GONE
        binding?.itemVideoCoverImage?.visibility = View.VISIBLE
    }

    /**
     * 根据播放状态切换封面和播放按钮的显示
     */
    override fun playStatus(status: Int) {
        super.playStatus(status)
        // Status 1 hides the cover and play button only when isLoadingShowCover kept them up
        // during loading. Status 2 shows both. Any other status leaves them as they are.
        if (status == 1 && isLoadingShowCover) {
            binding?.itemVideoCoverImage?.visibility = View.GONE
            setVideoPlayVisibility(View.GONE)
        } else if (status == 2) {
            binding?.itemVideoCoverImage?.visibility = View.VISIBLE
            setVideoPlayVisibility(View.VISIBLE)
        }
    }

    /**
     * 播放时隐藏播放按钮，同时隐藏封面
     */
    override fun playVideo(): Boolean {
        val result = super.playVideo()
        if (result) {
            binding?.ivItemVideoPlay?.visibility = View.GONE
            // When isLoadingShowCover is true, the cover stays up here and is removed later by
            // playStatus(1).
            if (!isLoadingShowCover) {
                binding?.itemVideoCoverImage?.visibility = View.GONE
            }
        }
        return result
    }

    /**
     * 移除播放器后显示封面，并按需显示播放按钮
     */
    override fun removePlayer() {
        super.removePlayer()
        binding?.ivItemVideoPlay?.visibility = if (isShowPlayBtn) View.VISIBLE else View.GONE
        binding?.itemVideoCoverImage?.visibility = View.VISIBLE
    }

    /**
     * 设置全屏按钮的可见
     * @param visibility Int
     */
    fun setVideoFullscreenVisibility(visibility: Int) {
        binding?.ivItemVideoFullscreen?.visibility = visibility
    }

    /**
     * 设置播放按钮的可见
     * @param visibility Int
     */
    fun setVideoPlayVisibility(visibility: Int) {
        binding?.ivItemVideoPlay?.visibility = visibility
    }

    /**
     * 设置声音按钮的可见
     * @param visibility Int
     */
    fun setVideoVolumeVisibility(visibility: Int) {
        binding?.ivItemVideoVolume?.visibility = visibility
    }

    /**
     * 设置视频的圆角
     * @param round Float
     */
    fun setVideoRound(round: Float) {
        binding?.videoCardView?.radius = round
    }
}
