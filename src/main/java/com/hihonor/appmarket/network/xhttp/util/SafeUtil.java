/*
 * Holds process-wide state for the network layer and masks server domains before they are logged.
 * init stores the application context and a CacheUtil on its first call and ignores later calls,
 * so getCache returns null until init has run. maskDomain rewrites matching host names using the
 * two groups captured from them.
 */
package com.hihonor.appmarket.network.xhttp.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.regex.Pattern;

public class SafeUtil {
    private static volatile boolean hasInit = false;

    private static Context sGlobContext;

    private static CacheUtil sCacheUtil;

    public static CacheUtil getCache() {
        return sCacheUtil;
    }

    public static void init(Context context) {
        // Only the first call takes effect; it keeps the application context rather than the one
        // passed in.
        if (!hasInit) {
            sGlobContext = context.getApplicationContext();
            sCacheUtil = new CacheUtil(sGlobContext);
            hasInit = true;
        }
    }

    private static final String REGEX_GRS_ROOT = "appmarket-([a-z]{3,4})-([a-z]{3,4})\\.market\\.samplecloud\\.example";

    private static final String MASK_GRS_ROOT = "*$1-$2*.*cloud.com";

    public static String maskDomain(String domain) {
        if (TextUtils.isEmpty(domain)) {
            return domain;
        }

        // Each match is replaced using its two three- or four-letter groups, so
        // "appmarket-abc-defg.market.samplecloud.example" becomes "*abc-defg*.*cloud.com". Null or
        // empty input is returned unchanged.
        return Pattern.compile(REGEX_GRS_ROOT).matcher(domain).replaceAll(MASK_GRS_ROOT);
    }
}
