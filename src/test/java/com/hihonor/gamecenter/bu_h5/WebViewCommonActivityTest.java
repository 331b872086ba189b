package com.hihonor.gamecenter.bu_h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import androidx.core.util.Consumer;
import com.dalrarix.router.model.Card;
import com.hihonor.gamecenter.boot.core.BootSpHelper;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.bu_h5.R;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;
import com.hihonor.hm.h5.container.js.DefaultJsObject;
import com.hihonor.hm.h5.network.Network;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.koin.core.context.DefaultContextExtKt;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;

/** An H5 page, opened by its route with its url, as app nodes and links do. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class WebViewCommonActivityTest {

    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int port = Uri.parse(context.getString(com.hihonor.hm.networkkit.lite.R.string.base_url)).getPort();
        server = LocalServer.start(port, new File(getClass().getResource("/manifest-permissions").toURI()));
        BootSpHelper.INSTANCE.setIsClickAgreeToSignUdid(true); // the user agreed, so requests are let through
    }

    @After
    public void stopServerAndKoin() {
        server.stop();
        DefaultContextExtKt.stopKoin(); // the application starts Koin for each test; its context is global
    }

    /** Opens the page by its route, as app nodes and links do, until it has taken its script whitelist and loaded url. */
    private static WebViewCommonActivity openPage(String url) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setNetworkInfo(
                ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)); // the device is on Wi-Fi
        Card card = GoRouterHelper.INSTANCE.build("/bu_h5/WebViewCommonActivity");
        card.putString("key_web_url", url);
        card.putString("key_web_title", "Event");
        card.putInt(2, "key_web_link_type");
        GoRouterHelper.INSTANCE.safeGoCard(card, null, -1, null, null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewCommonActivity.class.getName(), next.getComponent().getClassName());

        WebViewCommonActivity activity = Robolectric.buildActivity(WebViewCommonActivity.class, next).setup().get();
        ShadowWebView web = shadowOf(activity.getWebViewFragment().getWebView());
        for (int i = 0; i < 100 && web.getLastLoadedUrl() == null; i++) { // the whitelist comes on the IO dispatcher
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /** The page takes its script whitelist from the server, then, with a network, loads its url. */
    @Test
    public void routeOpensTheWebPageAndLoadsItsUrl() throws InterruptedException {
        WebViewCommonActivity activity = openPage("https://example.com/");
        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.fragment_container));
        assertEquals("https://example.com/", shadowOf(activity.getWebViewFragment().getWebView()).getLastLoadedUrl());
        assertTrue(server.paths.contains("game/jsApiWhiteListGroupManagement/v1/group/config"));
    }

    /** A call of the page's script as the bridge gets it (on its own thread, while the page's thread runs). */
    private static void callFromPage(WebViewCommonActivity page, String method, String params) throws InterruptedException {
        callFromPage(page, null, method, params);
    }

    /** The same, naming the class of the method as a page may. */
    private static void callFromPage(WebViewCommonActivity page, String clazz, String method, String params) throws InterruptedException {
        DefaultJsObject bridge = (DefaultJsObject) shadowOf(page.getWebViewFragment().getWebView()).getJavascriptInterface("Native");
        Thread call = new Thread(() -> bridge.nativeMethod(clazz, method, params, "1", "onResult"));
        call.start();
        while (call.isAlive()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            call.join(50);
        }
        shadowOf(Looper.getMainLooper()).idle(); // what the call handed to the page's thread
    }

    /** A page on a whitelisted address of the server reaches the app's own methods: payment and a game's detail page. */
    @Test
    public void whitelistedPageCallsTheAppsMethods() throws InterruptedException {
        WebViewCommonActivity page = openPage(RuntimeEnvironment.getApplication()
                .getString(com.hihonor.hm.networkkit.lite.R.string.base_url) + "event.html"); // the server's page

        callFromPage(page, "productOrder", "{\"productId\":\"gem-pack\"}");
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(JsPaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("{\"productId\":\"gem-pack\"}", pay.getStringExtra("key_pay_data"));

        callFromPage(page, "openAppDetail", "{\"packageName\":\"com.example.starrunner\"}");
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailActivity", detail.getComponent().getClassName());
        assertEquals("com.example.starrunner", detail.getStringExtra("package_name"));
    }

    /** A page that asks for a game's live link info without naming the game gets a failure answer. */
    @Test
    public void liveLinkQueryWithoutTheGameIsAnsweredWithAFailure() throws InterruptedException {
        WebViewCommonActivity page = openPage(RuntimeEnvironment.getApplication()
                .getString(com.hihonor.hm.networkkit.lite.R.string.base_url) + "event.html"); // the server's page
        ShadowWebView web = shadowOf(page.getWebViewFragment().getWebView());

        callFromPage(page, "queryLivelinkInfo", "{}");
        ServedScreens.await(() -> String.valueOf(web.getLastEvaluatedJavascript()).contains("parameter error"),
                () -> "the page got no answer, last script " + web.getLastEvaluatedJavascript());
    }

    /** The network method set of a host app, which only adds how the token is refreshed. */
    public static class PageNetwork extends Network {
        @Override
        protected void refreshAuthCode(Consumer<String> success, Consumer<String> failure) {
            failure.accept("no account");
        }
    }

    /** An external page fetches through the app's client: a whitelisted address is requested, another host is not. */
    @Test
    public void pageFetchesOnlyWhitelistedAddresses() throws InterruptedException {
        WebViewCommonActivity page = openPage("https://example.org/");
        ShadowWebView web = shadowOf(page.getWebViewFragment().getWebView());

        String base = RuntimeEnvironment.getApplication().getString(com.hihonor.hm.networkkit.lite.R.string.base_url);
        callFromPage(page, PageNetwork.class.getName(), "fetchInternet",
                "{\"url\":\"" + base.replace("127.0.0.1", "localhost") + "game/elsewhere\"}"); // the same server by another host name
        ServedScreens.await(() -> String.valueOf(web.getLastEvaluatedJavascript()).contains("onResult("),
                () -> "the page got no answer, last script " + web.getLastEvaluatedJavascript());
        assertFalse(server.paths.contains("game/elsewhere"));

        callFromPage(page, PageNetwork.class.getName(), "fetchInternet", "{\"url\":\"" + base + "game/wish/v1/list\"}");
        ServedScreens.await(() -> String.valueOf(web.getLastEvaluatedJavascript()).contains("httpCode"),
                () -> "the page got no response, last script " + web.getLastEvaluatedJavascript());
        assertTrue(server.paths.contains("game/wish/v1/list"));
    }
}
