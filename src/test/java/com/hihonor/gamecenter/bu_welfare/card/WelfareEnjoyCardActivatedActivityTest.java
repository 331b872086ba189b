/*
 * Checks the card activation screen. The first test only checks that its route opens the screen.
 * The second sends the route card with three int extras to a local server scenario, then checks
 * the price list, the summary and the order button's price. It then taps the other product's price
 * and checks that the button follows the selection. The intent in each test is taken from the
 * host's shadow and used to build the screen. The server is stopped in finally.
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

import androidx.recyclerview.widget.RecyclerView;

import com.dalrarix.router.model.Card;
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

/** The enjoy card signed screen, opened through its route "/bu_welfware/card/WelfareEnjoyCardActivatedActivity". */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class WelfareEnjoyCardActivatedActivityTest {

    @Test
    public void routeOpensTheScreen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GoRouterHelper.INSTANCE.safeGoCard(GoRouterHelper.INSTANCE.build("/bu_welfware/card/WelfareEnjoyCardActivatedActivity"), from, -1, null, null);

        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(WelfareEnjoyCardActivatedActivity.class.getName(), next.getComponent().getClassName());
        // The screen is built from the recorded intent because Robolectric does not perform the
        // start itself.
        WelfareEnjoyCardActivatedActivity screen = Robolectric.buildActivity(WelfareEnjoyCardActivatedActivity.class, next).setup().get();
        assertFalse(screen.isFinishing());
        assertTrue(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).isShown());
    }

    /**
     * The server's products (a 3-month pack of 3300 fen first, then a subscription) fill the price
     * list, and the page shows the first one's summary and its price on the order button; a tap on
     * the other product's price puts that on the button.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void opensWithTheFirstProductsSummaryAndATapSelectsTheOther() throws Exception {
        LocalServer server = ServedScreens.startServer("server/string-placeholders");
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            Card card = GoRouterHelper.INSTANCE.build("/bu_welfware/card/WelfareEnjoyCardActivatedActivity");
            card.putInt(1, "welfare_card_type"); // as WelfareEnjoyCardEx opens it: ordinary card, to activate
            card.putInt(1, "welfare_card_activated_type");
            card.putInt(1, "welfare_card_book_type");
            GoRouterHelper.INSTANCE.safeGoCard(card, from, -1, null, null);
            // The screen is built from the intent the route card started, so the three extras put
            // on the card reach it.
            WelfareEnjoyCardActivatedActivity screen = Robolectric.buildActivity(WelfareEnjoyCardActivatedActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();

            // The first product is selected on open, so the summary view holds its text once the
            // answer arrives.
            assertEquals("Activated selected summary Welfare card continuous season package",
                    ServedScreens.waitForText(screen, null, R.id.price_summary).getText().toString());
            assertFalse(screen.isFinishing());
            assertEquals("Welfare enjoy card activate now \u00a5 33", ((TextView) screen.findViewById(R.id.create_order_btn)).getText().toString());
            // There is one row for each of the two products the server sends: the pack and the
            // subscription.
            assertEquals(2, ((RecyclerView) screen.findViewById(R.id.price_recycler)).getAdapter().getItemCount());
            // server.paths holds the paths the screen requested, so this shows that the buy-info
            // request was made.
            assertTrue(server.paths.contains("game/vip/v1/mcard/user/buyInfo"));

            View window = screen.getWindow().getDecorView();
            // Both prices are awaited first, so the tap finds the row showing 12 already rendered.
            ServedScreens.awaitTexts(window, "33", "12");
            // Tapping the subscription's price selects it, and its 12 replaces 33 on the order
            // button.
            ServedScreens.tap(window, "12");
            assertTrue(ServedScreens.shownTexts(window).contains("Welfare enjoy card activate now \u00a5 12"));
        } finally {
            server.stop();
        }
    }
}
