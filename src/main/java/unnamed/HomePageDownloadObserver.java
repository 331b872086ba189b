/*
 * Observes LiveData on behalf of a HomePageAssembliesDownloadFragment and forwards each emitted
 * value to one of four static handlers on that fragment. The selector fixed at construction
 * decides both which handler runs and which type the value is cast to.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.gamecenter.bu_base.bean.ScheduleChangeBean;
import com.hihonor.gamecenter.bu_base.mvvm.fragment.HomePageAssembliesDownloadFragment;

import kotlin.Pair;

public final class HomePageDownloadObserver implements Observer {
    /**
     * 0 means a Pair banner update, 1 an order count, 2 a purchase state, and 3 or any other value
     * a ScheduleChangeBean.
     */
    public final int selector;
    public final HomePageAssembliesDownloadFragment fragment;

    public HomePageDownloadObserver(HomePageAssembliesDownloadFragment homePageAssembliesDownloadFragment, int selector) {
        this.selector = selector;
        this.fragment = homePageAssembliesDownloadFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int selector = this.selector;
        HomePageAssembliesDownloadFragment homePageAssembliesDownloadFragment = this.fragment;
        switch (selector) {
            case 0:
                HomePageAssembliesDownloadFragment.onMallBannerUpdated(homePageAssembliesDownloadFragment, (Pair) value);
                return;
            case 1:
                // Cases 1 and 2 both expect an Integer, so only the selector tells an order count
                // from a purchase state. A value of the wrong type throws ClassCastException in
                // every branch.
                HomePageAssembliesDownloadFragment.onMallOrderCountChanged(homePageAssembliesDownloadFragment, (Integer) value);
                return;
            case 2:
                HomePageAssembliesDownloadFragment.onPurchaseStateChanged(homePageAssembliesDownloadFragment, (Integer) value);
                return;
            default:
                HomePageAssembliesDownloadFragment.onScheduleStatusChanged(homePageAssembliesDownloadFragment, (ScheduleChangeBean) value);
                return;
        }
    }
}
