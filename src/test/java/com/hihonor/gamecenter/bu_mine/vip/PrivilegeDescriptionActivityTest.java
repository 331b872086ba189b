/*
 * Starts PrivilegeDescriptionActivity the way a caller does, with an empty "url" extra and "Rule"
 * as its "content". The test takes the intent back from the source activity's shadow and builds
 * the screen from it. The screen must stay open with its content root's first child shown.
 */
package com.hihonor.gamecenter.bu_mine.vip;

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

/** A VIP right's description, opened from the rights dialog with its rule url and text. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class PrivilegeDescriptionActivityTest {

    @Test
    public void callerOpensTheScreen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(from, PrivilegeDescriptionActivity.class);
        // The url is empty, so the screen must open with only the text content.
        intent.putExtra("url", "");
        intent.putExtra("content", "Rule");
        from.startActivity(intent);

        // Robolectric records startActivity instead of launching it, so the screen is built by
        // hand from the recorded intent.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(PrivilegeDescriptionActivity.class.getName(), next.getComponent().getClassName());
        PrivilegeDescriptionActivity screen = Robolectric.buildActivity(PrivilegeDescriptionActivity.class, next).setup().get();
        assertFalse(screen.isFinishing());
        assertTrue(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).isShown());
    }
}
