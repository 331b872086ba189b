/*
 * Covers a circle's page opened through CommunityNavHelper.toForumDetailActivity with forum id
 * "7". The first test checks that the route resolves and that the fragment container exists. The
 * second serves the community answers and waits for the circle, its sub-forum tabs and its posts.
 * It then taps the tab at index 2 and checks that the pager moves to page 2 without starting
 * another screen. The third copies the served answers to a temporary folder and blanks the
 * detail's post count. It serves that copy on the port in the app's base URL and waits for the
 * count to show "0".
 */
package com.hihonor.bu_community.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.bu_base.router.nav.CommunityNavHelper;
import com.hihonor.gamecenter.bu_base.widget.MySubTabWidget;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;
import org.junit.After;
import org.junit.Test;
import org.koin.core.context.DefaultContextExtKt;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A circle's page: CommunityNavHelper.toForumDetailActivity routes to it with the forum id. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class CommunityCircleDetailContainerActivityTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin(); // the application starts Koin for each test; its context is global
    }

    @Test
    public void forumDetailNavigationOpensTheCirclePage() {
        // The second argument is the circle name passed along with the id.
        CommunityNavHelper.INSTANCE.toForumDetailActivity("7", "Circle");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommunityCircleDetailContainerActivity.class.getName(), next.getComponent().getClassName());

        CommunityCircleDetailContainerActivity activity = Robolectric.buildActivity(CommunityCircleDetailContainerActivity.class, next).setup().get();
        assertFalse(activity.isFinishing());
        // The container exists from the inflated layout, before any detail is loaded.
        assertNotNull(activity.findViewById(R.id.fragment_container));
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp") // the default graphics mode draws the rows taller than a phone shows them
    public void theCircleAndItsServedPostsShowAndItsSecondSubForumTabShowsItsPosts() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            CommunityNavHelper.INSTANCE.toForumDetailActivity("7", "Racing");
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            CommunityCircleDetailContainerActivity activity = Robolectric.buildActivity(CommunityCircleDetailContainerActivity.class, next).setup().get();
            View window = activity.getWindow().getDecorView();
            // The circle name, both sub-forum names and two posts must all be present before the
            // tab is tapped.
            ServedScreens.awaitTexts(window, "Racing", "Tips", "Setups", "Fastest lap guide", "Boss three tips");

            MySubTabWidget subForums = activity.findViewById(R.id.indicator_container);
            // The tab index and the pager's page index match, so tapping index 2 should bring page
            // 2 to the front.
            ServedScreens.tapDrawn(window, subForums.getSubTabViewAt(2)); // the second sub-forum, Setups
            ViewPager pages = activity.findViewById(R.id.rtl_view_pager);
            // Awaited because the pager may settle on the new page after the tap returns.
            ServedScreens.await(() -> pages.getCurrentItem() == 2, () -> "page " + pages.getCurrentItem());
            assertNull(shadowOf(activity).getNextStartedActivity()); // the tab took the tap, no post under it
            ServedScreens.awaitTexts(window, "Fastest lap guide", "Boss three tips");
        } finally {
            server.stop();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp") // as above
    public void aCircleServedWithAnEmptyPostCountShowsItWithNoPosts() throws Exception {
        // Starting and stopping the standard server runs its set-up, then frees its place for the
        // edited copy served below.
        ServedScreens.startServer("server-community").stop(); // its set-up; the answers come from a copy
        // The copy's source is the test resource folder of the same name, located through the
        // class path.
        Path from = Paths.get(ServedScreens.class.getResource("/server-community").toURI());
        Path folder = Files.createTempDirectory("server-community");
        try (Stream<Path> files = Files.walk(from)) {
            // Files.walk lists each directory before its contents. The root resolves to the
            // temporary folder itself.
            for (Path file : (Iterable<Path>) files::iterator) {
                Path to = folder.resolve(from.relativize(file).toString());
                // The existing root is skipped. A subdirectory's target does not exist yet, so
                // Files.copy creates it empty before its files are copied into it.
                if (!Files.isDirectory(to)) {
                    Files.copy(file, to);
                }
            }
        }
        Path detail = folder.resolve("game/gamecommunity/gamecircle/detail.json");
        // Replaces the served post count "2" with an empty value. The text must match the file
        // exactly; otherwise replace changes nothing and the unchanged answer is served.
        Files.writeString(detail, Files.readString(detail).replace("\"totalPost\":\"2\"", "\"totalPost\":\"\""));
        // The port comes from the app's base_url string, so the app's requests reach the server
        // over the copy.
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(
            com.hihonor.hm.networkkit.lite.R.string.base_url)).getPort();
        LocalServer server = LocalServer.start(port, folder.toFile());
        try {
            CommunityNavHelper.INSTANCE.toForumDetailActivity("7", "Racing");
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            CommunityCircleDetailContainerActivity activity = Robolectric.buildActivity(CommunityCircleDetailContainerActivity.class, next).setup().get();
            ServedScreens.awaitTexts(activity.getWindow().getDecorView(), "Racing", "Fastest lap guide", "Boss three tips");
            TextView posts = activity.findViewById(R.id.tv_post);
            // Awaited because the count is filled in when the detail arrives. An empty served
            // count must be shown as "0".
            ServedScreens.await(() -> "0".contentEquals(posts.getText()), () -> "posts " + posts.getText());
        } finally {
            server.stop();
        }
    }
}
