/*
 * Checks that CommunityNavHelper.INSTANCE.toAchievementShareActivity opens the badge share screen,
 * with the badge's fields carried in the intent and shown on screen. The second test also supplies
 * image and share URLs, then waits for the share panel fragment. Both tests read the start from
 * the application's shadow, since no host activity is passed. Koin's global context is stopped
 * after each test.
 */
package com.hihonor.bu_community.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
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

/** Sharing a badge: CommunityNavHelper.toAchievementShareActivity routes to it with the badge's fields, which it shows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class UserAchievementShareActivityTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin(); // the application starts Koin for each test; its context is global
    }

    @Test
    public void shareNavigationShowsTheBadge() {
        // Id, name, description and a fourth string are passed; the last two positions, empty
        // here, get server URLs in the second test.
        CommunityNavHelper.INSTANCE.toAchievementShareActivity("9", "Explorer", "Played ten games", "2024-01-01", "", "");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserAchievementShareActivity.class.getName(), next.getComponent().getClassName());

        UserAchievementShareActivity activity = Robolectric.buildActivity(UserAchievementShareActivity.class, next).setup().get();
        assertFalse(activity.isFinishing());
        // Reading tv_badge_name back proves the name extra travelled through the intent into the
        // view, not just that the layout inflated.
        assertEquals("Explorer", ((TextView) activity.findViewById(R.id.tv_badge_name)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void theShareStepPicturesTheBadgeCardAndOpensTheSharePanel() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            // Both URLs point at the loopback host, where the local server the test started is
            // expected to answer the image and share requests.
            CommunityNavHelper.INSTANCE.toAchievementShareActivity("9", "Explorer", "Played ten games", "2024-01-01",
                "http://127.0.0.1:8080/img/badge9.png", "http://127.0.0.1:8080/share/badge/9");
            // ServedScreens.open builds and shows the activity from the recorded intent, in place
            // of a direct Robolectric build.
            UserAchievementShareActivity activity = ServedScreens.open(
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), UserAchievementShareActivity.class);
            ServedScreens.awaitTexts(activity.getWindow().getDecorView(), "Explorer", "Played ten games");
            // the page pictures its badge card on a worker thread and then shows the share panel with that picture
            ServedScreens.await(() -> activity.getSupportFragmentManager().findFragmentByTag("shareDialog") != null,
                () -> "no share panel");
        } finally {
            // The server is stopped even if the panel never shows and the wait fails.
            server.stop();
        }
    }
}
