/*
 * Callback contract for speech playback, with the two integer states the helper reports; callback
 * has an empty default body, so implementers may ignore it.
 */
package com.hihonor.gamecenter.bu_ai.voice

/**
 * SpeechSpeakListener
 */
internal interface SpeechSpeakListener {
    class State {
        companion object {

            /**
             * 播报出错状态码
             */
            const val STATE_SPEAK_FAILURE = 2

            /**
             * 播报结束状态码
             */
            const val STATE_SPEAK_FINAL = 1
        }
    }

    /**
     * Callback
     *
     * @param state 播报出错或者结束
     */
    fun callback(state: Int) {}
}
