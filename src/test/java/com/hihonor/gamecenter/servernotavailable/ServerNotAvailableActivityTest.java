/*
 * Checks the route to the server-not-available page. Navigating from a plain host starts
 * ServerNotAvailableActivity. That activity, built from the route's intent, shows
 * market_temporarily_closed_tip in its zy_temporarily_closed text view.
 */
package com.hihonor.gamecenter.servernotavailable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class ServerNotAvailableActivityTest {

    /** The boot router's "service not available" route opens the page, which tells a signed-out user the store is closed. */
    @Test
    public void routeOpensThePageWithTheClosedNotice() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GoRouterHelper.INSTANCE.build("/bu_games_display/servernotavailable/ServerNotAvailableActivity").navigation(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ServerNotAvailableActivity.class.getName(), intent.getComponent().getClassName());

        // The page is built from the router's intent, so any extras the route sets reach it.
        ServerNotAvailableActivity page = Robolectric.buildActivity(ServerNotAvailableActivity.class, intent).setup().get();

        TextView notice = page.findViewById(R.id.zy_temporarily_closed);
        // Comparing against the page's own getString keeps the check independent of the tip's
        // wording.
        assertEquals(page.getString(R.string.market_temporarily_closed_tip), notice.getText().toString());
    }
}
