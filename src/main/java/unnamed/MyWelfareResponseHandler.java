/*
 * Serves as a Kotlin Function1 callback for MyWelfareActivity, forwarding each response or count
 * to one of six static handlers chosen by the selector fixed at construction. Whatever the handler
 * returns becomes the result of invoke, so callers receive the handler's value unchanged.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.base.CommonDataResponse;
import com.hihonor.gamecenter.base_net.response.CouponNumResp;
import com.hihonor.gamecenter.base_net.response.GameSysConfigBean;
import com.hihonor.gamecenter.base_net.response.WelfareNumByUserResp;
import com.hihonor.gamecenter.base_net.response.WelfareUnReadCountResp;
import com.hihonor.gamecenter.bu_welfare.main.MyWelfareActivity;

import kotlin.jvm.functions.Function1;

public final class MyWelfareResponseHandler implements Function1 {
    /**
     * 0 is the points-mall link, 1 the red-package config, 2 user gift info, 3 coupon count, 4 an
     * unread-point Integer, and 5 or any other value an unread-count response.
     */
    public final int selector;
    public final MyWelfareActivity activity;

    public MyWelfareResponseHandler(MyWelfareActivity myWelfareActivity, int selector) {
        this.selector = selector;
        this.activity = myWelfareActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int selector = this.selector;
        MyWelfareActivity myWelfareActivity = this.activity;
        switch (selector) {
            case 0:
                // The value is cast to the type each handler expects. CommonDataResponse is used
                // as a raw type, so its payload type is checked only inside the handler.
                return MyWelfareActivity.onPointsMallLinkChanged(myWelfareActivity, (CommonDataResponse) value);
            case 1:
                return MyWelfareActivity.onRedPackageConfigChanged(myWelfareActivity, (GameSysConfigBean) value);
            case 2:
                return MyWelfareActivity.onUserGiftInfoChanged(myWelfareActivity, (WelfareNumByUserResp) value);
            case 3:
                return MyWelfareActivity.onCouponNumChanged(myWelfareActivity, (CouponNumResp) value);
            case 4:
                // This is the only branch that takes a bare Integer. A null value passes the cast
                // and reaches the handler as null.
                return MyWelfareActivity.onUnreadPointChanged(myWelfareActivity, (Integer) value);
            default:
                return MyWelfareActivity.onUnreadCountChanged(myWelfareActivity, (WelfareUnReadCountResp) value);
        }
    }
}
