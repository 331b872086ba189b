package com.hihonor.hm.h5.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebActivityTest {
    @Test
    public void startShowsThePageWithItsTitleBarAndWebView() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.start(host, "http://127.0.0.1:8080/help.html");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());

        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        assertNotNull(activity.findViewById(R.id.h5_title_view));
        assertTrue(activity.findViewById(R.id.default_web_view) instanceof WebViewWrapper);
    }

    @Test
    public void finishesWithoutAConfig() {
        Intent intent = new Intent();
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        assertTrue(activity.isFinishing());
    }
}
