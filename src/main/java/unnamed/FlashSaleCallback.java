/*
 * A Kotlin Function1 callback that passes a value into one of three FlashSaleShopActivity handlers
 * and returns that handler's result. The handler is picked by the type given to the constructor.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.data.ScheduleListBean;
import com.hihonor.gamecenter.base_net.response.StartFlashSaleResp;
import com.hihonor.gamecenter.bu_mall.activity.FlashSaleShopActivity;

import kotlin.jvm.functions.Function1;

public final class FlashSaleCallback implements Function1 {
    public final int type;
    public final FlashSaleShopActivity activity;

    public FlashSaleCallback(FlashSaleShopActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int type = this.type;
        FlashSaleShopActivity activity = this.activity;
        // Type 0 expects an Integer, 1 a ScheduleListBean, and any other type a
        // StartFlashSaleResp. A value of another class throws ClassCastException at the cast,
        // before the handler runs.
        switch (type) {
            case 0:
                return FlashSaleShopActivity.onUnreadCountChanged(activity, (Integer) value);
            case 1:
                return FlashSaleShopActivity.onScheduleListChanged(activity, (ScheduleListBean) value);
            default:
                return FlashSaleShopActivity.onWaitPaymentOrderChanged(activity, (StartFlashSaleResp) value);
        }
    }
}
