/*
 * Prepares, hardens and tears down WebView instances. initWebView applies fixed security and cache
 * settings, removes built-in JavaScript bridges, then appends the app id, version and device model
 * to the user agent. destroyWebView detaches and resets a view. The other statics check for an
 * installed WebView provider, set a per-process data directory suffix and turn on content
 * debugging. Most calls catch and log exceptions rather than propagating them.
 */
package com.hihonor.mh.webview.cache.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.webkit.WebViewCompat;

import com.hihonor.mh.webview.cache.CacheLog;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;

@NBSInstrumented
public class SafeWebUtil {
    @Deprecated
    public static void initWebView(Application application, WebView webView) {
        // The Application argument is not used.
        initWebView(webView);
    }

    public static void initWebView(@Nullable WebView webView) {
        if (webView == null) {
            return;
        }
        // Settings come first; the user agent is then appended to whatever string the settings
        // hold.
        safeWebSettings(webView);
        setMyHonorUserAgent(webView.getContext(), webView.getSettings());
    }
    public static void destroyWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        try {
            // The view is detached from its parent before its state is reset.
            if (webView.getParent() instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) webView.getParent();
                viewGroup.removeView(webView);
            }
            // Scripts are disabled and a blank page loaded before the chrome and view clients are
            // dropped; the view client is cleared through the instrumentation helper.
            webView.getSettings().setJavaScriptEnabled(false);
            webView.loadUrl("about:blank");
            webView.setWebChromeClient(null);
            NBSWebLoadInstrument.setWebViewClient(webView, null);
            webView.removeAllViews();
            // Passing false clears only the in-memory cache; disk cache files are kept.
            webView.clearCache(false);
            webView.clearHistory();
        } catch (Exception e) {
            CacheLog.print(e);
        }
    }
    public static boolean isWebViewAvailable(@NonNull Context context) {
        boolean available = false;
        try {
            // Any Throwable from the lookup leaves the result false.
            PackageInfo packageInfo = WebViewCompat.getCurrentWebViewPackage(context);
            available = null != packageInfo;
        } catch (Throwable ignored) {
            CacheLog.print(ignored);
        }
        return available;
    }
    public static void removeWebViewJavascriptInterface(WebView webView) {
        // Removes three names that older platform versions registered as built-in JavaScript
        // interfaces.
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
    }
    @SuppressLint("SetJavaScriptEnabled")
    public static void safeWebSettings(@Nullable WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Security configuration related
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // After setting setAllowContentAccess to false, you cannot access the video linked by content in the webview.
        settings.setAllowContentAccess(false);
        settings.setSavePassword(false);

        // Cache configuration html5
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // LOAD_DEFAULT uses cached resources when their cache headers allow it and the network
        // otherwise.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Compatibility mode lets an HTTPS page load some insecure content.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Remove the built-in JavascriptInterface objects
        removeWebViewJavascriptInterface(webView);
    }

    /**
     * Set the suffix for the private data directory used by WebView.
     * When running in a secondary process (process name containing ':'),
     * the process name is used as the suffix.
     *
     * @param context Android context
     */
    public static void setDataDirectorySuffix(@NonNull Context context) {
        try {
            String processName = AppUtil.getProcessName(context, Process.myPid());
            if (!TextUtils.isEmpty(processName)) {
                // E.g. "app:web" yields "web", so the full name "app:web" becomes the suffix; the
                // main process "app" keeps the default directory.
                String[] split = processName.split("\\:");
                String unique = split.length > 1 ? split[1] : "";
                if (!TextUtils.isEmpty(unique)) {
                    // The platform accepts this only before any WebView is used in the process and
                    // throws otherwise; the catch below logs that.
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        } catch (Throwable throwable) {
            CacheLog.print(throwable);
        }
    }

    public static void setMyHonorUserAgent(Context context, WebSettings settings) {
        if (settings == null) {
            return;
        }
        try {
            // The version is empty without a context; calling this twice appends the suffix twice.
            settings.setUserAgentString(settings.getUserAgentString() + " appId/com.hihonor.phoneservice"
                    + " appVersion/" + (context != null ? AppUtil.getVersion(context) : "") +
                    " product/" + AppUtil.getModel());
        } catch (Exception e) {
            CacheLog.print(e);
        }
    }

    /**
     * @param enable true：Open debug mode
     */

    public static void setWebDebugEnable(boolean enable) {
        // false does nothing; this method never turns debugging back off.
        if (enable) {
            try {
                // WebView Debug
                WebView.setWebContentsDebuggingEnabled(true);
            } catch (Throwable throwable) {
                CacheLog.print(throwable);
            }
        }
    }
}
