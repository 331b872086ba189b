/*
 * Lets the voucher goods screen receive two kinds of results through one Kotlin Function1: a
 * loaded goods list or a load-more state flag, chosen by actionId.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.response.AvaliableGoodsList;
import com.hihonor.gamecenter.bu_mine.voucher.detail.VoucherGoodsActivity;

import kotlin.jvm.functions.Function1;

public final class VoucherGoodsCallback implements Function1 {
    public final int actionId;
    public final VoucherGoodsActivity activity;

    public VoucherGoodsCallback(VoucherGoodsActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only 0 expects an AvaliableGoodsList and every other id expects a Boolean, so mixing
        // them up throws ClassCastException.
        switch (this.actionId) {
            case 0:
                return VoucherGoodsActivity.onGoodsListLoaded(this.activity, (AvaliableGoodsList) obj);
            default:
                return VoucherGoodsActivity.onLoadMoreStateChanged(this.activity, (Boolean) obj);
        }
    }
}
