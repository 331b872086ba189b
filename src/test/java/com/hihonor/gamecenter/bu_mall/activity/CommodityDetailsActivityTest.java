/*
 * Opens the commodity details screen in two ways. The first goes through the router from a blank
 * activity, checks that the resolved intent names CommodityDetailsActivity, and checks that the
 * built screen's content root is shown. The second opens the screen through ServedScreens and
 * forces the content view. It then runs one short countdown on the same CountdownView and starts a
 * longer one, and requires the text to change within one second of main-looper time.
 */
package com.hihonor.gamecenter.bu_mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.base_ui.view.CountdownView;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The mall commodity details screen, opened through its route "/bu_mall/CommodityDetailsActivity". */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class CommodityDetailsActivityTest {

    @Test
    public void routeOpensTheScreen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The card is started from a blank host activity, so the intent it produces can be read
        // back from that activity's shadow.
        GoRouterHelper.INSTANCE.safeGoCard(GoRouterHelper.INSTANCE.build("/bu_mall/CommodityDetailsActivity"), from, -1, null, null);

        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(CommodityDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric records started intents without launching them, so the screen is built by
        // hand from the captured intent and taken through setup(): create, start, resume and
        // visible.
        CommodityDetailsActivity screen = Robolectric.buildActivity(CommodityDetailsActivity.class, next).setup().get();
        assertFalse(screen.isFinishing());
        // Child 0 of android.R.id.content is the screen's root layout. isShown() needs it and
        // every ancestor to be visible.
        assertTrue(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).isShown());
    }

    @Test
    public void countdownMovesOnAfterAnEarlierCountdownFinished() throws InterruptedException {
        CommodityDetailsActivity screen = ServedScreens.openRoute("/bu_mall/CommodityDetailsActivity", CommodityDetailsActivity.class);
        ServedScreens.awaitAnswers(screen);
        screen.showContentView();
        screen.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE); // the window shows
        CountdownView countdown = screen.findViewById(R.id.countdown_view);
        // The first init/start gets 2 s of looper time, more than its 1000 ms first argument, so
        // it has run its course before the same view is reused.
        countdown.init(1000, 1000);
        countdown.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        countdown.init(5000, 1000);
        countdown.start();
        // The text is sampled right after the restart and again after 1 s. The assert needs the
        // two samples to differ, so the restarted countdown must tick at least once.
        String started = countdown.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertNotEquals(started, countdown.getText().toString());
    }
}
