/*
 * Checks that UserPostContainerActivity.Companion.start, called from a bare host activity, opens a
 * user's post list. The first test checks that the screen built from the recorded intent stays
 * open; the second runs the local server and waits for the posts it serves. Koin's global context
 * is stopped after each test.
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

/** A user's posts: UserPostContainerActivity.start opens them for the user id. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class UserPostContainerActivityTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin(); // the application starts Koin for each test; its context is global
    }

    @Test
    public void startOpensTheUsersPosts() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Passes the host, the user id "42" and three codes; the intent is recorded on the host's
        // shadow because the host issued the start.
        UserPostContainerActivity.Companion.start(from, "42", "F01", "F02", "A1");
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(UserPostContainerActivity.class.getName(), next.getComponent().getClassName());

        UserPostContainerActivity activity = Robolectric.buildActivity(UserPostContainerActivity.class, next).setup().get();
        assertFalse(activity.isFinishing());
        // Finding content_layout shows the container inflated and did not finish on these extras.
        assertNotNull(activity.findViewById(R.id.content_layout));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theServedPostsShow() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            // The same start as the first test, now with the local server answering, so the post
            // titles awaited below come from its reply.
            UserPostContainerActivity.Companion.start(from, "42", "F01", "F02", "A1");
            UserPostContainerActivity activity = Robolectric.buildActivity(UserPostContainerActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
            // Both titles must appear under the decor view before awaitTexts returns; a missing
            // one makes it fail.
            ServedScreens.awaitTexts(activity.getWindow().getDecorView(), "Fastest lap guide", "Boss three tips");
        } finally {
            // Stopped in finally so a failed wait still releases the server.
            server.stop();
        }
    }
}
