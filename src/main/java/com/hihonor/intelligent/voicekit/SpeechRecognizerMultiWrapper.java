/*
 * Recognizer that fails every start on the spot: the listener gets ERROR_ENGINE_UNAVAILABLE and no
 * recognition begins. stop and close only clear the running flag.
 */
package com.hihonor.intelligent.voicekit;

import android.os.Bundle;

import com.hihonor.intelligent.asr.request.SpeechRecognizerRequest;
import com.hihonor.intelligent.asr.result.SpeechRecognizerResult;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.interfaces.SpeechRecognizer;

/**
 * Speech recognition needs the device's voice engine. Without one, start reports an error and no
 * audio is taken.
 */
public class SpeechRecognizerMultiWrapper implements SpeechRecognizer {

    public static final int ERROR_ENGINE_UNAVAILABLE = -1;

    /**
     * Only ever assigned false here, so isRunning reports false.
     */
    private volatile boolean mRunning;

    SpeechRecognizerMultiWrapper(Bundle options) {
    }

    @Override
    public void start(SpeechRecognizerRequest request, Bundle params, EventListener<SpeechRecognizerResult> listener) {
        // The error is reported on the caller's thread before start returns. With a null listener
        // nothing is reported.
        mRunning = false;
        if (listener != null) {
            listener.onError(ERROR_ENGINE_UNAVAILABLE, "voice engine not available");
        }
    }

    /**
     * Audio passed in is dropped, since no recognition is running.
     */
    @Override
    public void write(byte[] data) {
    }

    @Override
    public void stop() {
        mRunning = false;
    }

    @Override
    public void close() {
        mRunning = false;
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }
}
