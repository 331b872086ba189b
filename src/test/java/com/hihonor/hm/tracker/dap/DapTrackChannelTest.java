/*
 * Sends DapTrackChannel a page-start event whose data has an eventType of 1 but no content key.
 * The channel is expected to write into the caller's own map: afterwards content must be a
 * one-entry map from load to 1, read from the same HashMap that was passed in.
 */
package com.hihonor.hm.tracker.dap;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.hihonor.hm.tracker.TrackEvent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DapTrackChannelTest {
    @Test
    public void eventWithoutContentReportsItsMarkerUnderContent() {
        Context context = ApplicationProvider.getApplicationContext();
        DapTrackChannel channel = new DapTrackChannel(context);
        Map<String, Object> data = new HashMap<>();
        data.put("eventType", "1");

        channel.onEvent(new TrackEvent("PAGE_START_home", "page", data));

        assertEquals(Collections.singletonMap("load", "1"), data.get("content"));
    }
}
