package com.hihonor.gamecenter.bu_mine.installmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget;
import com.hihonor.uikit.hwviewpager.widget.HwViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The install manager, opened by its route (the installed-guide dialog, the detail page, the main
 * screen), with nothing downloading and the server's two recommended games: title bar, tabs, then the
 * tab's page; a tap on the second tab shows its page, and the back arrow leaves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class InstallManageActivityTest {
    private LocalServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theDownloadingTabLaysOutItsHeaderAndTheRecommendedGames() throws Exception {
        server = ServedScreens.startServer("mine_welfare/install");
        InstallManageActivity screen = ServedScreens.openRoute("/bu_mine/installmanage/InstallManageActivity", InstallManageActivity.class);
        View window = screen.getWindow().getDecorView();
        HwSubTabWidget tabs = screen.findViewById(R.id.indicator_container);
        assertEquals(2, tabs.getSubTabCount());
        ServedScreens.await(() -> screen.findViewById(R.id.rv_install) != null
                && ServedScreens.shownTexts(screen.findViewById(R.id.rv_install)).contains("Moon Farm"), () -> "the recommended games");

        RecyclerView list = screen.findViewById(R.id.rv_install);
        assertTrue(server.paths.contains("game/recommendapi/v1/page/appList"));
        View header = list.getChildAt(0);
        assertEquals(R.id.layout_downloading_header, header.getId());
        assertEquals(0, header.getHeight()); // nothing is downloading
        View firstGame = ServedScreens.rowShowing(list, "Star Raid");
        assertTrue(ServedScreens.shownTexts(firstGame).contains("Star Raid"));
        assertTrue("tabs under the title bar", ServedScreens.liesBelow(tabs, screen.findViewById(R.id.rl_toolbar)));
        assertTrue("the first game under the tabs", ServedScreens.liesBelow(firstGame, tabs));

        ServedScreens.tapDrawn(window, tabs.getSubTabViewAt(1)); // the second tab's start is shown
        HwViewPager pager = screen.findViewById(R.id.view_pager);
        View finished = screen.getFragments().get(1).getView();
        ServedScreens.await(() -> {
            ServedScreens.drawFrame(window);
            return pager.getCurrentItem() == 1 && ServedScreens.shownTexts(finished).contains("Moon Farm");
        }, () -> "the finished tab shows " + ServedScreens.shownTexts(window));
        assertTrue(ServedScreens.shownTexts(finished).contains("Star Raid"));

        ServedScreens.tap(window, screen.findViewById(R.id.ivLeft));
        assertTrue("back leaves the screen", screen.isFinishing());
    }
}
