/* Stand-in for the voice kit SDK (com.hihonor.intelligent), which no registry serves: the types
 * the code calls; speech is done by the platform where it can be (text to speech, audio output),
 * and the on-device recognition engine is not rebuilt. */
package com.hihonor.intelligent.interfaces;

import android.os.Bundle;

import com.hihonor.intelligent.asr.request.SpeechRecognizerRequest;
import com.hihonor.intelligent.asr.result.SpeechRecognizerResult;

public interface SpeechRecognizer {
    void start(SpeechRecognizerRequest request, Bundle params, EventListener<SpeechRecognizerResult> listener);

    void write(byte[] data);

    void stop();

    void close();

    boolean isRunning();
}
