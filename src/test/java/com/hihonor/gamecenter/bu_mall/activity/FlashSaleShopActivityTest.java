package com.hihonor.gamecenter.bu_mall.activity;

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
}
