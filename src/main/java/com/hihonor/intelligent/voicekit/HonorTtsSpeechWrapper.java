/*
 * Wraps the platform TextToSpeech engine as one shared SpeechSynthesizer instance. init builds or
 * reuses an engine and passes its status on. speak stores the caller's listener and extra Bundle,
 * can start a HonorTtsPlayer, and hands the text to the engine with mapped rate and pitch. The
 * inner progress listener sends synthesized chunks and an end marker into the player in auto-play
 * mode; otherwise it sends them to the listener as result codes "0" and "3". The player's onEnd
 * reports code "1". Listener, parameters, mode and current id are shared fields, so each speak
 * replaces the previous one's state.
 */
package com.hihonor.intelligent.voicekit;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.OnInitListener;
import android.speech.tts.UtteranceProgressListener;

import com.hihonor.intelligent.bean.ExecuteResult;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.interfaces.SpeechSynthesizer;
import com.hihonor.intelligent.player.honorTts.HonorTtsPlayer;
import com.hihonor.intelligent.tts.request.SpeechSynthesizerRequest;
import com.hihonor.intelligent.tts.result.SpeechSynthesizerResult;
import com.hihonor.intelligent.util.LogUtil;

import java.util.UUID;

public class HonorTtsSpeechWrapper implements SpeechSynthesizer, HonorTtsPlayer.CallBack {

    /**
     * 默认播放的音量流类型
     */
    private static final int STREAM_TYPE_TTS = 9;
    private static final int MARK_NO_SPEAK = -1;
    private static final String TAG = "OfflineSpeechWrapper";

    /**
     * Bundle key that supplies the engine's utterance id and also stamps the id on every result
     * sent to the listener.
     */
    private static final String UTTERANCE_ID = "utteranceId";

    private Context mContext;
    private AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener;
    /**
     * Written by init and release and read on engine callback threads, hence volatile; it is null
     * before init and after release.
     */
    private volatile TextToSpeech mTextToSpeech = null;
    private HonorTtsPlayer mAudioPlayer;
    private EventListener<SpeechSynthesizerResult> mListener;
    /**
     * Read from "auto_play" on each speak; it decides whether callbacks feed the player or the
     * listener.
     */
    private volatile boolean mIsAutoPlay = true; // 默认启动播放
    /**
     * Set only when the engine reports SUCCESS, which lets a later init skip rebuilding the
     * engine.
     */
    private volatile boolean mIsSpeechInit = false; // TTS重新初始化的标志
    private Bundle mParameters;

    private String mBusinessTag;

    /**
     * Id of the latest speak; onStop uses it to ignore stops of other utterances.
     */
    private volatile String mCurrentUtteranceId;

    private HonorTtsSpeechWrapper() {
    }

    /**
     * 单例获取
     *
     * @return speechSynthesizerWrapper
     */
    public static HonorTtsSpeechWrapper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Maps 1..50 to 0.02..1 and 51..100 to 1.06..4, e.g. 100 gives 1 + 300 / 100 = 4 and 50
     * gives 1.
     */
    private float getPitch(int rawPitch) {
        // <=50按照百分比设置音调
        if (rawPitch > 0 && rawPitch <= 50) {
            return 2f * rawPitch / 100;
        }
        // 音调增强的处理
        if (rawPitch > 50 && rawPitch <= 100) {
            return 1 + (6f * (rawPitch - 50) / 100);
        }
        // Zero, negative values and values above 100 are simply divided by 100, e.g. 150 gives 1.5
        // and 0 gives 0.
        return rawPitch / 100f;
    }

    /**
     * Uses the same piecewise shape as getPitch but with a steeper upper half: 1..50 map to
     * 0.02..1 and 51..100 to 1.1..6, e.g. 75 gives 1 + 10 * 25 / 100 = 3.5; any other value is
     * divided by 100.
     */
    private float getSpeechRate(int rawRate) {
        if (rawRate > 0 && rawRate <= 50) {
            return 2f * rawRate / 100;
        }
        // 语速增强的处理
        if (rawRate > 50 && rawRate <= 100) {
            return 1 + (10f * (rawRate - 50) / 100);
        }
        return rawRate / 100f;
    }

    /**
     * A null or non-numeric string falls back to STREAM_TYPE_TTS, e.g. "3" gives 3 and "music"
     * gives 9.
     */
    private int getStreamType(String streamType) {
        if (streamType == null) {
            return STREAM_TYPE_TTS;
        }

        try {
            return Integer.parseInt(streamType);
        } catch (NumberFormatException e) {
            LogUtil.error(TAG, "covert int fail:" + streamType);
        }

        return STREAM_TYPE_TTS;
    }

    /**
     * Runs on the engine's init callback; the caller's listener sees every status, but only
     * SUCCESS marks the wrapper as initialised, so after a failure the next init rebuilds the
     * engine.
     */
    private void handleInitStatus(OnInitListener listener, int status) {
        LogUtil.debug(TAG, "textToSpeech: status:" + status);
        if (listener != null) {
            listener.onInit(status);
        }

        if (status == TextToSpeech.SUCCESS) {
            mIsSpeechInit = true;
        }
    }

    private void onError(int errCode, String errMsg) {
        // mListener is read once into a local, so a reset by onEnd between the check and the call
        // cannot cause a null dereference.
        EventListener<SpeechSynthesizerResult> listen = mListener;
        if (listen != null) {
            listen.onError(errCode, errMsg);
        } else {
            LogUtil.error(TAG,"listen is null");
        }
    }

    @Override
    public void init(Context context, OnInitListener listener, boolean refresh) {
        LogUtil.info(TAG, "init");
        mContext = context;
        // Reuse path: an engine that already reported SUCCESS is kept, and the listener is told
        // SUCCESS at once without a new engine being built.
        if (mIsSpeechInit && mTextToSpeech != null) {
            if (listener != null) {
                listener.onInit(TextToSpeech.SUCCESS);
            }
            return;
        }
        OnInitListener initListener = status -> notifyInitStatus(this, listener, status);
        // An engine that never reached SUCCESS is shut down before its replacement is created, so
        // only one engine is held at a time.
        if (mTextToSpeech != null) {
            mTextToSpeech.shutdown();
        }
        mTextToSpeech = new TextToSpeech(context, initListener);
        // Each new engine gets its own progress listener, which routes its output according to
        // mIsAutoPlay.
        mTextToSpeech.setOnUtteranceProgressListener(new HonorTtsListener()); // 设置回调列表
    }

    @Override
    public void init(Context context, OnInitListener listener) {
        init(context, listener, false);
    }

    private void realSpeak(SpeechSynthesizerRequest request, Bundle parameters) {
        Bundle startBundle = new Bundle();
        int speaker = request.getPerson(); // 获取说话人类型
        startBundle.putInt("speaker", speaker);
        LogUtil.info(TAG, "speaker:" + speaker);
        startBundle.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, -1);
        // 唯一标识
        String utteranceId = parameters.getString(UTTERANCE_ID, UUID.randomUUID().toString());
        LogUtil.debug(TAG, "set utteranceId:" + utteranceId);
        String textSpeak = request.getText(); // 播音文本
        float rate = getSpeechRate(request.getSpeed()); // 语速
        float pitch = getPitch(request.getPitch()); // 音调
        if (mTextToSpeech != null) {
            mTextToSpeech.setSpeechRate(rate);
            mTextToSpeech.setPitch(pitch);
            // The id is recorded before speak so that onStop can match callbacks to this
            // utterance.
            mCurrentUtteranceId = utteranceId;
            // QUEUE_FLUSH drops anything queued or playing, so each speak replaces the previous
            // utterance.
            mTextToSpeech.speak(textSpeak, TextToSpeech.QUEUE_FLUSH, startBundle, utteranceId); // 唯一标识id
        } else {
            LogUtil.error(TAG,"textToSpeech is null when execute realSpeak");
        }
    }

    @Override
    public void cancel() {
        // Stops synthesis and releases the player but keeps the engine, so speak can follow
        // without another init.
        LogUtil.info(TAG, "cancel");
        if (mTextToSpeech != null) {
            mTextToSpeech.stop();
        }
        if (mAudioPlayer != null) {
            mAudioPlayer.release();
        }
    }

    @Override
    public void delete(Bundle params, EventListener<ExecuteResult> listener) {
        // 该接口调用不做处理
    }

    @Override
    public boolean isSpeaking() {
        // The result comes only from the player in auto-play mode; with auto play off, or before
        // any auto-play speak, it is false even while the engine is synthesising.
        if (mAudioPlayer == null || !mIsAutoPlay) {
            LogUtil.debug(TAG, "audioPlayer is null, return false");
            return false;
        }
        boolean speaking = mAudioPlayer.isSpeaking();
        LogUtil.info(TAG, "isSpeaking, speak status:" + speaking);
        return speaking;
    }

    @Override
    public void onEnd() {
        // The player calls this after playback; it sends code "1" with no audio and the request's
        // id, then clears mListener so later callbacks for that request reach no one.
        EventListener<SpeechSynthesizerResult> listen = mListener;
        if (listen != null) {
            LogUtil.info(TAG, "execute onEnd");
            SpeechSynthesizerResult curResult = new SpeechSynthesizerResult();
            curResult.setCode("1"); // 播放结束
            curResult.setAudio(null);
            curResult.setId(mParameters.getString(UTTERANCE_ID, ""));
            listen.onEvent(curResult);
            mListener = null;
        }
    }

    @Override
    public void release() {
        LogUtil.debug(TAG, "HonorTtsSpeechWrapper release");
        // Clearing the context and the init flag means a speak after release reports error 2, and
        // the next init builds a fresh engine.
        mContext = null;
        mIsSpeechInit = false;
        cancel();
        if (mTextToSpeech != null) {
            mTextToSpeech.shutdown();
            mTextToSpeech = null;
        }
    }

    @Override
    public void speak(SpeechSynthesizerRequest request, Bundle extraParameters,
            EventListener<SpeechSynthesizerResult> listener) {
        // Listener and parameters are stored before the context check so the error path can reach
        // the listener; extraParameters is read right away and so must not be null.
        mListener = listener;
        mParameters = extraParameters;
        mBusinessTag = mParameters.getString("businessTag", "");
        if (mContext == null) {
            LogUtil.warning(TAG, "context is null");
            onError(2, "context is null");
            return;
        }

        mIsAutoPlay = mParameters.getBoolean("auto_play", true);
        // In auto-play mode a new player is built for each speak and started before synthesis,
        // with a focus gain (default 2), a stream type and a fixed 24000 Hz sample rate.
        if (mIsAutoPlay) {
            Bundle extra = new Bundle();
            int streamType = getStreamType(mParameters.getString("stream_type"));
            LogUtil.debug(TAG, "set stream type:" + streamType);
            extra.putInt("focus_gain",
                    mParameters.getInt("focus_gain", 2));
            extra.putInt("stream_type", streamType);
            extra.putInt("sample_rate", 24000);
            mAudioPlayer = new HonorTtsPlayer(this);
            mAudioPlayer.play(extra); // 提前启动播放器
        }
        // Without an engine the request is dropped silently; no error reaches the listener.
        if (mTextToSpeech != null) {
            realSpeak(request, extraParameters);
        }
    }

    /**
     * 单例临时内部类
     */
    private static class SingletonHolder {
        // 单例内部类
        private static final HonorTtsSpeechWrapper INSTANCE = new HonorTtsSpeechWrapper();
    }

    /**
     * 转发TTS初始化状态回调
     */
    public static void notifyInitStatus(HonorTtsSpeechWrapper wrapper,
                                        OnInitListener listener, int status) {
        // Static bridge that the init lambda uses to reach the private status handler.
        wrapper.handleInitStatus(listener, status);
    }

    /**
     * Engine callbacks read the shared mode flag, listener and parameters at the moment they run,
     * so they follow the most recent speak's settings.
     */
    private class HonorTtsListener extends UtteranceProgressListener {
        @Override
        public void onAudioAvailable(String utteranceId, byte[] audio) {
            super.onAudioAvailable(utteranceId, audio);
            EventListener<SpeechSynthesizerResult> listen = mListener;
            LogUtil.debug(TAG, "onAudioAvailable:" + utteranceId);
            // In auto-play mode raw chunks go to the player; otherwise each chunk goes to the
            // listener as code "0" with the message "OK".
            if (mIsAutoPlay) {
                mAudioPlayer.write(audio);
            } else {
                // 本地播音数据回调
                SpeechSynthesizerResult curResult = new SpeechSynthesizerResult();
                curResult.setAudio(audio);
                curResult.setMessage("OK");
                curResult.setCode("0");
                curResult.setId(mParameters.getString(UTTERANCE_ID, ""));
                if (listen != null) {
                    listen.onEvent(curResult);
                }
            }
        }

        @Override
        public void onBeginSynthesis(String utteranceId, int sampleRateInHz,
            int audioFormat, int channelCount) {
            super.onBeginSynthesis(utteranceId, sampleRateInHz, audioFormat, channelCount);
            LogUtil.debug(TAG, "onBeginSynthesis:" + utteranceId + "sampleRateInHz:" + sampleRateInHz
                + "audioFormat:" + audioFormat + "channelCount:" + channelCount);
        }

        @Override
        public void onDone(String utteranceId) {
            LogUtil.debug(TAG, "onDone:" + utteranceId);
            if (mIsAutoPlay) {
                // The end of synthesis reaches the player as ENG_FLAG written into its data
                // stream; without auto play the listener instead gets code "3".
                mAudioPlayer.write(HonorTtsPlayer.ENG_FLAG);
            } else {
                EventListener<SpeechSynthesizerResult> listen = mListener;
                SpeechSynthesizerResult curResult = new SpeechSynthesizerResult();
                curResult.setCode("3"); // 合成结束
                curResult.setAudio(null);
                curResult.setId(mParameters.getString(UTTERANCE_ID, ""));
                if (listen != null) {
                    listen.onEvent(curResult);
                }
            }
        }

        @Override
        public void onError(String utteranceId) {
            // This single-argument variant only logs; error reporting happens in the overload that
            // carries an error code.
            LogUtil.debug(TAG, "onError:" + utteranceId);
        }

        @Override
        public void onError(String utteranceId, int errorCode) {
            super.onError(utteranceId, errorCode);
            LogUtil.debug(TAG, "onError:" + utteranceId + "errorCode:" + errorCode);
            EventListener<SpeechSynthesizerResult> listen = mListener;
            // Unlike onEnd, this keeps mListener, and errors are reported here whatever the
            // auto-play mode.
            if (listen != null) {
                listen.onError(errorCode, "synthesis exception");
            }
            // 回调错误时释放资源
            if (mAudioPlayer != null) {
                mAudioPlayer.release();
            }
        }

        @Override
        public void onStart(String utteranceId) {
            LogUtil.debug(TAG, "onStart:" + utteranceId);
        }

        @Override
        public void onStop(String utteranceId, boolean interrupted) {
            super.onStop(utteranceId, interrupted);
            LogUtil.debug(TAG, "onStop:" + utteranceId);
            // 结束标识
            if (mIsAutoPlay && utteranceId != null && utteranceId.equals(mCurrentUtteranceId)) {
                mAudioPlayer.write(HonorTtsPlayer.ENG_FLAG);
            }
        }
    }
}
