/*
 * Delivers enjoy-card results to WelfareEnjoyCardActivatedActivity as a Kotlin Function1. Type 0
 * casts the value to WelfareEnjoyCardCombo for onComboChanged, type 1 to WelfareEnjoyCardOrderBean
 * for onOrderCreated, and any other type to WelfareEnjoyCardResp for onCardInfoLoaded; invoke()
 * returns the handler's result. A non-null payload that does not match the type's expected class
 * throws ClassCastException.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.response.WelfareEnjoyCardCombo;
import com.hihonor.gamecenter.base_net.response.WelfareEnjoyCardOrderBean;
import com.hihonor.gamecenter.base_net.response.WelfareEnjoyCardResp;
import com.hihonor.gamecenter.bu_welfare.card.WelfareEnjoyCardActivatedActivity;

import kotlin.jvm.functions.Function1;

public final class WelfareEnjoyCardFunction implements Function1 {
    public final int type;
    public final WelfareEnjoyCardActivatedActivity activity;

    public WelfareEnjoyCardFunction(WelfareEnjoyCardActivatedActivity welfareEnjoyCardActivatedActivity, int type) {
        this.type = type;
        this.activity = welfareEnjoyCardActivatedActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return WelfareEnjoyCardActivatedActivity.onComboChanged(this.activity, (WelfareEnjoyCardCombo) obj);
            case 1:
                return WelfareEnjoyCardActivatedActivity.onOrderCreated(this.activity, (WelfareEnjoyCardOrderBean) obj);
            default:
                return WelfareEnjoyCardActivatedActivity.onCardInfoLoaded(this.activity, (WelfareEnjoyCardResp) obj);
        }
    }
}
