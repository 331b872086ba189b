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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The install manager, opened by its route (the installed-guide dialog, the detail page, the main
 * screen), with nothing downloading and the server's two recommended games.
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
        HwSubTabWidget tabs = screen.findViewById(R.id.indicator_container);
        assertEquals(2, tabs.getSubTabCount());
        ServedScreens.await(() -> screen.findViewById(R.id.rv_install) != null
                && ServedScreens.shownTexts(screen.findViewById(R.id.rv_install)).contains("Moon Farm"), () -> "the recommended games");

        RecyclerView list = screen.findViewById(R.id.rv_install);
        assertTrue(server.paths.contains("game/recommendapi/v1/page/appList"));
        View header = list.getChildAt(0);
        assertEquals(R.id.layout_downloading_header, header.getId());
        assertEquals(0, header.getHeight()); // nothing is downloading
        assertTrue(ServedScreens.shownTexts(ServedScreens.rowShowing(list, "Star Raid")).contains("Star Raid"));
    }
}
