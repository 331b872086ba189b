/*
 * Observer that feeds a web view fragment three kinds of updates: a Boolean white-list flag,
 * account login completion and account info changes. The handler is chosen by the mode fixed at
 * construction.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent;
import com.hihonor.gamecenter.boot.export.event.AccountInfoUpdateEvent;
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseWebViewFragment;

public final class WebViewEventObserver implements Observer {
    public final BaseWebViewFragment fragment;
    public final int mode;

    public WebViewEventObserver(BaseWebViewFragment baseWebViewFragment, int mode) {
        this.mode = mode;
        this.fragment = baseWebViewFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int mode = this.mode;
        BaseWebViewFragment baseWebViewFragment = this.fragment;
        // Mode 0 casts the value to Boolean, mode 1 to AccountInfoFinishEvent and every other
        // value to AccountInfoUpdateEvent. Each instance must therefore observe a source that
        // emits its own type.
        switch (mode) {
            case 0:
                BaseWebViewFragment.onWhiteListUpdated(baseWebViewFragment, (Boolean) value);
                return;
            case 1:
                BaseWebViewFragment.onAccountLoginFinished(baseWebViewFragment, (AccountInfoFinishEvent) value);
                return;
            default:
                BaseWebViewFragment.onAccountInfoUpdated(baseWebViewFragment, (AccountInfoUpdateEvent) value);
                return;
        }
    }
}
