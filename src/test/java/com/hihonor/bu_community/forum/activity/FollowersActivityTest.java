/*
 * Checks the followers screen two ways. Its companion start method builds an intent that
 * Robolectric records instead of launching, and the test then builds the activity from that same
 * intent, so the screen reads exactly the extras start put there. The second test also starts a
 * local server from the server-community data and waits for follower names from it. It stops the
 * server in a finally block, so a failed wait does not leave it running for later tests.
 */
package com.hihonor.bu_community.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.koin.core.context.DefaultContextExtKt;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A user's followers: the user page starts it with FollowersActivity.start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class FollowersActivityTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin(); // the application starts Koin for each test; its context is global
    }

    @Test
    public void startOpensTheFollowers() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FollowersActivity.Companion.start(from, "42", "F01", "F02", "A1");
        // Robolectric records the start on the launching activity's shadow rather than running it,
        // so the intent is read back from there.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(FollowersActivity.class.getName(), next.getComponent().getClassName());

        // setup drives the activity through create, start and resume; a found list view shows the
        // layout was inflated.
        FollowersActivity activity = Robolectric.buildActivity(FollowersActivity.class, next).setup().get();
        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.recyclerView));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theServedFollowersShow() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            FollowersActivity.Companion.start(from, "42", "F01", "F02", "A1");
            FollowersActivity activity = Robolectric.buildActivity(FollowersActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
            ServedScreens.awaitTexts(activity.getWindow().getDecorView(), "Ada", "Lin");
        } finally {
            server.stop();
        }
    }
}
