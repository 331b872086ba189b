/*
 * Turns the listener's single state callback into per-stage recognizer calls, so an implementer
 * only writes the six stage methods.
 */
package com.hihonor.gamecenter.bu_ai.voice

/**
 * 语音识别回调：把 SpeechRecognizerListener 的状态回调分发到各个识别阶段
 */
interface SpeechRecognizerCallback : SpeechRecognizerListener {
    fun onReadyForSpeech()

    fun onBeginningOfSpeech()

    fun onEndOfSpeech()

    fun onPartialResults(text: String?)

    fun onFinalResults(text: String?)

    fun onError(code: Int, errorMessage: String?)

    override fun callback(state: Int, text: String?) {
        // A connect success fires ready and then beginning, and a final result fires end and then
        // final. A no-speech timeout and every other state become onError, with text passed as the
        // message.
        when (state) {
            SpeechRecognizerListener.State.STATE_CONNECT_SUCCESS -> {
                onReadyForSpeech()
                onBeginningOfSpeech()
            }
            SpeechRecognizerListener.State.STATE_RECOGNIZER_PARTIAL -> onPartialResults(text)
            SpeechRecognizerListener.State.STATE_RECOGNIZER_FINAL -> {
                onEndOfSpeech()
                onFinalResults(text)
            }
            SpeechRecognizerListener.State.STATE_RECOGNIZER_NONE_TIMEOUT ->
                onError(SpeechRecognizerHelper.CODE_SPEECH_ERROR_SPEECH_TIMEOUT, text)
            else -> onError(SpeechRecognizerHelper.CODE_SPEECH_ERROR_NO_MATCH, text)
        }
    }
}
