/*
 * Delivers four types of observed voucher-list value into the activity through one Kotlin
 * one-argument function class; the argument is cast according to kind, and the handler's result is
 * returned.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.response.VipUserCouponResp;
import com.hihonor.gamecenter.bu_mine.voucher.list.VoucherListActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class VoucherListFunction implements Function1 {
    public final int kind;

    public final VoucherListActivity activity;

    public VoucherListFunction(VoucherListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        VoucherListActivity activity = this.activity;
        // 0 expects a coupon List, 1 and 2 each an Integer for the obtain-index and obtain-error
        // handlers, and any other value a VIP coupon response.
        switch (kind) {
            case 0:
                return VoucherListActivity.onCouponListLoaded(activity, (List) object);
            case 1:
                return VoucherListActivity.onObtainCouponIndex(activity, (Integer) object);
            case 2:
                return VoucherListActivity.onObtainCouponError(activity, (Integer) object);
            default:
                return VoucherListActivity.onVipCouponResp(activity, (VipUserCouponResp) object);
        }
    }
}
