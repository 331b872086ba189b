package com.hihonor.gamecenter.bu_gamedetailpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalrarix.router.model.Card;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The game detail page, opened the way the game lists open it: its route with the game's package. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class NewAppDetailActivityTest {

    @Test
    public void detailRouteOpensTheDetailPageOfThePackage() {
        Card card = GoRouterHelper.INSTANCE.build("/bu_gamedetailpage/NewAppDetailActivity");
        card.S("package_name", "com.example.game");
        card.S("appName", "Example Game");
        GoRouterHelper.INSTANCE.safeGoCard(card, null, GoRouterHelper.DEFAULT_REQUEST_CODE, null, null);

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewAppDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("com.example.game", started.getStringExtra("package_name"));

        NewAppDetailActivity detail = Robolectric.buildActivity(NewAppDetailActivity.class, started).setup().get();
        assertFalse(detail.isFinishing());
        assertNotNull(detail.findViewById(R.id.zy_app_detail_app_bar));
    }
}
