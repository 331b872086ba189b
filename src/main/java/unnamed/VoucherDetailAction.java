/*
 * Lets VoucherDetailActivity observe four streams through one Function1 type. The kind code
 * chooses both the observer and the cast applied to its value: a List for kinds 0 and 1, a Boolean
 * for kind 2, and an AppInfoBean otherwise. Each handler's result is returned unchanged.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.data.AppInfoBean;
import com.hihonor.gamecenter.bu_mine.voucher.detail.VoucherDetailActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class VoucherDetailAction implements Function1 {
    public final int kind;
    public final VoucherDetailActivity activity;

    public VoucherDetailAction(VoucherDetailActivity voucherDetailActivity, int kind) {
        this.kind = kind;
        this.activity = voucherDetailActivity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 both accept a List, but they reach different handlers.
                return VoucherDetailActivity.initObserve$lambda0(this.activity, (List) value);
            case 1:
                return VoucherDetailActivity.initObserve$lambda1(this.activity, (List) value);
            case 2:
                return VoucherDetailActivity.initObserve$lambda2(this.activity, (Boolean) value);
            default:
                return VoucherDetailActivity.initObserve$lambda3(this.activity, (AppInfoBean) value);
        }
    }
}
