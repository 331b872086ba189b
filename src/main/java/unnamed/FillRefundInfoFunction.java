/*
 * Lets a FillRefundInfoActivity receive both outcomes of a refund request through one Kotlin
 * function: the result bean on success, or the request error.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.data.RefundOrderResultBean;
import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.bu_mine.refund.FillRefundInfoActivity;

import kotlin.jvm.functions.Function1;

public final class FillRefundInfoFunction implements Function1 {

    public final int type;
    public final FillRefundInfoActivity activity;

    public FillRefundInfoFunction(FillRefundInfoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int type = this.type;
        FillRefundInfoActivity activity = this.activity;
        // Selector 0 casts the argument to RefundOrderResultBean, and every other value treats it
        // as a RequestErrorException. The caller must pair selector and payload.
        switch (type) {
            case 0:
                return FillRefundInfoActivity.onRefundOrderResult(activity, (RefundOrderResultBean) obj);
            default:
                return FillRefundInfoActivity.onRefundRequestError(activity, (RequestErrorException) obj);
        }
    }
}
