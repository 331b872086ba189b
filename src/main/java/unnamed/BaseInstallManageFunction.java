/*
 * Adapts a BaseInstallManageFragment to a one-argument Kotlin function, letting one class serve as
 * two data-change callbacks chosen by the selector.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.data.AppInfoBean;
import com.hihonor.gamecenter.bu_mine.installmanage.fragment.BaseInstallManageFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BaseInstallManageFunction implements Function1 {

    public final int type;
    public final BaseInstallManageFragment fragment;

    public BaseInstallManageFunction(BaseInstallManageFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int type = this.type;
        BaseInstallManageFragment fragment = this.fragment;
        // Selector 0 treats the argument as the hot-recommend List and any other value as an
        // AppInfoBean. The fragment call's result is returned unchanged.
        switch (type) {
            case 0:
                return BaseInstallManageFragment.onHotRecommendListChanged(fragment, (List) obj);
            default:
                return BaseInstallManageFragment.onAppInfoChanged(fragment, (AppInfoBean) obj);
        }
    }
}
