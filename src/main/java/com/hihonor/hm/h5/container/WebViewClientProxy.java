/*
 * Sits between the WebView and an optional business WebViewClient. Each resource request is
 * checked by isInvalid first; requests that pass, and every other callback, go to the delegate
 * when one is set and to BaseWebViewClient otherwise. The lists and delegate are plain references
 * swapped by setters, so a change applies from the next callback on. Navigation through
 * shouldOverrideUrlLoading is only forwarded, never filtered.
 */
package com.hihonor.hm.h5.container;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.ByteArrayInputStream;
import java.util.List;

/**
 * WebViewClient代理，主要作用：
 * 1、通过设置白名单和黑名单来屏蔽部分链接，被屏蔽的请求返回空内容。
 * 2、将其余回调转发给业务设置的WebViewClient，未设置时使用默认实现。
 */
class WebViewClientProxy extends BaseWebViewClient {
    private static final String TAG = "WebViewClientProxy";

    /**
     * Null means every callback falls through to BaseWebViewClient.
     */
    @Nullable
    private WebViewClient mDelegate;
    /**
     * Entries are url prefixes or origin fragments; a non-empty list blocks each url that matches
     * none of them.
     */
    private List<String> mWhiteList;
    /**
     * Entries are matched as plain substrings anywhere in the url.
     */
    private List<String> mBlackList;

    public WebViewClientProxy() {
    }

    public WebViewClientProxy(@Nullable WebViewClient delegate) {
        this.mDelegate = delegate;
    }

    public void setBlackList(List<String> blackList) {
        mBlackList = blackList;
    }

    public void setDelegate(WebViewClient delegate) {
        mDelegate = delegate;
    }

    public void setWhiteList(List<String> whiteList) {
        mWhiteList = whiteList;
    }

    @Override
    @RequiresApi(23)
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        if (mDelegate != null) {
            mDelegate.onReceivedError(webView, request, error);
        } else {
            super.onReceivedError(webView, request, error);
        }
    }

    @Override
    @Deprecated
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        if (mDelegate != null) {
            mDelegate.onReceivedError(webView, errorCode, description, failingUrl);
        } else {
            super.onReceivedError(webView, errorCode, description, failingUrl);
        }
    }

    @Override
    @RequiresApi(23)
    public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
        if (mDelegate != null) {
            mDelegate.onReceivedHttpError(webView, request, errorResponse);
        } else {
            super.onReceivedHttpError(webView, request, errorResponse);
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        if (mDelegate != null) {
            mDelegate.onPageFinished(webView, url);
        } else {
            super.onPageFinished(webView, url);
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        if (mDelegate != null) {
            mDelegate.onPageStarted(webView, url, favicon);
        } else {
            super.onPageStarted(webView, url, favicon);
        }
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (isInvalid(url)) {
            // An empty utf-8 text/html body lets the WebView treat the resource as loaded with no
            // content instead of fetching it.
            return new WebResourceResponse("text/html", "utf-8",
                    new ByteArrayInputStream(new byte[0]));
        }
        if (mDelegate != null) {
            return mDelegate.shouldInterceptRequest(webView, request);
        }
        return super.shouldInterceptRequest(webView, request);
    }

    @Deprecated
    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        if (isInvalid(url)) {
            return new WebResourceResponse("text/html", "utf-8",
                    new ByteArrayInputStream(new byte[0]));
        }
        if (mDelegate != null) {
            return mDelegate.shouldInterceptRequest(webView, url);
        }
        return super.shouldInterceptRequest(webView, url);
    }

    @Override
    @RequiresApi(24)
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        if (mDelegate != null) {
            return mDelegate.shouldOverrideUrlLoading(webView, request);
        }
        return super.shouldOverrideUrlLoading(webView, request);
    }

    @Deprecated
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (mDelegate != null) {
            return mDelegate.shouldOverrideUrlLoading(webView, url);
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }

    /**
     * Returns true when the url must be blocked. The black list wins: a substring hit blocks even
     * a url the white list would allow. A null or empty white list lets through everything the
     * black list did not catch. For example, with black list [ads] and white list [shop], a url on
     * host shop whose path contains ads is blocked, one on host shop without ads passes, and one
     * whose origin lacks shop is blocked.
     */
    private boolean isInvalid(String url) {
        if (mWhiteList == null && mBlackList == null) {
            return false;
        }

        // Match black list first
        if (mBlackList != null && !mBlackList.isEmpty()) {
            for (String item : mBlackList) {
                if (url.contains(item)) {
                    H5Logger.d(TAG, "isInvalid: The url=" + url + " is in black list.");
                    return true;
                }
            }
        }

        // Then match white list
        if (mWhiteList != null && !mWhiteList.isEmpty()) {
            for (String item : mWhiteList) {
                if (matchesWhiteItem(url, item)) {
                    H5Logger.d(TAG, "isInvalid: The url=" + url + " is in white list.");
                    return false;
                }
            }
            // The white list is active and nothing matched, so the url is blocked.
            return true;
        }

        return false;
    }

    /**
     * A white item matches when it is a prefix of the whole url or a substring of its origin,
     * which is scheme, host and, only when the url names one, the port. A url with no host can
     * match only by prefix. For an https url on host shop with port 8443, the items shop or 8443
     * match, while a word found only in the path does not.
     */
    private static boolean matchesWhiteItem(String url, String item) {
        if (url.startsWith(item)) {
            return true;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        String origin = uri.getScheme() + "://" + host + (uri.getPort() != -1 ? ":" + uri.getPort() : "");
        return origin.contains(item);
    }
}
