/*
 * Drives the lite sign-in flow through a configuration set on the LiteAuthManager singleton.
 * LiteAuthActivity loads that configuration's address in its web view, and a redirect to the
 * configured redirect address is turned into a result for the configuration's callback. The first
 * test follows the web view path, where a redirect with a code gives a successful sign-in. The
 * second sends the redirect as a view intent to RedirectUriReceiverActivity and checks that the
 * error and its description reach the callback. Both tests expect the page they open to be
 * finishing.
 */
package com.hihonor.honorid.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.dorbebex.openSdk.R;
import com.hihonor.honorid.lite.activity.RedirectUriReceiverActivity;
import com.hihonor.honorid.lite.config.AuthConfiguration;
import com.hihonor.honorid.lite.result.Result;
import com.hihonor.honorid.lite.result.SignInResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LiteAuthActivityTest {
    private static final String REDIRECT = "http://127.0.0.1:8080/callback";

    /**
     * One-slot array so the callback lambda can store the result it is given; each test reads slot
     * 0 afterwards.
     */
    private final Result[] received = new Result[1];

    /**
     * getUrl and getQuery are joined as they stand to form the address the web view loads, and
     * getRedirectUri is the address whose loading is intercepted.
     */
    private final AuthConfiguration signIn = new AuthConfiguration() {
        @Override
        public String getType() {
            return "SignInConfiguration";
        }

        @Override
        public String getUrl() {
            return "http://127.0.0.1:8080/authorize";
        }

        @Override
        public String getQuery() {
            return "?client_id=1";
        }

        @Override
        public String getRedirectUri() {
            return REDIRECT;
        }
    };

    /**
     * The manager is a shared instance, so the configuration is cleared after each test to keep
     * one test's callback out of the next.
     */
    @After
    public void tearDown() {
        LiteAuthManager.getInstance().setConfiguration(null);
    }

    @Test
    public void redirectWithCodeSignsIn() {
        signIn.setCallback(result -> received[0] = result);
        LiteAuthManager.getInstance().setConfiguration(signIn);
        LiteAuthActivity activity = Robolectric.buildActivity(LiteAuthActivity.class).setup().get();
        WebView webView = (WebView) ((LinearLayout) activity.findViewById(R.id.layout_web)).getChildAt(0);
        assertEquals("http://127.0.0.1:8080/authorize?client_id=1", shadowOf(webView).getLastLoadedUrl());

        // A true return means the web view client takes the redirect itself instead of loading it;
        // the code query value "abc" becomes the auth code.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, REDIRECT + "?code=abc"));
        // The callback result and finishing state are checked only after the main looper has run
        // what was queued on it.
        shadowOf(Looper.getMainLooper()).idle();

        SignInResult result = (SignInResult) received[0];
        assertTrue(result.successFlag);
        assertEquals(200, result.statusCode);
        assertEquals("abc", result.getAuthCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void redirectReceiverReportsTheError() {
        signIn.setCallback(result -> received[0] = result);
        LiteAuthManager.getInstance().setConfiguration(signIn);
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(REDIRECT + "?error=1101&error_description=denied"));

        // Only create is run: the receiver has already reported the result and started finishing
        // during onCreate.
        RedirectUriReceiverActivity activity =
                Robolectric.buildActivity(RedirectUriReceiverActivity.class, intent).create().get();

        // The error query value becomes statusCode and error_description becomes statusMessage.
        assertFalse(received[0].successFlag);
        assertEquals(1101, received[0].statusCode);
        assertEquals("denied", received[0].statusMessage);
        assertTrue(activity.isFinishing());
    }
}
