package com.hihonor.gamecenter.base_h5.jsbridge;

import android.webkit.WebViewClient;

/**
 * The web view client of a {@link BridgeWebView}; the bridge itself needs no page hooks, so the
 * owner overrides the loading callbacks it needs.
 */
public class BridgeWebViewClient extends WebViewClient {
    protected final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }
}
