/*
 * Checks that the private letter detail screen can be reached through the app router, and that it
 * shows messages served by the local test server. Each test builds a router card for the detail
 * route, with a LetterInfoBean under "letter_user". It sends the card, reads back the intent the
 * application recorded as started, and builds the activity from that same intent. Koin's global
 * context is stopped after each test so the next test's application can start it again.
 */
package com.hihonor.bu_community.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.dalrarix.router.model.Card;
import com.hihonor.bu_community.R;
import com.hihonor.bu_community.bean.LetterInfoBean;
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

/** A private letter talk: the letter list opens it by its route with the letter's user. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class PrivateLetterDetailActivityTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin(); // the application starts Koin for each test; its context is global
    }

    @Test
    public void routeOpensTheLetterTalk() {
        LetterInfoBean letter = new LetterInfoBean();
        letter.setUserId("42");
        // The route string must be the one the detail activity is registered under; if it resolves
        // to another screen, the class-name check below fails.
        Card card = GoRouterHelper.INSTANCE.build("/community/PrivateLetterDetailActivity");
        card.putSerializable("letter_user", letter);
        // No activity is handed to the router here, so the start is recorded on the application,
        // and the intent is read from the application's shadow.
        GoRouterHelper.INSTANCE.safeGoCard(card, null, -1, null, null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PrivateLetterDetailActivity.class.getName(), next.getComponent().getClassName());

        // Reusing the routed intent means the activity sees exactly the extras the router put in,
        // the serialized letter included; setup drives it through create, start and resume.
        PrivateLetterDetailActivity activity = Robolectric.buildActivity(PrivateLetterDetailActivity.class, next).setup().get();
        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.linear_top));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theServedMessagesShow() throws Exception {
        // The server is stopped in finally, so a failed wait does not leave it running into later
        // tests.
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            LetterInfoBean letter = new LetterInfoBean();
            letter.setUserId("11");
            Card card = GoRouterHelper.INSTANCE.build("/community/PrivateLetterDetailActivity");
            card.putSerializable("letter_user", letter);
            GoRouterHelper.INSTANCE.safeGoCard(card, null, -1, null, null);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            PrivateLetterDetailActivity activity = Robolectric.buildActivity(PrivateLetterDetailActivity.class, next).setup().get();
            // awaitTexts holds until both message texts appear under the decor view, which can
            // only happen once the served reply has been loaded and bound.
            ServedScreens.awaitTexts(activity.getWindow().getDecorView(), "See you in the race", "Sure, at eight");
        } finally {
            server.stop();
        }
    }
}
