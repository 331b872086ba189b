/*
 * Sends values delivered to the welfare center fragment to one of nine static handlers. Each value
 * is cast to the type its handler takes, and the handler's result is returned. The kind, set at
 * construction, picks both the handler and the cast.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean;
import com.hihonor.gamecenter.base_net.data.DiscountDialogInfo;
import com.hihonor.gamecenter.base_net.response.WelfareCenterResp;
import com.hihonor.gamecenter.bu_welfare.center.WelfareCenterFragment;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class WelfareCenterFunction implements Function1 {
    public final int kind;
    public final WelfareCenterFragment fragment;

    public WelfareCenterFunction(WelfareCenterFragment welfareCenterFragment, int i) {
        this.kind = i;
        this.fragment = welfareCenterFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only kind 0 calls an onCreate handler. Kinds 1 to 3 call onViewCreated lambdas 10 to 12,
        // and kinds 4 to 7 call lambdas 2 to 5. For example, kind 5 casts to Pair and calls
        // onViewCreated$lambda$3.
        switch (this.kind) {
            case 0:
                return WelfareCenterFragment.onCreate$lambda$1(this.fragment, (AssemblyInfoBean) obj);
            case 1:
                return WelfareCenterFragment.onViewCreated$lambda$10(this.fragment, (Integer) obj);
            case 2:
                return WelfareCenterFragment.onViewCreated$lambda$11(this.fragment, (WelfareCenterResp) obj);
            case 3:
                return WelfareCenterFragment.onViewCreated$lambda$12(this.fragment, (AssemblyInfoBean) obj);
            case 4:
                return WelfareCenterFragment.onViewCreated$lambda$2(this.fragment, (WelfareCenterResp) obj);
            case 5:
                return WelfareCenterFragment.onViewCreated$lambda$3(this.fragment, (Pair) obj);
            case 6:
                return WelfareCenterFragment.onViewCreated$lambda$4(this.fragment, (Integer) obj);
            case 7:
                return WelfareCenterFragment.onViewCreated$lambda$5(this.fragment, (DiscountDialogInfo) obj);
            // Kind 8 and any unlisted value expect a Boolean and call onViewCreated$lambda$6. A
            // value of another type throws ClassCastException.
            default:
                return WelfareCenterFragment.onViewCreated$lambda$6(this.fragment, (Boolean) obj);
        }
    }
}
