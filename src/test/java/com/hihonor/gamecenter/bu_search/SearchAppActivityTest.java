/*
 * Robolectric tests for the search page, each opening it through the route
 * "/bu_search/SearchActivity" and, apart from the first, against a local server started from the
 * "server-search" set. They follow the page from hot words, history and recommended games through
 * a typed search to results, gift sheets, downloads, the installed guide and the mobile-data tip.
 * Private helpers do the shared work: searchRally prepares storage and brings up the "rally"
 * results, deleteRacing removes what a download left, and rowOf, shownText, shownRect and beside
 * find views and check where they are drawn. Each test stops its server in finally; those that
 * download first settle the install, delete the game and cancel their state watcher.
 */
package com.hihonor.gamecenter.bu_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrarix.router.model.Card;
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper;
import com.hihonor.gamecenter.bu_base.view.MySearchView;
import com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailActivity;
import com.hihonor.gamecenter.download.utils.DownloadDataHelper;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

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
        // Checking the type, not just the id, shows the layout inflated the app's own MySearchView
        // as its box.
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

            // findViewsWithText gathers every view showing the name; the first one's parent is
            // taken as the game's item, and the icon inside it is what gets tapped.
            ArrayList<View> apple = new ArrayList<>();
            window.findViewsWithText(apple, "Apple Arc", View.FIND_VIEWS_WITH_TEXT);
            ServedScreens.tap(window, ((View) apple.get(0).getParent()).findViewById(R.id.iv_app_icon)); // the recommended row's first game's icon
            // The detail page is started from the search activity, so its Intent is read from the
            // activity's shadow, not the application's.
            Intent detail = shadowOf(activity).getNextStartedActivity();
            assertEquals(NewAppDetailActivity.class.getName(), detail.getComponent().getClassName());
            // The package extra names the tapped game, so a tap on the wrong item fails here even
            // though the class check above would pass.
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
            // The history is stored as a JSON array string before the page opens, so both words
            // are there to show beside the hot words on the first load.
            GcSPHelper.INSTANCE.setSearchHistory("[\"rally\",\"tiles\"]"); // two earlier searches
            GoRouterHelper.INSTANCE.safeGoCard(GoRouterHelper.INSTANCE.build("/bu_search/SearchActivity"), null, -1, null, null);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            SearchAppActivity activity = Robolectric.buildActivity(SearchAppActivity.class, next).setup().get();
            View window = activity.getWindow().getDecorView();
            ServedScreens.awaitTexts(window, "racing games", "puzzle games", "rally", "tiles");

            // Clearing is checked two ways: "tiles" leaves the screen, and the stored history
            // reads back as an empty string.
            ServedScreens.tap(window, activity.findViewById(R.id.iv_clear_history));
            ServedScreens.await(() -> !ServedScreens.shownTexts(window).contains("tiles"), () -> "history still shown");
            assertEquals("", GcSPHelper.INSTANCE.getSearchHistory());

            EditText searchText = activity.findViewById(R.id.search_src_text);
            searchText.setText("rally");
            ServedScreens.tap(window, "Search"); // the button after the box
            // The gift's prizes are expected on one line joined by 、, so both the order and the
            // separator must match.
            ServedScreens.awaitTexts(window, "Road Rally", "Rally Kids", "Gift: Starter pack", "Gold x100、Speed boots");
            View name = shownText(window, "Road Rally");
            View row = rowOf(name);
            View gameIcon = row.findViewById(R.id.iv_app_icon);
            View button = row.findViewById(R.id.btn_download);
            // The row reads left to right: the icon, the name beside it, and the install button
            // beside the icon with its left edge at or past the name's right edge.
            assertTrue("icon, name and install button on one row",
                beside(gameIcon, name) && beside(gameIcon, button) && shownRect(button).left >= shownRect(name).right);
            // The gift line is located inside the same row, so the check can't pick up another
            // game's gift.
            assertTrue("the gift under the icon", ServedScreens.liesBelow(shownText(row, "Gift: Starter pack"), gameIcon));

            ServedScreens.tap(window, "Gift: Starter pack"); // the gift's row opens its sheet
            // The sheet's Intent is recorded on the application's shadow, unlike the detail page
            // opened from the activity in the test above.
            Intent sheet = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(SearchResultGiftDetailDialogActivity.class.getName(), sheet.getComponent().getClassName());
            SearchResultGiftDetailDialogActivity giftSheet = ServedScreens.open(sheet, SearchResultGiftDetailDialogActivity.class);
            ImageView icon = giftSheet.findViewById(R.id.iv_app_icon); // the game's served picture, then the gift under it
            // The icon gets its drawable only after the sheet opens, so the test waits for it; the
            // message lists the requested paths to show whether the picture was ever asked for.
            ServedScreens.await(() -> icon.getDrawable() != null, () -> "no icon, asked " + server.paths);
            ServedScreens.awaitTexts(giftSheet.getWindow().getDecorView(), "Starter pack", "Gold x100", "Speed boots");

            ServedScreens.tap(window, activity.findViewById(R.id.hwsearchview_back_button)); // back from the results: the hot words again
            ServedScreens.awaitTexts(window, "racing games", "puzzle games");
            // Road Rally must be gone, so back clears the results rather than leaving them under
            // the hot words.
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
            // The guide's button is hidden until a download starts, so a later check of the guide
            // means the tap caused it.
            assertFalse("no install guide before a download asks for it", activity.findViewById(R.id.btn_go).isShown());
            ServedScreens.tap(window, "racing games");
            ServedScreens.awaitTexts(window, "Road Rally", "Rally Kids");
            // The tapped hot word must land in the box as well as bring back its results.
            assertEquals("racing games", ((EditText) activity.findViewById(R.id.search_src_text)).getText().toString());

            ServedScreens.tap(window, rowOf(shownText(window, "Road Rally")).findViewById(R.id.btn_download)); // installing the first result: what its players also downloaded
            // The title is built from the app's string resource with the game's name as its
            // argument, so the expected text follows the resource's wording.
            String title = activity.getString(R.string.search_install_recommend_downlioad_title, "Road Rally");
            ServedScreens.awaitTexts(window, title, "Pine Drift", "Quay Racer");
            // The game is passed first and the title second, which asserts that the recommended
            // games are drawn under their title.
            assertTrue("the title above the games", ServedScreens.liesBelow(shownText(window, "Pine Drift"), shownText(window, title)));
        } finally {
            server.stop();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aGameInstalledFromTheResultsShowsTheInstalledGuideWithItsNameStateAndOpenApart() throws Exception {
        LocalServer server = ServedScreens.startServer("server-search");
        ServedScreens.agreeToTerms();
        // The watcher starts before the try, so finally can cancel it on any failure; a
        // CopyOnWriteArrayList lets the watcher's job append states while the test's lambdas read
        // them.
        List<Integer> states = new CopyOnWriteArrayList<>();
        Job watch = ServedScreens.watchStates("com.example.racing", states);
        try {
            SearchAppActivity activity = searchRally();
            View window = activity.getWindow().getDecorView();
            ServedScreens.tap(window, rowOf(shownText(window, "Road Rally")).findViewById(R.id.btn_download));
            // Here the download's end is seen as an activity started on the application, the
            // system installer being asked for.
            ServedScreens.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null,
                () -> "no installer asked, states " + states);
            assertTrue("the game stays listed", ServedScreens.shownTexts(window).contains("Road Rally"));
            // without the silent-install right the app hands the package to the system's installer and ends its own
            // install as failed (302), long before a user has gone through that installer
            ServedScreens.await(() -> states.contains(302), () -> "the hand-off not taken, states " + states);
            ServedScreens.installAndTell("com.example.racing", 1); // the installer installs it and tells the app

            View guide = activity.findViewById(R.id.guide_view);
            String installed = activity.getString(R.string.installed_guide_succes);
            String open = activity.getString(R.string.zy_app_open);
            // The guide must show the game's name with the installed and open texts taken from
            // resources, so wording changes don't break the test.
            ServedScreens.awaitTexts(guide, "Road Rally", installed, open);
            ServedScreens.awaitTexts(rowOf(shownText(window, "Road Rally")), open); // the game's row offers to open it too
            View[] parts = {guide.findViewById(R.id.iv_app_icon), shownText(guide, "Road Rally"), shownText(guide, installed),
                shownText(guide, open), guide.findViewById(R.id.img_close)};
            // Each pair of the five parts is tried once, j always after i, giving ten pairs; any
            // two drawn rectangles that overlap fail with their indexes, e.g. "1 and 3" for the
            // name and the open text.
            for (int i = 0; i < parts.length; i++) {
                for (int j = i + 1; j < parts.length; j++) {
                    assertFalse(i + " and " + j + " drawn over each other", Rect.intersects(shownRect(parts[i]), shownRect(parts[j])));
                }
            }
            ServedScreens.tap(window, guide.findViewById(R.id.img_close)); // the guide closed (it lies over the first row)
            ServedScreens.await(() -> !guide.isShown(), () -> "the guide stays");
            Thread.sleep(600); // a pause, not a double tap
            ServedScreens.tap(window, rowOf(shownText(window, "Road Rally")).findViewById(R.id.btn_download)); // the row's Open starts the game
            ServedScreens.await(() -> ServedScreens.startedScreenOf("com.example.racing"), () -> "the game not started");
        } finally {
            // Cleanup runs in order: the install is settled first, then the game's download and
            // package are deleted, the watcher is cancelled, and only then is the server stopped.
            ServedScreens.settleInstall(states);
            deleteRacing();
            watch.cancel(null);
            server.stop();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void onTheHostsMobileNetworkTheDataTipShowsItsButtonsAndContinueDownloads() throws Exception {
        LocalServer server = ServedScreens.startServer("server-search");
        // The active network becomes mobile before the search, so the download tap meets a mobile
        // connection.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo mobile = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        mobile.setExtraInfo("internet"); // the APN's name, as a phone's mobile connection carries it
        shadowOf(connectivity).setActiveNetworkInfo(mobile); // back on the host's default mobile network, off startServer's Wi-Fi
        ServedScreens.agreeToTerms();
        List<Integer> states = new CopyOnWriteArrayList<>();
        Job watch = ServedScreens.watchStates("com.example.racing", states);
        try {
            View window = searchRally().getWindow().getDecorView();
            ServedScreens.tap(window, rowOf(shownText(window, "Road Rally")).findViewById(R.id.btn_download));
            // The tip is a dialog, so it is found as ShadowDialog's latest dialog rather than in
            // the activity's window.
            ServedScreens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), () -> "no tip, states " + states);
            View tip = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            ServedScreens.awaitTexts(tip, "Mobiledata save tips title", "Mobile data close", "App download continue");
            Rect wait = shownRect(shownText(tip, "Mobile data close"));
            Rect go = shownRect(shownText(tip, "App download continue"));
            // wait.right <= go.left puts close before continue on one line; go's right and bottom
            // within the tip's width and height mean neither button is cut off.
            assertTrue("both buttons inside the window, side by side", wait.right <= go.left && go.right <= tip.getWidth() && go.bottom <= tip.getHeight());
            // 108 is the COMPLETED state noted below; it must not appear before the tip is
            // answered.
            assertFalse("nothing downloads before the answer", states.contains(108));
            ServedScreens.tap(tip, "App download continue");
            ServedScreens.await(() -> states.contains(108), () -> "continue downloaded nothing, states " + states); // COMPLETED
            // The tip must close once continue is tapped, not stay over the page while the
            // download runs.
            assertFalse("the tip closed", ShadowDialog.getLatestDialog().isShowing());
        } finally {
            ServedScreens.settleInstall(states);
            deleteRacing();
            watch.cancel(null);
            server.stop();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void onAMobileNetworkThatNamesNoApnASearchShowsItsGames() throws Exception {
        LocalServer server = ServedScreens.startServer("server-search");
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo mobile = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        mobile.setExtraInfo(null); // recent phones give a mobile connection no APN name
        // Only the active network changes; nothing downloads, so the server is the only thing to
        // clean up.
        shadowOf(connectivity).setActiveNetworkInfo(mobile);
        try {
            searchRally(); // its games shown, not the no-network toast
        } finally {
            server.stop();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aNewWordTypedOnTheResultsIsTheOneTheSearchButtonSearches() throws Exception {
        LocalServer server = ServedScreens.startServer("server-search");
        try {
            SearchAppActivity activity = searchRally();
            ((EditText) activity.findViewById(R.id.search_src_text)).setText("tiles"); // typed over the searched word
            ServedScreens.tap(activity.getWindow().getDecorView(), "Search");
            // The check is on the request bodies: one carrying "key":"tiles" proves the new word,
            // not the searched "rally", was sent.
            ServedScreens.await(() -> server.bodies.stream().anyMatch(body -> body.contains("\"key\":\"tiles\"")),
                () -> "searched " + server.bodies);
        } finally {
            server.stop();
        }
    }

    /** The search page opened by its route on a device with room on its storage, once "rally" has been searched. */
    private static SearchAppActivity searchRally() throws InterruptedException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the device's storage, with room
        // registerStats gives the storage 100,000 blocks, 90,000 of them free and available,
        // enough for a download to be allowed.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 90_000, 90_000);
        GoRouterHelper.INSTANCE.safeGoCard(GoRouterHelper.INSTANCE.build("/bu_search/SearchActivity"), null, -1, null, null);
        SearchAppActivity activity = ServedScreens.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), SearchAppActivity.class);
        View window = activity.getWindow().getDecorView();
        ((EditText) activity.findViewById(R.id.search_src_text)).setText("rally");
        ServedScreens.tap(window, "Search");
        // Both results must show before the activity is returned, so every caller starts from a
        // loaded list.
        ServedScreens.awaitTexts(window, "Road Rally", "Rally Kids");
        return activity;
    }

    /** Road Rally's download record and package go, as its delete does, so that no later test finds them downloaded. */
    private static void deleteRacing() throws InterruptedException {
        // The record is then looked up by "com.example.racing_1", the package and the version 1
        // passed here; the wait ends only once it is gone.
        XDownloadInstallHelper.INSTANCE.delete("com.example.racing", 1);
        ServedScreens.await(() -> DownloadDataHelper.INSTANCE.findDownloadInfoByPkgVer("com.example.racing_1") == null,
            () -> "Road Rally's download kept");
    }


    /** Whether b stands after a on a's row: it starts at or after a's end, its middle within a's height. */
    private static boolean beside(View a, View b) {
        Rect first = shownRect(a);
        Rect second = shownRect(b);
        // Example: a spanning 0–50 across and 100–150 down, with b starting at 60 and its middle
        // at 120, counts as beside; the vertical bounds are strict, so a middle at exactly 100
        // doesn't.
        return second.left >= first.right && second.centerY() > first.top && second.centerY() < first.bottom;
    }

    private static Rect shownRect(View view) {
        Rect shown = new Rect();
        // Fails rather than returning an empty rectangle when the view is hidden or has no visible
        // part, so position checks never compare against nothing.
        assertTrue(view + " not shown", view.isShown() && view.getGlobalVisibleRect(shown));
        return shown;
    }

    /** The list row that holds the view. */
    private static View rowOf(View view) {
        // Climbs until the view whose parent is the RecyclerView, which is the row; the view must
        // lie inside a list item or the climb runs past the window's root.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The shown text view under root that shows the words. */
    private static View shownText(View root, String words) {
        // Depth first, in child order, it returns the first shown TextView whose text equals the
        // words exactly, or null when none does; contentEquals also matches styled text.
        if (root instanceof TextView && words.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shownText(((ViewGroup) root).getChildAt(i), words);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void aGiftRowsGiftWithItsReceiveLiesBelowEveryLineOfItsGameAndOpensThatGift() throws Exception {
        LocalServer server = ServedScreens.startServer("server-search");
        try {
            View window = searchRally().getWindow().getDecorView();
            ServedScreens.awaitTexts(window, "Gift: Starter pack", "Opens in May", "Gift: Camp chest"); // an installable and a reserve game
            // These are the text lines a game's column can hold; each shown, non-empty one must
            // stay clear of the gift part below.
            int[] column = {R.id.tv_app_name, R.id.tv_activities, R.id.tv_desc, R.id.tv_download_info, R.id.tv_ranking, R.id.tv_recommendation, R.id.tv_tip};
            for (String gift : new String[] {"Gift: Starter pack", "Gift: Camp chest"}) {
                View row = rowOf(shownText(window, gift));
                Rect giftPart = shownRect(row.findViewById(R.id.gift_content));
                for (int id : column) {
                    TextView line = row.findViewById(id);
                    // Hidden or empty lines are skipped, since they can't be drawn over the gift.
                    assertFalse(line.getText() + " over " + gift, line.isShown() && line.length() > 0 && Rect.intersects(shownRect(line), giftPart));
                }
            }
            ServedScreens.tap(window, "Gift: Camp chest"); // the reserve game's gift part (name, contents, receive) opens that gift
            Intent sheet = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            SearchResultGiftDetailDialogActivity giftSheet = ServedScreens.open(sheet, SearchResultGiftDetailDialogActivity.class);
            ImageView icon = giftSheet.findViewById(R.id.iv_app_icon); // its game's served picture is loaded before the server stops
            ServedScreens.await(() -> icon.getDrawable() != null, () -> "no icon");
            ServedScreens.awaitTexts(giftSheet.getWindow().getDecorView(), "Camp chest", "Tent");
        } finally {
            server.stop();
        }
    }
}
