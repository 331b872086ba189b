/*
 * Starts a local server with the reservation data and opens My Reserve by its route. It waits
 * until both served game names and the history button are on screen, then taps that button. The
 * next started intent must name the history screen, and the server is stopped in finally.
 */
package com.hihonor.gamecenter.bu_mine.reserve;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The my reservations screen, opened through its route "/bu_mine/reserve/MyReserveActivity", with the server's two reserved games. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class MyReserveActivityTest {

    @Test
    public void rowsShowTheReservedGamesAndTheHistoryButtonOpensTheHistory() throws Exception {
        LocalServer server = ServedScreens.startServer("mine_welfare/reserve");
        try {
            MyReserveActivity screen = ServedScreens.openRoute("/bu_mine/reserve/MyReserveActivity", MyReserveActivity.class);
            View window = screen.getWindow().getDecorView();
            // The rows arrive only after the server answers, so the texts are awaited rather than
            // asserted at once.
            ServedScreens.awaitTexts(window, "Star Raid", "Moon Farm", "History reservation");

            ServedScreens.tap(window, "History reservation");
            // The started intent is read from the application's shadow, where the tap recorded it.
            Intent history = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(HistoryReserveActivity.class.getName(), history.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
