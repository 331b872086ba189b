/*
 * Opens the private letter list through the router: GoRouterHelper builds a card for the screen's
 * path and safeGoCard starts it from the application, whose shadow records the intent. Both tests
 * build the activity from that recorded intent. The first checks that the list view exists. The
 * second runs a local server and waits for two conversations, each a user name with its message
 * text from the served data.
 */
package com.hihonor.bu_community.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.dalrarix.router.model.Card;
import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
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

/** My private letters, opened by its route. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class LetterUsersActivityTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin(); // the application starts Koin for each test; its context is global
    }

    @Test
    public void routeOpensTheLetterList() {
        Card card = GoRouterHelper.INSTANCE.build("/community/LetterUsersActivity");
        // The start is recorded on the application, not on an activity, so the intent is read from
        // the application's shadow below.
        GoRouterHelper.INSTANCE.safeGoCard(card, null, -1, null, null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LetterUsersActivity.class.getName(), next.getComponent().getClassName());

        LetterUsersActivity activity = Robolectric.buildActivity(LetterUsersActivity.class, next).setup().get();
        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.recyclerView));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theServedConversationsShow() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            // Same route as the first test, built and sent in one call.
            GoRouterHelper.INSTANCE.safeGoCard(GoRouterHelper.INSTANCE.build("/community/LetterUsersActivity"), null, -1, null, null);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            LetterUsersActivity activity = Robolectric.buildActivity(LetterUsersActivity.class, next).setup().get();
            ServedScreens.awaitTexts(activity.getWindow().getDecorView(), "Ada", "See you in the race", "Lin", "Thanks for the tip");
        } finally {
            // Stopped in finally, so a failed wait does not leave the server running into later
            // tests.
            server.stop();
        }
    }
}
