/*
 * Covers the circle list container opened through CommunityNavHelper.toCircleListActivity. The
 * first test checks only the route and the fragment container. The second runs the local server
 * and waits for the first joined circle's posts, then checks that each top tab's icon nearly fills
 * its card. It waits until both circle pages hold their detail, then posts the refresh event on
 * XEventBus. It then waits for the circle list to be requested again and the pages rebuilt. The
 * third signs in, waits for four tabs, checks what the forum home tab shows, and checks that the
 * add tab starts CommunityAddCircleActivity.
 */
package com.hihonor.bu_community.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import java.util.Collections;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.hihonor.bu_community.R;
import com.hihonor.bu_community.forum.fragment.CommunityCircleDetailsFragment;
import com.hihonor.gamecenter.bu_base.router.nav.CommunityNavHelper;
import com.hihonor.gamecenter.com_eventbus.XEventBus;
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

/** The circle list: CommunityNavHelper.toCircleListActivity routes to it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class CommunityCircleContainerActivityTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin(); // the application starts Koin for each test; its context is global
    }

    @Test
    public void circleListNavigationOpensTheCircleList() {
        // The helper starts the activity itself, so its intent is read from the application's
        // shadow.
        CommunityNavHelper.INSTANCE.toCircleListActivity();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommunityCircleContainerActivity.class.getName(), next.getComponent().getClassName());

        CommunityCircleContainerActivity activity = Robolectric.buildActivity(CommunityCircleContainerActivity.class, next).setup().get();
        assertFalse(activity.isFinishing());
        // The container exists from the inflated layout, before any circle fragment is added.
        assertNotNull(activity.findViewById(R.id.fragment_container));
    }

    /**
     * A fixed 360 by 760 dp window, so tab and icon sizes are measured in a known layout.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void pageOpensOnTheFirstJoinedCircleWithItsServedPostsAndTheTabsShowTheirIcons() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            CommunityNavHelper.INSTANCE.toCircleListActivity();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            CommunityCircleContainerActivity activity = ServedScreens.open(next, CommunityCircleContainerActivity.class);
            // Posts from the first joined circle show that its page opened and loaded.
            ServedScreens.awaitTexts(activity.getWindow().getDecorView(), "Fastest lap guide", "Boss three tips");
            RecyclerView tabs = activity.findViewById(R.id.top_tab_recycler_view);
            for (int i = 0; i < tabs.getChildCount(); i++) { // each icon (the add tab's plus too) fills its tab's card
                View tab = tabs.getChildAt(i).findViewById(R.id.item_inner_layout);
                View icon = tabs.getChildAt(i).findViewById(R.id.tab_image_view);
                // An icon must be wider and taller than three quarters of its card; for a card 48
                // px wide, that means more than 36 px. The message gives the sizes when it fails.
                assertTrue(i + ": icon " + icon.getWidth() + "x" + icon.getHeight() + " in a tab of " + tab.getWidth(),
                    icon.getWidth() > tab.getWidth() * 3 / 4 && icon.getHeight() > tab.getHeight() * 3 / 4);
            }
            // The circle list fragment is found by its tag. Its child fragment manager holds the
            // circle pages.
            Fragment circles = activity.getSupportFragmentManager().findFragmentByTag("CommunityCircleListFragment");
            // A page counts only once its view model holds a circle detail. Exactly two therefore
            // means both pages' requests were answered before the refresh below.
            ServedScreens.await(() -> circles.getChildFragmentManager().getFragments().stream() // the page aside too: no answer left over
                .filter(f -> f instanceof CommunityCircleDetailsFragment && ((CommunityCircleDetailsFragment) f).getViewModel()
                    .getCircleDetailLiveData().getValue() != null).count() == 2, () -> "the second circle's detail");

            // a joined circle changed elsewhere: the list is loaded and its pages are built again
            long lists = server.paths.stream().filter(p -> p.contains("gamecircle/v2/list")).count();
            // The list request count taken just above is the baseline, so the wait below passes
            // only on a further request, for example going from 1 recorded request to 2.
            XEventBus.INSTANCE.post("refresh_modify_community_had_circle_event", Collections.emptyList());
            ServedScreens.await(() -> server.paths.stream().filter(p -> p.contains("gamecircle/v2/list")).count() > lists,
                () -> "the reloaded circle list");
            // The pages are counted again until at least two are back.
            ServedScreens.await(() -> circles.getChildFragmentManager().getFragments().size() >= 2, () -> "the rebuilt pages");
            // The second circle's post showing again confirms the rebuilt page loaded its content.
            ServedScreens.awaitTexts(activity.getWindow().getDecorView(), "Boss three tips");
        } finally {
            server.stop();
        }
    }

    /**
     * A 2000 dp tall window, so the home tab's banners, posts and forums can all be laid out
     * together.
     */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void forumHomeTabShowsTheServedBannersHotPostsAndForumsAndTheAddTabOpensTheAddPage() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            ServedScreens.signIn(); // the add button asks a signed-in user
            CommunityNavHelper.INSTANCE.toCircleListActivity();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Built after signing in, so the screen starts with a signed-in user.
            CommunityCircleContainerActivity activity = Robolectric.buildActivity(CommunityCircleContainerActivity.class, next).setup().get();
            View window = activity.getWindow().getDecorView();
            RecyclerView tabs = activity.findViewById(R.id.top_tab_recycler_view);
            // the forum home's tab, the two joined circles' tabs and the add button
            ServedScreens.await(() -> tabs.getChildCount() == 4, () -> tabs.getChildCount() + " tabs");

            ServedScreens.tap(window, tabs.getChildAt(0)); // the forum home's tab
            // All nine texts are awaited together, so the home tab must be showing every served
            // part of its content.
            ServedScreens.awaitTexts(window, "Spring cup", "Map contest", "Fastest lap guide", "Boss three tips",
                "Racing", "Puzzles", "Action games", "Shooters", "Fighters");

            ServedScreens.tapDrawn(window, tabs.getChildAt(3)); // the add button, in the title bar's band
            // The add page is started from the activity, so this intent is read from the
            // activity's shadow rather than the application's.
            assertEquals(CommunityAddCircleActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
