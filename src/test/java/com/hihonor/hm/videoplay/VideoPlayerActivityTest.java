/*
 * Follows VideoPlayer.startPlay from a host activity into VideoPlayerActivity. The started intent
 * is taken from the host's shadow and replayed into a Robolectric-built VideoPlayerActivity. Its
 * PlayerView must then hold a player with both paths queued and repeat-all mode, and the
 * screen-direction control must be present.
 */
package com.hihonor.hm.videoplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VideoPlayerActivityTest {
    @Test
    public void startPlayOpensThePlayerWithTheGivenVideos() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VideoPlayer.INSTANCE.startPlay(host, new PlayerParamsBuilder()
                .addPaths(Arrays.asList("file:///sdcard/a.mp4", "file:///sdcard/b.mp4"))
                .isRecycle(true));
        // startPlay only starts an activity; Robolectric records the intent instead of launching
        // it, so the test builds the target itself below.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());

        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();

        PlayerView playerView = activity.findViewById(R.id.player_view);
        Player player = playerView.getPlayer();
        assertNotNull(player);
        assertEquals(2, player.getMediaItemCount());
        // Expected from isRecycle(true): REPEAT_MODE_ALL repeats the whole two-item list rather
        // than a single item.
        assertEquals(Player.REPEAT_MODE_ALL, player.getRepeatMode());
        assertNotNull(activity.findViewById(R.id.screen_direction_img));
    }
}
