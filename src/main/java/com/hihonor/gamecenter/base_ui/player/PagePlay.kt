/*
 * Wraps one lazily built ExoPlayer that shows through one PlayerView at a time and sends playback
 * status codes to an IPlayTarget. playVideo calls init first. It then either resumes the same URL,
 * when the player is ready or buffering, or stops and loads a new MediaItem. After that it moves
 * the player from the previous view and target to the new ones. The listener stores the latest
 * event batches in playEvents and pauseEvents, which isPause and isPlayEnd read later, and turns
 * state changes into PLAY_STATUS codes. release detaches everything and drops the player, and a
 * later init builds a new one.
 */
package com.hihonor.gamecenter.base_ui.player

import android.view.View
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.exoplayer.ui.PlayerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_ui.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

@NBSInstrumented
class PagePlay {
    private val TAG = "PagePlay"
    var exoPlayer: SimpleExoPlayer? = null
    var playerView: PlayerView? = null
    var mPauseView: View? = null
    var mIPlayTarget: IPlayTarget? = null

    //记录上一次的视频播放地址
    var playUrl: String? = null
    private var playEvents: Player.Events? = null
    private var pauseEvents: Player.Events? = null
    /**
     * Cleared by each playVideo call and set on the next STATE_READY, so PLAY_STATUS_START_PLAY
     * comes from the listener once per playVideo call.
     */
    var isFirstReadyTag: Boolean = false
    /**
     * Wall-clock milliseconds of the latest batch in which play-when-ready or is-playing changed
     * while the player was not playing.
     */
    var pauseTime: Long = 0L

    /**
     * Keeps the last event batch for isPlayEnd, and the last pause-related batch for isPause, so
     * they can be read outside the callback.
     */
    private var playerListener: Player.Listener? = object : Player.Listener {

        override fun onEvents(player: Player, events: Player.Events) {
            super.onEvents(player, events)
            playEvents = events
            // The pause batch also keeps batches that hold event id 4, and isPause pairs these
            // with playWhenReady.
            if (events.containsAny(Player.EVENT_PLAY_WHEN_READY_CHANGED, Player.EVENT_IS_PLAYING_CHANGED, 4)) {
                pauseEvents = events
            }
            if (events.containsAny(Player.EVENT_PLAY_WHEN_READY_CHANGED, Player.EVENT_IS_PLAYING_CHANGED)
                && !player.isPlaying){
                // In right-to-left layouts the pause button found by playVideo is mirrored;
                // nothing here sets it back to 0.
                if (LayoutHelper.isRtl(AppContext.appContext)) {
                    mPauseView?.rotationY = 180f
                }
                pauseTime = System.currentTimeMillis()
            }

        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            GCLog.d(TAG, "video onIsPlayingChanged isPlaying = $isPlaying ")
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            super.onMediaItemTransition(mediaItem, reason)
            // Repeat transitions happen only when playVideo set a repeat mode other than
            // REPEAT_MODE_OFF.
            if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT) {
                mIPlayTarget?.playStatus(PLAY_STATUS_REASON_REPEAT)
            }
            GCLog.d(TAG, "video onMediaItemTransition reason = $reason ")
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            GCLog.d(TAG, "video onPlaybackStateChanged = $playbackState ")
            when (playbackState) {
                Player.STATE_ENDED -> {
                    GCLog.i(TAG, "video play end ,seek to index 0.")
                    // Rewinds to the start and then stops, which leaves the player in STATE_IDLE
                    // until it is prepared again.
                    exoPlayer?.seekTo(0)
                    exoPlayer?.stop()
                    //播放结束
                    mIPlayTarget?.playStatus(PLAY_STATUS_FINISH_PLAY)
                }
            }
            // The flag limits this to the first READY after playVideo, so READY again after
            // buffering sends nothing.
            if (!isFirstReadyTag && playbackState ==  Player.STATE_READY) {
                isFirstReadyTag = true
                mIPlayTarget?.playStatus(PLAY_STATUS_START_PLAY)
            }
            // Any move to STATE_IDLE reports finish to the current target, including the stop
            // calls in playVideo and stop.
            if (playbackState == Player.STATE_IDLE) {
                mIPlayTarget?.playStatus(PLAY_STATUS_FINISH_PLAY)
            }
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            // 处理播放器错误
            GCLog.e(
                TAG,
                "video player error, type = " + error.type
                        + " ,message = " + error.message
            )
            // The toast shows the network message when there is no connection, and the general
            // player error otherwise.
            if (!NetworkHelper.isNetworkConnected()) {
                XToast.showShortToast(R.string.zy_launch_invalid_network_errors)
            } else {
                XToast.showShortToast(R.string.player_error)
            }
        }
    }


    /**
     * Only a volume strictly between 0 and 1 is raised to full, and only when not muted. For
     * example, 0.5 unmuted becomes 1.0, 0.5 muted stays 0.5, and 0 stays 0.
     */
    private fun updateVolume(player: Player?, isMute: Boolean) {
        if (player == null) {
            return
        }
        val i = player.getVolume()
        if (i > 0.0f && i < 1.0f && !isMute){
            player.setVolume(1.0f)
        }
    }
    /**
     * The old view is detached only when a different view comes in. Passing null detaches the old
     * view and clears the field.
     */
    fun bindPlayer(playerView: PlayerView?) {
        if (this.playerView != playerView)this.playerView?.setPlayer(null)
        playerView?.setPlayer(exoPlayer)
        this.playerView = playerView
    }

    fun init() {
        // Does nothing while a player exists, so repeated calls from playVideo reuse the same
        // instance.
        if (exoPlayer != null)return
        val appContext = AppContext.appContext
        // Loads media over OkHttp with 15-second connect, read and write timeouts and no retry on
        // connection failure.
        val mediaSourceFactory = DefaultMediaSourceFactory(
            OkHttpDataSource.Factory(
                OkHttpClient.Builder()
                    .connectTimeout(REQUEST_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(REQUEST_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(REQUEST_TIMEOUT, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(false).build()
            )
        )

        // Decoder fallback lets the renderers try another decoder when the first one fails. The
        // true flag on the audio attributes makes the player handle audio focus.
        exoPlayer = SimpleExoPlayer.Builder(
            appContext,
            DefaultRenderersFactory(appContext).setEnableDecoderFallback(true)
        )
            .setBandwidthMeter(DefaultBandwidthMeter.Builder(appContext).build())
            .setTrackSelector(DefaultTrackSelector(appContext))
            .setLoadControl(DefaultLoadControl())
            .setMediaSourceFactory(mediaSourceFactory)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.CONTENT_TYPE_MUSIC).build(),
                true
            )
            .build()

        // playerListener is set at construction and never reassigned, so the non-null assertion
        // holds.
        exoPlayer?.addListener(playerListener!!)
    }

    fun isLoading(): Boolean {
        return exoPlayer?.isLoading ?: false
    }

    fun isPause(): Boolean {
        // Reads the last pause-related event batch, so it is false until the listener has seen one.
        return (pauseEvents?.containsAny(
            Player.EVENT_PLAY_WHEN_READY_CHANGED,
            Player.EVENT_IS_PLAYING_CHANGED
        ) == true && (exoPlayer?.isPlaying == false))
                ||
                (pauseEvents?.containsAny(4) == true &&
                        exoPlayer?.playWhenReady == false)
    }

    fun isPlayEnd(): Boolean {
        // True when the latest batch holds event id 11 or the player is in STATE_ENDED.
        return playEvents?.contains(11) == true || exoPlayer?.playbackState == Player.STATE_ENDED
    }

    fun isPlaying(): Boolean {
        return exoPlayer?.isPlaying ?: false
    }

    /**
     * 暂停视频
     */
    fun pause() {
        exoPlayer?.pause()
    }

    fun play() {
        // Reattaches the player first, because playVideo or bindPlayer may have set this view's
        // player to null.
        playerView?.player = exoPlayer
        exoPlayer?.play()
    }

    /**
     * @param videoUrl 视频的播放地址
     * @param isMute 是否静音
     * @param playerView 视频显示控件
     * @param target 接收播放状态的播放目标
     * @param mode PlayRepeatMode 循环模式
     *  exo定义 REPEAT_MODE_OFF = 0,不循环； REPEAT_MODE_ONE = 1,一个视频循环； REPEAT_MODE_ALL = 2,所有视频循环
     */
    fun playVideo(
        videoUrl: String,
        isMute: Boolean,
        playerView: PlayerView,
        target: IPlayTarget? = null,
        mode: Int = Player.REPEAT_MODE_OFF
    ) {
        init()

        //初始化 首次播放视频的标识
        isFirstReadyTag = false

        val player = exoPlayer ?: return
        GCLog.d(TAG, "playVideo  playbackState:" + player.playbackState)
        // Example: the same non-empty URL in READY or BUFFERING resumes without reloading, while
        // IDLE, ENDED, a new URL or an empty URL always reloads the source.
        if ((videoUrl.isNotEmpty() && videoUrl == playUrl) &&
            (player.playbackState == Player.STATE_READY || player.playbackState == Player.STATE_BUFFERING)
        ) {
            // 最近播放视频 先播放
            player.play()
            // When BUFFERING, start is reported later by the listener on READY, because
            // isFirstReadyTag was just cleared.
            if (player.playbackState == Player.STATE_READY) {
                //恢复播放
                target?.playStatus(PLAY_STATUS_START_PLAY)
            }
            GCLog.d(TAG, "playVideo: play")
        } else {
            // 重新设置数据源
            GCLog.d(TAG, "playVideo: replay")
            player.stop()
            // 创建媒体源
            val mediaItem = MediaItem.fromUri(videoUrl)
            player.setMediaItem(mediaItem)
            // Volume is set here only when a source is loaded. On the resume path only
            // updateVolume runs below.
            player.volume = if (isMute) 0f else 1.0f
            player.prepare()
            player.play()
        }

        if (player.repeatMode != mode) player.repeatMode = mode

        if (this.playerView != playerView) this.playerView?.player = null

        // The previous target is told removePlayer only when a different target, or null, takes
        // over.
        if (mIPlayTarget != target) mIPlayTarget?.removePlayer()
        playerView.player = player

        playUrl = videoUrl
        // The pause button is looked up in the new view so that the listener can mirror it.
        mPauseView = playerView.findViewById(R.id.exo_pause)
        this.playerView = playerView
        mIPlayTarget = target

        updateVolume(playerView.player, isMute)
    }

    /**
     * 销毁 释放播放器资源
     */
    fun release() {
        // The view is cleared before the player is freed. The listener is removed before stop, so
        // stopping sends no status.
        mIPlayTarget = null
        playerView?.let {
            it.player = null
            playerView = null
            mPauseView = null
        }
        exoPlayer?.let {
            it.removeListener(playerListener!!)
            it.playWhenReady = false
            it.stop()
            it.release()
            exoPlayer = null
        }
    }

    fun stop() {
        // A player that is paused and not loading is left as it is.
        if (isPlaying() || isLoading()) {
            exoPlayer?.stop()
        }
    }

    companion object {
        // 默认15s请求超时
        private const val REQUEST_TIMEOUT: Long = 15

        // 视频结束播放 reason
        const val PLAY_STATUS_REASON_REPEAT = 0

        const val PLAY_STATUS_START_PLAY = 1

        const val PLAY_STATUS_FINISH_PLAY = 2

    }
}
