/*
 * Holds the per-instance rules that decide whether a resource is cached, skipped or forced to the
 * network. Extensions, file names and domains are kept lower-cased and trimmed in copy-on-write
 * lists, so readers never see a list mid-update. The builder-style setters pass comma-separated
 * input through addItem. The queries normalize their argument the same way and then look for an
 * exact match in containItem. A disable flag, set by enableAllCache or by "all" in filterFileType,
 * overrides the file-type check, and the cache age is only stored here for callers to read.
 */
package com.hihonor.mh.webview.cache.config;

import android.text.TextUtils;
import android.util.ArrayMap;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class CacheConfig {
    public static final int DEFAULT_AGE = 1800;

    /**
     * Directive templates for String.format, e.g. String.format(MAX_AGE, 1800) gives
     * "max-age=1800".
     */
    public static final String MAX_AGE = "max-age=%s";

    public static final String MAX_STALE = "max-stale=%s";

    /**
     * Default whitelist; each instance copies it into cacheFileType, so filterFileType removals
     * never change this shared list.
     */
    private static final List<String> CACHE_TYPE = Arrays.asList(
            "js", "css", "xml", "swf", "txt", "text", "conf"
    );

    /**
     * Media extensions that isMedia matches against, copied per instance into noCacheFileType.
     */
    private static final List<String> NO_CACHE_TYPE = Arrays.asList(
            "mp4", "mp3", "ogg", "avi",  "flv", "rmvb", "3gp"
    );

    private final List<String> cacheFileType = new CopyOnWriteArrayList<>(CACHE_TYPE);

    private final List<String> forceNetworkFileType = new CopyOnWriteArrayList<>();

    private final List<String> forceNetworkFileName = new CopyOnWriteArrayList<>();

    /**
     * Keys are stored lower-cased, so getForceNetworkParam lookups ignore key case.
     */
    private final ArrayMap<String, String> forceNetworkParams = new ArrayMap<>();

    private final List<String> noCacheFileType = new CopyOnWriteArrayList<>(NO_CACHE_TYPE);

    private final List<String> noCacheFileName = new CopyOnWriteArrayList<>();

    private final List<String> noCacheDomain = new CopyOnWriteArrayList<>();

    private int cacheAge = DEFAULT_AGE;

    /**
     * When true, canCacheFileType returns false whatever the whitelist holds.
     */
    private boolean disableCache = false;

    /**
     * Accepts a comma-separated list, e.g. "png, JPG" adds "png" and "jpg".
     */
    public CacheConfig addCacheFileType(String cacheFileType) {
        addItem(cacheFileType, this.cacheFileType);
        return this;
    }

    /**
     * The match is on the whole string, so " A.com" matches a filtered "a.com" but "a.com/x" does
     * not; empty input is never filtered.
     */
    public boolean canCacheDomain(String url) {
        return !containItem(url, noCacheDomain);
    }

    public boolean canCacheFileName(String url) {
        return !containItem(url, noCacheFileName);
    }

    /**
     * The disable flag wins; otherwise the argument must exactly equal a whitelisted extension, so
     * a full URL or an empty string returns false.
     */
    public boolean canCacheFileType(String url) {
        if (disableCache) {
            return false;
        }
        return containItem(url, cacheFileType);
    }

    public CacheConfig enableAllCache(boolean enable) {
        disableCache = !enable;
        return this;
    }

    public CacheConfig filterDomain(String... domainList) {
        for (String fileName : domainList) {
            addItem(fileName, noCacheDomain);
        }
        return this;
    }

    public CacheConfig filterFileName(String... text) {
        for (String fileName : text) {
            addItem(fileName, noCacheFileName);
        }
        return this;
    }

    /**
     * Each argument may be comma-separated and its entries are removed from the whitelist. "all"
     * in any case sets the disable flag and skips the rest of that argument only: "css,all,js"
     * removes css, disables caching and leaves js listed.
     */
    public CacheConfig filterFileType(String... text) {
        for (String type : text) {
            if (TextUtils.isEmpty(type)) {
                continue;
            }
            String[] typeList = type.split(",");
            for (String typeItem : typeList) {
                if ("all".equalsIgnoreCase(typeItem.trim())) {
                    disableCache = true;
                    break;
                } else {
                    cacheFileType.remove(typeItem.toLowerCase().trim());
                }
            }
        }
        return this;
    }
    /**
     * Unlike addItem, entries are neither split on commas nor trimmed, and duplicates are kept.
     */
    public CacheConfig forceNetworkFileName(String... text) {
        for (String fileName : text) {
            forceNetworkFileName.add(fileName.toLowerCase(Locale.US));
        }
        return this;
    }
    public CacheConfig forceNetworkFileType(String... text) {
        for (String type : text) {
            forceNetworkFileType.add(type.toLowerCase(Locale.US));
        }
        return this;
    }
    /**
     * Pairs with an empty key or value are ignored; a repeated key replaces its earlier value.
     */
    public CacheConfig forceNetworkParam(String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            forceNetworkParams.put(key.toLowerCase(),value);
        }
        return this;
    }
    public int getCacheAge() {
        return cacheAge;
    }

    /**
     * Returns "" for an empty key but null for a key that was never set.
     */
    public String getForceNetworkParam(String key) {
        if (!TextUtils.isEmpty(key)) {
            return forceNetworkParams.get(key.toLowerCase());
        }
        return "";
    }

    public boolean isDisableCache() {
        return disableCache;
    }

    public boolean isForceNetworkFileName(String text) {
        if (!TextUtils.isEmpty(text)) {
            return forceNetworkFileName.contains(text.toLowerCase(Locale.US));
        }
        return false;
    }
    public boolean isForceNetworkFileType(String text) {
        if (!TextUtils.isEmpty(text)) {
            return forceNetworkFileType.contains(text.toLowerCase(Locale.US));
        }
        return false;
    }

    /**
     * 是html
     */
    public boolean isHtml(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // A substring test anywhere in the URL, so a path or query containing "htm" also counts.
        String content = url.toLowerCase();
        return content.contains("html") || content.contains("htm");
    }
    public boolean isMedia(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Needs an exact match after trimming, so " MP4 " matches but "a.mp4" does not.
        return !TextUtils.isEmpty(url) && noCacheFileType.contains(url.toLowerCase().trim());
    }
    public CacheConfig setCacheAge(int cacheAge) {
        this.cacheAge = cacheAge;
        return this;
    }
    /**
     * Empty input is ignored. Every comma-separated piece is lower-cased and trimmed, and an empty
     * piece, as in "a,,b", is added as "".
     */
    private void addItem(String url, List<String> config) {
        if (TextUtils.isEmpty(url) || config == null) {
            return;
        }
        String[] urlArray = url.split(",");
        for (String value : urlArray) {
            config.add(value.toLowerCase().trim());
        }
    }

    private boolean containItem(String url, List<String> config) {
        // Empty input or an empty list gives false, which the inverted callers canCacheDomain and
        // canCacheFileName turn into true.
        if (TextUtils.isEmpty(url) || config == null || config.isEmpty()) {
            return false;
        }
        return config.contains(url.toLowerCase().trim());
    }
}
