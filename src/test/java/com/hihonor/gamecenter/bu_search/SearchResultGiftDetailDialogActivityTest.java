/*
 * A single Robolectric test that builds a GiftInfoBean with a name and two GiftGoodsBean prizes,
 * sends it with an isReverse flag through the "/bu_search/SearchResultGiftDetailDialogActivity"
 * route, and checks the sheet shows the install prompt, the gift's name and both prizes. The
 * Intent comes from the route rather than being built by hand, so the extras are packed as the
 * route packs them. Koin is stopped after each test so the next starts from a fresh global
 * context.
 */
package com.hihonor.gamecenter.bu_search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.dalrarix.router.model.Card;
import com.hihonor.gamecenter.base_net.data.GiftGoodsBean;
import com.hihonor.gamecenter.base_net.data.GiftInfoBean;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.koin.core.context.DefaultContextExtKt;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A gift's detail from the search results, opened by its route with the gift and its two prizes: the sheet shows them all. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class SearchResultGiftDetailDialogActivityTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin(); // the application starts Koin for each test; its context is global
    }

    @Test
    public void routeOpensTheGiftDetailWithItsPrizes() throws Exception {
        GiftInfoBean gift = new GiftInfoBean();
        gift.setGiftName("Starter pack");
        // The first and third arguments of each prize are null and false; only the prize text is
        // checked below.
        gift.setGiftContent(Arrays.asList(new GiftGoodsBean(null, "Gold x100", false), new GiftGoodsBean(null, "Speed boots", false)));
        Card card = GoRouterHelper.INSTANCE.build("/bu_search/SearchResultGiftDetailDialogActivity");
        card.putSerializable("giftInfoBean", gift);
        // The gift goes in under "giftInfoBean" and the flag under "isReverse", the names the
        // route carries them by.
        card.putBoolean("isReverse", false);
        GoRouterHelper.INSTANCE.safeGoCard(card, null, -1, null, null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchResultGiftDetailDialogActivity.class.getName(), next.getComponent().getClassName());

        SearchResultGiftDetailDialogActivity activity = Robolectric.buildActivity(SearchResultGiftDetailDialogActivity.class, next).setup().get();
        // No server runs here, so every text checked comes from the gift in the card or from the
        // activity's own resources.
        ServedScreens.awaitTexts(activity.getWindow().getDecorView(),
            "Install the game to receive the gift", "Starter pack", "Gold x100", "Speed boots");
    }
}
