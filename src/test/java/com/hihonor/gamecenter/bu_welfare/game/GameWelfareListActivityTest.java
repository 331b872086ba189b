/*
 * Checks a welfare card's "more" list of games. Before each test the server starts, and the route
 * card is built with assembly id 501 and a name. The card is sent with no host, so the start is
 * read from the application's shadow. The screen is then opened and the test waits until a game
 * shows. The tests check the request, the list's height, each game's count, and that a row click
 * opens that game's detail. The server stops after each test.
 */
package com.hihonor.gamecenter.bu_welfare.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrarix.router.model.Card;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.bu_welfare.R;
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

/** A welfare card's "more" list, opened by its route as the home page's card opens it, with the server's two games. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class GameWelfareListActivityTest {
    private LocalServer server;
    private RecyclerView list;

    @Before
    public void openWithGames() throws Exception {
        server = ServedScreens.startServer("mine_welfare/welfare");
        Card card = GoRouterHelper.INSTANCE.build("/bu_welfware/GameWelfareListActivity");
        card.putInt(501, "key_ass_id");
        card.putString("key_ass_name", "Game welfare");
        // With a null host, the started intent is read from the application's shadow on the next
        // line.
        GoRouterHelper.INSTANCE.safeGoCard(card, null, -1, null, null);
        GameWelfareListActivity screen = ServedScreens.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), GameWelfareListActivity.class);
        list = screen.findViewById(R.id.recyclerView);
        ServedScreens.await(() -> ServedScreens.shownTexts(list).contains("Moon Farm"), () -> "the games");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theListFillsTheScreenWithEachGamesWelfare() throws Exception {
        // The list's request must be among the paths requested.
        assertTrue(server.paths.contains("game/giftapi/v1/component/more"));
        // The list is taller than the bottom of its second row, so the list fills the screen
        // instead of shrinking to its two rows.
        assertTrue(list.getHeight() > list.getChildAt(1).getBottom());
        // Each row's count comes from its own game: 2 for Star Raid and 3 for Moon Farm.
        assertTrue(ServedScreens.shownTexts(ServedScreens.rowShowing(list, "Star Raid")).contains("Welfare hot gift count 2"));
        assertTrue(ServedScreens.shownTexts(ServedScreens.rowShowing(list, "Moon Farm")).contains("Welfare hot gift count 3"));
    }

    @Test
    public void tappingAGameOpensItsDetailPage() throws Exception {
        // The click goes to the whole row, not to a child view inside it.
        ServedScreens.rowShowing(list, "Moon Farm").performClick();

        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(detail.getComponent().getClassName().endsWith("NewAppDetailActivity"));
        // The detail screen is told which game by its package name.
        assertEquals("com.example.moonfarm", detail.getStringExtra("packageName"));
    }
}
