package com.hihonor.bu_community.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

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

/** A community link opened in the app's own web page with its url, as AppJump does: once loaded, the page fills the window under the title bar. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class CommunityWebViewActivityTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin(); // the application starts Koin for each test; its context is global
    }

    @Test
    public void intentOpensTheWebPageFillingTheWindow() throws Exception {
        LocalServer server = ServedScreens.startServer("server-community");
        try {
            String url = RuntimeEnvironment.getApplication().getString(com.hihonor.hm.networkkit.lite.R.string.base_url) + "community/guide.html";
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            from.startActivity(new Intent(from, CommunityWebViewActivity.class).putExtra("key_web_url", url));
            CommunityWebViewActivity activity = ServedScreens.open(shadowOf(from).getNextStartedActivity(), CommunityWebViewActivity.class);
            View window = activity.getWindow().getDecorView();
            ServedScreens.await(() -> activity.getWebView() != null && url.equals(shadowOf(activity.getWebView()).getLastLoadedUrl()), () -> "the page loading");
            WebView page = activity.getWebView();
            shadowOf(page).getWebViewClient().onPageFinished(page, url); // as the engine tells it

            // the engine sets the page's frame; here its measured size tells what the layout gives it
            ServedScreens.await(() -> page.getMeasuredHeight() > window.getHeight() / 2, () -> "page " + page.getMeasuredHeight() + " of " + window.getHeight());
            assertEquals(window.getWidth(), page.getMeasuredWidth());
        } finally {
            server.stop();
        }
    }
}
