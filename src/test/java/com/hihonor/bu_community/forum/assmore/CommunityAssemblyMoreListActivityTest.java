package com.hihonor.bu_community.forum.assmore;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.bu_base.router.nav.CommunityNavHelper;
import com.hihonor.gamecenter.testing.ServedScreen;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** A strategy card's "more" list of its authors' posts, opened as CommunityNavHelper opens it, with the server's two posts. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class CommunityAssemblyMoreListActivityTest {
    private LocalServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theListFillsTheScreenWithTheServersPosts() throws Exception {
        server = ServedScreen.startServer("mine_welfare/community_more");
        Activity card = Robolectric.buildActivity(Activity.class).setup().get();
        CommunityNavHelper.INSTANCE.toStrategyGuideMoreActivity("11,12", "Guides", null, null, false, false, null, null, null, null);
        CommunityAssemblyMoreListActivity screen = ServedScreen.open(shadowOf(card).getNextStartedActivity(), CommunityAssemblyMoreListActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        ServedScreen.waitFor("the posts", () -> ServedScreen.texts(list).contains("Best farming route"));

        assertTrue(server.paths.contains("game/gamecommunity/v1/forum/topic/list"));
        assertTrue(list.getHeight() > list.getChildAt(0).getHeight());
        List<String> first = ServedScreen.texts(ServedScreen.rowShowing(list, "Beating the third boss"));
        assertTrue(first.toString(), first.contains("Lin"));
        assertTrue(ServedScreen.texts(ServedScreen.rowShowing(list, "Best farming route")).contains("Mei"));
    }
}
