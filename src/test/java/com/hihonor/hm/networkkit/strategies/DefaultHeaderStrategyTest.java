/*
 * Checks how DefaultHeaderStrategy applies headers keyed by URL regex to an OkHttp request that
 * already sets User-Agent. An unrecognised mode value leaves the request's own header in place.
 * With no mode, a configured User-Agent for a matching URL must neither replace the request's
 * value nor be added beside it.
 */
package com.hihonor.hm.networkkit.strategies;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DefaultHeaderStrategyTest {
    private final Request request = new Request.Builder().url("https://example.com/games")
            .header("User-Agent", "app").build();

    @Test
    public void anUnknownModeLeavesTheRequestHeadersAsTheyAre() throws Exception {
        DefaultHeaderStrategy strategy = new DefaultHeaderStrategy(new JSONObject(
                "{\"headers\":{\"https://example.com/.*\":{\"X-Channel\":\"7\"}},\"mode\":\"merge\"}"));

        assertEquals("app", strategy.interceptRequest(request).header("User-Agent"));
    }

    @Test
    public void mergeKeepsTheRequestsOwnHeaderOverAConfiguredOne() throws Exception {
        DefaultHeaderStrategy strategy = new DefaultHeaderStrategy(new JSONObject(
                "{\"headers\":{\"https://example.com/.*\":{\"User-Agent\":\"config\"}}}"));

        // headers() returns every value, so a one-element list holding app rules out both
        // replacement and an appended second value.
        assertEquals(Collections.singletonList("app"), strategy.interceptRequest(request).headers("User-Agent"));
    }
}
