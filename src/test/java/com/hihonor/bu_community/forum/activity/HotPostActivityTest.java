/*
 * Drives the hot posts screen by building the activity from the intent its companion startActivity
 * records. The first test only checks the layout; the second runs a local server and waits for two
 * post titles with their authors. The third checks state restoration. After recreate, tapping the
 * second tab must still make the restored fragment request posts, which the test proves by
 * clearing the server's recorded bodies and then finding the expected sort value among those sent
 * afterwards.
 */
package com.hihonor.bu_community.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.hihonor.bu_community.R;
import com.hihonor.bu_community.forum.fragment.HotPostFragment;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget;

import org.junit.After;
import org.junit.Test;
import org.koin.core.context.DefaultContextExtKt;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Hot posts: the forum home's hot post card starts it with HotPostActivity.startActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class HotPostActivityTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin(); // the application starts Koin for each test; its context is global
    }

    @Test
    public void startOpensTheHotPosts() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HotPostActivity.Companion.startActivity(from, "F01", "F02", "A1", "P1");
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(HotPostActivity.class.getName(), next.getComponent().getClassName());

        HotPostActivity activity = Robolectric.buildActivity(HotPostActivity.class, next).setup().get();
        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.content_layout));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void hotPostsShowTheServedPosts() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            HotPostActivity.Companion.startActivity(from, "F01", "F02", "A1", "P1");
            HotPostActivity activity = Robolectric.buildActivity(HotPostActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
            ServedScreens.awaitTexts(activity.getWindow().getDecorView(), "Fastest lap guide", "Ada", "Boss three tips", "Lin");
        } finally {
            server.stop();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theRestoredLatestTabAsksForTheLatestPosts() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            HotPostActivity.Companion.startActivity(from, "F01", "F02", "A1", "P1");
            // The controller is kept, not just the activity, because recreate is called on it
            // later.
            ActivityController<HotPostActivity> screen =
                Robolectric.buildActivity(HotPostActivity.class, shadowOf(from).getNextStartedActivity()).setup();
            // Waits for the first load, so recreate happens on a screen that has already shown its
            // posts.
            ServedScreens.awaitTexts(screen.get().getWindow().getDecorView(), "Fastest lap guide");
            screen.recreate(); // the system restores the screen and its tabs' fragments from the saved state
            // recreate replaces the instance, and the earlier reference points at the destroyed
            // one, so the restored screen is read again from the controller.
            HotPostActivity restored = screen.get();
            View window = restored.getWindow().getDecorView();
            ServedScreens.awaitTexts(window, "Fastest lap guide");
            // Drops the bodies sent so far, so the final assertion can only match a request made
            // after the tab tap.
            server.bodies.clear();
            HwSubTabWidget tabs = restored.findViewById(R.id.indicator_container);
            ServedScreens.tapDrawn(window, tabs.getSubTabViewAt(1)); // Latest
            ServedScreens.await(() -> {
                HotPostFragment latest = (HotPostFragment) restored.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.view_pager + ":1"); // the pager's tag of its second page
                // The wait ends when the restored fragment exists and its view model holds a posts
                // value; if it times out, the message lists the bodies sent.
                return latest != null && latest.getViewModel().getMHotPosts().getValue() != null;
            }, () -> "the latest tab's posts, asked " + server.bodies);
            // The body must carry the sort value the test expects from the Latest tab, matched as
            // raw JSON text.
            assertTrue("asked " + server.bodies, server.bodies.stream().anyMatch(b -> b.contains("\"sortMethod\":\"2\"")));
        } finally {
            server.stop();
        }
    }
}
