/*
 * Calls the trial receiver's onReceive directly under Robolectric and checks its effects on the
 * shared QuickGameHelper singleton. The trial-change action sets the played-update flag and posts
 * true on the H5 event bus key. An intent with no action leaves the flag alone. Each test sets the
 * flag to false first, so the outcome does not depend on the helper's earlier state.
 */
package com.hihonor.gamecenter.broadcastreceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.hihonor.gamecenter.bu_base.quickgame.QuickGameHelper;
import com.hihonor.gamecenter.com_eventbus.XEventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // GameCenterApplication is not built yet
public class TrialBroadCastReceiverTest {

    @Test
    public void quickGameLaunchMarksTheTrialUpdateAndTellsTheH5Pages() {
        List<Object> events = new ArrayList<>();
        // The observer is registered before the receiver runs so that the posted value is
        // collected. events::add records every value delivered on that key.
        XEventBus.INSTANCE.<Object>observeForever("key_h5_trial_update", false, events::add);
        QuickGameHelper helper = QuickGameHelper.Companion.getInstance();
        helper.setMHasPlayedQuickGameUpdate(false);
        Application app = RuntimeEnvironment.getApplication();

        new TrialBroadCastReceiver().onReceive(app, new Intent(QuickGameHelper.TRIAL_CHANGE_BROADCAST));
        // Idling runs any main-thread work the receiver queued before the checks are made.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(helper.getMHasPlayedQuickGameUpdate());
        // Exactly one event with value true is expected; a second delivery or a false value fails
        // the test.
        assertEquals(Collections.singletonList((Object) true), events);
    }

    @Test
    public void intentWithoutActionChangesNothing() {
        QuickGameHelper helper = QuickGameHelper.Companion.getInstance();
        helper.setMHasPlayedQuickGameUpdate(false);

        new TrialBroadCastReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent());

        assertFalse(helper.getMHasPlayedQuickGameUpdate());
    }
}
