/*
 * Preloads three URLs through PreloadHelper and reads its static WebView by reflection. It plays
 * the client's start and finish callbacks twice for one shared target page. Both finishes must
 * count as successes reported under that page's URL, and the third URL must then be loading. The
 * static WebView is cleared after each test so the next test makes a new one.
 */
package com.hihonor.hm.h5.container.preload;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.test.core.app.ApplicationProvider;

import com.hihonor.hm.h5.container.H5Exception;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PreloadHelperTest {
    @After
    public void dropTheSharedWebView() {
        // Nulling the static field makes the next preLoadUrls create a new WebView.
        ReflectionHelpers.setStaticField(PreloadHelper.class, "webView", null);
    }

    @Test
    public void twoUrlsEndingOnOnePageBothFinishAndTheNextLoads() {
        List<String> succeeded = new ArrayList<>();
        PreloadHelper.preLoadUrls(ApplicationProvider.getApplicationContext(),
                Arrays.asList("https://a.example/?theme=light", "https://b.example/?theme=light", "https://c.example/?theme=light"),
                new PreloadListener() {
                    @Override
                    public void onSuccess(String url) {
                        succeeded.add(url);
                    }

                    @Override
                    public void onFail(String url, H5Exception error) {
                    }
                });
        // preLoadUrls has created this WebView by now.
        WebView webView = ReflectionHelpers.getStaticField(PreloadHelper.class, "webView");

        // the first two addresses redirect to the same page
        for (int i = 0; i < 2; i++) {
            // The client is read on each pass, so the callbacks reach whichever client the WebView
            // holds at that moment.
            WebViewClient client = shadowOf(webView).getWebViewClient();
            // The callbacks are called by hand; no page actually loads under Robolectric.
            client.onPageStarted(webView, "https://home.example/", null);
            client.onPageFinished(webView, "https://home.example/");
        }

        // onSuccess receives the finished page's URL twice, not the two requested addresses.
        assertEquals(Collections.nCopies(2, "https://home.example/"), succeeded);
        // After two finishes, the URL most recently loaded is the third one given.
        assertEquals("https://c.example/?theme=light", shadowOf(webView).getLastLoadedUrl());
    }
}
