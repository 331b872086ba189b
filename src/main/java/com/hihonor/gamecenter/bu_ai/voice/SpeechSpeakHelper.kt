/*
 * Speaks text aloud through a single VoiceKit synthesizer player kept in a shared field. speak
 * creates the player when the field is null, initializes it with the application context on every
 * call, and sends the text only after init reports 0. The listener then receives STATE_SPEAK_FINAL
 * for an event whose code is "1", and STATE_SPEAK_FAILURE for a failed init or either error
 * callback. stop cancels and releases the player and clears the field, so the next speak builds a
 * new one.
 */
package com.hihonor.gamecenter.bu_ai.voice

import android.os.Bundle
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_ai.voice.SpeechSpeakListener.State
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.intelligent.bean.ErrorInfo
import com.hihonor.intelligent.interfaces.EventListener
import com.hihonor.intelligent.tts.request.SpeechSynthesizerRequest
import com.hihonor.intelligent.tts.result.SpeechSynthesizerResult
import com.hihonor.intelligent.voicekit.SpeechSynthesizerPlayerWrapper
import com.hihonor.intelligent.voicekit.VoiceKit

/**
 * SpeechSpeakHelper
 */
internal object SpeechSpeakHelper {

    private const val TAG = "SpeechSpeakHelper"
    private const val PARAMS_EXEC_STRATEGY_KEY = "execStrategy"
    private const val PARAMS_TONE_KEY = "toneValue"
    private const val PARAMS_TONE_VALUE_MALE = 90
    /**
     * Null before the first speak and after stop; speak and stop both read and write it.
     */
    private var mSpeechPlayed: SpeechSynthesizerPlayerWrapper? = null

    // 创建一个男生声音的 SpeechSynthesizerPlayerWrapper 实例
    private fun createSpeechSynthesizerPlayerWrapper(): SpeechSynthesizerPlayerWrapper {
        // Creation parameters are passed to VoiceKit as integers under the execStrategy and
        // toneValue keys.
        val bundle = Bundle()
        bundle.putInt(PARAMS_EXEC_STRATEGY_KEY, 2)
        bundle.putInt(PARAMS_TONE_KEY, PARAMS_TONE_VALUE_MALE)
        return VoiceKit.getInstance().createSpeechSynthesizerPlayerWrapper(bundle)
    }

    /**
     * speak
     *
     * @param text 播报的内容
     * @param listener 播报结果
     */
    fun speak(text: String, listener: SpeechSpeakListener) {
        GCLog.d(TAG, "speak")
        if (mSpeechPlayed == null) {
            mSpeechPlayed = createSpeechSynthesizerPlayerWrapper()
        }
        // The callback reads the field again, so if stop has cleared it before init reports, no
        // request is sent and the listener gets no state.
        mSpeechPlayed?.init(AppContext.appContext) { initStatus ->
            // 0 表示初始化成功
            if (initStatus == 0) {
                GCLog.i(TAG, "speak init success")
                val synthesizerRequest = SpeechSynthesizerRequest()
                synthesizerRequest.text = text
                // Empty per-request parameters; only the text is set on the request.
                val paramsBundle = Bundle()
                mSpeechPlayed?.speak(
                    synthesizerRequest,
                    paramsBundle,
                    object : EventListener<SpeechSynthesizerResult> {
                        override fun onError(errorInfo: ErrorInfo) {
                            super.onError(errorInfo)
                            GCLog.i(
                                TAG,
                                "onError errorInfo = ${GsonUtil.toJson(errorInfo)}"
                            )
                            listener.callback(State.STATE_SPEAK_FAILURE)
                        }

                        override fun onEvent(result: SpeechSynthesizerResult?) {
                            GCLog.d(
                                TAG,
                                "onEvent result = ${GsonUtil.toJson(result)}"
                            )
                            // Other codes and a null result are only logged, so the listener hears
                            // nothing until an event carries code "1".
                            if ("1" == result?.code) {
                                GCLog.d(TAG, "onEvent result end}")
                                listener.callback(State.STATE_SPEAK_FINAL)
                            }
                        }

                        override fun onError(code: Int, msg: String?) {
                            super.onError(code, msg)
                            GCLog.i(TAG, "onError code = $code msg = $msg")
                            listener.callback(State.STATE_SPEAK_FAILURE)
                        }
                    })
            } else {
                GCLog.i(TAG, "speak init fail")
                listener.callback(State.STATE_SPEAK_FAILURE)
            }
        }
    }

    /**
     * stop
     *
     */
    fun stop() {
        GCLog.d(TAG, "stop")
        mSpeechPlayed?.let {
            it.cancel()
            it.release()
        }
        // Cleared even when no player existed, so stop can be called repeatedly.
        mSpeechPlayed = null
    }
}
