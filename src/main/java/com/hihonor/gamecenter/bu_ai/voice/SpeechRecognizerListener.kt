/*
 * Callback contract for a recognition session: each call carries a State code, with the
 * accumulated text for STATE_RECOGNIZER_PARTIAL and empty text for all other states.
 */
package com.hihonor.gamecenter.bu_ai.voice

/**
 * 文件说明: 语音助手识别回调
 */
interface SpeechRecognizerListener {
    /**
     * 参数
     * state 调用状态
     * text 识别结果
     */
    fun callback(state: Int, text: String?)

    class State {
        companion object {
           const val STATE_CONNECT_SUCCESS = 1
           const val STATE_RECOGNIZER_PARTIAL = 2
           const val STATE_RECOGNIZER_FINAL = 3
           const val STATE_RECOGNIZER_FAILURE = 4
           const val STATE_RECOGNIZER_NONE_TIMEOUT = 5
       }
    }
}
