/*
 * Receives results for the VIP grade exclusive gift screen and sends each to the matching handler
 * on VipGradeExclusiveGiftListActivity, returning that handler's result. Each instance serves one
 * kind, and the kind fixes what type the incoming value is cast to.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.data.GiftDetailBean;
import com.hihonor.gamecenter.base_net.response.DirectGiftBaseResponse;
import com.hihonor.gamecenter.base_net.response.VipGiftPackResp;
import com.hihonor.gamecenter.base_net.response.WelfareTakeGiftResp;
import com.hihonor.gamecenter.bu_welfare.vipgift.VipGradeExclusiveGiftListActivity;

import kotlin.jvm.functions.Function1;

public final class VipGiftFunction implements Function1 {
    public final int kind;
    public final VipGradeExclusiveGiftListActivity activity;

    public VipGiftFunction(VipGradeExclusiveGiftListActivity vipGradeExclusiveGiftListActivity, int i) {
        this.kind = i;
        this.activity = vipGradeExclusiveGiftListActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 to 4 expect, in order, a VipGiftPackResp, Boolean, GiftDetailBean,
        // WelfareTakeGiftResp and DirectGiftBaseResponse, and call onCreate lambdas 8 to 12. Any
        // other kind expects a String and calls lambda 13. For example, kind 2 casts to
        // GiftDetailBean and calls onCreate$lambda$10.
        switch (this.kind) {
            case 0:
                return VipGradeExclusiveGiftListActivity.onCreate$lambda$8(this.activity, (VipGiftPackResp) obj);
            case 1:
                return VipGradeExclusiveGiftListActivity.onCreate$lambda$9(this.activity, (Boolean) obj);
            case 2:
                return VipGradeExclusiveGiftListActivity.onCreate$lambda$10(this.activity, (GiftDetailBean) obj);
            case 3:
                return VipGradeExclusiveGiftListActivity.onCreate$lambda$11(this.activity, (WelfareTakeGiftResp) obj);
            case 4:
                return VipGradeExclusiveGiftListActivity.onCreate$lambda$12(this.activity, (DirectGiftBaseResponse) obj);
            default:
                return VipGradeExclusiveGiftListActivity.onCreate$lambda$13(this.activity, (String) obj);
        }
    }
}
