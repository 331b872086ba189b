/*
 * Lifecycle Observer bound to one HomePageComSubFragment that forwards each emitted value to the
 * fragment handler picked by kind. Kinds 0 to 4 cover gesture, page index, scroll position, boot
 * startup and account info events. Any other value is treated as an account change. The emitted
 * value is cast to the handler's type, so each instance must observe a source that emits that
 * type.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.gamecenter.boot.export.event.AccountChangeEvent;
import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent;
import com.hihonor.gamecenter.boot.export.event.BootStartupResultEvent;
import com.hihonor.gamecenter.bu_base.bean.GestureBean;
import com.hihonor.gamecenter.module.newmain.HomePageComSubFragment;

public final class HomePageObserver implements Observer {
    public final int kind;
    public final HomePageComSubFragment fragment;

    public HomePageObserver(HomePageComSubFragment homePageComSubFragment, int kind) {
        this.kind = kind;
        this.fragment = homePageComSubFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        HomePageComSubFragment homePageComSubFragment = this.fragment;
        switch (i) {
            case 0:
                HomePageComSubFragment.onGestureChanged(homePageComSubFragment, (GestureBean) obj);
                return;
            case 1:
                // Kinds 1 and 2 both take an Integer, so an Integer sent to the wrong instance
                // would reach the other handler without any cast failure.
                HomePageComSubFragment.onPageIndexChanged(homePageComSubFragment, (Integer) obj);
                return;
            case 2:
                HomePageComSubFragment.onScrollPositionChanged(homePageComSubFragment, (Integer) obj);
                return;
            case 3:
                HomePageComSubFragment.onBootStartupResult(homePageComSubFragment, (BootStartupResultEvent) obj);
                return;
            case 4:
                HomePageComSubFragment.onAccountInfoFinish(homePageComSubFragment, (AccountInfoFinishEvent) obj);
                return;
            default:
                HomePageComSubFragment.onAccountChanged(homePageComSubFragment, (AccountChangeEvent) obj);
                return;
        }
    }
}
