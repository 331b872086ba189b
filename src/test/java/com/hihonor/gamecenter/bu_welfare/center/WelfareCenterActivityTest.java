/*
 * Checks the welfare centre page against a local server. The tests cover the hot gifts card's
 * layout, counts and More link, the order of the my games card, opening a gift's game detail, and
 * the first-download card's button through download and install. Before each test the server
 * starts and the page opens by its route. Setup then waits until the hot gift list shows a game,
 * and waits again until requests and list updates stop. Private helpers find a view by its exact
 * text and give a view's top in the window. The server stops after each test.
 */
package com.hihonor.gamecenter.bu_welfare.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.gamecenter.bu_welfare.hot.WelfareHotGiftActivity;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** The welfare centre, opened through its route, with the server's hot gifts of two games, the user's two games and a first-download card. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class WelfareCenterActivityTest {
    /**
     * Started before each test and stopped after it. Its paths show which requests the page made.
     */
    private LocalServer server;
    /**
     * Reassigned inside the waits, because the hot gift list exists only once the page has built
     * that card.
     */
    private RecyclerView gifts;
    private WelfareCenterActivity screen;

    @Before
    public void openWithHotGifts() throws Exception {
        server = ServedScreens.startServer("mine_welfare/welfare");
        screen = ServedScreens.openRoute("/bu_welfware/WelfareCenterActivity", WelfareCenterActivity.class);
        ServedScreens.await(() -> {
            // The lookup repeats on every round, since the view is absent until the page's answer
            // has been applied.
            gifts = screen.findViewById(R.id.rv_hot_gift_list);
            return gifts != null && ServedScreens.shownTexts(gifts).contains("Moon Farm");
        }, () -> "the hot gifts");
        // The second wait keeps late answers from changing the page while a test is checking it.
        awaitAnswersApplied(screen);
    }

    /**
     * Returns the view's top edge in window coordinates, so views under different parents can be
     * compared.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /**
     * Searches depth-first from view for the first TextView whose text equals text exactly.
     * Returns null when none matches.
     */
    private static View showing(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The instanceof check is part of the loop condition, so a view that is not a group ends
        // the search at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = showing(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the page until a second passes with no new request and no list update pending: every answer is applied. */
    private void awaitAnswersApplied(WelfareCenterActivity screen) throws InterruptedException {
        RecyclerView page = screen.findViewById(R.id.recycler_view);
        // Holds the request count seen on the last round and the number of quiet rounds in a row.
        // It is an array because the lambda cannot assign a local. Starting at -1 makes the first
        // round never quiet.
        int[] requestsAndQuietRounds = {-1, 0};
        ServedScreens.await(() -> {
            gifts = screen.findViewById(R.id.rv_hot_gift_list);
            int requests = server.paths.size();
            // A round is quiet only when no new path has been requested since the last round and
            // neither list has pending adapter updates.
            boolean quiet = requests == requestsAndQuietRounds[0] && !page.hasPendingAdapterUpdates()
                && gifts != null && !gifts.hasPendingAdapterUpdates();
            // Any new request or pending update resets the count to zero.
            requestsAndQuietRounds[1] = quiet ? requestsAndQuietRounds[1] + 1 : 0;
            requestsAndQuietRounds[0] = requests;
            // The wait ends after ten quiet rounds in a row.
            return requestsAndQuietRounds[1] >= 10;
        }, () -> "the page's answers applied; requests " + server.paths);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theHotGiftsCardShowsItsTitleAndEachGameAndItsMoreLinkOpensTheList() throws Exception {
        // The page's own request must be among the paths requested.
        assertTrue(server.paths.contains("game/pageapi/v1/welfareCenter"));
        // The list's parent is taken as the card that also holds its title and More link.
        View card = (View) gifts.getParent();
        assertTrue(ServedScreens.shownTexts(card).containsAll(Arrays.asList("Hot gifts", "More")));
        // The search starts from the view showing the page title. The loop then climbs until the
        // next parent is base_container_layout, so bar covers the whole bar and not just its text.
        View bar = showing(card.getRootView(), card.getContext().getString(R.string.app_welfare_center));
        while (((View) bar.getParent()).getId() != R.id.base_container_layout) {
            bar = (View) bar.getParent(); // up to the title bar over the page
        }
        // The card's title must start at or below the bar's bottom edge, so no part of it is
        // hidden under the bar.
        assertTrue("the card under the title bar", top(showing(card, "Hot gifts")) >= top(bar) + bar.getHeight());
        // Each row shows its own game's count: 3 for Star Raid and 5 for Moon Farm.
        assertTrue(ServedScreens.shownTexts(ServedScreens.rowShowing(gifts, "Star Raid")).contains("Welfare hot gift count 3"));
        assertTrue(ServedScreens.shownTexts(ServedScreens.rowShowing(gifts, "Moon Farm")).contains("Welfare hot gift count 5"));

        // Tapping More starts the hot gift list, which gets the card's assembly id, 501.
        ServedScreens.tap(card.getRootView(), "More");
        Intent list = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WelfareHotGiftActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(501, list.getIntExtra("key_ass_id", 0));
    }

    @Test
    public void theMyGamesCardShowsItsTitleAboveItsFirstGame() throws Exception {
        View title = showing(gifts.getRootView(), "My games");
        // The title's grandparent is taken as the card that holds the games' child list.
        RecyclerView games = ((View) title.getParent().getParent()).findViewById(R.id.recycler_view_child);
        View first = games.getChildAt(0);
        // If the check fails, the message lists the row's texts.
        assertTrue(ServedScreens.shownTexts(first).toString(), ServedScreens.shownTexts(first).contains("Gift count: 2"));
        assertTrue("the title above the first game", ServedScreens.liesBelow(first, title));
    }

    @Test
    public void tappingAGiftOpensItsGamesDetailPage() throws Exception {
        // The click goes to the whole row, not to a child view inside it.
        ServedScreens.rowShowing(gifts, "Moon Farm").performClick();

        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(detail.getComponent().getClassName().endsWith("NewAppDetailActivity"));
        // The detail screen is told which game by its package name.
        assertEquals("com.example.moonfarm", detail.getStringExtra("packageName"));
    }

    @Test
    public void theIceBreakerCardsButtonReadsInstallThenTheDownloadThenOpen() throws Exception {
        // Storage is made to look mounted with room to spare. registerStats takes total, free and
        // available block counts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the device's storage, with room
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 90_000, 90_000);
        List<Integer> states = new CopyOnWriteArrayList<>();
        // watchStates collects the package's download states into states. The list is
        // copy-on-write because the watching job adds to it while the test reads it.
        Job watch = ServedScreens.watchStates("com.example.kitehill", states);
        RecyclerView page = screen.findViewById(R.id.recycler_view);
        View window = page.getRootView();
        ServedScreens.awaitTexts(window, "Kite Hill");
        XProgressButton button = ServedScreens.rowShowing(page, "Kite Hill").findViewById(R.id.btn_download);
        assertEquals(Collections.singletonList("Install"), ServedScreens.shownTexts(button));
        // The apk path stays in server.held while the tap starts the download and the button shows
        // 0%. It is cleared after that.
        server.held.add("apk/kitehill.apk");
        ServedScreens.tap(window, button);
        ServedScreens.awaitTexts(button, "0%"); // downloading
        server.held.clear();
        ServedScreens.settleInstall(states); // downloaded and handed to the system's installer
        // After the package is reported installed, the button is expected to read Open.
        ServedScreens.installAndTell("com.example.kitehill", 1);
        ServedScreens.awaitTexts(button, "Open"); // the card's game installed
        // The watch is cancelled before the final wait, so state collection does not run past the
        // test.
        watch.cancel(null);
        // Waiting for quiet again leaves no answer pending when the server is stopped after the
        // test.
        awaitAnswersApplied(screen);
    }
}
