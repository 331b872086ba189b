/*
 * Opens WebActivity through its static start from a host activity and builds it from the recorded
 * intent on a 360 × 760 dp screen. It checks that the only visible text is the title and that the
 * web view fills the window below the title. It also checks that tapping back finishes the
 * activity. A second test shows that an intent without a config finishes the activity.
 */
package com.hihonor.hm.h5.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.hihonor.gamecenter.testing.ServedScreens;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "w360dp-h760dp")
public class WebActivityTest {
    @Test
    public void startShowsThePageUnderItsOneTitleBar() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // No server runs on this address, and the test looks only at layout and the title.
        H5Config config = new H5Config("http://127.0.0.1:8080/help.html");
        config.titleText = "Help";
        config.showTitleView = true;
        WebActivity.start(host, config);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // start() only records the intent, which must name WebActivity.
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());

        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        View window = activity.getWindow().getDecorView();
        // Idling for 100 ms lets posted layout work run before the views are measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A one-item list means "Help" is the only text shown, so a single title bar.
        assertEquals(Arrays.asList("Help"), ServedScreens.shownTexts(window));

        // the engine sets the page's frame; its measured size tells what the layout gives it: the window below the title
        View title = activity.findViewById(R.id.h5_title_view);
        WebView page = ((WebViewWrapper) activity.findViewById(R.id.default_web_view)).getWebView();
        int[] at = new int[2];
        page.getLocationInWindow(at);
        // The page's top in the window is at or below the title's bottom edge.
        assertTrue(at[1] >= title.getBottom());
        assertEquals(window.getWidth(), page.getMeasuredWidth());
        // The page's top plus its measured height reaches the window's bottom exactly.
        assertEquals(window.getHeight(), at[1] + page.getMeasuredHeight());

        // the title's back leaves a page with no history
        ServedScreens.tap(window, activity.findViewById(R.id.iv_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void finishesWithoutAConfig() {
        // The intent carries no extras, so there is no config.
        Intent intent = new Intent();
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        assertTrue(activity.isFinishing());
    }
}
