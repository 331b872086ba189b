package com.hihonor.intelligent.voicekit;

import android.content.Context;
import android.os.Bundle;

import com.hihonor.intelligent.callback.SdkInitCallBack;
import com.hihonor.intelligent.interfaces.SpeechRecognizer;

/**
 * Entry to the voice abilities: speech output goes through the system text-to-speech engine;
 * recognition needs the device's voice engine, which init reports as missing.
 */
public final class VoiceKit {

    public static final int INIT_ENGINE_UNAVAILABLE = -1;

    private static final VoiceKit INSTANCE = new VoiceKit();

    private VoiceKit() {
    }

    public static VoiceKit getInstance() {
        return INSTANCE;
    }

    public void init(Context context, Bundle params, SdkInitCallBack callBack) {
        if (callBack != null) {
            callBack.result(INIT_ENGINE_UNAVAILABLE, "voice engine not available");
        }
    }

    public SpeechRecognizer createSpeechRecognizerMulti(Bundle options) {
        return new SpeechRecognizerMultiWrapper(options);
    }

    public SpeechSynthesizerPlayerWrapper createSpeechSynthesizerPlayerWrapper(Bundle params) {
        return new SpeechSynthesizerPlayerWrapper();
    }
}
