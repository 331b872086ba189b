/*
 * Wraps a styled player view so that playback follows the view's lifecycle and audio focus. Each
 * play call may first be rejected by an inspector check on the URL. Otherwise it stores the URL,
 * delegates to the parent and attaches one shared player listener. That listener requests audio
 * focus whenever playback starts, records when playback stops and shows a toast on errors.
 * Detaching or hiding the view pauses the player unless isPreventPause is set, and release drops
 * both the listener and audio focus.
 */
package com.hihonor.gamecenter.base_ui.player

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.exoplayer.ui.StyledPlayerView
import com.hihonor.base_logger.GCLog
import com.hihonor.config.inspector.InspectorManager
import com.hihonor.gamecenter.base_ui.R
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import unnamed.MiscHelpers

class SafeStyledPlayerView : StyledPlayerView {
    var isPreventPause = false
    var videoUrl = ""
    private var FLAG = false

    /**
     * A rejected URL returns before videoUrl is assigned, so videoUrl keeps the last accepted
     * value. This overload requests audio focus up front, while the muted overload relies on the
     * listener requesting it once playback actually starts.
     */
    public override fun playVideo(videoUrl: String) {
        val inspector = InspectorManager.getInstance().getInspector(0)

        if (inspector != null && FLAG && !inspector.isValid(videoUrl)) {
            GCLog.e(TAG, "playVideo videoUrl is invalidate")
            return
        }
        mAudioFocusRequestHelper.requestAudioFocus()
        this.videoUrl = videoUrl
        super.playVideo(videoUrl)
        // Runs after the parent call, so the listener goes on whatever player is set at that
        // point.
        initPlayerListener()
    }

    public override fun playVideo(videoUrl: String, mute: Boolean) {
        val inspector = InspectorManager.getInstance().getInspector(0)

        if (inspector != null && FLAG && !inspector.isValid(videoUrl)) {
            GCLog.e(TAG, "playVideo videoUrl is invalidate")
            return
        }
        this.videoUrl = videoUrl
        super.playVideo(videoUrl, mute)
        initPlayerListener()
    }

    var pauseTime: Long = 0

    /**
     * 构造
     * @constructor
     *
     * @param context
     * @param attrs
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // Gives the audio focus helper a way to pause this view's player through the companion
        // helper.
        mAudioFocusRequestHelper.setPauseListener {
            pausePlayer(this)
        }
        handlePlayButtonRtl(context)
    }

    /**
     * 构造
     * @constructor
     *
     * @param context
     */
    constructor(context: Context?) : super(context) {
        // Unlike the other two constructors, this one does not apply the right-to-left play button
        // mirroring.
        mAudioFocusRequestHelper.setPauseListener {
            pausePlayer(this)
        }
    }

    /**
     * 构造
     * @constructor
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        mAudioFocusRequestHelper.setPauseListener { pausePlayer(this) }
        handlePlayButtonRtl(context)
    }
    @SuppressLint("ClickableViewAccessibility")
    private fun handlePlayButtonRtl(context: Context?) {
        if (LayoutHelper.isRtl(context)) {
            // Flips the play/pause button horizontally, but only after a short post delay rather
            // than inline.
            postDelayed({ findViewById<View>(R.id.exo_play_pause).rotationY = 180f }, 10)
        }
    }

    /**
     * 初始化播放器监听
     *
     */
    private fun initPlayerListener() {
        // Removing before adding keeps a single registration of the listener when playVideo is
        // called repeatedly on the same player.
        if (player != null) {
            player?.removeListener(listener)
            player?.addListener(listener)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        GCLog.i(TAG, "onDetachedFromWindow")
        // When isPreventPause is true, playback continues after the view leaves the window.
        if (!isPreventPause) {
            pauseVideo()
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        MiscHelpers.logInfoWithInt("onVisibilityChanged visibility=", visibility, TAG)
        if (visibility != VISIBLE && !isPreventPause) {
            pauseVideo()
        }
    }

    /**
     * 暂停播放
     *
     */
    fun pauseVideo() {
        GCLog.i(TAG, "pauseVideo")
        player?.pause()
    }

    /**
     * The constructors reach this before any play call, so the helper already exists during
     * construction.
     */
    val mAudioFocusRequestHelper by lazy { AudioFocusRequestHelper() }
    private val listener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            if (isPlaying) {
                mAudioFocusRequestHelper.requestAudioFocus()
            }
        }

        override fun onPlaybackStateChanged(state: Int) {
        }
        override fun onPlayerError(error: ExoPlaybackException) {
            MiscHelpers.logErrorWithInt(
                "video player error, type = ", error.type,
                " ,message = ", error.message, TAG
            )
            // A missing connection gets a network-specific message, and any other failure gets the
            // generic player error.
            if (!NetworkHelper.isNetworkConnected()) {
                XToast.showShortToast(R.string.zy_launch_invalid_network_errors)
            } else {
                XToast.showShortToast(R.string.player_error)
            }
        }
        override fun onEvents(player: Player, events: Player.Events) {
            super.onEvents(player, events)
            // When the state or isPlaying flag changed and the player is not playing, the
            // mirroring is reapplied and pauseTime is stamped in epoch milliseconds.
            if (events.containsAny(Player.EVENT_PLAYBACK_STATE_CHANGED, Player.EVENT_IS_PLAYING_CHANGED)) {
                if (!player.isPlaying) {
                    if (LayoutHelper.isRtl(context)) {
                        findViewById<View>(R.id.exo_play_pause).rotationY = 180f
                    }
                    pauseTime = System.currentTimeMillis()
                }
            }
        }
    }

    /**
     * The listener and audio focus are dropped before the parent releases, so focus is not left
     * held after release.
     */
    override fun release() {
        player?.removeListener(listener)
        mAudioFocusRequestHelper.abandonAudioFocusRequest()
        super.release()
    }

    /**
     * 恢复播放视频
     *
     */
    fun resumePlayVideo() {
        GCLog.i(TAG, "resumePlayVideo")
        // This mirrors the visibility pause: a hidden view stays paused.
        if (visibility != VISIBLE) {
            return
        }
        player?.play()
    }

    companion object {
        private const val TAG = "SaveStyledPlayerView"

        /**
         * A view with no player makes this a no-op.
         */
        private fun pausePlayer(view: SafeStyledPlayerView) = view.player?.pause()
    }
}
