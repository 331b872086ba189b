/*
 * Checks that ExtURL.appendParam adds a query parameter to a URL whose fragment holds
 * percent-encoded text.
 */
package com.hihonor.mh.webview.cache;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ExtURLTest {
    @Test
    public void appendParamKeepsEncodedFragment() {
        ExtURL url = new ExtURL("https://m.example.com/app.js?v=1#/detail%3Fid%3D5");
        // "t=2" joins the existing query with "&" before the "#", and the fragment's %3F and %3D
        // stay encoded rather than being decoded to "?" and "=".
        assertEquals("https://m.example.com/app.js?v=1&t=2#/detail%3Fid%3D5", url.appendParam("t=2"));
    }
}
