/*
 * Observes value changes for a MainNavFragment and forwards each new value to one of four fragment
 * handlers selected by kind. One Observer class therefore covers the search-bar config, two
 * Boolean flags and gesture data.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.gamecenter.base_net.response.GameConfigFrameResp;
import com.hihonor.gamecenter.bu_base.bean.GestureBean;
import com.hihonor.gamecenter.module.newmain.MainNavFragment;

public final class MainNavObserver implements Observer {

    // selects which MainNavFragment handler receives the change
    public final int kind;
    public final MainNavFragment fragment;

    public MainNavObserver(MainNavFragment mainNavFragment, int kind) {
        this.kind = kind;
        this.fragment = mainNavFragment;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        MainNavFragment mainNavFragment = this.fragment;
        // Kinds 1 and 2 both receive a Boolean but go to different handlers, so mixing them up
        // would still run without error yet update the other flag. Any kind outside 0 to 2 expects
        // a GestureBean.
        switch (kind) {
            case 0:
                MainNavFragment.onSearchBarConfigChanged(mainNavFragment, (GameConfigFrameResp) value);
                return;
            case 1:
                MainNavFragment.onLoadFlagChanged(mainNavFragment, (Boolean) value);
                return;
            case 2:
                MainNavFragment.onSearchFlagChanged(mainNavFragment, (Boolean) value);
                return;
            default:
                MainNavFragment.onGestureBeanChanged(mainNavFragment, (GestureBean) value);
                return;
        }
    }
}
