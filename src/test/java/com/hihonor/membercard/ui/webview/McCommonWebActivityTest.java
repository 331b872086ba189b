/*
 * Opens the member group web page the way the member card does: jumpGrowthPage is called from a
 * plain activity, and the page is started with the intent it fired. The first test also points the
 * MC address at a local server serving a recorded mall login page, signs in through the cache and
 * follows a login link. The script the page then runs must carry the callback address unchanged.
 * The second test checks that the jump targets the group page and that its web view loads the
 * grade page.
 */
package com.hihonor.membercard.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.hihonor.membercard.McConfig;
import com.hihonor.membercard.McSingle;
import com.hihonor.membercard.R;
import com.hihonor.membercard.callback.McLoginCall;
import com.hihonor.membercard.internal.CacheSingle;
import com.hihonor.membercard.internal.JumpSingle;
import com.hihonor.membercard.loader.DefaultLoader;
import com.hihonor.membercard.loader.McLoad;
import com.hihonor.membercard.loader.McSite;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testserver.LocalServer;

import java.io.File;

import org.json.JSONTokener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class McCommonWebActivityTest {

    /** Signed in, the page goes to the login link of a mall page whose address has an apostrophe; the page's login refresh gets that address as it is. */
    @Test
    public void loginLinkHandsTheCallbackAddressToThePageUnchanged() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        McSingle.init(new McConfig.Builder()
                .setContext(app)
                .setEnv("uat")
                .setServiceUnit("GAMECENTER")
                .setLoginCall(new McLoginCall() {
                    @Override
                    public void pullUpLogin() {
                    }

                    @Override
                    public boolean refreshToken() {
                        return false;
                    }
                })
                .build());
        // Defaults are loaded first so every key but the MC address keeps its normal value, and so
        // they can be put back afterwards.
        DefaultLoader defaults = new DefaultLoader();
        defaults.onLoader();
        McSingle.setLoader(new McLoad() {
            @Override
            public String getString(String key) {
                // Only the MC address is sent to the local server on port 18093; every other key
                // falls through to the defaults.
                return McSite.Url.MC.equals(key) ? "http://127.0.0.1:18093/" : defaults.getString(key);
            }

            @Override
            public void onLoader() {
            }
        });
        // Stores signed-in login info in the cache before the page opens, so the login link is
        // handled as for a signed-in user.
        CacheSingle.INSTANCE.setLoginInfo(37001, "7", "at-1");
        // The server answers from the member_mall_login test resource folder on the same port the
        // loader names; it is stopped in finally.
        LocalServer server = LocalServer.start(18093, new File(getClass().getResource("/member_mall_login").toURI()));
        try {
            Activity card = Robolectric.buildActivity(Activity.class).setup().get();
            JumpSingle.INSTANCE.jumpGrowthPage(card, "https://127.0.0.1/h5/myHonor/memberGrade/index.html");
            // getNextStartedActivity returns the intent jumpGrowthPage fired, and building the
            // page from it gives the page the extras a real start would.
            McCommonWebMemberGroupAcitivity page = Robolectric.buildActivity(McCommonWebMemberGroupAcitivity.class,
                    shadowOf(card).getNextStartedActivity()).setup().get();
            // The page's web view is the first child of the common_web_fl frame.
            WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.common_web_fl)).getChildAt(0);
            // The apostrophe is the case under test: inside a script string literal it could end
            // the string early if passed on as raw text.
            String callback = "https://m.example.com/shop/men's-watches/loginCallback";

            // The callback is percent-encoded as the redirect_uri value of the account authorize
            // link, which is the link shape being followed.
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                    "https://id.dorbebex.com/oauth2/v3/authorize?redirect_uri=" + Uri.encode(callback));

            // The script comes later than the link is handled, so the test polls until one has
            // been evaluated and fails with "no script ran" otherwise.
            ServedScreens.await(() -> shadowOf(web).getLastEvaluatedJavascript() != null, () -> "no script ran");
            String script = shadowOf(web).getLastEvaluatedJavascript();
            String call = "QXWap.refreshAfterAppLogin(";
            assertTrue(script, script.startsWith(call) && script.endsWith(")"));
            // The text between the parentheses is read as one JSON value, so it must be a
            // well-formed JSON string that decodes to the callback exactly.
            assertEquals(callback, new JSONTokener(script.substring(call.length(), script.length() - 1)).nextValue());
        } finally {
            // Cleanup runs even when an assertion fails: the server stops, setLoginInfo is called
            // with 37002 and the default loader is put back, so later tests do not reach a stopped
            // server.
            server.stop();
            CacheSingle.INSTANCE.setLoginInfo(37002);
            McSingle.setLoader(defaults);
        }
    }

    /** The member card's grade jump opens the member group web page, which loads the grade page in its web view. */
    @Test
    public void gradeJumpOpensTheGroupPageAndLoadsTheGradePage() {
        Application app = ApplicationProvider.getApplicationContext();
        McSingle.init(new McConfig.Builder()
                .setContext(app)
                .setEnv("uat")
                .setServiceUnit("GAMECENTER")
                .setLoginCall(new McLoginCall() {
                    @Override
                    public void pullUpLogin() {
                    }

                    @Override
                    public boolean refreshToken() {
                        return false;
                    }
                })
                .build());
        String url = "https://127.0.0.1/h5/myHonor/memberGrade/index.html";
        Activity card = Robolectric.buildActivity(Activity.class).setup().get();

        JumpSingle.INSTANCE.jumpGrowthPage(card, url);

        // The page is started from the plain activity, so the intent is taken from that activity's
        // shadow rather than from a real launch.
        Intent intent = shadowOf(card).getNextStartedActivity();
        assertEquals(McCommonWebMemberGroupAcitivity.class.getName(), intent.getComponent().getClassName());
        McCommonWebMemberGroupAcitivity page = Robolectric.buildActivity(McCommonWebMemberGroupAcitivity.class, intent).setup().get();
        ViewGroup frame = page.findViewById(R.id.common_web_fl);
        WebView web = (WebView) frame.getChildAt(0);
        // startsWith lets the loaded address carry anything appended after the grade page URL.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(url));
    }
}
