/*
 * Opens the VIP privileges page by route against the "mine_welfare/vip" fixture and waits until
 * the experience bar lists "Lv.3". It checks that the user detail request was made and that the
 * bar's first cell is "Lv.2", the user's own grade. It also checks that the "Lv.3" cell lies to
 * the right of that first cell.
 */
package com.hihonor.gamecenter.bu_mine.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The VIP privileges page, opened through its route, with the server's member at grade 2 of four grades. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class VipPrivilegesActivityTest {
    private LocalServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theExperienceBarLaysOutTheGradesFromTheUsersOwn() throws Exception {
        server = ServedScreens.startServer("mine_welfare/vip");
        VipPrivilegesActivity screen = ServedScreens.openRoute("/bu_mine/VipPrivilegesActivity", VipPrivilegesActivity.class);
        // The bar may not exist before the page binds, so the null check comes first and the
        // short-circuit skips the text read until it does.
        ServedScreens.await(() -> screen.findViewById(R.id.vip_head_exp) != null
                && ServedScreens.shownTexts(screen.findViewById(R.id.vip_head_exp)).contains("Lv.3"), () -> "the grades");

        assertTrue(server.paths.contains("game/vip/coupon/v1/user/detail"));
        RecyclerView bar = screen.findViewById(R.id.vip_head_exp);
        // The first cell is grade 2, not grade 1, so the bar starts from the user's own grade and
        // not from the lowest one.
        assertEquals("Lv.2", ServedScreens.shownTexts(bar.getChildAt(0)).get(0));
        assertTrue(ServedScreens.shownTexts(ServedScreens.rowShowing(bar, "Lv.3")).contains("Lv.3"));
        // The next grade's left edge must be at or past the first cell's right edge, so the grades
        // run horizontally.
        assertTrue(ServedScreens.rowShowing(bar, "Lv.3").getLeft() >= bar.getChildAt(0).getRight());
    }
}
