/*
 * Starts the community interactions screen with a plain intent that carries position 0 and the
 * refresh-unread flag. It builds the screen from the recorded intent and checks that the screen
 * stays open with its content root shown.
 */
package com.hihonor.gamecenter.bu_messagecenter;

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

/** The message centre's community interactions, opened by the scheme page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class MsgCenterInteractionCommunityActivityTest {

    @Test
    public void callerOpensTheScreen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(from, MsgCenterInteractionCommunityActivity.class);
        intent.putExtra("KEY_KEY_POSITION", 0);
        intent.putExtra("KEY_IS_REFRESH_COMMUNITY_UN_READ", true);
        // Robolectric records this start instead of launching it, so getNextStartedActivity hands
        // back this same intent.
        from.startActivity(intent);

        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(MsgCenterInteractionCommunityActivity.class.getName(), next.getComponent().getClassName());
        MsgCenterInteractionCommunityActivity screen = Robolectric.buildActivity(MsgCenterInteractionCommunityActivity.class, next).setup().get();
        assertFalse(screen.isFinishing());
        // isShown() on the root holds only if it and every parent are visible.
        assertTrue(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).isShown());
    }
}
