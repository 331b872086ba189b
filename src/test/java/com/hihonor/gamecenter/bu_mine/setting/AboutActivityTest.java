/*
 * Checks that the companion's start helper, called from a plain host activity, records an intent
 * for AboutActivity. An activity built from that intent must not be finishing and must show its
 * content.
 */
package com.hihonor.gamecenter.bu_mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The settings page's "about" entry (AboutActivity.start, in China). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class AboutActivityTest {

    @Test
    public void callerOpensTheScreen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AboutActivity.Companion.start(from);

        // The shadow records the start instead of launching it, so the screen is built by hand
        // from this intent.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
        assertFalse(screen.isFinishing());
        // The first child of the content frame is the inflated layout; isShown fails if it or any
        // ancestor is hidden.
        assertTrue(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).isShown());
    }
}
