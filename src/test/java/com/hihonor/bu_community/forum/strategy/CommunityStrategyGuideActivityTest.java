package com.hihonor.bu_community.forum.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hihonor.bu_community.forum.activity.CommunityWebViewActivity;
import com.hihonor.gamecenter.bu_base.router.nav.CommunityNavHelper;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.koin.core.context.DefaultContextExtKt;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A game's strategy guide: CommunityNavHelper.toStrategyGuideActivity routes to it, and the server answers two banners,
 * two guide sections and a section of two player posts, listed in the guide's catalogue.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class CommunityStrategyGuideActivityTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin(); // the application starts Koin for each test; its context is global
    }

    @Test
    public void theGuideListsItsSectionsAndItsEntriesBannersCatalogueAndPostsOpenWhatTheyStandFor() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            View window = openGuide();
            ServedScreens.awaitTexts(window, "Season event", "Beginner guide", "How to start", "Boss tactics", "Player posts");

            View season = picture(window, "Season event");
            assertTrue("no picture shows Season event", season != null);
            ServedScreens.tap(window, season);
            Intent banner = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(CommunityWebViewActivity.class.getName(), banner.getComponent().getClassName());
            assertEquals("http://127.0.0.1:8080/guide/event", banner.getStringExtra("key_web_url"));

            ServedScreens.tap(window, "Boss tactics"); // the catalogue's entry, above the section it names
            ServedScreens.await(() -> wholeOnWindow(window, "The first boss"), () -> "the section was not brought into view");
            ServedScreens.tap(window, "The first boss");
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertTrue(page.getComponent().getClassName().endsWith("WebViewCommonActivity"));
            assertEquals("http://127.0.0.1:8080/guide/boss", page.getStringExtra("key_web_url"));

            View postsTitle = shownText(window, "More"); // the posts' section title's end, low on the window (its rows run off it)
            int low = topOf(postsTitle);
            ServedScreens.tap(window, "Player posts"); // the catalogue's entry, above the section it names
            ServedScreens.await(() -> topOf(postsTitle) < low && wholeOnWindow(window, "Best team for beginners"),
                () -> "the section was not brought into view");
            ServedScreens.awaitTexts(window, "Clearing the first boss solo", "Ada", "Best team for beginners", "Ben");
            Thread.sleep(600); // a pause, not a double tap (the page ignores a second press within 500 ms of the wall clock)
            ServedScreens.tap(window, shownText(window, "More")); // the posts section's More, at its title's end (the text sections hide theirs)
            Intent more = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertTrue(more.getComponent().getClassName().endsWith("CommunityAssemblyMoreListActivity"));
            Thread.sleep(600);
            ServedScreens.tap(window, "Best team for beginners");
            Intent post = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertTrue(post.getComponent().getClassName().endsWith("PostDetailActivity"));
            assertEquals("t2", post.getStringExtra("key_post_id"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void theHeroCardNamesItsHeroesUnderTheirPicturesAndItsLabelsSwitchThem() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            View window = openGuide();
            ServedScreens.awaitTexts(window, "Heroes", "Hot topics");
            ServedScreens.tap(window, "Hot topics"); // the catalogue's entry: the list's end, the hero card above the topic card
            ServedScreens.await(() -> wholeOnWindow(window, "Ironclad") && wholeOnWindow(window, "Tank build for season two"),
                () -> "shown " + ServedScreens.shownTexts(window));
            View name = shownText(window, "Ironclad");
            assertTrue(ServedScreens.liesBelow(name, ((View) name.getParent()).findViewById(com.hihonor.gamecenter.bu_base.R.id.img_hero_icon)));
            assertTitleRowAboveLabel(shownText(window, "Tanks"));
            assertTitleRowAboveLabel(shownText(window, "Builds"));

            ServedScreens.tap(window, "Mages"); // the second label, beside the first
            ServedScreens.awaitTexts(window, "Ember", "Frost");
        } finally {
            server.stop();
        }
    }

    /** Opens game 7's guide the program's way; its window. */
    private static View openGuide() {
        CommunityNavHelper.INSTANCE.toStrategyGuideActivity("7", false);
        return ServedScreens.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(),
            CommunityStrategyGuideActivity.class).getWindow().getDecorView();
    }

    /** The label's card has its title at the start and More at the end of one row, both above the label. */
    private static void assertTitleRowAboveLabel(View label) {
        View card = label;
        while (card.findViewById(com.hihonor.gamecenter.bu_base.R.id.cl_title) == null) {
            card = (View) card.getParent();
        }
        View title = card.findViewById(com.hihonor.gamecenter.bu_base.R.id.tv_title);
        View more = card.findViewById(com.hihonor.gamecenter.bu_base.R.id.tv_more);
        Rect titleShown = new Rect();
        Rect moreShown = new Rect();
        assertTrue(title.getGlobalVisibleRect(titleShown) && more.getGlobalVisibleRect(moreShown));
        assertFalse(Rect.intersects(titleShown, moreShown));
        assertTrue(ServedScreens.liesBelow(label, title) && ServedScreens.liesBelow(label, more));
    }

    private static int topOf(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** Whether the words' text stands wholly on the window. */
    private static boolean wholeOnWindow(View window, String words) {
        View text = shownText(window, words);
        Rect shown = new Rect();
        return text != null && text.getGlobalVisibleRect(shown) && shown.height() == text.getHeight();
    }

    /** The text on the window that shows the words (a hidden one with the same words is passed over). */
    private static View shownText(View view, String words) {
        if (view instanceof TextView && words.contentEquals(((TextView) view).getText()) && view.isShown()
            && view.getGlobalVisibleRect(new Rect())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownText(((ViewGroup) view).getChildAt(i), words);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown picture whose description is the given words (a banner's title). */
    private static View picture(View view, String words) {
        if (view instanceof ImageView && words.contentEquals(view.getContentDescription() == null ? "" : view.getContentDescription())
            && view.isShown() && view.getGlobalVisibleRect(new Rect()) && view.getWidth() > 1) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = picture(((ViewGroup) view).getChildAt(i), words);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
