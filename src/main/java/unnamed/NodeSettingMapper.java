/*
 * A Kotlin Function1 whose only state is its selector. Selector 0 passes an AssemblyInfoBean to
 * NodeDataHelper.isVerticalTitleItem, and any other value passes a Boolean to
 * SettingProvider.applyMinorsModeSwitches; invoke returns that call's result.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean;
import com.hihonor.gamecenter.bu_base.uitls.NodeDataHelper;
import com.hihonor.gamecenter.bu_base.uitls.SettingProvider;

import kotlin.jvm.functions.Function1;

public final class NodeSettingMapper implements Function1 {
    public final int value;

    public NodeSettingMapper(int i) {
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.value) {
            case 0:
                return NodeDataHelper.isVerticalTitleItem((AssemblyInfoBean) obj);
            default:
                return SettingProvider.applyMinorsModeSwitches((Boolean) obj);
        }
    }
}
