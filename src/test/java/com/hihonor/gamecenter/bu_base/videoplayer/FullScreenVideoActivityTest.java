/*
 * Drives the full-screen video player the way a caller would. It builds a router card for the
 * player's path that carries a video URL and a serialized AppInfoBean, and sends it through
 * GoRouterHelper. ServedScreens then opens the activity from the intent the application recorded
 * as started. The test expects an adapter on the vertical pager and the game's name, brief
 * description and "Install" in the window. A tap on the name must start the detail activity with
 * the game's package, and the close icon must finish the player.
 */
package com.hihonor.gamecenter.bu_base.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dalrarix.router.model.Card;
import com.hihonor.gamecenter.base_net.data.AppInfoBean;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The shared full-screen video player, opened by a vertical video card through its route with the card's game. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class FullScreenVideoActivityTest {

    @Test
    public void fullScreenRoutePlaysTheVideoWithItsGameRowAndCloses() throws Exception {
        AppInfoBean game = new AppInfoBean();
        game.setName("Star Runner");
        game.setBriefDesc("A space runner");
        game.setPackageName("com.example.starrunner");
        game.setRefId(1001);
        Card card = GoRouterHelper.INSTANCE.build("/bu_base/FullScreenVideoActivity");
        card.putString("video_url", "https://example.com/v.mp4");
        card.putSerializable("app_info", game);
        // No activity is passed in here, so the started intent is read afterwards from the
        // application's shadow rather than from an activity's.
        GoRouterHelper.INSTANCE.safeGoCard(card, null, GoRouterHelper.DEFAULT_REQUEST_CODE, null, null);

        FullScreenVideoActivity player = ServedScreens.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(),
                FullScreenVideoActivity.class);
        assertNotNull(((ViewPager) player.findViewById(R.id.full_screen_video_vertical_viewpager)).getAdapter());
        View window = player.getWindow().getDecorView();
        ServedScreens.awaitTexts(window, "Star Runner", "A space runner", "Install");

        // the game's row, at the bottom, opens the game's detail page; close, at the top, ends the player
        ServedScreens.tap(window, "Star Runner");
        // The tap on the row starts the detail page from the player itself, so its intent comes
        // from the player's shadow. The target class is compared as a string because the test
        // names it without a class reference.
        Intent detail = shadowOf(player).getNextStartedActivity();
        assertEquals("com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailActivity", detail.getComponent().getClassName());
        assertEquals("com.example.starrunner", detail.getStringExtra("package_name"));
        ServedScreens.tap(window, player.findViewById(R.id.iv_close));
        assertTrue(player.isFinishing());
    }
}
