package com.hihonor.gamecenter.bu_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import com.dalrarix.router.model.Card;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper;
import com.hihonor.gamecenter.bu_base.view.MySearchView;
import com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailActivity;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The search page, opened by its route: its search box inflates (the UI kit's search view). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class SearchAppActivityTest {

    @Test
    public void routeOpensTheSearchPage() {
        Card card = GoRouterHelper.INSTANCE.build("/bu_search/SearchActivity");
        GoRouterHelper.INSTANCE.safeGoCard(card, null, -1, null, null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchAppActivity.class.getName(), next.getComponent().getClassName());

        SearchAppActivity activity = Robolectric.buildActivity(SearchAppActivity.class, next).setup().get();
        assertFalse(activity.isFinishing());
        assertTrue(activity.findViewById(R.id.search_src_text) instanceof MySearchView);
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aTapOnARecommendedGamesIconOrAHotGameOpensItsDetailPage() throws Exception {
        LocalServer server = ServedScreens.startServer("server-search");
        try {
            GoRouterHelper.INSTANCE.safeGoCard(GoRouterHelper.INSTANCE.build("/bu_search/SearchActivity"), null, -1, null, null);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            SearchAppActivity activity = Robolectric.buildActivity(SearchAppActivity.class, next).setup().get();
            View window = activity.getWindow().getDecorView();
            ServedScreens.awaitTexts(window, "Recommended to you", "Apple Arc", "Brick Bay", "Comet Quest"); // the row's games side by side

            ArrayList<View> apple = new ArrayList<>();
            window.findViewsWithText(apple, "Apple Arc", View.FIND_VIEWS_WITH_TEXT);
            ServedScreens.tap(window, ((View) apple.get(0).getParent()).findViewById(R.id.iv_app_icon)); // the recommended row's first game's icon
            Intent detail = shadowOf(activity).getNextStartedActivity();
            assertEquals(NewAppDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("com.example.applearc", detail.getStringExtra("packageName"));
            Thread.sleep(600); // a pause, not a double tap
            ServedScreens.tap(window, "Comet Quest"); // the hot games' first row
            detail = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.example.cometquest", detail.getStringExtra("packageName"));
        } finally {
            server.stop();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void hotWordsAndHistoryShowTheClearButtonEmptiesHistoryAndASearchShowsTheServedGamesAndAGiftsSheet() throws Exception {
        LocalServer server = ServedScreens.startServer("server-search");
        try {
            GcSPHelper.INSTANCE.setSearchHistory("[\"rally\",\"tiles\"]"); // two earlier searches
            GoRouterHelper.INSTANCE.safeGoCard(GoRouterHelper.INSTANCE.build("/bu_search/SearchActivity"), null, -1, null, null);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            SearchAppActivity activity = Robolectric.buildActivity(SearchAppActivity.class, next).setup().get();
            View window = activity.getWindow().getDecorView();
            ServedScreens.awaitTexts(window, "racing games", "puzzle games", "rally", "tiles");

            ServedScreens.tap(window, activity.findViewById(R.id.iv_clear_history));
            ServedScreens.await(() -> !ServedScreens.shownTexts(window).contains("tiles"), () -> "history still shown");
            assertEquals("", GcSPHelper.INSTANCE.getSearchHistory());

            EditText searchText = activity.findViewById(R.id.search_src_text);
            searchText.setText("rally");
            ServedScreens.tap(window, "Search"); // the button after the box
            ServedScreens.awaitTexts(window, "Road Rally", "Rally Kids", "Gift: Starter pack", "Gold x100、Speed boots");

            ServedScreens.tap(window, "Gift: Starter pack"); // the gift's row opens its sheet
            Intent sheet = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(SearchResultGiftDetailDialogActivity.class.getName(), sheet.getComponent().getClassName());
            SearchResultGiftDetailDialogActivity giftSheet = ServedScreens.open(sheet, SearchResultGiftDetailDialogActivity.class);
            ImageView icon = giftSheet.findViewById(R.id.iv_app_icon); // the game's served picture, then the gift under it
            ServedScreens.await(() -> icon.getDrawable() != null, () -> "no icon, asked " + server.paths);
            ServedScreens.awaitTexts(giftSheet.getWindow().getDecorView(), "Starter pack", "Gold x100", "Speed boots");

            ServedScreens.tap(window, activity.findViewById(R.id.hwsearchview_back_button)); // back from the results: the hot words again
            ServedScreens.awaitTexts(window, "racing games", "puzzle games");
            assertFalse(ServedScreens.shownTexts(window).contains("Road Rally"));
        } finally {
            server.stop();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aTapOnTheFirstHotWordSearchesIt() throws Exception {
        LocalServer server = ServedScreens.startServer("server-search");
        try {
            GoRouterHelper.INSTANCE.safeGoCard(GoRouterHelper.INSTANCE.build("/bu_search/SearchActivity"), null, -1, null, null);
            SearchAppActivity activity = ServedScreens.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), SearchAppActivity.class);
            View window = activity.getWindow().getDecorView();
            ServedScreens.awaitTexts(window, "racing games", "puzzle games");
            assertFalse("no install guide before a download asks for it", activity.findViewById(R.id.btn_go).isShown());
            ServedScreens.tap(window, "racing games");
            ServedScreens.awaitTexts(window, "Road Rally", "Rally Kids");
            assertEquals("racing games", ((EditText) activity.findViewById(R.id.search_src_text)).getText().toString());

            ArrayList<View> road = new ArrayList<>();
            window.findViewsWithText(road, "Road Rally", View.FIND_VIEWS_WITH_TEXT);
            View row = road.get(0);
            while (row.findViewById(R.id.btn_download) == null) {
                row = (View) row.getParent();
            }
            ServedScreens.tap(window, row.findViewById(R.id.btn_download)); // installing the first result: what its players also downloaded
            String title = activity.getString(R.string.search_install_recommend_downlioad_title, "Road Rally");
            ServedScreens.awaitTexts(window, title, "Pine Drift", "Quay Racer");
            ArrayList<View> shown = new ArrayList<>();
            window.findViewsWithText(shown, title, View.FIND_VIEWS_WITH_TEXT);
            window.findViewsWithText(shown, "Pine Drift", View.FIND_VIEWS_WITH_TEXT);
            assertTrue("the title above the games", ServedScreens.liesBelow(shown.get(1), shown.get(0)));
        } finally {
            server.stop();
        }
    }
}
