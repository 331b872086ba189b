/*
 * Handles speech playback states on the UI thread. State 1 stops the playback animation, and state
 * 2 also shows an error toast. Other states are ignored.
 */
package com.hihonor.gamecenter.bu_ai

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_ai.R
import com.hihonor.gamecenter.bu_ai.voice.SpeechSpeakListener
import com.hihonor.gamecenter.com_utils.utils.XToast

internal class AiSearchSpeakListener(private val activity: AiSearchActivity) :
    SpeechSpeakListener {

    override fun callback(state: Int) {
        // The listener posts to the UI thread before it touches any views.
        activity.runOnUiThread {
            when (state) {
                1 -> {
                    GCLog.i("AiSearchActivity", "STATE_SPEAK_FINAL")
                    activity.performSoundPlayAnimate(false)
                }

                2 -> {
                    GCLog.i("AiSearchActivity", "STATE_SPEAK_FAILURE")
                    activity.performSoundPlayAnimate(false)
                    XToast.showShortToast(R.string.error_tip_http_unknown_exception)
                }
            }
        }
    }

}
