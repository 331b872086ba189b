package com.hihonor.uikit.hnblurbasepattern.widget;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * 网页滚动监听: the page's script reports its scrolling through this interface, and the blur
 * pattern updates its dividers from the web view's scroll state.
 */
public class HnWebViewScrollListener {
    private final Activity activity;
    private final HnBlurBasePattern pattern;
    private final WebView webView;

    public HnWebViewScrollListener(Activity activity, HnBlurBasePattern pattern, WebView webView) {
        this.activity = activity;
        this.pattern = pattern;
        this.webView = webView;
    }

    @JavascriptInterface
    public void onScroll(int scrollY) {
        activity.runOnUiThread(() -> {
            HnBlurController controller = pattern.getBlurController();
            if (controller != null) {
                controller.onContentScrolled(webView);
            }
        });
    }
}
