/*
 * Checks the equity statement screen against a local test server started for
 * "mine_welfare/equity". The test saves a signed-in state, opens the screen by its route and waits
 * for the first right to render. It then checks where the coupon, the activate button and the
 * pager sit, and that tapping the button starts the activation screen. The server is stopped in
 * finally, so a failed assertion does not leave it running for later tests.
 */
package com.hihonor.gamecenter.bu_welfare.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.hihonor.gamecenter.boot.account.core.AccountInfoSPHelper;
import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The card's rights, opened through its route "/bu_welfware/card/EquityStatementActivity" for a signed-in user, with the server's two rights. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class EquityStatementActivityTest {

    @Test
    public void theActivateButtonStandsAtTheBottomUnderTheRightsAndOpensTheActivation() throws Exception {
        LocalServer server = ServedScreens.startServer("mine_welfare/equity");
        try {
            // Sign-in is saved before the route is opened, so the screen starts as it would for a
            // signed-in user.
            AccountInfoSPHelper.INSTANCE.saveLoginState(AccountInfoSPHelper.STATE_LOGIN_IN_1);
            EquityStatementActivity screen = ServedScreens.openRoute("/bu_welfware/card/EquityStatementActivity", EquityStatementActivity.class);
            View window = screen.getWindow().getDecorView();
            String activate = screen.getString(R.string.welfare_enjoy_card_activate_now);
            String couponName = screen.getString(R.string.welfare_card_rights_unconditional_coupon_title);
            ServedScreens.awaitTexts(window, activate, couponName, "10"); // the first right's name and price, the price above
            assertTrue("the name under the price", ServedScreens.liesBelow(screen.findViewById(R.id.coupon_name), screen.findViewById(R.id.coupon_price)));
            View button = screen.findViewById(R.id.activated_btn);
            View pager = screen.findViewById(R.id.view_pager);
            // getLocationInWindow fills at[1] with the button's top in window coordinates. Top
            // plus height at most the window height means the button is not cut off below the
            // 760dp window.
            int[] at = new int[2];
            button.getLocationInWindow(at);
            assertTrue("the button on the window", at[1] + button.getHeight() <= window.getHeight());
            // getBottom and getTop are measured from each view's own parent, so this compares the
            // two as siblings. The positive height stops a collapsed pager from passing trivially.
            assertTrue("the rights above the button", pager.getHeight() > 0 && pager.getBottom() <= button.getTop());
            // One page for each of the two rights the server sends.
            assertEquals(2, ((androidx.viewpager.widget.ViewPager) pager).getAdapter().getCount());

            ServedScreens.tap(window, activate);
            // getNextStartedActivity removes the intent it returns, so a second call would give
            // the next start or null.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // If the check fails, the message shows the intent, or "null". The class is matched by
            // suffix only.
            assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().endsWith("WelfareEnjoyCardActivatedActivity"));
        } finally {
            server.stop();
        }
    }
}
