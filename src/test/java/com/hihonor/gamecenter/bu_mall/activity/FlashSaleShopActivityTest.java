/*
 * Opens the flash sale shop through its router route. The first test opens it from a blank
 * activity and checks that the route resolves and the screen shows. The second test opens it
 * against a local server that answers with the 'mall_flash_sale' responses, then checks how many
 * day tabs are built and what they are labelled. Its server is stopped in a finally block, so a
 * failing assert still releases it.
 */
package com.hihonor.gamecenter.bu_mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The mall flash sale shop screen, opened through its route "/bu_mall/FlashSaleShopActivity". */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class FlashSaleShopActivityTest {

    @Test
    public void routeOpensTheScreen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GoRouterHelper.INSTANCE.safeGoCard(GoRouterHelper.INSTANCE.build("/bu_mall/FlashSaleShopActivity"), from, -1, null, null);

        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(FlashSaleShopActivity.class.getName(), next.getComponent().getClassName());
        FlashSaleShopActivity screen = Robolectric.buildActivity(FlashSaleShopActivity.class, next).setup().get();
        assertFalse(screen.isFinishing());
        assertTrue(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).isShown());
    }

    /** A later day that the server sends without a date gets no page, and so no tab: the day after it keeps its own label. */
    @Test
    public void aDayWithoutDateGetsNoTabAndTheNextDayKeepsItsLabel() throws Exception {
        // The server's canned answers for this screen are picked by this name.
        LocalServer server = ServedScreens.startServer("mall_flash_sale");
        try {
            FlashSaleShopActivity screen = ServedScreens.openRoute("/bu_mall/FlashSaleShopActivity", FlashSaleShopActivity.class);
            HwSubTabWidget tabs = screen.getIndicator();
            // Tabs appear only after the days are answered, so the test waits for any tab before
            // counting. The failure message lists the paths that were requested.
            ServedScreens.await(() -> tabs.getSubTabCount() > 0, () -> "the days, asked " + server.paths);
            // Two tabs: the dateless day is dropped, not given an empty tab.
            assertEquals(2, tabs.getSubTabCount());
            assertEquals("Today", tabs.getSubTabViewAt(0).getText().toString());
            // The tab after the dropped day is labelled by its own date, not shifted into the
            // dateless day's place.
            assertEquals("Wed 16", tabs.getSubTabViewAt(1).getText().toString());
        } finally {
            server.stop();
        }
    }
}
