/*
 * Runs a PluginStrategy action against a WebView with a string of data: type 0 calls
 * runWithWebView and type 1 calls postWithWebView, the choice being fixed by which constructor
 * built the instance.
 */
package unnamed;

import android.webkit.WebView;

import com.hihonor.hm.h5.container.strategy.PluginStrategy;

public final class WebPluginRunnable implements Runnable {
    // Selects which handler is called.
    public final int type;
    public final PluginStrategy strategy;
    public final WebView webView;
    public final String data;

    /**
     * Putting data before the WebView selects type 1; overload resolution on String versus WebView
     * picks the constructor, so callers must mind the order.
     */
    public WebPluginRunnable(PluginStrategy strategy, String data, WebView webView) {
        this.type = 1;
        this.strategy = strategy;
        this.data = data;
        this.webView = webView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        PluginStrategy strategy = this.strategy;
        WebView webView = this.webView;
        String data = this.data;
        // Only the constructors set the type, to 0 or 1, so the default branch is reached only for
        // type 1.
        switch (type) {
            case 0:
                PluginStrategy.runWithWebView(strategy, webView, data);
                return;
            default:
                PluginStrategy.postWithWebView(strategy, webView, data);
                return;
        }
    }

    /**
     * This order, WebView before data, selects type 0.
     */
    public WebPluginRunnable(PluginStrategy strategy, WebView webView, String data) {
        this.type = 0;
        this.strategy = strategy;
        this.webView = webView;
        this.data = data;
    }
}
