/*
 * Robolectric tests for the card auto-renew management screen. The first starts the route from a
 * plain set-up Activity, reads the Intent from that activity's shadow, and checks the screen is up
 * with its content shown. The second saves a logged-in state, opens the route against a server
 * from the "mine_welfare/auto_renew" set, and checks the save-money table lists only the 1-month
 * plan under its titles, with its prices. The server is stopped in finally.
 */
package com.hihonor.gamecenter.bu_welfare.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hihonor.gamecenter.boot.account.core.AccountInfoSPHelper;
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

/** The card auto-renew manage screen, opened through its route "/bu_welfare/CardAutoRenewDetailActivity". */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class CardAutoRenewDetailActivityTest {

    @Test
    public void routeOpensTheScreen() {
        // A real Activity is the starting context here, so the started Intent is recorded on its
        // shadow rather than the application's.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GoRouterHelper.INSTANCE.safeGoCard(GoRouterHelper.INSTANCE.build("/bu_welfare/CardAutoRenewDetailActivity"), from, -1, null, null);

        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(CardAutoRenewDetailActivity.class.getName(), next.getComponent().getClassName());
        CardAutoRenewDetailActivity screen = Robolectric.buildActivity(CardAutoRenewDetailActivity.class, next).setup().get();
        assertFalse(screen.isFinishing());
        // The content frame's first child being shown means the layout was inflated and is
        // visible, not only that the activity exists.
        assertTrue(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).isShown());
    }

    @Test
    public void aSubscriptionWithoutItsSinglePurchaseLeavesTheTableToTheOthers() throws Exception {
        LocalServer server = ServedScreens.startServer("mine_welfare/auto_renew"); // a 3-month subscription has no single purchase
        try {
            // The login state is saved before the screen opens.
            AccountInfoSPHelper.INSTANCE.saveLoginState(AccountInfoSPHelper.STATE_LOGIN_IN_1);
            CardAutoRenewDetailActivity screen = ServedScreens.openRoute("/bu_welfare/CardAutoRenewDetailActivity", CardAutoRenewDetailActivity.class);
            // The wait ends once the table exists and holds more than its title row, the served
            // data having arrived.
            ServedScreens.await(() -> screen.findViewById(R.id.tl_card_save_money) != null
                && ((ViewGroup) screen.findViewById(R.id.tl_card_save_money)).getChildCount() > 1, () -> "no rows under the titles");
            ViewGroup table = screen.findViewById(R.id.tl_card_save_money);
            // A third child would mean the plan without a single purchase still got a row.
            assertEquals(2, table.getChildCount()); // the titles and the 1-month row
            View row = table.getChildAt(1);
            // Prices are compared through the same formatted string resources the screen uses: 30
            // for the single purchase, and 25 and 5 for the renewal line.
            assertEquals(screen.getString(R.string.ren_min_bi, "30"), ((TextView) row.findViewById(R.id.tv_single_purchase)).getText().toString());
            assertEquals(screen.getString(R.string.welfare_enjoy_card_auto_renew_save_money_method_save_detail, "25", "5"),
                ((TextView) row.findViewById(R.id.tv_continuous_renewal)).getText().toString());
            assertFalse(screen.isFinishing());
        } finally {
            server.stop();
        }
    }
}
