/*
 * Checks that VideoNavHelper starts the horizontal player for a result from a host
 * FragmentActivity. The page built from that exact intent must then set up without finishing. The
 * video bean carries only a URL, the start position passed is 0 and the request code is
 * VideoNavHelper's period-count code.
 */
package com.hihonor.gamecenter.bu_base.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean;
import com.hihonor.gamecenter.bu_base.router.nav.VideoNavHelper;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The horizontal full-screen video page, opened from a video card through VideoNavHelper's route. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class HorizontalVideoActivityTest {

    @Test
    public void videoCardOpensTheHorizontalPlayerPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImageAssInfoBean video = new ImageAssInfoBean();
        video.setVideoUrl("https://example.com/v.mp4");

        VideoNavHelper.INSTANCE.toHorizontalVideoActivityForResult(host, video, 0L, VideoNavHelper.PERIOD_COUNT_REQUEST_CODE, null, false, false);

        // Taken from the for-result queue, whose entry also holds the request code and options.
        // Only its intent is used here.
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(HorizontalVideoActivity.class.getName(), started.getComponent().getClassName());
        HorizontalVideoActivity page = Robolectric.buildActivity(HorizontalVideoActivity.class, started).setup().get();
        assertFalse(page.isFinishing());
    }
}
