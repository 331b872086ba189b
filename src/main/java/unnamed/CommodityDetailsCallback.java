/*
 * Kotlin one-argument callback bound to a CommodityDetailsActivity. It dispatches by type code to
 * one of two static helpers on that activity and returns whatever the helper returns.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.base.CommonDataResponse;
import com.hihonor.gamecenter.base_net.response.StartFlashSaleResp;
import com.hihonor.gamecenter.bu_mall.activity.CommodityDetailsActivity;

import kotlin.jvm.functions.Function1;

public final class CommodityDetailsCallback implements Function1 {
    public final int type;
    public final CommodityDetailsActivity activity;

    public CommodityDetailsCallback(CommodityDetailsActivity commodityDetailsActivity, int i) {
        this.type = i;
        this.activity = commodityDetailsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        CommodityDetailsActivity commodityDetailsActivity = this.activity;
        // Code 0 expects a CommonDataResponse and any other code a StartFlashSaleResp; an argument
        // of the other class throws ClassCastException at the cast.
        switch (i) {
            case 0:
                return CommodityDetailsActivity.updateCommodityDetailUI$lambda$6(commodityDetailsActivity, (CommonDataResponse) obj);
            default:
                return CommodityDetailsActivity.startFlashSale$lambda$35$lambda$34(commodityDetailsActivity, (StartFlashSaleResp) obj);
        }
    }
}
