package com.hihonor.mh.webview.cache.config;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CacheConfigTest {
    @Test
    public void filterFileTypeAllAfterSpaceDisablesCache() {
        CacheConfig config = new CacheConfig().filterFileType("css, all");
        assertFalse(config.canCacheFileType("js"));
    }
}
