/*
 * Checks that the community "more" list activity opens through the router and through the
 * strategy-guide navigation helper. The first test builds a route card, sends it through the
 * router, and launches the recorded intent as a real activity. The second test does the same
 * through CommunityNavHelper against a local server. It then waits for the served post titles and
 * taps one to open its detail page. Each test depends on stopKoin running after it.
 */
package com.hihonor.bu_community.forum.assmore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.dalrarix.router.model.Card;
import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.bu_base.router.nav.CommunityNavHelper;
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

/** A strategy card's "more" list, opened by its route with the card's title and tags. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class CommunityAssemblyMoreListActivityTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin(); // the application starts Koin for each test; its context is global
    }

    @Test
    public void routeOpensTheMoreList() {
        // The route path must match the activity's registered route, or no intent is recorded and
        // the class-name assertion fails.
        Card card = GoRouterHelper.INSTANCE.build("/community/CommunityAssemblyMoreListActivity");
        card.putString("title", "Guides");
        card.putString("tag_ids", "1");
        GoRouterHelper.INSTANCE.safeGoCard(card, null, -1, null, null);
        // Robolectric records every started activity on the application's shadow, and this call
        // removes the oldest one from that queue.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommunityAssemblyMoreListActivity.class.getName(), next.getComponent().getClassName());

        // setup() runs the full create-to-resume lifecycle, so a missing or bad extra that makes
        // the activity finish shows up in the next assertion.
        CommunityAssemblyMoreListActivity activity = Robolectric.buildActivity(CommunityAssemblyMoreListActivity.class, next).setup().get();
        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.recyclerView));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aStrategyCardsWritersServedPostsShowAndAPostOpens() throws Exception {
        // The finally block stops the server whether or not an assertion fails.
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            // as a strategy card's "more" opens its writers' posts
            CommunityNavHelper.INSTANCE.toStrategyGuideMoreActivity("u1,u2", "Guides", null, null, false, false, null, null, null, null);
            // The helper starts the activity from the application context, so the intent is read
            // from the application's shadow.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            CommunityAssemblyMoreListActivity activity = Robolectric.buildActivity(CommunityAssemblyMoreListActivity.class, next).setup().get();
            // "Guides" is the title handed to the helper, and the other two texts are post titles
            // that must come from the served answer.
            ServedScreens.awaitTexts(activity.getWindow().getDecorView(), "Guides", "Fastest lap guide", "Boss three tips");

            ServedScreens.tap(activity.getWindow().getDecorView(), "Boss three tips"); // a post's row opens the post
            Intent post = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertTrue(post.getComponent().getClassName().endsWith("PostDetailActivity"));
            // "t2" is the id that must travel from the tapped row into the detail page's intent
            // extra.
            assertEquals("t2", post.getStringExtra("key_post_id"));
        } finally {
            server.stop();
        }
    }
}
