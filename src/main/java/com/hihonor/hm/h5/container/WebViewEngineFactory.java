/*
 * Builds and initializes a web engine for a numeric engine code, so callers receive an engine
 * whose view already exists. ENGINE_HONOR selects HonorWebViewEngine; ENGINE_WEBKIT and every
 * unknown code fall back to the platform WebView engine.
 */
package com.hihonor.hm.h5.container;

import android.content.Context;

public class WebViewEngineFactory {

    public static final int ENGINE_WEBKIT = 0;

    public static final int ENGINE_HONOR = 1;

    private static IWebViewEngine createHonorWebViewEngine(Context context) {
        HonorWebViewEngine core = new HonorWebViewEngine();
        core.init(context);
        return core;
    }

    private static IWebViewEngine createWebKitWebViewEngine(Context context) {
        WebKitWebViewEngine core = new WebKitWebViewEngine();
        core.init(context);
        return core;
    }

    public static IWebViewEngine createWebViewEngine(Context context, int value) {
        switch (value) {
            case ENGINE_HONOR:
                return createHonorWebViewEngine(context);
            default:
                return createWebKitWebViewEngine(context);
        }
    }
}
