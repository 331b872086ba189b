/*
 * Any state passed to callback ends synthesis; nothing here calls onSynthesizeBegin.
 */
package com.hihonor.gamecenter.bu_ai.voice

/**
 * 语音播报回调：播报结束或出错都视为合成结束
 */
internal interface SpeechSpeakCallback : SpeechSpeakListener {
    fun onSynthesizeBegin()

    fun onSynthesizeEnd()

    override fun callback(state: Int) {
        onSynthesizeEnd()
    }
}
