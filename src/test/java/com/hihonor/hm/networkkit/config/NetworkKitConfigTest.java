/*
 * Checks where NetworkKitConfig takes its URLs and that it demands a name. With JSON holding only
 * name, the base and collect URLs come from the built string resources. An entry object passed to
 * the three-argument constructor overrides baseUrl. An empty JSON object makes construction throw
 * NoSuchPropertyException.
 */
package com.hihonor.hm.networkkit.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.util.NoSuchPropertyException;

import androidx.test.core.app.ApplicationProvider;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // GameCenterApplication is not built yet
public class NetworkKitConfigTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void urlsFallBackToTheBuiltStringResources() throws Exception {
        NetworkKitConfig config = new NetworkKitConfig(new JSONObject("{\"name\":\"gc\"}"), context);
        assertEquals("http://127.0.0.1:8080/", config.getBaseUrl());
        assertEquals("http://127.0.0.1:8080/track", config.getCollectUrl());

        // The entry carries only baseUrl, and the required name still comes from the first
        // argument, so construction succeeds.
        JSONObject entry = new JSONObject("{\"baseUrl\":\"http://127.0.0.1:9000/\"}");
        assertEquals("http://127.0.0.1:9000/",
                new NetworkKitConfig(new JSONObject("{\"name\":\"gc\"}"), entry, context).getBaseUrl());
    }

    @Test
    public void aConfigWithoutNameIsRefused() {
        assertThrows(NoSuchPropertyException.class, () -> new NetworkKitConfig(new JSONObject(), context));
    }
}
