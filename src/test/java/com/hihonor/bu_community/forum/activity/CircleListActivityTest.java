/*
 * Covers the circle picker used when sending a post. It is opened through its route with no
 * extras, and the intent the router started is built into a CircleListActivity. The first test
 * only checks that the screen stays open with its indexed list. The second runs the local server
 * and waits for served forum names. It then measures the letter index against the list and taps a
 * forum. The pick comes back as the activity's result intent, carrying a Forum under
 * "select_forum", and the screen finishes.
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
import com.hihonor.gamecenter.base_net.bean.Forum;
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

/** Picking a circle for a post: the send page opens the full circle list by its route. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class CircleListActivityTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin(); // the application starts Koin for each test; its context is global
    }

    @Test
    public void routeOpensTheCircleSelectList() {
        // The route needs no extras, so the bare card is sent as built.
        Card card = GoRouterHelper.INSTANCE.build("/community/CircleListActivity");
        GoRouterHelper.INSTANCE.safeGoCard(card, null, -1, null, null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CircleListActivity.class.getName(), next.getComponent().getClassName());

        CircleListActivity activity = Robolectric.buildActivity(CircleListActivity.class, next).setup().get();
        assertFalse(activity.isFinishing());
        // The indexed list view exists once setup has inflated the layout, even with nothing
        // served.
        assertNotNull(activity.findViewById(R.id.indexer_recycler_view));
    }

    /**
     * A fixed 360 by 760 dp window, so the size ratios below are measured against a known list
     * size.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void theServedForumsShowBesideTheLettersAndATappedOneIsPicked() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            GoRouterHelper.INSTANCE.safeGoCard(GoRouterHelper.INSTANCE.build("/community/CircleListActivity"), null, -1, null, null);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            CircleListActivity activity = Robolectric.buildActivity(CircleListActivity.class, next).setup().get();
            // Waiting on two forum names ensures the list has loaded and been laid out before
            // anything is measured.
            ServedScreens.awaitTexts(activity.getWindow().getDecorView(), "Shooters", "Fighters");
            View letters = activity.findViewById(R.id.letters_view);
            View list = activity.findViewById(R.id.indexer_recycler_view);
            // With a list 360 dp wide, the letters must be narrower than 36 dp. They must also be
            // under three quarters of the list's height, so a column stretched to the page height
            // fails.
            assertTrue("the letters a narrow column beside the list, as high as their letters, not the page's",
                letters.getWidth() < list.getWidth() / 10 && letters.getHeight() < list.getHeight() * 3 / 4);

            // Taps the view showing this text, as a user would pick the forum.
            ServedScreens.tap(activity.getWindow().getDecorView(), "Fighters");
            assertTrue(activity.isFinishing());
            // The result carries the whole Forum serialised. Its id "f4" must belong to the forum
            // shown as Fighters, so a wrong row or a stale item fails.
            assertEquals("f4", ((Forum) shadowOf(activity).getResultIntent().getSerializableExtra("select_forum")).getForumId());
        } finally {
            server.stop();
        }
    }
}
