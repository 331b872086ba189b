package com.hihonor.gamecenter.bu_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.dalrarix.router.model.Card;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.bu_search.R;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.After;
import org.junit.Ignore;
import org.junit.Test;
import org.koin.core.context.DefaultContextExtKt;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Games a coupon applies to: the voucher detail opens it by its route. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class CouponGameSearchActivityTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin(); // the application starts Koin for each test; its context is global
    }

    // Its HwSearchView is androidx's SearchView, whose tint reads androidx.core's
    // R.styleable.ColorStateListItem_android_lStar; the generated R leaves that field out (API 31 attribute).
    @Ignore("generated R lacks ColorStateListItem_android_lStar")
    @Test
    public void routeOpensTheCouponGameSearch() {
        Card card = GoRouterHelper.INSTANCE.build("/bu_search/CouponGameSearchActivity");
        GoRouterHelper.INSTANCE.safeGoCard(card, null, -1, null, null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CouponGameSearchActivity.class.getName(), next.getComponent().getClassName());

        CouponGameSearchActivity activity = Robolectric.buildActivity(CouponGameSearchActivity.class, next).setup().get();
        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.titleView));
    }
}
