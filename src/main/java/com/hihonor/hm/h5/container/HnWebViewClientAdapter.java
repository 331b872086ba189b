/*
 * Adapts a system WebViewClient for the Hn WebView. It converts between the two libraries'
 * request, response and error types, and unwraps each IHnWebView via getView() into an
 * android.webkit.WebView. Page lifecycle and resource callbacks are forwarded one to one.
 * shouldInterceptRequest converts the Hn request to a system one, asks the system client, and
 * converts any response back. A null wrapped client makes each callback do nothing and return null
 * or false.
 */
package com.hihonor.hm.h5.container;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorbebex.explore.webview.WebResourceError;
import com.dorbebex.explore.webview.WebResourceResponse;
import com.dorbebex.explore.webview.internal.HnWebViewClient;
import com.dorbebex.explore.webview.internal.IHnWebView;

import java.util.Map;

public class HnWebViewClientAdapter extends HnWebViewClient {

    private final WebViewClient mSystemClient;

    public HnWebViewClientAdapter(WebViewClient systemClient) {
        this.mSystemClient = systemClient;
    }

    /**
     * Only the URL and the main-frame flag come from the Hn request, read afresh on each call.
     * Redirect and gesture are always false, the method is always GET and the headers are null. A
     * system client that reads headers therefore gets null.
     */
    private WebResourceRequest convertToSystemWebResourceRequest(com.dorbebex.explore.webview.WebResourceRequest requestHn) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return requestHn.getUrl();
            }

            @Override
            public boolean isForMainFrame() {
                return requestHn.isForMainFrame();
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return null;
            }
        };
    }

    /**
     * Copies the MIME type, encoding and body stream. The status code, reason phrase and response
     * headers are not carried over. A null system response stays null, so no replacement response
     * is supplied.
     */
    private WebResourceResponse convertToHnWebResourceResponse(android.webkit.WebResourceResponse systemResponse) {
        if (systemResponse == null) {
            return null;
        }
        return new WebResourceResponse(systemResponse.getMimeType(), systemResponse.getEncoding(), systemResponse.getData());
    }

    @Override
    public void onLoadResource(IHnWebView hnWebView, String url) {
        if (mSystemClient != null) {
            mSystemClient.onLoadResource((WebView)hnWebView.getView(), url);
        }
    }

    @Override
    public void onPageCommitVisible(IHnWebView view, String url) {
        if (mSystemClient != null) {
            mSystemClient.onPageCommitVisible((WebView)view.getView(), url);
        }
    }

    @Override
    public void onPageFinished(IHnWebView hnWebView, String url) {
        if (mSystemClient != null) {
            mSystemClient.onPageFinished((WebView)hnWebView.getView(), url);
        }
    }

    @Override
    public void onPageStarted(IHnWebView hnWebView, String url, Bitmap favicon) {
        if (mSystemClient != null) {
            mSystemClient.onPageStarted((WebView)hnWebView.getView(), url, favicon);
        }
    }

    @Override
    public void onReceivedError(IHnWebView view, com.dorbebex.explore.webview.WebResourceRequest hnRequest, WebResourceError hnError) {
        if (mSystemClient != null) {
            // Uses the request-based form; the system client's default passes main-frame errors on
            // to the four-argument form.
            mSystemClient.onReceivedError((WebView)view.getView(), convertToSystemWebResourceRequest(hnRequest), new android.webkit.WebResourceError() {
                // The code and description are read from the Hn error each time they are asked
                // for, not copied up front.
                @Override
                public int getErrorCode() {
                    return hnError.getErrorCode();
                }

                @Override
                public CharSequence getDescription() {
                    return hnError.getDescription();
                }
            });
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(IHnWebView view, com.dorbebex.explore.webview.WebResourceRequest hnRequest) {
        if (mSystemClient == null) {
            return null;
        }
        android.webkit.WebResourceResponse result = mSystemClient.shouldInterceptRequest((WebView) view.getView(), convertToSystemWebResourceRequest(hnRequest));
        return convertToHnWebResourceResponse(result);
    }

    @Override
    public boolean shouldOverrideUrlLoading(IHnWebView hnWebView, String url) {
        if (mSystemClient != null) {
            // Only the string-URL form is bridged, so the system client is called through this
            // overload and never through its request-based one.
            return mSystemClient.shouldOverrideUrlLoading((WebView)hnWebView.getView(), url);
        }
        return false;
    }

}
