/* Stand-in for the embedded YouTube player library (com.hihonor.bu_community.widget.player), which no
 * registry serves: a WebView that loads the video's embed page; play/pause/stop only track the state
 * and report it to the listener (the page's own controls do the playing). */
package com.hihonor.bu_community.widget.player

import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebView

class YoutubePlayerView(context: Context?) : WebView(requireNotNull(context)) {

    enum class STATE { UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, CUED, NONE }

    interface YouTubeListener {
        fun onReady()
        fun onStateChange(state: STATE)
        fun onPlaybackQualityChange(arg: String)
        fun onPlaybackRateChange(arg: String)
        fun onError(arg: String)
        fun onApiChange(arg: String)
        fun onCurrentSecond(second: Double)
        fun onDuration(duration: Double)
        fun logs(log: String)
        fun refreshMuted(isMuted: Boolean)
    }

    private var listener: YouTubeListener? = null

    var playerState: STATE = STATE.NONE
        private set

    var muted: Boolean = false

    /** Sizes the player to a 16:9 box of the screen width of the given context. */
    var autoPlayerHeight: Context? = null
        set(value) {
            field = value
            val width = value?.resources?.displayMetrics?.widthPixels ?: return
            layoutParams?.let { it.height = width * 9 / 16; layoutParams = it }
        }

    fun initialize(videoId: String?, params: YTParams, listener: YouTubeListener, webChromeClient: WebChromeClient?) {
        this.listener = listener
        webChromeClient?.let { setWebChromeClient(it) }
        if (videoId.isNullOrEmpty()) {
            listener.onError("no video id")
            return
        }
        loadUrl("https://www.youtube.com/embed/$videoId?${params.toQuery()}")
        changeState(STATE.UNSTARTED)
        listener.onReady()
    }

    fun play() = changeState(STATE.PLAYING)

    fun pause() = changeState(STATE.PAUSED)

    fun stop() = changeState(STATE.ENDED)

    private fun changeState(state: STATE) {
        playerState = state
        listener?.onStateChange(state)
    }

    companion object {
        private val ID_PATTERN = Regex("(?:v=|youtu\\.be/|embed/|shorts/)([A-Za-z0-9_-]{6,})")

        /** The video id of a watch, short, embed or youtu.be URL; null when none is found. */
        @JvmStatic
        fun parseIDFromVideoUrl(url: String?): String? =
            url?.let { ID_PATTERN.find(it)?.groupValues?.get(1) }

        @JvmStatic
        fun loadVideoUrl(view: YoutubePlayerView, url: String) {
            view.loadUrl(url)
        }
    }
}
