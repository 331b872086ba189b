package com.hihonor.bu_community.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.bu_base.router.nav.CommunityNavHelper;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.koin.core.context.DefaultContextExtKt;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The circle list: CommunityNavHelper.toCircleListActivity routes to it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class CommunityCircleContainerActivityTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin(); // the application starts Koin for each test; its context is global
    }

    @Test
    public void circleListNavigationOpensTheCircleList() {
        CommunityNavHelper.INSTANCE.toCircleListActivity();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommunityCircleContainerActivity.class.getName(), next.getComponent().getClassName());

        CommunityCircleContainerActivity activity = Robolectric.buildActivity(CommunityCircleContainerActivity.class, next).setup().get();
        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.fragment_container));
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void forumHomeTabShowsTheServedBannersHotPostsAndForumsAndTheAddTabOpensTheAddPage() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            ServedScreens.signIn(); // the add button asks a signed-in user
            CommunityNavHelper.INSTANCE.toCircleListActivity();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            CommunityCircleContainerActivity activity = Robolectric.buildActivity(CommunityCircleContainerActivity.class, next).setup().get();
            View window = activity.getWindow().getDecorView();
            RecyclerView tabs = activity.findViewById(R.id.top_tab_recycler_view);
            // the forum home's tab, the two joined circles' tabs and the add button
            ServedScreens.await(() -> tabs.getChildCount() == 4, () -> tabs.getChildCount() + " tabs");

            ServedScreens.tap(window, tabs.getChildAt(0)); // the forum home's tab
            ServedScreens.awaitTexts(window, "Spring cup", "Map contest", "Fastest lap guide", "Boss three tips",
                "Racing", "Puzzles", "Action games", "Shooters", "Fighters");

            ServedScreens.tapDrawn(window, tabs.getChildAt(3)); // the add button, in the title bar's band
            assertEquals(CommunityAddCircleActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
