/*
 * Covers the page for joining circles, opened through its route as the circle list's add button
 * does. The first test checks that the route resolves to CommunityAddCircleActivity and that the
 * screen stays open with its view pager. The second runs the local community server and waits for
 * the served category and forum names to appear under the window.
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

/** Joining circles: the circle list's add button opens it by its route. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class CommunityAddCircleActivityTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin(); // the application starts Koin for each test; its context is global
    }

    @Test
    public void routeOpensTheAddCirclePage() {
        // Built from the route path, so the route's mapping to this class is what the next check
        // tests.
        Card card = GoRouterHelper.INSTANCE.build("/community/CommunityAddCircleActivity");
        GoRouterHelper.INSTANCE.safeGoCard(card, null, -1, null, null);
        // The router starts the activity from the application, so the intent is taken from the
        // application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommunityAddCircleActivity.class.getName(), next.getComponent().getClassName());

        CommunityAddCircleActivity activity = Robolectric.buildActivity(CommunityAddCircleActivity.class, next).setup().get();
        assertFalse(activity.isFinishing());
        // The pager exists from the inflated layout alone, before any data arrives.
        assertNotNull(activity.findViewById(R.id.view_pager));
    }

    /**
     * A fixed 360 by 800 dp window gives the served names a known space to be laid out in.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theServedForumsShow() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            // The same route, built inline because the card needs no extras.
            GoRouterHelper.INSTANCE.safeGoCard(GoRouterHelper.INSTANCE.build("/community/CommunityAddCircleActivity"), null, -1, null, null);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            CommunityAddCircleActivity activity = Robolectric.buildActivity(CommunityAddCircleActivity.class, next).setup().get();
            // All three names are awaited together, so the page must show the category and both
            // forums from the served answers.
            ServedScreens.awaitTexts(activity.getWindow().getDecorView(), "Action games", "Shooters", "Fighters");
        } finally {
            server.stop();
        }
    }
}
