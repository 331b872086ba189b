/*
 * Checks that the user page opens by its route with a userId extra, and that its header, counts,
 * tabs and served posts are laid out top to bottom without overlap. The second test waits for the
 * served texts, then compares screen positions through ServedScreens.liesBelow. With liesIn, it
 * also checks that each post's comment and like counts sit inside the views that take their taps.
 * Koin's global context is stopped after each test.
 */
package com.hihonor.bu_community.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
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

/** A user's page, opened by its route with the user id, as the forum home's hot posts do. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class UserInfoActivityTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin(); // the application starts Koin for each test; its context is global
    }

    @Test
    public void routeOpensTheUserPage() {
        // The card carries the user id and a previous page code as string extras; the router turns
        // them into the started intent's extras.
        Card card = GoRouterHelper.INSTANCE.build("/community/UserInfoActivity");
        card.putString("userId", "42");
        card.putString("key_previous_page_code", "F01");
        // No activity is given to the router, so the start is read from the application's shadow.
        GoRouterHelper.INSTANCE.safeGoCard(card, null, -1, null, null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());

        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class, next).setup().get();
        assertFalse(activity.isFinishing());
        // appbarlayout being present shows the page inflated its collapsing header layout.
        assertNotNull(activity.findViewById(R.id.appbarlayout));
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void theUserTheirCountsAndTheirServedPostsShowStacked() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            Card card = GoRouterHelper.INSTANCE.build("/community/UserInfoActivity");
            card.putString("userId", "42");
            // Only userId is put this time, so the page must load without the previous page code.
            GoRouterHelper.INSTANCE.safeGoCard(card, null, -1, null, null);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class, next).setup().get();
            View window = activity.getWindow().getDecorView();
            // The expected texts cover the name, both counts with their labels, both tab titles
            // and one served post, so the layout checks below run only after everything has been
            // bound.
            ServedScreens.awaitTexts(window, "Ada", "3", "Following", "2", "Followers", "Posts", "Replies", "Fastest lap guide");

            // header (avatar, name, counts), then the tabs, then the posts: each below the other, none drawn over another
            View name = activity.findViewById(R.id.tv_userInfoName);
            View counts = activity.findViewById(R.id.post_layout);
            View tabs = activity.findViewById(R.id.indicator_Container);
            // Each liesBelow pair compares a view with the one above it; the chain runs avatar,
            // name, counts, tabs, then the post row.
            assertTrue(ServedScreens.liesBelow(name, activity.findViewById(R.id.image_headview)));
            assertTrue(ServedScreens.liesBelow(counts, name));
            assertTrue(ServedScreens.liesBelow(tabs, counts));
            // rowShowing finds the list row holding the post title, so the check uses the row's
            // own position, not the list's.
            View row = ServedScreens.rowShowing(activity.findViewById(R.id.recyclerView), "Fastest lap guide");
            assertTrue(ServedScreens.liesBelow(row, tabs));
            // Waiting for the counts separately makes sure the row's count views are filled before
            // their bounds are measured.
            ServedScreens.awaitTexts(window, "4", "9"); // the post's served comment and like counts, each inside the view that takes its taps
            // A count outside its tap area would still show but would not respond to a tap on the
            // number.
            assertTrue(liesIn(row.findViewById(R.id.tv_forum_post_comment_count), row.findViewById(R.id.comment_count_view)));
            assertTrue(liesIn(row.findViewById(R.id.tv_forum_post_like), row.findViewById(R.id.like_count_view)));
        } finally {
            server.stop();
        }
    }

    /** Whether the shown text lies inside the shown view that takes its taps. */
    private static boolean liesIn(View text, View pressable) {
        // getGlobalVisibleRect returns false for a view with no visible part; the && chain then
        // yields false without comparing stale rects. For example, a text at 10,20,40,30 inside a
        // view at 0,0,100,50 passes; a text at 90,20,120,30 fails.
        Rect inner = new Rect();
        Rect outer = new Rect();
        return text.getGlobalVisibleRect(inner) && pressable.getGlobalVisibleRect(outer) && outer.contains(inner);
    }
}
