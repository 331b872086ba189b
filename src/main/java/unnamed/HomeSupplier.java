/*
 * Function0 with no captured state that returns the result of one of three static home-page calls,
 * chosen by kind.
 */
package unnamed;

import com.hihonor.gamecenter.module.newmain.HomePageComSubBaseFragment;
import com.hihonor.gamecenter.module.newmain.MainNavFragment;
import com.hihonor.gamecenter.module.newmain.XMainViewModel;

import kotlin.jvm.functions.Function0;

public final class HomeSupplier implements Function0 {
    public final int kind;

    public HomeSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 yields the grid decoration and 1 the nav tab helper. Every other value yields the
        // top nav bean.
        switch (kind) {
            case 0:
                return HomePageComSubBaseFragment.createGridDecoration();
            case 1:
                return MainNavFragment.getMainNavTabHelper();
            default:
                return XMainViewModel.createTopNavBean();
        }
    }
}
