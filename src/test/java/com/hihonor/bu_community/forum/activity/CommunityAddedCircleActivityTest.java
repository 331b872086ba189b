/*
 * Covers the list of joined circles, opened through a route path whose name differs from the
 * activity class. The first test checks that the path resolves to CommunityAddedCircleActivity and
 * that the screen stays open with some content laid out. The second runs the local community
 * server and waits until the names of the served joined circles appear on screen.
 */
package com.hihonor.bu_community.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import com.dalrarix.router.model.Card;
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

/** The joined circles, opened by its route path ("HadAdd"). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class CommunityAddedCircleActivityTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin(); // the application starts Koin for each test; its context is global
    }

    @Test
    public void routeOpensTheJoinedCirclesPage() {
        // The path names "HadAdd" while the class is CommunityAddedCircleActivity. The assertion
        // below pins which class the path maps to.
        Card card = GoRouterHelper.INSTANCE.build("/community/CommunityHadAddCircleActivity");
        GoRouterHelper.INSTANCE.safeGoCard(card, null, -1, null, null);
        // The router starts from the application, so the intent is read from the application's
        // shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommunityAddedCircleActivity.class.getName(), next.getComponent().getClassName());

        CommunityAddedCircleActivity activity = Robolectric.buildActivity(CommunityAddedCircleActivity.class, next).setup().get();
        assertFalse(activity.isFinishing());
        // No view id is checked here; any child in the content frame shows that a layout was set
        // during setup.
        assertNotNull(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * A fixed 360 by 800 dp window gives the served circle names a known space to be laid out in.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theServedJoinedCirclesShow() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            GoRouterHelper.INSTANCE.safeGoCard(GoRouterHelper.INSTANCE.build("/community/CommunityHadAddCircleActivity"), null, -1, null, null);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            CommunityAddedCircleActivity activity = Robolectric.buildActivity(CommunityAddedCircleActivity.class, next).setup().get();
            // Both circle names must appear, so the served answer for joined circles has been
            // loaded and bound.
            ServedScreens.awaitTexts(activity.getWindow().getDecorView(), "Racing", "Puzzles");
        } finally {
            server.stop();
        }
    }
}
