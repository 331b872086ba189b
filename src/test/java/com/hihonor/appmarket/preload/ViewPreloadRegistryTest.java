package com.hihonor.appmarket.preload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;

import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The pages' preload table: a page type never added, or cleared, has no views to preload. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class ViewPreloadRegistryTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin(); // the application starts Koin for each test; its context is global
    }

    @Test
    public void anUnknownOrClearedPageTypeGivesNoViews() {
        ViewPreloadRegistry registry = ViewPreloadRegistry.INSTANCE;
        assertNull(registry.getPageViewInfo(41));
        registry.addPageNeedViewInfo(42, "item", 2);
        assertEquals(Collections.singletonMap("item", 2), registry.getPageViewInfo(42));
        registry.clearPageViewInfo(42);
        assertNull(registry.getPageViewInfo(42));
    }
}
