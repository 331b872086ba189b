package com.hihonor.gamecenter.bu_ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.dalrarix.router.model.Card;
import com.hihonor.gamecenter.bu_ai.R;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.After;
import org.junit.Test;
import org.koin.core.context.DefaultContextExtKt;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The AI search, opened by its route from the circle list. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class AiSearchActivityTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin(); // the application starts Koin for each test; its context is global
    }

    @Test
    public void routeOpensTheAiSearch() {
        Card card = GoRouterHelper.INSTANCE.build("/bu_ai/AiSearchActivity");
        GoRouterHelper.INSTANCE.safeGoCard(card, null, -1, null, null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AiSearchActivity.class.getName(), next.getComponent().getClassName());

        AiSearchActivity activity = Robolectric.buildActivity(AiSearchActivity.class, next).setup().get();
        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.search_view));
    }
}
