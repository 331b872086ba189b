/*
 * Checks that MainAssemblyHelper maps each community page type to its tab fragment, and that two
 * of those tabs show content from a local server. openTab builds a tab bean, asks the helper for
 * its fragment, and attaches that fragment to a fresh host activity. It then requires the fragment
 * to have a view. The server tests start the server before opening a tab and stop it in finally.
 * Every test needs stopKoin afterwards.
 */
package com.hihonor.bu_community.forum.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.base_net.data.TabMenuBean;
import com.hihonor.gamecenter.module.newmain.MainAssemblyHelper;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The main screen's community tabs: MainAssemblyHelper.getTabMenuByType gives each page type its fragment, which shows its view. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class CommunityTabsTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin(); // the application starts Koin for each test; its context is global
    }

    /**
     * Returns the fragment only once it is attached and has inflated its view. Each call makes its
     * own host activity, so several tabs in one test do not share a fragment manager.
     */
    private static Fragment openTab(int pageType, int externalRes) {
        TabMenuBean tab = new TabMenuBean();
        tab.setPageId(100);
        tab.setPageType(pageType);
        tab.setExternalRes(externalRes);
        // Only the tab bean varies between calls. The other arguments are the same for every tab,
        // so the page type and external resource alone choose the fragment class.
        Fragment fragment = MainAssemblyHelper.INSTANCE.getTabMenuByType(tab, false, true, null, 3, null, -1);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow runs the transaction synchronously, so onCreateView has already run when
        // getView is checked on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertNotNull(fragment.getView());
        return fragment;
    }

    @Test
    public void eachCommunityPageTypeOpensItsTab() {
        assertTrue(openTab(9, 0) instanceof CommunityForumHomePageFragment);
        assertTrue(openTab(10, 0) instanceof CommunityNewsFragment);
        // Page type 11 splits on externalRes: 1 gives the recommend fragment and 0 gives the "for
        // you" fragment.
        assertTrue(openTab(11, 1) instanceof CommunityRecommendFragment);
        assertTrue(openTab(11, 0) instanceof CommunityForYouFragment);
        assertTrue(openTab(18, 0) instanceof CommunityCircleStateFragment);
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void forumHomeTabShowsTheServedBannersHotPostsAndForums() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            Fragment home = openTab(9, 0);
            List<String> shown = ServedScreens.awaitTexts(home.requireActivity().getWindow().getDecorView(),
                "Spring cup", "Map contest", // the banners, and the speed gate from the same banner service
                "Fastest lap guide", "Ada", "Boss three tips", "Lin", // hot posts with their authors
                "Racing", "Puzzles", // hot forums
                "Action games", "Shooters", "Fighters"); // the first forum category and its forums
            // The hot-forums heading is checked through its string resource, and the list of shown
            // texts is the failure message.
            assertTrue(shown.toString(), shown.contains(home.getString(R.string.community_home_hot_forms)));
        } finally {
            server.stop();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void postTabsShowTheServedPosts() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            int[][] tabs = {{10, 0}, {11, 1}}; // news, recommended ("for you" asks a signed-out user to sign in)
            // Each pair is a page type and an external resource fed to openTab, and both tabs must
            // show the same two served posts.
            for (int[] tab : tabs) {
                Fragment posts = openTab(tab[0], tab[1]);
                ServedScreens.awaitTexts(posts.requireActivity().getWindow().getDecorView(), "Fastest lap guide", "Boss three tips");
            }
        } finally {
            server.stop();
        }
    }
}
