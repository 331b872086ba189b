/*
 * Builds an analytics channel for a config tag that was already taken, then calls setUserId and
 * onPageStart. There is no assertion: the test passes as long as neither call throws when the SDK
 * has handed back no instance.
 */
package com.hihonor.hm.tracker.hianalytics;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.hihonor.hianalytics.process.HiAnalyticsInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HiAnalyticsTrackChannelTest {
    @Test
    public void channelWhoseTagIsTakenDropsReportsInsteadOfCrashing() {
        Context context = ApplicationProvider.getApplicationContext();
        // Another module already made an instance under this tag, so the SDK builder gives null.
        new HiAnalyticsInstance.Builder(context).a("shared_tag");
        HiAnalyticsTrackChannel channel = new HiAnalyticsTrackChannel(context,
                new HiAnalyticsTrackConfig.Builder().setConfigTag("shared_tag").build());

        channel.setUserId("user1");
        channel.onPageStart("home", "page");
    }
}
