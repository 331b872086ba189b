/*
 * Combines one HomePageComSubFragment and an index into a Kotlin Function1, so that eleven
 * different callbacks can share one class. invoke casts its argument to the type the chosen
 * handler expects and returns that handler's result. The index alone decides the cast, so a
 * mismatched value throws ClassCastException.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean;
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp;
import com.hihonor.gamecenter.module.newmain.HomePageComSubFragment;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

public final class HomePageResultMapper implements Function1 {
    public final HomePageComSubFragment descriptor;
    public final int value;

    public HomePageResultMapper(HomePageComSubFragment homePageComSubFragment, int i) {
        this.value = i;
        this.descriptor = homePageComSubFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.value;
        HomePageComSubFragment homePageComSubFragment = this.descriptor;
        // Indexes 2 to 4 take a PageAssemblyListResp and pass it before the fragment, unlike the
        // rest. Indexes 0 and 5 take an AssemblyInfoBean, 6 takes a ConcurrentHashMap and 9 takes
        // an Integer. Indexes 1, 7 and 8, and every value above 9 or below 0, take a Boolean.
        switch (i) {
            case 0:
                return HomePageComSubFragment.onAssemblyBeanUpdated(homePageComSubFragment, (AssemblyInfoBean) obj);
            case 1:
                return HomePageComSubFragment.onFilterChanged(homePageComSubFragment, (Boolean) obj);
            case 2:
                return HomePageComSubFragment.onPageAssemblyLoaded((PageAssemblyListResp) obj, homePageComSubFragment);
            case 3:
                return HomePageComSubFragment.onPageAssemblyRefreshed((PageAssemblyListResp) obj, homePageComSubFragment);
            case 4:
                return HomePageComSubFragment.onPageAssemblyAppended((PageAssemblyListResp) obj, homePageComSubFragment);
            case 5:
                return HomePageComSubFragment.onAssemblyBeanChanged(homePageComSubFragment, (AssemblyInfoBean) obj);
            case 6:
                return HomePageComSubFragment.onMessageMapUpdated(homePageComSubFragment, (ConcurrentHashMap) obj);
            case 7:
                return HomePageComSubFragment.onRankFilterSwitched(homePageComSubFragment, (Boolean) obj);
            case 8:
                return HomePageComSubFragment.onRankFilterSwitchClick(homePageComSubFragment, (Boolean) obj);
            case 9:
                return HomePageComSubFragment.onRankingChannelUpdated(homePageComSubFragment, (Integer) obj);
            default:
                return HomePageComSubFragment.onPullDownFilter(homePageComSubFragment, (Boolean) obj);
        }
    }
}
