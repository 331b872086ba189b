/*
 * Base view for a video item in a list; it plays through a PagePlayManager instance looked up by
 * its page id as a string. Subclasses supply the PlayerView, the volume icon and initView. Callers
 * must call setPageId with a positive id and set videoUrl before playing, because every method
 * that reaches the manager returns early or returns a default while the id is zero or negative.
 * The mute flag lives in VideoPlayerHelper and is shared by all instances.
 */
package com.hihonor.gamecenter.bu_base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.exoplayer2.Player
import com.google.exoplayer.ui.PlayerView
import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean
import com.hihonor.gamecenter.base_ui.player.IPlayTarget
import com.hihonor.gamecenter.base_ui.player.PagePlayManager
import com.hihonor.gamecenter.bu_base.router.nav.VideoNavHelper
import com.hihonor.gamecenter.bu_base.videoplayer.VideoPlayerHelper
import kotlin.jvm.JvmOverloads

abstract class BaseListVideoPlayerView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), IPlayTarget {
    protected var mPageId: Int = -1
    private var isManualPaused = false

    var videoUrl: String = ""
    var videoDirection: Int = -1
    // Passed unchanged to PagePlayManager.playVideo.
    var repeatMode = 0

    init {
        // initView runs while this base class is being constructed, before any subclass property
        // initializers, so overrides must not rely on subclass fields being set yet.
        initView()
    }

    override fun getOwner(): ViewGroup {
        return this
    }

    override fun onPlay() {
        playVideo()
    }

    // The position is ignored; this view is its own owner whichever item is asked for.
    override fun getOwner(position: Int): ViewGroup {
        return this
    }

    override fun onPlay(position: Int) {
        playVideo()
    }

    override fun bindPlayer() {
        if (mPageId <= 0) return
        PagePlayManager.get(mPageId.toString()).bindPlayer(getPlayerView())
    }

    fun fullscreenPlayer() {
        if (mPageId <= 0) return
        val pagePlay = PagePlayManager.get(mPageId.toString())
        // Position and playing state come from the page's player and fall back to 0 and false when
        // it has no ExoPlayer; only videoUrl is set on the bean.
        val currentPosition = pagePlay.exoPlayer?.contentPosition ?: 0L
        val videoBean = ImageAssInfoBean()
        videoBean.videoUrl = videoUrl

        VideoNavHelper.toHorizontalVideoActivity(
            context, this,
            videoBean, currentPosition, mPageId.toString(),
            isPlay = pagePlay.exoPlayer?.isPlaying ?: false, videoDirection = videoDirection
        )
    }

    override fun getPauseTime(): Long {
        if (mPageId <= 0) return 0L
        return PagePlayManager.get(mPageId.toString()).pauseTime
    }

    abstract fun getPlayerView(): PlayerView?

    abstract fun getVolumeView(): ImageView?

    open fun initVolumeOperate(player: Player?) {
        VideoPlayerHelper.volumeOperate(getVolumeView(), player)
    }

    abstract fun initView()

    override fun isLoading(): Boolean {
        if (mPageId <= 0) return false
        return PagePlayManager.get(mPageId.toString()).isLoading()
    }

    override fun isManualPaused(): Boolean {
        return isManualPaused
    }

    override fun isPause(): Boolean {
        if (mPageId <= 0) return false
        return PagePlayManager.get(mPageId.toString()).isPause()
    }

    override fun isPlayEnd(): Boolean {
        if (mPageId <= 0) return false
        return PagePlayManager.get(mPageId.toString()).isPlayEnd()
    }

    override fun isPlaying(): Boolean {
        if (mPageId <= 0) return false
        return PagePlayManager.get(mPageId.toString()).isPlaying()
    }

    override fun isRemovePlayer(): Boolean {
        if (mPageId <= 0) return false
        // True only when a player view exists but has no player attached to it.
        return getPlayerView() != null && getPlayerView()?.player == null
    }

    override fun onPause() {
        if (mPageId <= 0) return
        // Acts only when the player is playing or loading, so an idle or ended player is left
        // alone.
        PagePlayManager.get(mPageId.toString()).run { if (isPlaying || isLoading) pause() }
    }

    override fun onStop() {
        if (mPageId <= 0) return
        PagePlayManager.get(mPageId.toString()).run { if (isPlaying || isLoading) stop() }
    }

    override fun playStatus(status: Int) {
    }

    open fun playVideo(): Boolean {
        // Returns false without playing when the page id, url or player view is missing; true
        // means playback was handed to the manager.
        if (mPageId > 0 && videoUrl.isNotEmpty() && getPlayerView() != null) {
            // The volume icon is set from the manager's current ExoPlayer before playVideo, so it
            // may receive null if the manager has no player yet.
            initVolumeOperate(PagePlayManager.get(mPageId.toString()).exoPlayer)
            PagePlayManager.get(mPageId.toString()).playVideo(
                videoUrl, VideoPlayerHelper.videoIsMute, getPlayerView()!!, this, repeatMode
            )
            return true
        }
        return false
    }

    override fun release() {
        if (mPageId <= 0) return
        PagePlayManager.get(mPageId.toString()).release()
    }

    override fun removePlayer() {
    }

    override fun setManualPaused(isManualPaused: Boolean) {
        this.isManualPaused = isManualPaused
    }

    override fun setPageId(pageId: Int) {
        mPageId = pageId
    }

    override fun setSingleTarget(isSingleTarget: Boolean) {
    }

    fun volumeOperate(view: ImageView) {
        // Flips the global mute flag, which affects later plays of every instance, and then
        // updates this view's icon and player.
        VideoPlayerHelper.videoIsMute = !VideoPlayerHelper.videoIsMute
        VideoPlayerHelper.volumeOperate(view, getPlayerView()?.player)
    }
}
