/*
 * Embeds a YouTube player view in a post content item and lets a PagePlayDetector drive it as a
 * play target. setDataWithVideo or setDataWithImg creates the player through initPlayerView,
 * initializes it with a video id and fixed YTParams, then pauses it. Playback starts only when
 * onPlay has set isAutoplay and the player reports ready, at which point the callback posts
 * playerRunnable. The inner WebChromeClient moves the player's custom view into the activity decor
 * view for landscape fullscreen and later restores the saved UI flags and orientation. isReady,
 * isAutoplay, videoUrl and the player reference are shared across these paths, and onDestroy
 * clears them.
 */
package com.hihonor.bu_community.widget

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.R
import com.hihonor.bu_community.forum.viewInterface.IBaseContentItemView
import com.hihonor.bu_community.widget.player.YTParams
import com.hihonor.bu_community.widget.player.YoutubePlayerView
import com.hihonor.bu_community.widget.player.YoutubePlayerView.STATE
import com.hihonor.bu_community.widget.player.YoutubePlayerView.YouTubeListener
import com.hihonor.gamecenter.base_net.bean.ImageBean
import com.hihonor.gamecenter.base_net.bean.PostDetailContentBean
import com.hihonor.gamecenter.base_ui.player.IPlayTarget
import com.hihonor.gamecenter.base_ui.player.PagePlayDetector
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseActivity
import com.hihonor.gamecenter.bu_base.videoplayer.VideoPlayerHelper
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.utils.CookieUtils
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.WebviewUtils
import com.hihonor.gamecenter.com_utils.utils.XToast
import java.lang.ref.WeakReference
import unnamed.LogRegistryHelper

/**
 * Implements IPlayTarget so a PagePlayDetector can start, stop and query this view; several of its
 * hooks are left empty here.
 */
class VideoContentItemView : FrameLayout, IBaseContentItemView, IPlayTarget {

    private val TAG = "VideoContentItemView"
    private var mPlayerView: YoutubePlayerView? = null
    /**
     * Each constructor dereferences the context argument with !!, so a null context throws during
     * construction.
     */
    private var mContext: Context? = null
    /**
     * Last URL accepted by a setData call; it is compared with the incoming URL so a ready player
     * is not reloaded, and onPlay reuses it to rebuild the player after onDestroy.
     */
    private var videoUrl: String = ""

    /**
     * Non-null only while fullscreen is shown; closeFullScreen checks it together with
     * mCustomViewCallback.
     */
    private var mCustomView: View? = null
    private var mVideoProgressView: View? = null
    private var mCustomViewCallback: WebChromeClient.CustomViewCallback? = null
    private var mVideoFullScreenBack: View? = null
    private var mOriginalSystemUiVisibility = 0
    private var mOriginalOrientation = 0
    /**是否由 onPlay 触发了自动播放 */
    private var isAutoplay = false
    /**
     * Set by the callback's onReady and cleared when a new URL is initialized or the player is
     * destroyed; play is called directly only when it is true.
     */
    private var isReady = false
    var mPlayDetector: PagePlayDetector? = null

    /**
     * Wall-clock millis of the most recent PAUSED state report, returned by getPauseTime.
     */
    private var pauseTime = 0L
    /**手动点击暂停的 */
    private var isManualPaused = false

    constructor(context: Context?) : super(context!!) {
        mContext = context
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        mContext = context
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        mContext = context
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context!!,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        mContext = context
    }

    /**
     * Checks isAutoplay again when it runs, because onStop or onDestroy may clear it after onReady
     * posted this.
     */
    private val playerRunnable: Runnable = Runnable {
        if (isAutoplay) {
            mPlayerView?.play()
        }
    }

    private val mWebChromeClient = object : WebChromeClient() {
        var mActivityRef: WeakReference<Activity> =
            WeakReference(ContextUtils.scanForActivity(context))
        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            val activity = mActivityRef.get() ?: return
            // A second show request while a view is already shown closes the current fullscreen
            // instead of stacking another view.
            if (mCustomView != null) {
                onHideCustomView()
                return
            }
            if (activity is BaseActivity<*>) {
                activity.isLimitParentRotate = true
            }
            view.setBackgroundColor(resources.getColor(R.color.game_center_base_black))
            mCustomView = view
            // Saved before the changes below so onHideCustomView can restore them.
            mOriginalSystemUiVisibility = activity.window.decorView.systemUiVisibility
            mOriginalOrientation = activity.requestedOrientation
            mCustomViewCallback = callback
            (activity.window.decorView as FrameLayout).addView(
                mCustomView, FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
                )
            )
            mVideoFullScreenBack?.visibility = VISIBLE
            // Hides the status and navigation bars in immersive mode with content laid out behind
            // them, then forces landscape.
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        override fun getVideoLoadingProgressView(): View? {
            mActivityRef.get()?.let {
                // Inflated once and reused for later loading requests.
                if (mVideoProgressView == null) {
                    val inflater = LayoutInflater.from(it)
                    mVideoProgressView = inflater.inflate(R.layout.video_layout_loading, null)
                }
            }
            return mVideoProgressView
        }

        override fun onHideCustomView() {
            val activity = mActivityRef.get() ?: return
            if (activity is BaseActivity<*>) {
                activity.isLimitParentRotate = false
            }
            (activity.window.decorView as FrameLayout).removeView(mCustomView)
            mCustomView = null
            mVideoFullScreenBack?.visibility = GONE
            activity.window.decorView.systemUiVisibility = mOriginalSystemUiVisibility
            activity.requestedOrientation = mOriginalOrientation
            // The callback is notified once and then cleared, so a repeated hide does not notify
            // it again.
            if (mCustomViewCallback != null) {
                mCustomViewCallback?.onCustomViewHidden()
                mCustomViewCallback = null
            }
        }
    }

    /**
     * Built fresh for each initialize call; autoplay is 0 because playback start is driven by
     * onPlay and playerRunnable.
     */
    private fun getYTParams(): YTParams {
        val ytParams = YTParams()
        ytParams.autoplay = 0   //是否自动播放
        ytParams.autohide = 2
        ytParams.rel = 0        //播放结束后是否显示相关视频, 1:显示相关视频, 0:不显示相关视频
        ytParams.showinfo = 0   //控件是否显示视频标题 1 显示 0 不显示
        ytParams.enablejsapi = 1
        ytParams.disablekb = 1
        ytParams.controls = 1   //控件是否显示
        ytParams.fs = 1         //全屏按钮是否显示, 1:显示, 0:不显示
        return ytParams
    }

    /**
     * Returns true when a player exists after the call. A player is created only when
     * CookieUtils.isWebViewDisabled() returns true. It is added to the first child if that child
     * is a ViewGroup, or to this view when there are no children. Otherwise any existing player is
     * detached and dropped, and the false result makes callers skip loading.
     */
    private fun initPlayerView(): Boolean {
        val surfaceParent = getChildAt(0)
        if (CookieUtils.isWebViewDisabled()) {
            if (mPlayerView == null) {
                try {
                    mPlayerView = YoutubePlayerView(mContext)
                    val params = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    if (surfaceParent == null) {
                        addView(mPlayerView, params)
                    } else {
                        if (surfaceParent is ViewGroup) {
                            surfaceParent.addView(mPlayerView, params)
                        }
                    }
                    return true
                } catch (exception: Throwable) {
                    LogRegistryHelper.logError(
                        "initPlayerView: init player view error, message=",
                        exception.message,
                        TAG
                    )
                }
            } else {
                return true
            }
        } else {
            if (mPlayerView != null) {
                if (surfaceParent == null) {
                    removeView(mPlayerView)
                } else {
                    if (surfaceParent is ViewGroup) {
                        surfaceParent.removeView(mPlayerView)
                    }
                }
            }
            mPlayerView = null
        }
        return false
    }

    override fun setData(contentBean: PostDetailContentBean) {
    }

    override fun setDataWithVideo(context: Context, video: String) {
        // Example: after onReady, a second call with the same URL returns early without reloading,
        // while a different URL resets isReady and initializes again.
        if (!initPlayerView()) return
        if (TextUtils.isEmpty(video)) {
            return
        }
        if (isReady && videoUrl == video) {
            return
        }
        videoUrl = video
        isReady = false
        val id = YoutubePlayerView.parseIDFromVideoUrl(video)
        mPlayerView?.autoPlayerHeight = mContext
        // Back control found in this view's hierarchy; the chrome client shows it on entering
        // fullscreen and hides it on leaving.
        mVideoFullScreenBack = this.findViewById(R.id.detail_video_back)
        mPlayerView?.initialize(id, getYTParams(), YoutubePlayerCallBack(mPlayerView), mWebChromeClient)
        //初始化后先暂停, 等待 onPlay 触发播放
        onPause()
    }

    override fun setDataWithImg(contentBean: PostDetailContentBean?, imgUrls: List<ImageBean>?) {
        if (!initPlayerView()) return
        // The URL comes from contentBean.value; this local shadows the field, so the field is
        // written through this.
        val videoUrl = contentBean?.value
        if (TextUtils.isEmpty(videoUrl)) {
            return
        }
        if (isReady && this.videoUrl == videoUrl) {
            return
        }
        this.videoUrl = videoUrl ?: ""
        isReady = false
        val id = YoutubePlayerView.parseIDFromVideoUrl(videoUrl)
        mPlayerView?.autoPlayerHeight = mContext
        mVideoFullScreenBack = this.findViewById(R.id.detail_video_back)
        mPlayerView?.initialize(
            id, getYTParams(),
            YoutubePlayerCallBack(mPlayerView), mWebChromeClient
        )
        //初始化后先暂停, 等待 onPlay 触发播放
        onPause()
    }

    override fun playStatus(status: Int) {
    }

    override fun removePlayer() {
    }

    override fun bindPlayer() {
    }

    /**
     * Releasing tears the player down in the same way as onDestroy.
     */
    override fun release() {
        onDestroy()
    }

    /**
     * Returns true when fullscreen was open and has been closed, and false when nothing was shown.
     */
    fun closeFullScreen(): Boolean {
        val customView = mCustomView
        val webChromeClient = mCustomViewCallback
        if (customView != null && webChromeClient != null) {
            mWebChromeClient.onHideCustomView()
            return true
        }
        return false
    }

    fun onDestroy() {
        // The flags are cleared first, so a playerRunnable already queued does nothing; clearing
        // isReady also lets a later onPlay rebuild through setDataWithVideo.
        isAutoplay = false
        isReady = false
        mPlayerView?.let {
            it.removeCallbacks(playerRunnable)
            WebviewUtils.releaseWebview(mPlayerView)
            mPlayerView = null
        }
    }

    /**
     * A ready player plays at once. A destroyed player is rebuilt from videoUrl, and isAutoplay
     * makes onReady start it. An existing player that is not ready yet is left for onReady.
     */
    override fun onPlay() {
        isAutoplay = true
        if (isReady && mPlayerView != null) {
            mPlayerView?.play()
        } else if (mPlayerView == null) {
            setDataWithVideo(context, videoUrl)
        }
    }

    override fun onStop() {
        // Clearing the flag stops a pending or future onReady from starting playback.
        isAutoplay = false
        mPlayerView?.let {
            it.removeCallbacks(playerRunnable)
            onPause()
        }
    }

    /**
     * Does nothing before a player exists; a playing video is paused, while a buffering one is
     * stopped.
     */
    override fun onPause() {
        if (mPlayerView == null) return
        if (isReady) {
            mPlayerView?.muted
        }
        if (mPlayerView?.playerState == STATE.PLAYING) {
            mPlayerView?.pause()
        } else if (mPlayerView?.playerState == STATE.BUFFERING) {
            mPlayerView?.stop()
        }
    }

    /**
     * The position is ignored; the behaviour matches onPlay().
     */
    override fun onPlay(position: Int) {
        onPlay()
    }

    override fun isRemovePlayer(): Boolean = false

    override fun setSingleTarget(isSingleTarget: Boolean) {
    }

    override fun setManualPaused(isManualPaused: Boolean) {
        this.isManualPaused = isManualPaused
    }

    override fun isManualPaused(): Boolean {
        return isManualPaused
    }

    override fun isPlaying(): Boolean {
        // These state queries all return false when there is no player.
        return mPlayerView?.playerState == STATE.PLAYING
    }

    override fun isPlayEnd(): Boolean {
        return mPlayerView?.playerState == STATE.ENDED
    }

    override fun isLoading(): Boolean {
        return false
    }

    override fun isPause(): Boolean {
        return mPlayerView?.playerState == STATE.PAUSED
    }

    /**
     * The owner is always the player view, whatever the position.
     */
    override fun getOwner(position: Int): ViewGroup? {
        return mPlayerView
    }

    override fun getOwner(): ViewGroup? {
        return mPlayerView
    }

    override fun getPauseTime(): Long = pauseTime

    override fun setPageId(pageId: Int) {
    }

    /**
     * Height is 0.5625 of the width plus a fixed dimension; for example, width 1080 gives 607.5,
     * truncated to 607, plus that dimension. Expects this view to already have layout params.
     */
    fun setViewWidth(width: Int){
        setLayoutParams(
            getLayoutParams().apply {
                this.height = (width*0.5625).toInt() +
                        context.resources.getDimensionPixelSize(
                            R.dimen.magic_dimens_element_vertical_middle_2)
            }
        )
    }

    /**
     * One listener is created per initialize call. mYoutubeView is the player at that moment,
     * while the PLAYING handler reads the current mPlayerView field.
     */
    inner class YoutubePlayerCallBack(private val mYoutubeView: YoutubePlayerView?) : YouTubeListener {

        /**
         * Applies the shared mute setting to the player and registers this view with the detector
         * as its play target.
         */
        private fun runOnStateChange(videoView: VideoContentItemView) {
            videoView.mPlayerView?.muted = VideoPlayerHelper.videoIsMute
            mPlayDetector?.replaceIPlayTarget(videoView)
        }

        override fun onReady() {
            // If onPlay already arrived, playback starts through a post to the player's message
            // queue.
            isReady = true
            if (isAutoplay) {
                mYoutubeView?.post(playerRunnable)
            }
        }

        override fun onStateChange(state: STATE) {
            if (state == STATE.PAUSED && mYoutubeView != null) {
                pauseTime = System.currentTimeMillis()
            }
            if (state == STATE.PLAYING) {
                // Runs each time playback starts, so mute and detector registration are reapplied
                // on every resume.
                mPlayerView?.post { runOnStateChange(this@VideoContentItemView) }
            }
        }

        override fun onPlaybackQualityChange(arg: String) {
        }

        override fun onPlaybackRateChange(arg: String) {
        }

        override fun onError(arg: String) {
            // The network state chooses the toast: the invalid-network message when offline,
            // otherwise a generic player error.
            if (!NetworkHelper.isNetworkConnected()) {
                XToast.showShortToast(R.string.zy_launch_invalid_network_errors)
            } else {
                XToast.showShortToast(R.string.player_error)
            }
        }

        override fun onApiChange(arg: String) {
        }

        override fun onCurrentSecond(second: Double) {

        }

        override fun onDuration(duration: Double) {
        }

        override fun logs(log: String) {
        }

        /**
         * A mute change from the player updates the shared flag, which runOnStateChange applies
         * whenever a player starts playing.
         */
        override fun refreshMuted(isMuted: Boolean) {
            GCLog.d("refreshMuted: isMuted = $isMuted")
            VideoPlayerHelper.videoIsMute = isMuted
        }

    }
}
