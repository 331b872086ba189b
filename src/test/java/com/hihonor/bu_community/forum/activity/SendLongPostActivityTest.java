/*
 * Checks that SendLongPostActivity.Companion.startAct, called from a bare host activity, starts
 * the long post editor, and that the editor built from that intent stays open with its list
 * inflated. Koin's global context is stopped after the test so the next one can start it.
 */
package com.hihonor.bu_community.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.After;
import org.junit.Test;
import org.koin.core.context.DefaultContextExtKt;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Writing a long post: SendLongPostActivity.startAct opens it for a forum. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class SendLongPostActivityTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin(); // the application starts Koin for each test; its context is global
    }

    @Test
    public void startOpensTheLongPostEditor() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The host and seven strings are passed, the last one empty; the resulting intent is
        // recorded on the host's shadow.
        SendLongPostActivity.Companion.startAct(from, "7", "1", "F01", "P1", "F02", "A1", "");
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(SendLongPostActivity.class.getName(), next.getComponent().getClassName());

        SendLongPostActivity activity = Robolectric.buildActivity(SendLongPostActivity.class, next).setup().get();
        // A false isFinishing shows the editor did not close while reading the extras; the
        // recycler_view lookup then confirms its layout was set.
        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.recycler_view));
    }
}
