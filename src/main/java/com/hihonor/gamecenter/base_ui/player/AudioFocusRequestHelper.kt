/*
 * Requests and releases transient media audio focus through the application's AudioManager and
 * forwards focus loss to a pause callback. The focus request is built lazily on first use and then
 * reused, so abandoning matches the earlier request. A caller sets the pause listener, calls
 * requestAudioFocus before playback and calls abandonAudioFocusRequest afterwards. Focus-change
 * callbacks run on the main thread.
 */
package com.hihonor.gamecenter.base_ui.player

import com.hihonor.base_logger.GCLog
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresApi
import com.hihonor.gamecenter.com_utils.utils.AppContext

class AudioFocusRequestHelper {
    /**
     * Defaults to a no-op, so focus loss before setPauseListener is called triggers nothing.
     */
    private var onPause: () -> Unit = {}
    /**
     * Built once, so request and abandon pass the same AudioFocusRequest object to AudioManager.
     */
    private val mAudioFocusRequest by lazy { getAudioFocusRequest() }
    fun requestAudioFocus() {
        val audioManager = AppContext.appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The result (granted, delayed or failed) is discarded. Because delayed gain is accepted,
        // focus may still be granted later.
        audioManager.requestAudioFocus(mAudioFocusRequest)
    }

    fun abandonAudioFocusRequest() {
        val audioManager = AppContext.appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.abandonAudioFocusRequest(mAudioFocusRequest)
    }

    @RequiresApi(26)
    private fun getAudioFocusRequest(): AudioFocusRequest {
        val audioAttributes = AudioAttributes.Builder().apply {
            setUsage(AudioAttributes.USAGE_MEDIA)
            setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
        }.build()

        return AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).apply {
            setAudioAttributes(audioAttributes)
            setAcceptsDelayedFocusGain(true)
            setOnAudioFocusChangeListener({ focusChange ->
                GCLog.i(TAG, "getAudioFocusRequest: OnAudioFocusChangeListener " + focusChange)
                // Only permanent and transient loss pause playback. LOSS_TRANSIENT_CAN_DUCK and
                // gain events are only logged.
                when (focusChange) {
                    AudioManager.AUDIOFOCUS_LOSS,
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> onPause()
                }
            }, Handler(Looper.getMainLooper()))
        }.build()
    }

    fun setPauseListener(onPause: () -> Unit) {
        this.onPause = onPause
    }

    private val TAG = "AudioFocusRequestHelper"
}
