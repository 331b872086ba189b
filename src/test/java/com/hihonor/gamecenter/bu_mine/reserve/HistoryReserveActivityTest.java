/*
 * Checks that the route string reaches the history screen: a blank host activity asks the router
 * helper to navigate, and the intent recorded in the host's shadow must name
 * HistoryReserveActivity. A screen built from that intent must then stay open with its content
 * shown.
 */
package com.hihonor.gamecenter.bu_mine.reserve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The reserve history screen, opened through its route "/bu_mine/reserve/HistoryReserveActivity". */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class HistoryReserveActivityTest {

    @Test
    public void routeOpensTheScreen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GoRouterHelper.INSTANCE.safeGoCard(GoRouterHelper.INSTANCE.build("/bu_mine/reserve/HistoryReserveActivity"), from, -1, null, null);

        // getNextStartedActivity removes and returns the recorded intent, or null if nothing
        // started, which would fail on the next line.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(HistoryReserveActivity.class.getName(), next.getComponent().getClassName());
        HistoryReserveActivity screen = Robolectric.buildActivity(HistoryReserveActivity.class, next).setup().get();
        assertFalse(screen.isFinishing());
        // The first child of the content frame is the screen's own layout; isShown needs it and
        // every ancestor visible.
        assertTrue(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).isShown());
    }
}
