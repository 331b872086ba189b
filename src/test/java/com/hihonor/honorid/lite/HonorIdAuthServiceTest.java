/*
 * Drives sign-in through a WebView authorize page without a network. signIn is called with the app
 * as context and a result callback. The started intent opens SignInActivity, whose WebView must
 * load the authorize URL resource with a query carrying client_id. The test then hands the
 * WebViewClient a redirect to the callback URL and idles the main looper. It expects a successful
 * SignInResult with that code and security level, and a finishing activity.
 */
package com.hihonor.honorid.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.test.core.app.ApplicationProvider;

import com.dorbebex.openSdk.R;
import com.hihonor.honorid.lite.activity.SignInActivity;
import com.hihonor.honorid.lite.result.Result;
import com.hihonor.honorid.lite.result.SignInResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HonorIdAuthServiceTest {
    /**
     * Used both as the registered redirect and as the prefix of the simulated callback, so the
     * client can match the two.
     */
    private static final String REDIRECT = "http://127.0.0.1:8080/callback";

    @After
    public void tearDown() {
        // Clears the singleton's configuration so state from this test does not reach the next
        // one.
        LiteAuthManager.getInstance().setConfiguration(null);
    }

    @Test
    public void signInOpensTheAuthorizePageAndReturnsTheCode() {
        Application app = ApplicationProvider.getApplicationContext();
        Result[] received = new Result[1];
        HashMap<String, String> reserved = new HashMap<>();
        reserved.put("countryCode", "CN");

        HonorIdAuthService.signIn(app, "client1", new String[] {"openid"}, REDIRECT, app.getPackageName(),
                null, reserved, result -> received[0] = result, null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), intent.getComponent().getClassName());

        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
        // The WebView is found as the first child of layout_web, so the activity must have added
        // it there by the end of setup.
        WebView webView = (WebView) ((LinearLayout) activity.findViewById(R.id.layout_web)).getChildAt(0);
        String loaded = shadowOf(webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(app.getString(R.string.honorid_lite_authorize_url) + "?"));
        assertTrue(loaded, loaded.contains("client_id=client1"));

        // Calling shouldOverrideUrlLoading directly simulates the page redirecting to the callback
        // with code=c1 and securityLevel=2.
        shadowOf(webView).getWebViewClient()
                .shouldOverrideUrlLoading(webView, REDIRECT + "?code=c1&securityLevel=2");
        // Idling runs anything posted to the main looper, so the callback has run before
        // received[0] is read.
        shadowOf(Looper.getMainLooper()).idle();

        SignInResult result = (SignInResult) received[0];
        assertTrue(result.successFlag);
        assertEquals("c1", result.getAuthCode());
        assertEquals("2", result.getSecurityLevel());
        assertTrue(activity.isFinishing());
    }
}
