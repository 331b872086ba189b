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
        Card card = GoRouterHelper.INSTANCE.build("/community/UserInfoActivity");
        card.S("userId", "42");
        card.S("key_previous_page_code", "F01");
        GoRouterHelper.INSTANCE.safeGoCard(card, null, -1, null, null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());

        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class, next).setup().get();
        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.appbarlayout));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theUserAndTheirServedPostsShow() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            Card card = GoRouterHelper.INSTANCE.build("/community/UserInfoActivity");
            card.S("userId", "42");
            GoRouterHelper.INSTANCE.safeGoCard(card, null, -1, null, null);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class, next).setup().get();
            ServedScreens.awaitTexts(activity.getWindow().getDecorView(), "Ada", "Fastest lap guide", "Boss three tips");
        } finally {
            server.stop();
        }
    }
}
