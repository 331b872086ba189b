/*
 * Checks that DlInstUtil ignores a URL's query string when reading the suffix and the file name
 * from its path.
 */
package com.hihonor.marketcore.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** File names taken from download URLs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DlInstUtilTest {

    @Test
    public void suffixOfUrlWithQueryIsTheFileSuffix() {
        // The query "?t=1" is dropped, so the suffix comes from "game.apk", dot included.
        assertEquals(".apk", DlInstUtil.INSTANCE.suffixUrl("https://cdn.example.com/app/game.apk?t=1"));
    }

    @Test
    public void fileNameOfUrlWithQueryIsTheLastPathSegment() {
        // The whole last path segment is kept with every inner dot, not cut at the first one.
        assertEquals("main.3.com.game.obb",
                DlInstUtil.INSTANCE.filenameUrl("https://cdn.example.com/obb/main.3.com.game.obb?t=1"));
    }
}
