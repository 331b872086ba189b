/*
 * Moves speech recognizer state callbacks onto the activity's UI thread and uses them to drive the
 * search box and the sound animation. State 1 starts recording in the view model's scope and state
 * 2 shows partial text. State 3 finishes recognition and schedules a send. States 4 and 5 stop
 * recognition, end the animation and clear the box, and state 4 also shows an error toast.
 */
package com.hihonor.gamecenter.bu_ai

import androidx.lifecycle.viewModelScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_ai.R
import com.hihonor.gamecenter.bu_ai.voice.SpeechRecognizerHelper
import com.hihonor.gamecenter.bu_ai.voice.SpeechRecognizerListener
import com.hihonor.gamecenter.com_utils.utils.XToast

internal class AiSearchRecognizerListener(private val activity: AiSearchActivity) :
    SpeechRecognizerListener {

    override fun callback(state: Int, text: String?) {
        activity.runOnUiThread {
            val speechRecognizerHelper = SpeechRecognizerHelper
            // The check runs on the UI thread. Once an earlier callback has stopped the helper,
            // any later queued callbacks are logged and dropped.
            if (!speechRecognizerHelper.isRecognizing()) {
                GCLog.d("AiSearchActivity", "isRecognizing ${speechRecognizerHelper.isRecognizing()} state = $state text = $text")
                return@runOnUiThread
            }
            when (state) {
                1 -> {
                    GCLog.d("AiSearchActivity", "STATE_CONNECT_SUCCESS")
                    speechRecognizerHelper.startRecord(activity.viewModel.viewModelScope)
                }

                5 -> {
                    GCLog.d("AiSearchActivity", "callback STATE_RECOGNIZER_NONE_TIMEOUT")
                    speechRecognizerHelper.stopRecognizer()
                    activity.performSoundAnimate(false)
                    activity.mSearchEdit?.setText("")
                }

                4 -> {
                    GCLog.d("AiSearchActivity", "callback STATE_RECOGNIZER_FAILURE")
                    XToast.showShortToast(R.string.error_tip_http_unknown_exception)
                    speechRecognizerHelper.stopRecognizer()
                    activity.performSoundAnimate(false)
                    activity.mSearchEdit?.setText("")
                }

                2 -> {
                    GCLog.d("AiSearchActivity", "callback STATE_RECOGNIZER_PARTIAL mSearchEdit setText = $text")
                    activity.mSearchEdit?.setText(text)
                }

                3 -> {
                    GCLog.d("AiSearchActivity", "callback STATE_RECOGNIZER_FINAL mSearchEdit setText = $text")
                    speechRecognizerHelper.stopRecognizer()
                    // Only a non-empty final text replaces the box, so an empty final result keeps
                    // the last partial text on screen.
                    if (text != null && text.isNotEmpty()) {
                        activity.mSearchEdit?.setText(text)
                    }
                    // The send waits mSpeechFinalDelay milliseconds and is posted through the edit
                    // view. Nothing is scheduled if mSearchEdit is null.
                    activity.mSearchEdit?.postDelayed({
                        activity.sendText(3)
                    }, activity.mSpeechFinalDelay)
                    activity.performSoundAnimate(false)
                }
            }
        }
    }
}
