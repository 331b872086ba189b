/*
 * Checks that the my-badges screen opens by its route, and that its career card, tabs and badge
 * list are laid out top to bottom from served data. The second test also taps a badge and checks
 * that the badge page is started with that badge's id. Every start goes through the router with no
 * activity, so it is read from the application's shadow. Koin's global context is stopped after
 * each test.
 */
package com.hihonor.bu_community.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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

/** My badges, opened by its route from the mine page with the page fields. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class UserMyAchievementListActivityTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin(); // the application starts Koin for each test; its context is global
    }

    @Test
    public void routeOpensMyBadges() {
        // The card gets two string page fields and an int page id.
        Card card = GoRouterHelper.INSTANCE.build("/community/UserMyAchievementListActivity");
        card.putString("from_page_code", "F01");
        card.putString("from_ass_id", "F222");
        // This putInt takes the value first and the key second, so 1 is stored under
        // "from_page_id".
        card.putInt(1, "from_page_id");
        GoRouterHelper.INSTANCE.safeGoCard(card, null, -1, null, null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserMyAchievementListActivity.class.getName(), next.getComponent().getClassName());

        UserMyAchievementListActivity activity = Robolectric.buildActivity(UserMyAchievementListActivity.class, next).setup().get();
        assertFalse(activity.isFinishing());
        // tv_title being found shows the screen inflated its layout and stayed open with these
        // extras.
        assertNotNull(activity.findViewById(R.id.tv_title));
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void theCareerCardTabsAndBadgesShowStackedAndATapOpensTheBadgePage() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            // No page fields are put on this card, so the screen must load from the route alone.
            GoRouterHelper.INSTANCE.safeGoCard(GoRouterHelper.INSTANCE.build("/community/UserMyAchievementListActivity"), null, -1, null, null);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            UserMyAchievementListActivity activity = Robolectric.buildActivity(UserMyAchievementListActivity.class, next).setup().get();
            View window = activity.getWindow().getDecorView();
            // Waiting for the title, the career line, both tabs and both badge names ensures the
            // whole screen is bound before positions are compared.
            ServedScreens.awaitTexts(window, "My achievements", "Career has medals: 2 Top 10%", "Community", "Games", "First post", "Hundred likes");

            // the career card (title, medals, worn badge), then the tabs, then the badges: each below the other
            View card = activity.findViewById(R.id.tv_badge_title_and_describe);
            View worn = activity.findViewById(R.id.tv_badge_worn_status);
            View tabs = activity.findViewById(R.id.indicator_Container);
            // The chain of liesBelow checks runs title, career text, worn status, tabs, then the
            // first badge's row, each strictly under the one before.
            assertTrue(ServedScreens.liesBelow(card, activity.findViewById(R.id.tv_title)));
            assertTrue(ServedScreens.liesBelow(worn, card));
            assertTrue(ServedScreens.liesBelow(tabs, worn));
            assertTrue(ServedScreens.liesBelow(ServedScreens.rowShowing(activity.findViewById(R.id.recycler_view), "First post"), tabs));

            // Tapping the text "Hundred likes" lands on that badge's row and should start the
            // badge page through the application.
            ServedScreens.tap(window, "Hundred likes");
            Intent badgePage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(AchievementsDetailsActivity.class.getName(), badgePage.getComponent().getClassName());
            // The badge id extra is checked as "m2", the id the tapped badge is expected to carry
            // in the served data.
            assertEquals("m2", badgePage.getStringExtra("badgeId"));
        } finally {
            server.stop();
        }
    }
}
