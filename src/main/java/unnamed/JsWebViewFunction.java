/*
 * Function1 that routes one callback argument into a JsWebViewFragment. Kind selects which of
 * three static handlers runs and which type the argument is cast to.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.data.AppInfoBean;
import com.hihonor.gamecenter.bu_base.manager.InstalledAppListManager;
import com.hihonor.gamecenter.bu_h5.JsWebViewFragment;
import com.hihonor.gamecenter.bu_h5.bean.GetAppInfoListResultBean;

import kotlin.jvm.functions.Function1;

public final class JsWebViewFunction implements Function1 {
    public final JsWebViewFragment fragment;
    public final int kind;

    public JsWebViewFunction(JsWebViewFragment jsWebViewFragment, int kind) {
        this.kind = kind;
        this.fragment = jsWebViewFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 takes an InstalledAppListManager.InstalledAppInfo and 1 takes a
        // GetAppInfoListResultBean. Any other value, for example 2, takes an AppInfoBean. A
        // mismatched argument throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                return JsWebViewFragment.onInstalledAppInfoUpdate(this.fragment, (InstalledAppListManager.InstalledAppInfo) obj);
            case 1:
                return JsWebViewFragment.onAppInfoListLoaded(this.fragment, (GetAppInfoListResultBean) obj);
            default:
                return JsWebViewFragment.onFlowAppInfoMessage(this.fragment, (AppInfoBean) obj);
        }
    }
}
