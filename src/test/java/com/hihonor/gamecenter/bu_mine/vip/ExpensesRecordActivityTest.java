package com.hihonor.gamecenter.bu_mine.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.hihonor.gamecenter.bu_base.router.nav.ExpensesRecordHelper;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The payment record list, opened as ExpensesRecordHelper opens it (its route "/bu_mine/vip/ExpensesRecordActivity"). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class ExpensesRecordActivityTest {

    @Test
    public void routeOpensTheScreen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ExpensesRecordHelper.INSTANCE.toExpensesRecordActivity(false, from);

        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(ExpensesRecordActivity.class.getName(), next.getComponent().getClassName());
        ExpensesRecordActivity screen = Robolectric.buildActivity(ExpensesRecordActivity.class, next).setup().get();
        assertFalse(screen.isFinishing());
        assertTrue(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).isShown());
    }
}
