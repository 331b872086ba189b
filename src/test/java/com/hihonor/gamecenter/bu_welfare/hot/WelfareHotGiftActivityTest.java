/*
 * Checks that WelfareHotGiftActivity starts and shows content when opened by an explicit intent
 * from a host activity. The intent carries the id, name and item type that the caller sets. The
 * intent is taken back from the host's shadow and used to build the screen, so the screen sees
 * exactly those extras.
 */
package com.hihonor.gamecenter.bu_welfare.hot;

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

/** The welfare centre's hot-gift assembly "more" entry (item type 79). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class WelfareHotGiftActivityTest {

    @Test
    public void callerOpensTheScreen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(from, WelfareHotGiftActivity.class);
        intent.putExtra("key_ass_id", "1");
        intent.putExtra("key_ass_name", "Hot gifts");
        intent.putExtra("key_ass_type", 79);
        // Robolectric records this start without performing it, so the screen is built by hand
        // from the recorded intent.
        from.startActivity(intent);

        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(WelfareHotGiftActivity.class.getName(), next.getComponent().getClassName());
        WelfareHotGiftActivity screen = Robolectric.buildActivity(WelfareHotGiftActivity.class, next).setup().get();
        assertFalse(screen.isFinishing());
        // The content frame's first child is the inflated layout. isShown is true only if it and
        // all its ancestors are visible.
        assertTrue(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).isShown());
    }
}
