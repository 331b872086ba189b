/*
 * Runnable that calls one of two static speech recognizer helper routines with a captured
 * listener, int code and text. Capturing the arguments lets the callback be scheduled and run
 * later. Type 0 calls postDelayStopCallback, and any other value calls recognizerFinalCallback.
 */
package unnamed;

import com.hihonor.gamecenter.bu_ai.voice.SpeechRecognizerHelper;
import com.hihonor.gamecenter.bu_ai.voice.SpeechRecognizerListener;

/**
 * Runs one of the speech recognizer callbacks; {@code type} picks which one.
 */
public final class SpeechRecognizerTask implements Runnable {
    public final int type;
    public final SpeechRecognizerListener listener;
    public final int code;
    public final String text;

    /**
     * Takes code before text, and both helper calls also receive the listener, the code and then
     * the text.
     */
    public SpeechRecognizerTask(SpeechRecognizerListener listener, int code, String text, int type) {
        this.type = type;
        this.listener = listener;
        this.code = code;
        this.text = text;
    }

    @Override
    public final void run() {
        int type = this.type;
        SpeechRecognizerListener listener = this.listener;
        String text = this.text;
        int code = this.code;
        switch (type) {
            case 0:
                SpeechRecognizerHelper.postDelayStopCallback(listener, code, text);
                return;
            default:
                SpeechRecognizerHelper.recognizerFinalCallback(listener, code, text);
                return;
        }
    }
}
