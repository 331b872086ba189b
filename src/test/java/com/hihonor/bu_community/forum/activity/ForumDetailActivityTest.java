/*
 * Builds the forum detail screen straight from an intent carrying a forumId extra, with no caller
 * in between, and checks that it stays open with its post list inflated. The second test points
 * the same screen at forum f3 while a local server runs. It passes once the forum name and two
 * post titles from the served data appear in the window.
 */
package com.hihonor.bu_community.forum.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The deprecated forum detail page (nothing in the program opens it any more; CommunityNavHelper
 * routes to CommunityCircleDetailContainerActivity): opened with the forum id its initParam reads,
 * it shows its post list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class ForumDetailActivityTest {

    @Test
    public void forumIdOpensTheForumDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumDetailActivity.class)
            .putExtra("forumId", "1");
        ForumDetailActivity activity = Robolectric.buildActivity(ForumDetailActivity.class, intent).setup().get();
        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.forum_recyclerView));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theForumAndItsServedPostsShow() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            // f3 is the forum the served data names Shooters; the forum list test taps that name
            // and expects this same id.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumDetailActivity.class).putExtra("forumId", "f3");
            ForumDetailActivity activity = Robolectric.buildActivity(ForumDetailActivity.class, intent).setup().get();
            ServedScreens.awaitTexts(activity.getWindow().getDecorView(), "Shooters", "Fastest lap guide", "Boss three tips");
        } finally {
            // Stopped in finally, so a failing wait still frees the server for the next test.
            server.stop();
        }
    }
}
