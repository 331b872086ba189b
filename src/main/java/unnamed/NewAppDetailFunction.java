/*
 * Forwards observed values to NewAppDetailActivity through a Kotlin Function1. kind, fixed at
 * construction, picks one of eight static handlers and the type the value is cast to, and the
 * handler's return value is returned from invoke.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.data.AppInfoBean;
import com.hihonor.gamecenter.base_net.data.BriefIntroductionSaleInfos;
import com.hihonor.gamecenter.base_net.response.AppDetailResp;
import com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailActivity;
import com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailsViewModel;
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AppDetailResult;

import kotlin.jvm.functions.Function1;

public final class NewAppDetailFunction implements Function1 {
    /**
     * 0 takes a Boolean, 1 and 2 BriefIntroductionSaleInfos, 3 an AppDetailResult, 4 a
     * NewAppDetailsViewModel.EventType, 5 an AppInfoBean, 6 an Integer, and any other value an
     * AppDetailResp.
     */
    public final int kind;
    public final NewAppDetailActivity activity;

    public NewAppDetailFunction(NewAppDetailActivity newAppDetailActivity, int kind) {
        this.kind = kind;
        this.activity = newAppDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return NewAppDetailActivity.onFlagChanged(this.activity, (Boolean) obj);
            // Kinds 1 and 2 accept the same type, so the caller's kind alone chooses between
            // onSaleInfoChanged and onSaleInfoUpdated.
            case 1:
                return NewAppDetailActivity.onSaleInfoChanged(this.activity, (BriefIntroductionSaleInfos) obj);
            case 2:
                return NewAppDetailActivity.onSaleInfoUpdated(this.activity, (BriefIntroductionSaleInfos) obj);
            case 3:
                return NewAppDetailActivity.onDetailResult(this.activity, (AppDetailResult) obj);
            case 4:
                return NewAppDetailActivity.onEventType(this.activity, (NewAppDetailsViewModel.EventType) obj);
            case 5:
                return NewAppDetailActivity.onAppInfoChanged(this.activity, (AppInfoBean) obj);
            case 6:
                return NewAppDetailActivity.onCountChanged(this.activity, (Integer) obj);
            // Any kind outside 0 to 6, negatives included, ends here and needs an AppDetailResp.
            default:
                return NewAppDetailActivity.onDetailResp(this.activity, (AppDetailResp) obj);
        }
    }
}
