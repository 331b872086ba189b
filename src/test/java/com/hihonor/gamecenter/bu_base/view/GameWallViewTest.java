/*
 * Puts a GameWallView that holds a single wall image into a FragmentActivity and clicks the view's
 * icon layout. The click must start an activity for a result from the host, aimed at
 * AssemblyLabelListActivity and carrying an options bundle. The view gets its assembly info before
 * its data, and the data is an AssemblyInfoBean whose image list holds that one entry.
 */
package com.hihonor.gamecenter.bu_base.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean;
import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.module.newmain.AssemblyLabelListActivity;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** A game wall card on a page: a tap opens its label list with the shared-element jump. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class GameWallViewTest {

    @Test
    public void tapOpensTheLabelListFromThePageWithTheTransitionOptions() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImageAssInfoBean wall = new ImageAssInfoBean();
        wall.setLink("1-2");
        wall.setImageName("Puzzle week");
        AssemblyInfoBean ass = new AssemblyInfoBean();
        ArrayList<ImageAssInfoBean> walls = new ArrayList<>();
        walls.add(wall);
        ass.setImgList(walls);
        GameWallView view = new GameWallView(host);
        // The view becomes the host's content before the click, so it is attached to the
        // activity's window when it starts the next screen.
        host.setContentView(view);
        view.setGameWallAssInfo(7, 0);
        view.setGameWallData(ass, 0, null);

        view.findViewById(R.id.ms_icon_layout_content).performClick();

        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull("opened from the page", started);
        assertEquals(AssemblyLabelListActivity.class.getName(), started.intent.getComponent().getClassName());
        // A non-null options bundle is how the test detects the transition, because a start made
        // without options records null here.
        assertNotNull("the scene-transition options", started.options);
    }
}
