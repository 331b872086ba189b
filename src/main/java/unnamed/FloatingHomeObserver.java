/*
 * Lets a floating home page observe LiveData account events. Each onChanged delivery is cast and
 * forwarded to the page's account-info-finished handler or its logout handler, as kind selects.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent;
import com.hihonor.gamecenter.boot.export.event.AccountLogoutEvent;
import com.hihonor.gamecenter.bu_floatinglayer.page.FloatingHomePage;

public final class FloatingHomeObserver implements Observer {
    /**
     * Zero handles AccountInfoFinishEvent and any other value handles AccountLogoutEvent. Each
     * instance must therefore observe data of the matching type, or the cast throws
     * ClassCastException.
     */
    public final int kind;
    public final FloatingHomePage homePage;

    public FloatingHomeObserver(FloatingHomePage floatingHomePage, int kind) {
        this.kind = kind;
        this.homePage = floatingHomePage;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        FloatingHomePage floatingHomePage = this.homePage;
        switch (i) {
            case 0:
                FloatingHomePage.onAccountInfoFinish(floatingHomePage, (AccountInfoFinishEvent) obj);
                return;
            default:
                FloatingHomePage.onAccountLogout(floatingHomePage, (AccountLogoutEvent) obj);
                return;
        }
    }
}
