/*
 * Provides WebView helpers: a depth-first search for a view tagged "fake webView", creation of a
 * full-size WebView, a one-time setup of the web cache, pool and cookie bridge, a check for http,
 * https or ftp URLs, and a user-agent suffix. createWebView builds nothing unless isWebViewEnable
 * reports the module usable. Two static flags hold state across calls: one remembers a positive
 * availability check, the other marks that the cache setup succeeded.
 */
package com.hihonor.membercard.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.membercard.McSingle;
import com.hihonor.mh.webview.WebViewPool;
import com.hihonor.mh.webview.cache.CookieInterceptor;
import com.hihonor.mh.webview.cache.WebViewCache;
import com.hihonor.mh.webview.cache.WebViewCacheInterceptor;
import com.hihonor.mh.webview.cache.config.CacheConfig;
import com.hihonor.mh.webview.cache.utils.SafeWebUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Tools for webView.
 *
 */
@SuppressLint("WebViewApiAvailability")
public class McWebUtils {
    /**
     * Remembers only a positive result: once availability is seen it stays true, while a false
     * result is checked again on every call.
     */
    private static boolean isWebViewEnable = false;
    /**
     * Set only after every setup step has run without an exception, so a failed attempt is retried
     * on the next call.
     */
    private static boolean hasInitedWebViewCache = false;

    /**
     * Determines whether the view or any of its descendants is tagged as a fake webView.
     */
    public static boolean isContainWebView(View view) {
        // The list serves as a found flag that the recursive overload can fill in; one entry means
        // a match.
        ArrayList<Integer> webViewList = new ArrayList<>();
        isContainWebView(view, webViewList);
        return !webViewList.isEmpty();
    }

    /**
     * Find a fake webView in the view hierarchy.
     *
     * @param view         View that may contain webView.
     * @param webViewCount Collects a marker once a webView is found.
     */
    private static void isContainWebView(View view, List<Integer> webViewCount) {
        // Once a match is recorded, every later call returns at once, so the rest of the tree is
        // not searched.
        if (!webViewCount.isEmpty()) {
            return;
        }
        // Calling equals on the literal makes a null tag simply not match.
        if ("fake webView".equals(view.getTag())) {
            // The webView is found.
            webViewCount.add(1);
        }

        // Recurses into each child, so tagged views at any depth are found.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                isContainWebView(((ViewGroup) view).getChildAt(i), webViewCount);
            }
        }
    }

    /**
     * Create webView.
     *
     * @param context Context.
     * @return Return webView.
     */
    @Nullable
    public static WebView createWebView(@NonNull Context context) {
        // Returns null when the module is unavailable or construction throws, so callers must
        // handle a null WebView.
        if (isWebViewEnable(context)) {
            try {
                // MutableContextWrapper lets the WebView's base context be replaced later through
                // setBaseContext.
                MutableContextWrapper contextWrapper = new MutableContextWrapper(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                WebView webView = new WebView(contextWrapper);
                webView.setLayoutParams(params);
                return webView;
            } catch (Exception e) {
                McLogUtils.e(e);
            }
        }

        return null;
    }

    /**
     * Sets up the shared web cache, WebView pool and cookie bridge once per process, using the
     * activity's Application as context; errors are logged and leave the flag unset.
     */
    public static void initWebViewCache(Activity activity) {
        try {
            if (hasInitedWebViewCache) {
                return;
            }
            CacheConfig cacheConfig = new CacheConfig();
            // The cache size is 100 × 1024 × 1024 = 104,857,600 bytes, and cache debugging follows
            // the SDK log switch.
            WebViewCacheInterceptor.Builder builder = new WebViewCacheInterceptor.Builder(
                    activity.getApplication())
                    .setCacheSize(100 * 1024 * 1024)
                    .setCacheConfig(cacheConfig)
                    .setDebug(McLogUtils.isEnableLog());

            WebViewCache.getInstance().init(builder);
            WebViewPool.getInstance().init(activity.getApplication());
            // Sends the cache layer's cookie reads and writes to the system CookieManager, so
            // cached requests and WebViews share one cookie store.
            WebViewCache.getInstance().setCookieInterceptor(new CookieInterceptor() {
                @Override
                public String getCookie(String url) {
                    return CookieManager.getInstance().getCookie(url);
                }

                @Override
                public void setCookie(String url, String cookie) {
                    CookieManager.getInstance().setCookie(url, cookie);
                }
            });
            // Remote WebView content debugging is turned on only while SDK logging is enabled.
            WebView.setWebContentsDebuggingEnabled(McLogUtils.isEnableLog());
            hasInitedWebViewCache = true;
        } catch (Exception e) {
            McLogUtils.e(e);
        }
    }

    /**
     * Check whether the string is URL.
     *
     * @param url Links to check.
     */
    public static boolean isUrl(String url) {
        // A null or empty string is not a URL.
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        // The scheme is compared without regard to case, so "HTTPS" matches; a string with no
        // scheme, such as a bare host name, gives a null scheme and returns false.
        String scheme = Uri.parse(url).getScheme();
        return "https".equalsIgnoreCase(scheme)
                || "http".equalsIgnoreCase(scheme)
                || "ftp".equalsIgnoreCase(scheme);
    }

    /**
     * Simple judgment of the module webview whether can use.
     */
    public static boolean isWebViewEnable(@NonNull Context context) {
        if (!isWebViewEnable) {
            isWebViewEnable = SafeWebUtil.isWebViewAvailable(context);
        }
        return isWebViewEnable;
    }

    /**
     * Set UserAgent in the WebView.
     *
     * @param webSettings WebSetting.
     */
    public static void setUserAgentString(@Nullable WebSettings webSettings) {
        // A null settings object is ignored.
        if (webSettings == null) {
            return;
        }
        try {
            // Builds the existing user agent followed by " appVersion/<app version>
            // sdkVersion/<sdk version> sdkVersionCode/<code> appId/<package name>".
            String mcLibraryUserAgent =
                    webSettings.getUserAgentString() + " appVersion/" + AppUtil
                            .getVersion(McSingle.getApplication()) + " " + "sdkVersion/"
                            + McSingle.getInstance().getSdkVersion() + " " + "sdkVersionCode/"
                            + McSingle.getInstance().getSdkVersionCode() + " " + "appId/"
                            + ToolsUtil.getPackageName(McSingle.getApplication());
            // Runs only after the whole string has been built, so an exception on any lookup
            // leaves the user agent as it was.
            webSettings.setUserAgentString(mcLibraryUserAgent);
        } catch (Exception e) {
            McLogUtils.e(e);
        }
    }
}
