/*
 * Serves the 'mine_welfare/career' answers and opens the game career screen by its route. Before
 * each test it waits until 'Moon Farm' shows in the recycler view, so every test starts with the
 * journey bound to rows. One test reads the rows: the journey request path, the date and the
 * downloads heading, one row's exact texts, the order of the rows by position, and the play-time
 * row. The other clicks a download row and checks that the detail page intent carries the game's
 * package. The server is stopped after each test.
 */
package com.hihonor.gamecenter.bu_mine.gamecareer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The game career screen, opened through its route, with the server's day of two downloads and a play time. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class GameCareerActivityTest {
    private LocalServer server;
    /**
     * The journey's list, shared by both tests and the rowShowing helper.
     */
    private RecyclerView list;

    @Before
    public void openWithTheJourney() throws Exception {
        server = ServedScreens.startServer("mine_welfare/career");
        GameCareerActivity screen = ServedScreens.openRoute("/bu_mine/gamecareer/activity/GameCareerActivity", GameCareerActivity.class);
        list = screen.findViewById(R.id.recycler_view);
        // The wait is on a shown row text rather than on the request, so the answer is already
        // bound to views before a test reads them.
        ServedScreens.await(() -> ServedScreens.shownTexts(list).contains("Moon Farm"), () -> "the journey");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private View rowShowing(String text) {
        return ServedScreens.rowShowing(list, text);
    }

    @Test
    public void rowsShowTheDateTheDownloadsAndThePlayTime() throws Exception {
        assertTrue(server.paths.contains("game/user/center/client/api/v1/tabPage/journey"));
        List<String> texts = ServedScreens.shownTexts(list);
        assertTrue(texts.toString(), texts.contains("2026-12-14") && texts.contains("Games downloaded"));
        // The row's shown texts must equal this list exactly and in order, so an added or
        // reordered label in the row fails the test.
        assertEquals(new ArrayList<>(List.of("Star Raid", "Downloaded Star Raid")), ServedScreens.shownTexts(rowShowing("Star Raid")));
        // Moon Farm's top at or below Star Raid's bottom means the two rows do not overlap and
        // Star Raid comes first.
        assertTrue(rowShowing("Moon Farm").getTop() >= rowShowing("Star Raid").getBottom());
        List<String> playTime = ServedScreens.shownTexts(rowShowing("Play time"));
        // The hours value and its unit are separate texts, '12' and 'h', so each is checked on its
        // own.
        assertTrue(playTime.toString(), playTime.contains("12") && playTime.contains("h") && playTime.contains("Longest with Star Raid"));
    }

    @Test
    public void tappingADownloadOpensTheGamesDetailPage() throws Exception {
        // performClick runs the row's click listener directly, without a touch.
        rowShowing("Moon Farm").performClick();

        // The start is recorded on the application's shadow, so the intent is read from there.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(detail.getComponent().getClassName().endsWith("NewAppDetailActivity"));
        // The extra key is GameCareerActivity's own constant, so this check keeps working if the
        // key's value changes.
        assertEquals("com.example.moonfarm", detail.getStringExtra(GameCareerActivity.NEW_DETAIL_ACTIVITY_PARAM_KEY_PACKAGE));
    }
}
