/*
 * Text-to-speech init callback that forwards the engine's init status, with two captured objects,
 * either to SpeechSpeakHelper.speakAfterInit or to HonorTtsSpeechWrapper.notifyInitStatus.
 */
package unnamed;

import android.speech.tts.TextToSpeech;

import com.hihonor.gamecenter.bu_ai.voice.SpeechSpeakHelper;
import com.hihonor.gamecenter.bu_ai.voice.SpeechSpeakListener;
import com.hihonor.intelligent.voicekit.HonorTtsSpeechWrapper;

public final class SpeechInitListener implements TextToSpeech.OnInitListener {
    public final int kind;
    public final Object subject;
    public final Object listener;

    /**
     * Subject and listener are untyped. Their real types depend on kind and are checked only by
     * the casts in onInit.
     */
    public SpeechInitListener(int kind, Object subject, Object listener) {
        this.kind = kind;
        this.subject = subject;
        this.listener = listener;
    }

    @Override
    public final void onInit(int status) {
        // Kind 0 takes the speak path and any other value takes the wrapper path. A wrong pairing
        // fails with ClassCastException.
        switch (kind) {
            case 0:
                // subject 为文本，listener 为 SpeechSpeakListener
                SpeechSpeakHelper.speakAfterInit((String) subject, (SpeechSpeakListener) listener, status);
                break;
            default:
                // subject 为 HonorTtsSpeechWrapper，listener 为 TextToSpeech.OnInitListener
                HonorTtsSpeechWrapper.notifyInitStatus((HonorTtsSpeechWrapper) subject, (TextToSpeech.OnInitListener) listener, status);
                break;
        }
    }
}
