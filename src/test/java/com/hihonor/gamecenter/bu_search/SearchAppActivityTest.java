package com.hihonor.gamecenter.bu_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.dalrarix.router.model.Card;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.bu_base.view.MySearchView;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The search page, opened by its route: its search box inflates (the UI kit's search view). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class SearchAppActivityTest {

    @Test
    public void routeOpensTheSearchPage() {
        Card card = GoRouterHelper.INSTANCE.build("/bu_search/SearchActivity");
        GoRouterHelper.INSTANCE.safeGoCard(card, null, -1, null, null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchAppActivity.class.getName(), next.getComponent().getClassName());

        // not made visible: its keyboard listener lays the install guide out again on every layout pass, and
        // Robolectric runs those passes at once rather than one a frame
        SearchAppActivity activity = Robolectric.buildActivity(SearchAppActivity.class, next)
                .create().start().postCreate(null).resume().get();
        assertFalse(activity.isFinishing());
        assertTrue(activity.findViewById(R.id.search_src_text) instanceof MySearchView);
    }
}
