/*
 * Checks three AppUtil URL helpers that add or replace query parameters: appendParams with a map,
 * changParamForKey for one existing key and appendParameter for one key. Each helper must match a
 * key by its whole name and copy the new value as plain text.
 */
package com.hihonor.membercard.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppUtilTest {

    /**
     * A path or another parameter holding the key's text is not the parameter: it is added, and the
     * other parameter keeps its value.
     */
    @Test
    public void aParameterIsFoundOnlyByItsWholeName() {
        Map<String, String> params = new HashMap<>();
        params.put("utm_source", "myhonor");
        // "utm_source" appears in the path and inside "x_utm_source", yet neither counts, so the
        // pair is appended after "&".
        assertEquals("https://m.example.com/utm_source/list?x_utm_source=a&utm_source=myhonor",
                AppUtil.appendParams("https://m.example.com/utm_source/list?x_utm_source=a", params));
        // Only the exact "key" has its value changed from 2 to 3; "x_key=1" is left as it is.
        assertEquals("https://m.example.com/list?x_key=1&key=3",
                AppUtil.changParamForKey("https://m.example.com/list?x_key=1&key=2", "key", "3"));
        // "x_key" is not "key", so appendParameter adds "key=2" instead of treating the key as
        // present.
        assertEquals("https://m.example.com/list?x_key=1&key=2",
                AppUtil.appendParameter("https://m.example.com/list?x_key=1", "key", "2"));
    }

    /** A value holding a dollar sign is set as it is. */
    @Test
    public void aValueWithADollarSignIsSetAsItIs() {
        Map<String, String> params = new HashMap<>();
        // "a$1" is chosen because in Java regex replacement text "$1" names a group; each helper
        // must give the value back literally.
        params.put("key", "a$1");
        // An existing "key=2" has its value replaced rather than a second key being added.
        assertEquals("https://m.example.com/list?key=a$1",
                AppUtil.appendParams("https://m.example.com/list?key=2", params));
        assertEquals("https://m.example.com/list?key=a$1",
                AppUtil.changParamForKey("https://m.example.com/list?key=2", "key", "a$1"));
        // A key already present with an empty value gets the new value.
        assertEquals("https://m.example.com/list?key=a$1",
                AppUtil.appendParameter("https://m.example.com/list?key=", "key", "a$1"));
    }
}
