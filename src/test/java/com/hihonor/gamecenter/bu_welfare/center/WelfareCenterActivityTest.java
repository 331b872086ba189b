package com.hihonor.gamecenter.bu_welfare.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.gamecenter.bu_welfare.hot.WelfareHotGiftActivity;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The welfare centre, opened through its route, with the server's hot gifts of two games. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class WelfareCenterActivityTest {
    private LocalServer server;
    private RecyclerView gifts;

    @Before
    public void openWithHotGifts() throws Exception {
        server = ServedScreens.startServer("mine_welfare/welfare");
        WelfareCenterActivity screen = ServedScreens.openRoute("/bu_welfware/WelfareCenterActivity", WelfareCenterActivity.class);
        ServedScreens.await(() -> {
            gifts = screen.findViewById(R.id.rv_hot_gift_list);
            return gifts != null && ServedScreens.shownTexts(gifts).contains("Moon Farm");
        }, () -> "the hot gifts");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theHotGiftsCardShowsItsTitleAndEachGameAndItsMoreLinkOpensTheList() throws Exception {
        assertTrue(server.paths.contains("game/pageapi/v1/welfareCenter"));
        View card = (View) gifts.getParent();
        assertTrue(ServedScreens.shownTexts(card).containsAll(Arrays.asList("Hot gifts", "More")));
        assertTrue(ServedScreens.shownTexts(ServedScreens.rowShowing(gifts, "Star Raid")).contains("Welfare hot gift count 3"));
        assertTrue(ServedScreens.shownTexts(ServedScreens.rowShowing(gifts, "Moon Farm")).contains("Welfare hot gift count 5"));

        ServedScreens.tap(card.getRootView(), "More");
        Intent list = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WelfareHotGiftActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(501, list.getIntExtra("key_ass_id", 0));
    }

    @Test
    public void tappingAGiftOpensItsGamesDetailPage() throws Exception {
        ServedScreens.rowShowing(gifts, "Moon Farm").performClick();

        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(detail.getComponent().getClassName().endsWith("NewAppDetailActivity"));
        assertEquals("com.example.moonfarm", detail.getStringExtra("packageName"));
    }
}
