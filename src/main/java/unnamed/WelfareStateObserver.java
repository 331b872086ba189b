/*
 * A LiveData Observer for the welfare center screen: onChanged casts each emitted value to the
 * class the type expects and passes it with the fragment to the matching WelfareCenterFragment
 * handler. Three types carry events about account info or the country code, and one carries a
 * plain Integer.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent;
import com.hihonor.gamecenter.boot.export.event.AccountInfoUpdateEvent;
import com.hihonor.gamecenter.boot.export.event.UniteCountryCodeFinishEvent;
import com.hihonor.gamecenter.bu_welfare.center.WelfareCenterFragment;

public final class WelfareStateObserver implements Observer {
    // Selects which handler is called.
    public final int type;
    public final WelfareCenterFragment fragment;

    public WelfareStateObserver(WelfareCenterFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int type = this.type;
        WelfareCenterFragment fragment = this.fragment;
        // An observer built for one event class must not observe a stream of another, since the
        // cast throws ClassCastException; type 3 and any unlisted value take the country-code
        // branch.
        switch (type) {
            case 0:
                WelfareCenterFragment.onAccountInfoFinish(fragment, (AccountInfoFinishEvent) value);
                return;
            case 1:
                WelfareCenterFragment.onAccountInfoUpdate(fragment, (AccountInfoUpdateEvent) value);
                return;
            case 2:
                WelfareCenterFragment.onIntegerEvent(fragment, (Integer) value);
                return;
            default:
                WelfareCenterFragment.onCountryCodeFinish(fragment, (UniteCountryCodeFinishEvent) value);
                return;
        }
    }
}
