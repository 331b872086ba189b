package com.hihonor.gamecenter.bu_h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.dalrarix.router.model.Card;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.bu_h5.R;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.After;
import org.junit.Test;
import org.koin.core.context.DefaultContextExtKt;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An H5 page, opened by its route with its url, as app nodes and links do. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class WebViewCommonActivityTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin(); // the application starts Koin for each test; its context is global
    }

    @Test
    public void routeOpensTheWebPage() {
        Card card = GoRouterHelper.INSTANCE.build("/bu_h5/WebViewCommonActivity");
        card.S("key_web_url", "https://example.com/");
        card.S("key_web_title", "Event");
        card.P(2, "key_web_link_type");
        GoRouterHelper.INSTANCE.safeGoCard(card, null, -1, null, null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewCommonActivity.class.getName(), next.getComponent().getClassName());

        WebViewCommonActivity activity = Robolectric.buildActivity(WebViewCommonActivity.class, next).setup().get();
        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.fragment_container));
    }
}
