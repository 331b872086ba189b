/*
 * Two ways into the network acceleration screen. The first routes
 * "/bu_mine/NetWorkAccelerateActivity" through GoRouterHelper.safeGoCard from a blank activity and
 * checks that the screen opens with its content shown. The second sets VipEx's user grade and
 * selected grade to 2 and calls goNetWorkAccelerate against the "mine_welfare/network" fixture. It
 * then checks the rights statement's content against its title and the grade card's first line
 * against the toolbar. VipEx's grades outlive the test, so the finally block puts both back to 0
 * and stops the server.
 */
package com.hihonor.gamecenter.bu_mine.vip.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.vip.util.VipEx;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The vip network acceleration screen, opened through its route "/bu_mine/NetWorkAccelerateActivity". */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class NetWorkAccelerateActivityTest {

    @Test
    public void routeOpensTheScreen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The route is built and started in one call, and the started intent is then read from the
        // source activity's shadow.
        GoRouterHelper.INSTANCE.safeGoCard(GoRouterHelper.INSTANCE.build("/bu_mine/NetWorkAccelerateActivity"), from, -1, null, null);

        // Only the intent's component is checked; the screen is then built from it by hand.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(NetWorkAccelerateActivity.class.getName(), next.getComponent().getClassName());
        NetWorkAccelerateActivity screen = Robolectric.buildActivity(NetWorkAccelerateActivity.class, next).setup().get();
        assertFalse(screen.isFinishing());
        assertTrue(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).isShown());
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void theGradesCardStartsBelowTheTitleBarAndReadsItsRightsStatement() throws Exception {
        LocalServer server = ServedScreens.startServer("mine_welfare/network");
        try {
            // Both grades are set before goNetWorkAccelerate is called and are reset in finally,
            // so later tests start from 0.
            VipEx.INSTANCE.setUserGrade(2); // the grade the VIP page shows
            VipEx.INSTANCE.setSelectGrade(2);
            // goNetWorkAccelerate is given no activity, so its intent is read from the
            // application's shadow.
            VipEx.INSTANCE.goNetWorkAccelerate();
            NetWorkAccelerateActivity screen = ServedScreens.open(
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), NetWorkAccelerateActivity.class);
            // The title is read from resources, so the wait matches whatever text the current
            // locale gives.
            String rights = screen.getString(R.string.network_acceleration_rights_statement_title);
            ServedScreens.awaitTexts(screen.getWindow().getDecorView(), rights, "Faster connections for your games", // the section's title, then its words
                "45 days of network acceleration"); // the number first, where the card sizes it
            // The statement's content must lie below its title, as ServedScreens.liesBelow judges
            // it.
            assertTrue(ServedScreens.liesBelow(screen.findViewById(R.id.tv_rights_statement_content), screen.findViewById(R.id.tv_rights_statement_title)));
            View firstLine = screen.findViewById(R.id.tv_vip_grade_text); // the card's first words
            assertTrue("the card's first line under the title bar", ServedScreens.liesBelow(firstLine, screen.findViewById(R.id.rl_toolbar)));
        } finally {
            VipEx.INSTANCE.setUserGrade(0);
            VipEx.INSTANCE.setSelectGrade(0);
            server.stop();
        }
    }
}
