package com.hihonor.hm.h5.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import androidx.test.core.app.ApplicationProvider;

import com.hihonor.hm.httpdns.HttpDns;
import com.hihonor.hm.httpdns.HttpDnsTest;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseWebViewClientTest {
    @Test
    public void aRedirectLoopThroughHttpDnsIsLeftToTheWebView() throws Exception {
        ((AtomicBoolean) ReflectionHelpers.getField(HttpDns.getInstance(), "mIsInit")).set(false);
        // The init flag was cleared on the line above, so this configuration is the one that takes
        // effect.
        HttpDns.getInstance().init(ApplicationProvider.getApplicationContext(), new HttpDns.Config.Builder()
                .setHttpPriority(true)
                .setDnsService(new HttpDnsTest.FixedDns("127.0.0.1"))
                .build());
        // nothing in the app turns HTTPDNS on for pages, so the test does
        ReflectionHelpers.setField(H5Container.getInstance(), "useDns", true);
        // Counts each request the server receives.
        AtomicInteger requests = new AtomicInteger();
        // every answer sends the browser back to the same page
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String page = "http://loop.example.com:" + server.getAddress().getPort() + "/";
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.getResponseHeaders().add("Location", page);
            // A length of -1 sends the headers with no body.
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.start();
        try {
            // The WebView argument is null, so this path has to run without one.
            assertNull(new BaseWebViewClient().shouldInterceptRequest(null, new GetRequest(page)));
            // the first request and the twenty redirects HttpURLConnection would follow
            assertEquals(21, requests.get());
        } finally {
            // stop(0) does not wait. useDns is reset here even if an assertion fails, so later
            // tests start with it off.
            server.stop(0);
            ReflectionHelpers.setField(H5Container.getInstance(), "useDns", false);
        }
    }

    /**
     * Besides the URL, it reports not main frame, not a redirect, no gesture, method GET and no
     * headers.
     */
    private static final class GetRequest implements WebResourceRequest {
        private final Uri url;

        GetRequest(String url) {
            this.url = Uri.parse(url);
        }

        @Override
        public Uri getUrl() {
            return url;
        }

        @Override
        public boolean isForMainFrame() {
            return false;
        }

        @Override
        public boolean isRedirect() {
            return false;
        }

        @Override
        public boolean hasGesture() {
            return false;
        }

        @Override
        public String getMethod() {
            return "GET";
        }

        @Override
        public Map<String, String> getRequestHeaders() {
            return Collections.emptyMap();
        }
    }
}
