package com.hihonor.bu_community.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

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

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aForumsEditorShowsTheServedForumAndItsSubForums() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            SendDynamicPostActivity.Companion.start(from, "f3", "c1", "F01", "P1", "F02", "A1", "T1", null);
            SendDynamicPostActivity activity = Robolectric.buildActivity(SendDynamicPostActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
            ServedScreens.awaitTexts(activity.getWindow().getDecorView(), "Shooters", "Tips", "Setups");
        } finally {
            server.stop();
        }
    }
}
