/*
 * Checks that CommunityNavHelper.INSTANCE.toAchievementOtherActivity opens the other-user badge
 * screen, and that the screen, built from the started intent, shows the badges the local server
 * returns. No host activity takes part, so both tests read the start from the application's
 * shadow. Koin's global context is stopped after each test.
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

/** Another user's badges: CommunityNavHelper.toAchievementOtherActivity routes to it with the user's name. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class UserAchievementOtherActivityTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin(); // the application starts Koin for each test; its context is global
    }

    @Test
    public void otherAchievementNavigationOpensTheUsersBadges() {
        // The call gets a user id, a display name, two empty strings, two codes and an int, and is
        // given no activity to start from.
        CommunityNavHelper.INSTANCE.toAchievementOtherActivity("42", "Alice", "", "", "F222", "F01", 1);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserAchievementOtherActivity.class.getName(), next.getComponent().getClassName());

        // Building from the intent the helper produced checks that its extras are enough for the
        // screen to stay open and inflate tv_user_name.
        UserAchievementOtherActivity activity = Robolectric.buildActivity(UserAchievementOtherActivity.class, next).setup().get();
        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.tv_user_name));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theUsersServedBadgesShow() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            // The same arguments as the first test, but with the local server running, so the
            // badge names awaited below come from its reply.
            CommunityNavHelper.INSTANCE.toAchievementOtherActivity("42", "Alice", "", "", "F222", "F01", 1);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            UserAchievementOtherActivity activity = Robolectric.buildActivity(UserAchievementOtherActivity.class, next).setup().get();
            ServedScreens.awaitTexts(activity.getWindow().getDecorView(), "First post", "Hundred likes");
        } finally {
            // Stopped in finally, so a timed-out wait still frees the server for later tests.
            server.stop();
        }
    }
}
