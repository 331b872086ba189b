/*
 * Checks that removing a middle circle from CircleListFragmentPagerAdapter detaches its fragment
 * and moves the later circle into its position. A local server answers requests made while the
 * pages load. A bare FragmentActivity supplies the FragmentManager and a container with a
 * generated id for the fragments. showPage brackets instantiateItem with startUpdate and
 * finishUpdate the way a pager does, so pending fragment work is committed before the page is
 * returned.
 */
package com.hihonor.bu_community.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The circle list's pages, added as the pager adds them: one per circle, tagged by position. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class CircleListFragmentPagerAdapterTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin(); // the application starts Koin for each test; its context is global
    }

    @Test
    public void aRemovedMiddleCirclesPageLeavesAndItsPositionShowsTheNextCircle() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            FrameLayout container = new FrameLayout(activity);
            // The adapter attaches pages to the container through its id, so the container gets a
            // unique one.
            container.setId(View.generateViewId());
            activity.setContentView(container);
            CircleListFragmentPagerAdapter adapter = new CircleListFragmentPagerAdapter(activity.getSupportFragmentManager());
            List<CircleListFragmentPagerAdapter.CircleDetailBean> circles = new ArrayList<>();
            for (String forumId : new String[] {"f1", "f2", "f3"}) {
                // Each bean's first argument is its position: circles.size() before adding gives 0
                // for f1, 1 for f2 and 2 for f3. The other flags are the same for every circle.
                circles.add(new CircleListFragmentPagerAdapter.CircleDetailBean(circles.size(), forumId, 0, false, true, false, true));
            }
            adapter.setData(circles);
            // The page at position 1 (forum f2) is kept so the test can later check it has been
            // detached.
            Fragment second = showPage(adapter, container, 1);
            // Showing position 2 (f3) too gives the removal a later page that must shift down.
            showPage(adapter, container, 2);

            // After removal the data is f1, f3. Position 1 must therefore yield the f3 page, which
            // the check reads from the fragment's forumId argument.
            adapter.removeData(container, 1);
            assertFalse(second.isAdded());
            assertEquals("f3", showPage(adapter, container, 1).getArguments().getString("forumId"));
        } finally {
            // Stopped in finally so that a failed assertion does not leave the server running for
            // later tests.
            server.stop();
        }
    }

    /**
     * The returned fragment is whatever instantiateItem gives for the position, read only after
     * finishUpdate has run.
     */
    private static Fragment showPage(CircleListFragmentPagerAdapter adapter, FrameLayout container, int position) {
        adapter.startUpdate(container);
        Fragment page = (Fragment) adapter.instantiateItem(container, position);
        adapter.finishUpdate(container);
        return page;
    }
}
