/*
 * Runs one of four layout or dialog helpers when posted, chosen by the action code given at
 * construction. The target is stored as a KeyEvent.Callback, a type that both activities and views
 * implement, so one field can hold either kind.
 */
package com.hihonor.gamecenter.module.newmain;

import android.view.KeyEvent;

import com.hihonor.gamecenter.bu_base.widget.FixedDistanceSwipeRefreshLayout;

public final class MainViewDispatchRunnable implements Runnable {
    public final int action;
    public final KeyEvent.Callback callback;

    public MainViewDispatchRunnable(KeyEvent.Callback callback, int action) {
        this.action = action;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case casts the callback to the type its helper needs, so the code and the object
        // must match or run throws ClassCastException. Codes other than 0 to 2 take the default.
        switch (this.action) {
            case 0:
                XMainPopWindowProxyAbstractActivity$initEventBus$2$1.checkBootAndShowRetry((XMainPopWindowProxyAbstractActivity) this.callback);
                return;
            case 1:
                HomePageComSubBaseFragment.clearSwipeRefreshPadding((FixedDistanceSwipeRefreshLayout) this.callback);
                return;
            case 2:
                XMainActivity.refreshMainNavBlurHeight((XMainActivity) this.callback);
                return;
            default:
                XMainBaseAbstractActivity.postBottomViewPadding((XMainBaseAbstractActivity) this.callback);
                return;
        }
    }
}
