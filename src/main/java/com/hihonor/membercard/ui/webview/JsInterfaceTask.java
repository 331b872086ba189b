/*
 * Defers one of two static JSInterface coupon navigation calls until run() is called: the
 * constructor captures the web call, activity, URL and parameters, and run() picks the target page
 * by mode.
 */
package com.hihonor.membercard.ui.webview;

import com.hihonor.membercard.callback.McWebCall;
import com.hihonor.membercard.internal.McWebParamImpl;

public final class JsInterfaceTask implements Runnable {
    public final int mode;

    public final String url;

    public final McWebParamImpl param;

    public final McWebCall webCall;

    public final McCommonWebActivity activity;

    public JsInterfaceTask(McWebCall webCall, McCommonWebActivity activity, String url, McWebParamImpl param, int mode) {
        this.mode = mode;
        this.webCall = webCall;
        this.activity = activity;
        this.url = url;
        this.param = param;
    }

    @Override
    public final void run() {
        // Mode 0 opens the coupon product detail page; every other value, including negatives,
        // falls through to the coupon products list page.
        switch (mode) {
            case 0:
                McCommonWebActivity.JSInterface.openCouponProductsDetailPage(webCall, activity, url, param);
                return;
            default:
                McCommonWebActivity.JSInterface.openCouponProductsPage(webCall, activity, url, param);
                return;
        }
    }
}
