package com.hihonor.gamecenter.bu_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.hihonor.gamecenter.bu_base.router.nav.SearchNavHelper;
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

/** The game search: SearchNavHelper.toSearchAppActivity routes to it ("/bu_search/SearchActivity"). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class SearchAppActivityTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin(); // the application starts Koin for each test; its context is global
    }

    // Its HwSearchView is androidx's SearchView, whose tint reads androidx.core's
    // R.styleable.ColorStateListItem_android_lStar; the generated R leaves that field out (API 31 attribute).
    @Ignore("generated R lacks ColorStateListItem_android_lStar")
    @Test
    public void searchNavigationOpensTheSearchPage() {
        SearchNavHelper.INSTANCE.toSearchAppActivity(null, null, null, null, false, false, null, false, null, null, false);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchAppActivity.class.getName(), next.getComponent().getClassName());

        SearchAppActivity activity = Robolectric.buildActivity(SearchAppActivity.class, next).setup().get();
        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.search_view));
    }
}
