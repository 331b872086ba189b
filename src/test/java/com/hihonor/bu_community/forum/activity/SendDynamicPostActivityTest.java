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

/** Writing a dynamic post: SendDynamicPostActivity.start opens it with the last draft. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class SendDynamicPostActivityTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin(); // the application starts Koin for each test; its context is global
    }

    @Test
    public void startOpensTheDynamicPostEditor() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SendDynamicPostActivity.Companion.start(from, "", "F01", "P1", "F02", "A1");
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(SendDynamicPostActivity.class.getName(), next.getComponent().getClassName());

        SendDynamicPostActivity activity = Robolectric.buildActivity(SendDynamicPostActivity.class, next).setup().get();
        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.et_content));
    }
}
