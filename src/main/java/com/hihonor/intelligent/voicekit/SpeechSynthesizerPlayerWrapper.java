/*
 * Thin speech output wrapper: init, speak, isSpeaking, cancel and release each forward their
 * arguments unchanged to one HonorTtsSpeechWrapper and add nothing of their own.
 */
package com.hihonor.intelligent.voicekit;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech.OnInitListener;

import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.tts.request.SpeechSynthesizerRequest;
import com.hihonor.intelligent.tts.result.SpeechSynthesizerResult;

/**
 * Speaks through the system text-to-speech engine via HonorTtsSpeechWrapper.
 */
public class SpeechSynthesizerPlayerWrapper {

    /**
     * The instance is fixed when the wrapper is created, and every method below acts on it.
     */
    private final HonorTtsSpeechWrapper mSpeech = HonorTtsSpeechWrapper.getInstance();

    SpeechSynthesizerPlayerWrapper() {
    }

    public void init(Context context, OnInitListener listener) {
        // The listener is the platform text-to-speech init listener, which is told the engine's
        // init status.
        mSpeech.init(context, listener);
    }

    public void speak(SpeechSynthesizerRequest request, Bundle params, EventListener<SpeechSynthesizerResult> listener) {
        // Results and errors of speaking reach the given EventListener through the wrapped object.
        mSpeech.speak(request, params, listener);
    }

    public boolean isSpeaking() {
        return mSpeech.isSpeaking();
    }

    public void cancel() {
        mSpeech.cancel();
    }

    public void release() {
        // Forwards the release to the shared wrapped object.
        mSpeech.release();
    }
}
