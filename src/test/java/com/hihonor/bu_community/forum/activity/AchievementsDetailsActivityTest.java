/*
 * Opens the badge detail screen the way the app does, through GoRouterHelper with a route card. It
 * then takes the intent the router started and builds that activity under Robolectric. The first
 * test checks that the route resolves to AchievementsDetailsActivity and that the screen stays
 * open with its badge name view. The second runs the local community server and waits until the
 * served badge's name and description appear on screen.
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

/** A badge's detail, opened by its route with the badge id, as my badge list does. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class AchievementsDetailsActivityTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin(); // the application starts Koin for each test; its context is global
    }

    @Test
    public void routeOpensTheBadgeDetail() {
        // Built from the route path, not the class, so the route registration is exercised as
        // well.
        Card card = GoRouterHelper.INSTANCE.build("/community/AchievementsDetailsActivity");
        // These extras go into the intent the router starts, and the activity is built from that
        // intent below.
        card.putString("badgeId", "9");
        card.putString("from_ass_id", "F222");
        card.putBoolean("from_mine", true);
        // Only the card and -1 are passed. The started intent is then read from the application's
        // shadow, not from an activity.
        GoRouterHelper.INSTANCE.safeGoCard(card, null, -1, null, null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AchievementsDetailsActivity.class.getName(), next.getComponent().getClassName());

        AchievementsDetailsActivity activity = Robolectric.buildActivity(AchievementsDetailsActivity.class, next).setup().get();
        // The screen must not close itself while it is being set up with these extras.
        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.htv_achievements_name));
    }

    /**
     * A fixed 360 by 800 dp window gives the served texts a known space to be laid out in.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theServedBadgeShows() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            Card card = GoRouterHelper.INSTANCE.build("/community/AchievementsDetailsActivity");
            // A different badge id from the first test: the one whose served name and description
            // are awaited below.
            card.putString("badgeId", "m2");
            card.putBoolean("from_mine", true);
            GoRouterHelper.INSTANCE.safeGoCard(card, null, -1, null, null);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            AchievementsDetailsActivity activity = Robolectric.buildActivity(AchievementsDetailsActivity.class, next).setup().get();
            // Both texts are awaited anywhere under the decor view, since they arrive from the
            // server after setup.
            ServedScreens.awaitTexts(activity.getWindow().getDecorView(), "Hundred likes", "A hundred likes on your posts");
        } finally {
            server.stop();
        }
    }
}
