/*
 * Runs one streaming speech-recognition session at a time over the VoiceKit SDK and reports
 * progress through a SpeechRecognizerListener. The expected order is: initSpeechSdk once,
 * startRecognizer to open the recognizer and arm timeouts, startRecord to stream microphone PCM
 * into it from an IO coroutine, and stopRecognizer to tear everything down. Audio read while no
 * recognizer exists is not written anywhere. Results arrive in onEvent. The first event only
 * reports the connection, partial texts are reported appended to the stored final text, and a
 * final text schedules a delayed completion that any newer result cancels. Flags, handler,
 * runnables and the text buffer are shared singleton state, reset in startRecognizer and cleared
 * in stopRecognizer.
 */
package com.hihonor.gamecenter.bu_ai.voice

import android.media.AudioRecord
import android.os.Bundle
import android.os.Handler
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.DeviceUtils
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.compat.CommonUtils
import com.hihonor.intelligent.asr.request.SpeechRecognizerRequest
import com.hihonor.intelligent.asr.result.SpeechRecognizerResult
import com.hihonor.intelligent.bean.ErrorInfo
import com.hihonor.intelligent.callback.SdkInitCallBack
import com.hihonor.intelligent.interfaces.EventListener
import com.hihonor.intelligent.interfaces.SpeechRecognizer
import com.hihonor.intelligent.voicekit.VoiceKit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.NetworkLoggerHelper
import unnamed.logDebugFlag

/**
 * 语音助手SDK 工具类
 */
object SpeechRecognizerHelper {
    
    private const val TAG = "SpeechRecognizerHelper"

    // 识别无结果 / 超时未说话（同 android.speech.SpeechRecognizer 的错误码）
    const val CODE_SPEECH_ERROR_NO_MATCH = 7
    const val CODE_SPEECH_ERROR_SPEECH_TIMEOUT = 6
    
    /**
     * Used both for AudioRecord and for the request audio format, so the service decodes the
     * stream at the rate it was recorded.
     */
    private const val SAMPLE_RATE_HZ = 16000

    private const val CHANNEL_CONFIG = 0x10

    private const val AUDIO_CHANNEL = 1  // 单通道
    private const val AUDIO_BIT_RATE = 16
    private const val AUDIO_FORMAT = "pcm"
    private const val AUDIO_COMPRESS = "raw"
    private const val AUDIO_SOURCE = 1
    private const val AUDIO_LANGUAGE = "zh-CN"
    private const val AUDIO_ENCODING_FORMAT = 2  // 指定的音频数据的格式
    /**
     * Bytes per read: at 16000 Hz, 16-bit mono, 3200 bytes = 1600 samples = 100 ms of audio.
     */
    private const val RECORD_ARRAY_SIZE = 3200
    /**
     * Armed in startRecognizer. If it fires before the first post-connection event, the listener
     * gets STATE_RECOGNIZER_NONE_TIMEOUT.
     */
    private const val RECOGNIZE_NO_TEXT_MAX_MILLIS = 10000L
    /**
     * Replaces the 10 s timeout on the first event after connection and fires
     * STATE_RECOGNIZER_FINAL even while results keep coming, so a session cannot stay open
     * indefinitely.
     */
    private const val RECOGNIZE_TEXT_MAX_MILLIS = 30000L
    /**
     * Wait after a final result before completion is reported; any newer result within this window
     * cancels it, so speech with short pauses joins into one text.
     */
    private const val RECOGNIZE_SEND_DELAY_MILLIS = 1500L
    /**
     * onError(code, message) with this code is treated as a normal close and not reported as a
     * failure.
     */
    private const val WEB_SOCKET_CLOSE_CODE = 1000
    private const val PARAMS_ASR_MODE_COMMON = "common"
    private const val PARAMS_ASR_MODE_KEY = "asrMode"
    private const val PARAMS_EXEC_STRATEGY_KEY = "execStrategy"
    //识别结果
    private const val RECOGNIZER_PARTIAL = "partial" // 中间识别结果
    private const val RECOGNIZER_FINAL = "final"//结束识别结果
    /**
     * 识别状态
     */

    private var recognizing = false

    /**
     * Written from the caller's thread and read by the IO coroutine's loop, hence volatile.
     */
    @Volatile
    private var isRecording = false
    private var audioRecord: AudioRecord? = null
    // 是否连接
    private var isConnected = false //是否连接
    private var isVoiceKitInit = false //是否已经初始化VoiceKit

    /**
     * Main-looper handler created per session in startRecognizer; after stopRecognizer it is null,
     * so posts and removals become no-ops.
     */
    private var mHandler: Handler? = null
    // 设置定时器
    private var mRecognizerFinalRunnable: Runnable? = null // 识别结束 延迟关闭sdk
    private var mRecognizerMaxTimeRunnable: Runnable? = null //定时关闭sdk 防止数据一直不关闭
    /**
     * Concatenation of every final text in the current session; partial texts are only shown
     * appended, never stored.
     */
    private var mRecognizerText = StringBuilder()

    // 是否支持语音识别，首次判断后缓存
    private var speechSupport: Boolean? = null

    // 判断结束识别结果
    private var mIsRecognizerFinal = false
    // 是否设置定义关闭sdk
    private var mIsSetPostDelayStopRecognizer = false

    private var mSpeechRecognizer: SpeechRecognizer? = null

    fun isRecognizing(): Boolean {
        return recognizing
    }

    fun setRecognizing(value: Boolean) {
        recognizing = value
    }

    /**
     * Creates a recorder only when none exists, using the platform minimum buffer for these
     * parameters; stopRecord nulls it so the next session gets a fresh one.
     */
    private fun createDefaultAudio() {
        if (audioRecord == null) {
            GCLog.i(TAG, "createDefaultAudio")
            val min = AudioRecord.getMinBufferSize(
                SAMPLE_RATE_HZ,
                CHANNEL_CONFIG,
                AUDIO_ENCODING_FORMAT
            )
            audioRecord = AudioRecord(
                AUDIO_SOURCE,
                SAMPLE_RATE_HZ, CHANNEL_CONFIG,
                AUDIO_ENCODING_FORMAT, min
            )
        }

    }

    /**
     * 创建SpeechRecognizer对象,设置执行策略和识别模式
     */
    private fun createSpeechRecognizerMulti(): SpeechRecognizer {
        GCLog.i(TAG, "createSpeechRecognizerMulti")
        val options = Bundle()
        options.putInt(PARAMS_EXEC_STRATEGY_KEY, 1)
        options.putString(PARAMS_ASR_MODE_KEY, PARAMS_ASR_MODE_COMMON)
        return VoiceKit.getInstance().createSpeechRecognizerMulti(options)
    }

    /**
     * 构建识别请求：音频格式、语言、不允许保存音频，业务标识为应用包名
     */
    private fun getSpeechRecognizeRequest(): SpeechRecognizerRequest {
        GCLog.i(TAG, "getSpeechRecognizeRequest")
        val request = SpeechRecognizerRequest()
        //音频格式
        val audioFormat = SpeechRecognizerRequest.AudioFormatBean()
        audioFormat.bitRate = AUDIO_BIT_RATE
        audioFormat.channel = AUDIO_CHANNEL
        audioFormat.sampleRate = SAMPLE_RATE_HZ
        audioFormat.format = AUDIO_FORMAT
        audioFormat.compress = AUDIO_COMPRESS
        request.audioFormat = audioFormat

        request.language = AUDIO_LANGUAGE
        request.allowSaveData = false
        request.businessId = AppContext.appContext.packageName
        return request
    }


    // 延迟关闭识别函数
    private fun setPostDelayStopRecognizer(
        listener: SpeechRecognizerListener,
        delayMillis: Long,
        speechState: Int,
        recognizerText: String,
    ) {
        GCLog.i(TAG, "setPostDelayStopRecognizer delayMillis = $delayMillis state = $speechState text = $recognizerText")
        // Only the latest runnable is kept in the field and can be cancelled, so callers remove
        // the previous one first.
        mRecognizerMaxTimeRunnable = Runnable { listener.callback(speechState, recognizerText) }
        mHandler?.postDelayed(mRecognizerMaxTimeRunnable!!, delayMillis)
    }

    private fun removePostDelayStopRecognizer() {
        GCLog.i(TAG, "removePostDelayStopRecognizer")
        mRecognizerMaxTimeRunnable?.let { mHandler?.removeCallbacks(it) }
        mRecognizerMaxTimeRunnable = null
    }


    // 识别结束后延迟回调函数
    private fun setRecognizerFinalRunnable(
        listener: SpeechRecognizerListener,
        delayMillis: Long,
        speechState: Int,
        recognizerText: String,
    ) {
        GCLog.i(TAG, "setRecognizerFinalRunnable delayMillis = $delayMillis state = $speechState text = $recognizerText")
        mRecognizerFinalRunnable = Runnable { listener.callback(speechState, recognizerText) }
        mHandler?.postDelayed(mRecognizerFinalRunnable!!, delayMillis)
    }

    private fun removeRecognizerFinalRunnable() {
        GCLog.i(TAG, "removeRecognizerFinalRunnable")
        mRecognizerFinalRunnable?.let { mHandler?.removeCallbacks(it) }
        mRecognizerFinalRunnable = null
    }

    /**
     * 开启 录音机
     *
     * @param coroutineScope 协程
     */

    fun startRecord(coroutineScope: CoroutineScope){
        // Logs "null" when no recognizer exists yet.
        val isConnecting = mSpeechRecognizer?.isRunning.toString()
        GCLog.d(TAG, "startRecord isConnecting  $isConnecting")
        createDefaultAudio()
        val audio = audioRecord ?: return
        // Set before the coroutine starts so its loop runs; stopRecord clears it to end the loop.
        isRecording = true
        audio.startRecording()
        GCLog.i(TAG, "RecordingThread: --start--")
        coroutineScope.launch(Dispatchers.IO) {
            val data = ByteArray(RECORD_ARRAY_SIZE)
            while (isRecording) {
                // Reads returning -3 are not forwarded; every other read sends the whole 3200-byte
                // buffer.
                if (-3 != audio.read(data, 0, data.size)) {
                    mSpeechRecognizer?.write(data)
                }
            }
            GCLog.i(TAG, "RecordingThread: --end--")
        }
    }

    private fun stopRecord() {
        GCLog.i(TAG, "stopRecord")
        // Flag cleared before releasing the recorder so the read loop stops; the reference is
        // nulled so startRecord builds a new recorder.
        isRecording = false
        audioRecord?.let {
            it.stop()
            it.release()
        }
        audioRecord = null

    }

    fun initSpeechSdk() {
        logDebugFlag("initSpeechSdk isVoiceKitInit = ", isVoiceKitInit, TAG)
        if (isVoiceKitInit) {
            return
        }
        GCLog.i(TAG, "initSpeechSdk start")
        VoiceKit.getInstance().init(AppContext.appContext, Bundle(), object : SdkInitCallBack {
            override fun result(code: Int, message: String?) {
                // Marked initialized whatever code the SDK returns; until this callback runs,
                // another call starts a second init.
                isVoiceKitInit = true
                GCLog.i(TAG, "initSpeechSdk code = $code message = $message")
            }
        })
    }

    /**
     * 开启speechSdk 语音识别, 识别开始超过10秒没有结果则自动关闭,
     * 超过30秒则关闭,防止连接不关闭
     *
     * @param listener 识别结果回调
     */

    fun startRecognizer(listener: SpeechRecognizerListener) {
        GCLog.i(TAG, "startRecognizer mSpeechRecognizer.start")
        // Per-session reset so flags, text and timers from a previous session do not leak into
        // this one.
        isConnected = false
        recognizing = true
        mIsSetPostDelayStopRecognizer = false
        mIsRecognizerFinal = false
        mRecognizerText.setLength(0)
        if (mSpeechRecognizer == null) {
            mSpeechRecognizer = createSpeechRecognizerMulti()
        }
        val speechRecognizeRequest = getSpeechRecognizeRequest()
        removePostDelayStopRecognizer()
        removeRecognizerFinalRunnable()
        // A fresh handler each session; pending runnables were removed just above through the old
        // one.
        mHandler = Handler(AppContext.appContext.mainLooper)
        setPostDelayStopRecognizer(listener, RECOGNIZE_NO_TEXT_MAX_MILLIS, SpeechRecognizerListener.State.STATE_RECOGNIZER_NONE_TIMEOUT, "")
        mSpeechRecognizer?.start(speechRecognizeRequest, Bundle(), object : EventListener<SpeechRecognizerResult> {
            override fun onEvent(speechRecognizerResult: SpeechRecognizerResult?) {
                speechRecognizerResult?.let {
                    NetworkLoggerHelper.logInfoConcat("onEvent: ", GsonUtil.toJson(it), TAG)
                    if (!isRecognizing()) {
                        logDebugFlag("isRecognizing ", isRecognizing(), TAG)
                        return
                    }
                    // The first non-null event only signals connection; its content is not treated
                    // as a result.
                    if (!isConnected) {
                        isConnected = true
                        listener.callback(SpeechRecognizerListener.State.STATE_CONNECT_SUCCESS, "")
                        return
                    }
                    // Runs once per session, on the second event, swapping the 10 s timeout for
                    // the 30 s cap.
                    if (!mIsSetPostDelayStopRecognizer) {
                        // 收到识别连接成功json后
                        mIsSetPostDelayStopRecognizer = true
                        removePostDelayStopRecognizer()
                        setPostDelayStopRecognizer(listener, RECOGNIZE_TEXT_MAX_MILLIS, SpeechRecognizerListener.State.STATE_RECOGNIZER_FINAL, "")
                    }
                    // A result within 1.5 s of a final one cancels the pending completion, keeping
                    // the session open.
                    if (mIsRecognizerFinal) {
                        // 连续识别结果返回, 清除结束识别结果，防止错误断开
                        mIsRecognizerFinal = false
                        removeRecognizerFinalRunnable()
                    }
                    when (it.resultType) {
                        RECOGNIZER_PARTIAL -> {
                            //中间结果  resultText
                            val resultText = mRecognizerText.toString() + it.text
                            listener.callback(SpeechRecognizerListener.State.STATE_RECOGNIZER_PARTIAL, resultText)
                        }

                        RECOGNIZER_FINAL -> {
                            // 最终结果
                            mRecognizerText = mRecognizerText.append(it.text)
                            val resultText = mRecognizerText.toString()
                            listener.callback(SpeechRecognizerListener.State.STATE_RECOGNIZER_PARTIAL, resultText)
                            setRecognizerFinalRunnable(listener, RECOGNIZE_SEND_DELAY_MILLIS, SpeechRecognizerListener.State.STATE_RECOGNIZER_FINAL, "")
                            mIsRecognizerFinal = true
                        }
                        else -> {}
                    }
                } ?: run {
                    // A null result is reported as a failure.
                    GCLog.i(TAG, "onEvent: $speechRecognizerResult")
                    // speechSdkError
                    listener.callback(SpeechRecognizerListener.State.STATE_RECOGNIZER_FAILURE, "")
                }

            }

            override fun onError(errorInfo: ErrorInfo?) {
                super.onError(errorInfo)
                NetworkLoggerHelper.logInfoConcat("onError errorInfo = ", GsonUtil.toJson(errorInfo), TAG)
                listener.callback(SpeechRecognizerListener.State.STATE_RECOGNIZER_FAILURE, "")
            }

            override fun onError(code: Int, message: String) {
                super.onError(code, message)
                GCLog.d(TAG, "onError, code $code, message:$message")
                // Any code other than the normal close code counts as a failure.
                if (code != WEB_SOCKET_CLOSE_CODE) {
                    listener.callback(SpeechRecognizerListener.State.STATE_RECOGNIZER_FAILURE, "")
                }
            }

        })
    }

    fun stopRecognizer() {
        // Timers are removed before the handler is dropped, since afterwards they could no longer
        // be cancelled and would still fire.
        removePostDelayStopRecognizer()
        removeRecognizerFinalRunnable()
        mHandler = null
        recognizing = false
        GCLog.i(TAG, "stopRecognizer")
        stopRecord()
        mSpeechRecognizer?.apply {
            GCLog.i(TAG, "stopRecognizer mSpeechRecognizer isRunning = $isRunning")
            stop()
            close()
        }
        // Nulled so the next startRecognizer creates a new recognizer instead of reusing a closed
        // one.
        mSpeechRecognizer = null
    }

    /**
     * Computed on the first call and cached for the process lifetime.
     */
    fun isSupportSpeech(): Boolean {
        val value = speechSupport
        if (value != null) {
            return value
        }
        val support = DeviceUtils.isHonorDevice() && CommonUtils.isGreaterThanOrEqualToOS9()
        speechSupport = support
        return support
    }

}
