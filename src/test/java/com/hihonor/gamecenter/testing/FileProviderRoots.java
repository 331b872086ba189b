package com.hihonor.gamecenter.testing;

import androidx.core.content.FileProvider;

import java.util.HashMap;
import java.util.Map;

import org.junit.rules.ExternalResource;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test helper: FileProvider keeps each authority's folders for the whole JVM. A test whose content links
 * point into its own new data folders has them read afresh, and gives the other tests theirs back afterwards
 * (download paths cached by an earlier test still need that test's folders).
 */
public class FileProviderRoots extends ExternalResource {

    private final Map<Object, Object> cachedRoots = new HashMap<>();

    @Override
    protected void before() {
        cachedRoots.putAll(roots());
        roots().clear();
    }

    @Override
    protected void after() {
        roots().clear();
        roots().putAll(cachedRoots);
    }

    private static Map<Object, Object> roots() {
        return ReflectionHelpers.getStaticField(FileProvider.class, "sCache");
    }
}
