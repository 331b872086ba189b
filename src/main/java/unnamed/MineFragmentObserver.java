/*
 * Observes LiveData for a MineFragment and forwards each value to one of five static handlers on
 * that fragment. The selector, fixed at construction, decides the handler and the type the value
 * is cast to.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent;
import com.hihonor.gamecenter.boot.export.event.AccountInfoUpdateEvent;
import com.hihonor.gamecenter.boot.export.event.BootStartupResultEvent;
import com.hihonor.gamecenter.module.mine.MineFragment;

import java.util.List;

public final class MineFragmentObserver implements Observer {
    /**
     * 0 to 3 are matched explicitly. Value 4 and any other int go to the region-init handler,
     * which expects a String.
     */
    public final int selector;
    public final MineFragment fragment;

    public MineFragmentObserver(MineFragment mineFragment, int selector) {
        this.selector = selector;
        this.fragment = mineFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int selector = this.selector;
        MineFragment mineFragment = this.fragment;
        switch (selector) {
            case 0:
                // Case 0 takes a raw List. Its element type is not checked here.
                MineFragment.onMemberClick(mineFragment, (List) value);
                return;
            case 1:
                MineFragment.onAccountInfoFinished(mineFragment, (AccountInfoFinishEvent) value);
                return;
            case 2:
                MineFragment.onAccountInfoUpdated(mineFragment, (AccountInfoUpdateEvent) value);
                return;
            case 3:
                MineFragment.onBootStartup(mineFragment, (BootStartupResultEvent) value);
                return;
            default:
                // A value of any type other than String throws ClassCastException at this cast.
                MineFragment.onRegionInitSuccess(mineFragment, (String) value);
                return;
        }
    }
}
