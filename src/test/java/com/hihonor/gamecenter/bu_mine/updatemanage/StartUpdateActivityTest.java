/*
 * Builds StartUpdateActivity with no extras and, right after setup, checks the one intent it
 * started. That intent must name UpdateManageActivity and carry true for both
 * "key_notification_click" and "key_update_all", and the anchor itself must be finishing.
 */
package com.hihonor.gamecenter.bu_mine.updatemanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.hihonor.gamecenter.bu_mine.manager.update.UpdateManageActivity;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The notification's blank anchor page: it opens the update manager with "update all" and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class StartUpdateActivityTest {

    @Test
    public void forwardsToTheUpdateManagerAndFinishes() {
        StartUpdateActivity anchor = Robolectric.buildActivity(StartUpdateActivity.class).setup().get();

        Intent next = shadowOf(anchor).getNextStartedActivity();
        assertEquals(UpdateManageActivity.class.getName(), next.getComponent().getClassName());
        // Both extras are read with a default of false, so a missing extra fails the same way an
        // explicit false does.
        assertTrue(next.getBooleanExtra("key_notification_click", false));
        assertTrue(next.getBooleanExtra("key_update_all", false));
        assertTrue(anchor.isFinishing());
    }
}
