/*
 * Adapts three WelfareEnjoyCardActivity handlers to Kotlin one-argument functions. The activity is
 * bound at construction, so each result type is delivered with the activity attached.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.data.DiscountDialogInfo;
import com.hihonor.gamecenter.base_net.response.WelfareEnjoyCardOrderBean;
import com.hihonor.gamecenter.base_net.response.WelfareEnjoyCardResp;
import com.hihonor.gamecenter.bu_welfare.card.WelfareEnjoyCardActivity;

import kotlin.jvm.functions.Function1;

public final class WelfareCardCallback implements Function1 {

    // selects which call invoke() makes
    public final int variant;
    public final WelfareEnjoyCardActivity activity;

    public WelfareCardCallback(WelfareEnjoyCardActivity welfareEnjoyCardActivity, int i) {
        this.variant = i;
        this.activity = welfareEnjoyCardActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // 0 needs a WelfareEnjoyCardResp, 1 a WelfareEnjoyCardOrderBean, and any other value a
        // DiscountDialogInfo. A different type throws ClassCastException at the cast, while null
        // passes through to the handler.
        switch (this.variant) {
            case 0:
                return WelfareEnjoyCardActivity.onCardRespReceived(this.activity, (WelfareEnjoyCardResp) obj);
            case 1:
                return WelfareEnjoyCardActivity.onCardOrderReceived(this.activity, (WelfareEnjoyCardOrderBean) obj);
            default:
                return WelfareEnjoyCardActivity.onDiscountDialogInfoReceived(this.activity, (DiscountDialogInfo) obj);
        }
    }
}
