/*
 * Feeds ActivityTracker the lifecycle callbacks of two activities and destroys the earlier one. It
 * then checks that finishCurrentActivity finishes the activity still open.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActivityTrackerTest {

    /** A second game screen opens and the first one then closes: ending the game closes the open one. */
    @Test
    public void closingTheEarlierScreenKeepsTheNewerOneTracked() {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityTracker.INSTANCE.onActivityCreated(first, null);
        ActivityTracker.INSTANCE.onActivityCreated(second, null);
        // The earlier activity is destroyed after the newer one was created, so the tracker must
        // drop that entry and keep the newer one.
        ActivityTracker.INSTANCE.onActivityDestroyed(first);

        ActivityTracker.INSTANCE.finishCurrentActivity();

        // Finishing the newer activity shows the tracker still points at it after the older entry
        // was removed.
        assertTrue(second.isFinishing());
    }
}
