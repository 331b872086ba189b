/* Stand-in for the voice kit SDK (com.hihonor.intelligent), which no registry serves: the types
 * the code calls; speech is done by the platform where it can be (text to speech, audio output),
 * and the on-device recognition engine is not rebuilt. */
package com.hihonor.intelligent.interfaces;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import com.hihonor.intelligent.bean.ExecuteResult;
import com.hihonor.intelligent.tts.request.SpeechSynthesizerRequest;
import com.hihonor.intelligent.tts.result.SpeechSynthesizerResult;

public interface SpeechSynthesizer {
    void init(Context context, TextToSpeech.OnInitListener listener, boolean refresh);

    void init(Context context, TextToSpeech.OnInitListener listener);

    void speak(SpeechSynthesizerRequest request, Bundle extraParameters, EventListener<SpeechSynthesizerResult> listener);

    void cancel();

    void delete(Bundle params, EventListener<ExecuteResult> listener);

    boolean isSpeaking();

    void release();
}
