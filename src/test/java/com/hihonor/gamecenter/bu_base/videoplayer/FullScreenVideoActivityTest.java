package com.hihonor.gamecenter.bu_base.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.dalrarix.router.model.Card;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The shared full-screen video player, opened by a vertical video card through its route. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class FullScreenVideoActivityTest {

    @Test
    public void fullScreenRouteOpensThePlayerPagerForTheVideo() {
        Card card = GoRouterHelper.INSTANCE.build("/bu_base/FullScreenVideoActivity");
        card.S("video_url", "https://example.com/v.mp4");
        GoRouterHelper.INSTANCE.safeGoCard(card, null, GoRouterHelper.DEFAULT_REQUEST_CODE, null, null);

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FullScreenVideoActivity.class.getName(), started.getComponent().getClassName());

        FullScreenVideoActivity player = Robolectric.buildActivity(FullScreenVideoActivity.class, started).setup().get();
        assertFalse(player.isFinishing());
        assertNotNull(((ViewPager) player.findViewById(R.id.full_screen_video_vertical_viewpager)).getAdapter());
    }
}
