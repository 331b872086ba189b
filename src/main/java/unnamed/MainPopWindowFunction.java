/*
 * Routes six types of observed value into the main pop-window activity through one Kotlin
 * one-argument function class. Kind picks both the cast applied to the argument and the static
 * handler that receives it. The delivered value must match the kind, or the cast throws
 * ClassCastException.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.data.DapWindowBean;
import com.hihonor.gamecenter.bu_base.bean.MainTabNotifyDotBean;
import com.hihonor.gamecenter.module.newmain.XMainPopWindowProxyAbstractActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MainPopWindowFunction implements Function1 {
    public final int kind;

    public final XMainPopWindowProxyAbstractActivity activity;

    public MainPopWindowFunction(XMainPopWindowProxyAbstractActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        XMainPopWindowProxyAbstractActivity activity = this.activity;
        // 0 takes a tab dot bean, 1 an Integer, 2 and 4 a Boolean, 3 a List, and any other value a
        // window bean; since 2 and 4 share a type, only kind tells those two handlers apart.
        switch (kind) {
            case 0:
                return XMainPopWindowProxyAbstractActivity.onTabNotifyDot(activity, (MainTabNotifyDotBean) object);
            case 1:
                return XMainPopWindowProxyAbstractActivity.onComSubLazyLoad(activity, (Integer) object);
            case 2:
                return XMainPopWindowProxyAbstractActivity.onForceShowDialogs(activity, (Boolean) object);
            case 3:
                return XMainPopWindowProxyAbstractActivity.onNotifySwitchListChanged(activity, (List) object);
            case 4:
                return XMainPopWindowProxyAbstractActivity.onSysNotifyPermission(activity, (Boolean) object);
            default:
                return XMainPopWindowProxyAbstractActivity.onAppRecommendDapWindow(activity, (DapWindowBean) object);
        }
    }
}
