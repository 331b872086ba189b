/*
 * Robolectric tests for the coupon's game search screen, each reaching it as the app does: a Card
 * built for the route carries a VipUserCouponBean under "scopeInfo", safeGoCard starts it, and the
 * recorded Intent is then handed to Robolectric to create the activity. The first test checks only
 * that typing turns on the search button. The second starts a local server from the
 * "server-search" set and follows the coupon's served games through a typed search into the
 * results fragment. The server is stopped in finally, so a failed assertion doesn't leave it
 * running into the next test.
 */
package com.hihonor.gamecenter.bu_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.dalrarix.router.model.Card;
import com.hihonor.gamecenter.base_net.data.ProductScopeInfo;
import com.hihonor.gamecenter.base_net.data.VipUserCouponBean;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A coupon's game search, opened by its route from the coupon detail: typing a game name enables the search button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class CouponGameSearchActivityTest {

    @Test
    public void routeOpensTheSearchAndTextEnablesTheSearchButton() {
        VipUserCouponBean coupon = new VipUserCouponBean();
        // Only the fourth argument, 1, is filled in; the test relies on the bean travelling in the
        // card, not on what the three nulls would hold.
        coupon.setScopeInfo(new ProductScopeInfo(null, null, null, 1));
        Card card = GoRouterHelper.INSTANCE.build("/bu_search/CouponGameSearchActivity");
        card.putSerializable("scopeInfo", coupon);
        // No context is passed, and the next line looks for the started Intent on the
        // application's shadow.
        GoRouterHelper.INSTANCE.safeGoCard(card, null, -1, null, null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CouponGameSearchActivity.class.getName(), next.getComponent().getClassName());

        // Building from the routed Intent rather than a bare one gives the activity the coupon put
        // into the card; setup() takes it through create, start and resume.
        CouponGameSearchActivity activity = Robolectric.buildActivity(CouponGameSearchActivity.class, next).setup().get();
        assertFalse(activity.isFinishing());
        View searchButton = activity.findViewById(R.id.hwsearchview_search_text_button);
        // The box starts empty, so the button must start disabled; the next assertion shows that
        // text alone enables it.
        assertFalse(searchButton.isEnabled());
        ((android.widget.EditText) activity.findViewById(R.id.search_src_text)).setText("game");
        assertTrue(searchButton.isEnabled());
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theCouponsServedGamesShowAndTheSearchButtonSearchesThem() throws Exception {
        LocalServer server = ServedScreens.startServer("server-search");
        try {
            VipUserCouponBean coupon = new VipUserCouponBean();
            coupon.setScopeInfo(new ProductScopeInfo(null, null, null, 1));
            Card card = GoRouterHelper.INSTANCE.build("/bu_search/CouponGameSearchActivity");
            card.putSerializable("scopeInfo", coupon);
            GoRouterHelper.INSTANCE.safeGoCard(card, null, -1, null, null);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            CouponGameSearchActivity activity = Robolectric.buildActivity(CouponGameSearchActivity.class, next).setup().get();
            View window = activity.getWindow().getDecorView();
            // Both games must show before anything is typed, so they come from the coupon's first
            // list, not from a search.
            ServedScreens.awaitTexts(window, "Road Rally", "Tile Twist");

            ((android.widget.EditText) activity.findViewById(R.id.search_src_text)).setText("Road");
            ServedScreens.tap(window, "Search");
            // Two requests to the scope-apps page path, one for the first list and one for the
            // search, prove the button sent a new request rather than filtering what was already
            // shown.
            ServedScreens.await(() -> server.paths.stream().filter("game/vip/coupon/v1/coupon/scope/apps/page"::equals).count() == 2,
                () -> "requests " + server.paths);
            // The search is answered with the same two games, so they are expected again, now
            // inside the content layout.
            ServedScreens.awaitTexts(activity.findViewById(R.id.layout_content), "Road Rally", "Tile Twist");
            // Because the texts match the first list, the visible results fragment under
            // RESULT_FRAGMENT_TAG is what shows the search really ran.
            assertTrue(activity.getSupportFragmentManager().findFragmentByTag(CouponGameSearchActivity.RESULT_FRAGMENT_TAG).isVisible());
        } finally {
            server.stop();
        }
    }
}
