/*
 * Observer that forwards account events to a game detail fragment, using the mode fixed at
 * construction to choose between the login-finished handler and the logout handler.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent;
import com.hihonor.gamecenter.boot.export.event.AccountLogoutEvent;
import com.hihonor.gamecenter.bu_gamedetailpage.AppDetailPageFragment;

public final class AppDetailEventObserver implements Observer {
    public final AppDetailPageFragment fragment;
    public final int mode;

    public AppDetailEventObserver(AppDetailPageFragment appDetailPageFragment, int mode) {
        this.mode = mode;
        this.fragment = appDetailPageFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int mode = this.mode;
        AppDetailPageFragment appDetailPageFragment = this.fragment;
        // Mode 0 treats the value as an AccountInfoFinishEvent and every other mode treats it as
        // an AccountLogoutEvent. Each instance must therefore observe a source that emits the
        // matching type, or the cast fails.
        switch (mode) {
            case 0:
                AppDetailPageFragment.onAccountInfoFinish(appDetailPageFragment, (AccountInfoFinishEvent) value);
                return;
            default:
                AppDetailPageFragment.onAccountLogout(appDetailPageFragment, (AccountLogoutEvent) value);
                return;
        }
    }
}
