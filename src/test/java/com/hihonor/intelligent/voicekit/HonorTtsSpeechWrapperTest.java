/*
 * Runs a speak request through the speech wrapper singleton and reads the parameters that reached
 * the platform TextToSpeech engine, to check that speed and pitch settings are passed on with
 * their fractional part.
 */
package com.hihonor.intelligent.voicekit;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import com.hihonor.intelligent.tts.request.SpeechSynthesizerRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HonorTtsSpeechWrapperTest {

    @After
    public void releaseEngine() {
        // The wrapper comes from getInstance, so its engine is released after the test instead of
        // being left for the next one.
        HonorTtsSpeechWrapper.getInstance().release();
    }

    /** A speed or pitch off a whole step reaches the engine as its fraction, not cut to a whole number. */
    @Test
    public void speedAndPitchKeepTheirFraction() {
        HonorTtsSpeechWrapper wrapper = HonorTtsSpeechWrapper.getInstance();
        wrapper.init(RuntimeEnvironment.getApplication(), null);
        SpeechSynthesizerRequest request = new SpeechSynthesizerRequest();
        request.setText("hello");
        request.setSpeed(25);
        request.setPitch(75);
        Bundle params = new Bundle();
        params.putBoolean("auto_play", false);
        wrapper.speak(request, params, result -> { });

        // Robolectric's TextToSpeech shadow keeps the most recently built engine, which is the one
        // the wrapper created in init.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The platform class has no getter for rate and pitch; it stores each in mParams as the
        // float value times 100, which is read here through reflection.
        Bundle engineParams = ReflectionHelpers.getField(tts, "mParams");
        // 50 and 250 mean the engine got a rate of 0.5 and a pitch of 2.5 for speed 25 and pitch
        // 75; a pitch cut down to 2 would read 200.
        assertEquals(50, engineParams.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));
        assertEquals(250, engineParams.getInt(TextToSpeech.Engine.KEY_PARAM_PITCH));
    }
}
