/*
 * Adapts VipPrivilegesActivity result handlers to a Kotlin Function1. invoke casts the incoming
 * value to the type that kind expects and returns the handler's result. Kinds 0 to 3 take a
 * Boolean, a VipUserDetailInfo, an ArrayList and a VipUserCouponResp; any other kind takes a
 * GetVipCouponResultBean.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.data.GetVipCouponResultBean;
import com.hihonor.gamecenter.base_net.data.VipUserDetailInfo;
import com.hihonor.gamecenter.base_net.response.VipUserCouponResp;
import com.hihonor.gamecenter.bu_mine.vip.VipPrivilegesActivity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class VipPrivilegesCallback implements Function1 {
    public final int kind;
    public final VipPrivilegesActivity activity;

    public VipPrivilegesCallback(VipPrivilegesActivity vipPrivilegesActivity, int kind) {
        this.kind = kind;
        this.activity = vipPrivilegesActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast happens before the call, so a value of the wrong type throws ClassCastException
        // in invoke itself, while null reaches the handler as null.
        switch (this.kind) {
            case 0:
                return VipPrivilegesActivity.handleStateChange(this.activity, (Boolean) obj);
            case 1:
                return VipPrivilegesActivity.handleUserDetailInfo(this.activity, (VipUserDetailInfo) obj);
            case 2:
                return VipPrivilegesActivity.handleListResult(this.activity, (ArrayList) obj);
            case 3:
                return VipPrivilegesActivity.handleUserCouponResp(this.activity, (VipUserCouponResp) obj);
            default:
                return VipPrivilegesActivity.handleGetCouponResult(this.activity, (GetVipCouponResultBean) obj);
        }
    }
}
