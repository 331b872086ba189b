/*
 * Exercises the forum list through CommunityNavHelper, which starts it from the application
 * context, so each test reads the started intent from the application's shadow and builds the
 * activity from it. The first test only checks that the screen opens with its indexed list. The
 * second runs a local server and waits for two served forum names. It then taps one and checks
 * that the circle detail screen is asked for with that forum's id.
 */
package com.hihonor.bu_community.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.hihonor.bu_community.R;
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

/** The forum list of a category: CommunityNavHelper.toForumListActivity routes to it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class ForumListActivityTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin(); // the application starts Koin for each test; its context is global
    }

    @Test
    public void forumListNavigationOpensTheForumList() {
        CommunityNavHelper.INSTANCE.toForumListActivity("1", "Category");
        // No launching activity is passed in, so the start is recorded on the application rather
        // than on an activity's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ForumListActivity.class.getName(), next.getComponent().getClassName());

        ForumListActivity activity = Robolectric.buildActivity(ForumListActivity.class, next).setup().get();
        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.indexer_recycler_view));
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void aCategoryShowsItsServedForumsAndATappedOneOpensItsCircle() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            CommunityNavHelper.INSTANCE.toForumListActivity("c1", "Action games");
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            ForumListActivity activity = Robolectric.buildActivity(ForumListActivity.class, next).setup().get();
            ServedScreens.awaitTexts(activity.getWindow().getDecorView(), "Shooters", "Fighters");

            ServedScreens.tap(activity.getWindow().getDecorView(), "Shooters"); // the second row, under F's Fighters
            // getNextStartedActivity removes what it returns, so the forum list's intent is
            // already gone and this one comes from the tap.
            Intent circle = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(CommunityCircleDetailContainerActivity.class.getName(), circle.getComponent().getClassName());
            // f3 is the id the served data gives Shooters, the same forum the forum detail test
            // opens.
            assertEquals("f3", circle.getStringExtra("forumId"));
        } finally {
            server.stop();
        }
    }
}
