/*
 * Checks the enjoy card screen. One test checks that its route opens the screen. The other checks
 * that, with the server's card info, the list rows show the server's amounts converted from fen to
 * yuan. Both tests send the route from a host activity and build the screen from the intent
 * recorded on the host's shadow. The second test starts a local server first and stops it in
 * finally.
 */
package com.hihonor.gamecenter.bu_welfare.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The enjoy card screen, opened through its route "/bu_welfware/WelfareEnjoyCardActivity". */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class WelfareEnjoyCardActivityTest {

    @Test
    public void routeOpensTheScreen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GoRouterHelper.INSTANCE.safeGoCard(GoRouterHelper.INSTANCE.build("/bu_welfware/WelfareEnjoyCardActivity"), from, -1, null, null);

        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(WelfareEnjoyCardActivity.class.getName(), next.getComponent().getClassName());
        // Built from the recorded intent, since Robolectric records the start but does not carry
        // it out.
        WelfareEnjoyCardActivity screen = Robolectric.buildActivity(WelfareEnjoyCardActivity.class, next).setup().get();
        assertFalse(screen.isFinishing());
        assertTrue(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).isShown());
    }

    /**
     * The server's card info (an ordinary discount of 3000 fen, a subscription of 1200 fen renewing
     * at 1500 fen, and a 3-month pack) fills the rows: the privilege row's title and the selected
     * product's summary show the amounts in yuan.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void pricesShowTheServersAmounts() throws Exception {
        LocalServer server = ServedScreens.startServer("server/string-placeholders");
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            GoRouterHelper.INSTANCE.safeGoCard(GoRouterHelper.INSTANCE.build("/bu_welfware/WelfareEnjoyCardActivity"), from, -1, null, null);
            WelfareEnjoyCardActivity screen = Robolectric.buildActivity(WelfareEnjoyCardActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
            // The summary and the title are looked up inside this list, because its rows hold
            // those views.
            RecyclerView list = screen.findViewById(R.id.rv_list);

            // The selected product's summary shows the renewal amount: 1500 fen shows as 15, not
            // the first-period 1200 fen.
            assertEquals("Activated selected with renewal summary Ren min bi: 15",
                    ServedScreens.waitForText(screen, list, R.id.price_summary).getText().toString());
            // The privilege row's title begins with the ordinary discount: 3000 fen divided by 100
            // is 30. startsWith leaves the rest of the title unchecked.
            assertTrue(ServedScreens.waitForText(screen, list, R.id.tv_title).getText().toString()
                    .startsWith("Welfare enjoy coupon amount short Ren min bi: 30"));
            // The card info request must be among the paths the screen requested.
            assertTrue(server.paths.contains("game/userapi/v1/mcard/info"));
        } finally {
            server.stop();
        }
    }
}
