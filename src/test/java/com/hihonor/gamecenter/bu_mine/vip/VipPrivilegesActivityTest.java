package com.hihonor.gamecenter.bu_mine.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.testing.ServedScreen;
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
        server = ServedScreen.startServer("mine_welfare/vip");
        VipPrivilegesActivity screen = ServedScreen.openRoute("/bu_mine/VipPrivilegesActivity", VipPrivilegesActivity.class);
        ServedScreen.waitFor("the grades", () -> screen.findViewById(R.id.vip_head_exp) != null
                && ServedScreen.texts(screen.findViewById(R.id.vip_head_exp)).contains("Lv.3"));

        assertTrue(server.paths.contains("game/vip/coupon/v1/user/detail"));
        RecyclerView bar = screen.findViewById(R.id.vip_head_exp);
        assertEquals("Lv.2", ServedScreen.texts(bar.getChildAt(0)).get(0));
        assertTrue(ServedScreen.texts(ServedScreen.rowShowing(bar, "Lv.3")).contains("Lv.3"));
        assertTrue(ServedScreen.rowShowing(bar, "Lv.3").getLeft() >= bar.getChildAt(0).getRight());
    }
}
