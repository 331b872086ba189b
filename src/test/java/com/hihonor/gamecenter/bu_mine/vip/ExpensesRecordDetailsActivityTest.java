/*
 * Opens the record details screen through ExpensesRecordHelper.toExpensesRecordDetailActivity from
 * a blank activity and builds the screen from the intent that call started. The first test only
 * checks the route and that the content is shown. The other two use openRecord in a 360 by 2000 dp
 * window. One checks the product name fallback when the name is null; the other checks a refund
 * with no points. openRecord varies only the paid flag and the product name and keeps every other
 * argument fixed.
 */
package com.hihonor.gamecenter.bu_mine.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.hihonor.gamecenter.bu_base.router.nav.ExpensesRecordHelper;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** A payment record's details, opened as ExpensesRecordHelper opens them (its route with the record's fields). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class ExpensesRecordDetailsActivityTest {

    @Test
    public void routeOpensTheScreen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The arguments are positional. The first is the paid flag and the fourth the product
        // name, the same two that openRecord varies.
        ExpensesRecordHelper.INSTANCE.toExpensesRecordDetailActivity(true, "00", "6", "Coins", "Game", "T1", 0L, from,
                "", "", "", "", "6", "");

        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(ExpensesRecordDetailsActivity.class.getName(), next.getComponent().getClassName());
        ExpensesRecordDetailsActivity screen = Robolectric.buildActivity(ExpensesRecordDetailsActivity.class, next).setup().get();
        assertFalse(screen.isFinishing());
        // The content root's first child being shown means the layout inflated and is visible, not
        // only that the activity exists.
        assertTrue(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).isShown());
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void recordWithoutAProductNameShowsTheGivenName() {
        // A paid record with a null product name must show the game_props string.
        ExpensesRecordDetailsActivity screen = openRecord(true, null);

        List<String> shown = ServedScreens.shownTexts(screen.findViewById(android.R.id.content));
        assertTrue(shown.toString(), shown.contains(screen.getString(R.string.game_props)));
        // A null name turned into text would read "null", so that text must be absent.
        assertFalse(shown.toString(), shown.contains("null"));
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void refundOfAnOrderPaidWithoutPointsShowsNoPointsMessage() {
        // An unpaid record with a name must show the refund text, and the points row must stay
        // hidden.
        ExpensesRecordDetailsActivity screen = openRecord(false, "Coins");

        assertTrue(ServedScreens.shownTexts(screen.findViewById(android.R.id.content))
                .contains(screen.getString(R.string.expenses_record_refund_successfully)));
        assertFalse(screen.findViewById(R.id.rl_honor_points_message).isShown()); // the points message's row
    }

    /**
     * Each call builds a fresh source activity, so the next started intent is always the one this
     * call made.
     */
    private static ExpensesRecordDetailsActivity openRecord(boolean paid, String productName) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ExpensesRecordHelper.INSTANCE.toExpensesRecordDetailActivity(paid, "00", "6", productName, "Game", "T1", 0L, from,
                "", "", "", "", "6", ""); // no points used
        return Robolectric.buildActivity(ExpensesRecordDetailsActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }
}
