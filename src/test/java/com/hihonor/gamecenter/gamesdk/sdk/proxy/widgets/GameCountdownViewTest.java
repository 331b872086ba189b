/*
 * Starts the same countdown view twice in a row, letting main-looper time run past each start, and
 * collects what each finish callback adds.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.widgets;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GameCountdownViewTest {

    /** A countdown that ran out starts again, and the new one runs out too. */
    @Test
    public void countdownStartsAgainAfterRunningOut() {
        GameCountdownView view = new GameCountdownView(RuntimeEnvironment.getApplication());
        List<String> finished = new ArrayList<>();
        view.start(2000, () -> { finished.add("first"); return Unit.INSTANCE; }, left -> Unit.INSTANCE);
        // Three seconds of main-looper time lets the first countdown finish before the second
        // start.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        view.start(2000, () -> { finished.add("second"); return Unit.INSTANCE; }, left -> Unit.INSTANCE);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        // The order and the count show that each finish callback fired exactly once, the first
        // before the second.
        assertEquals(List.of("first", "second"), finished);
    }
}
