/*
 * Binds a FillOtherInfoFragment to a one-argument Kotlin function, so the fragment can receive
 * either a loaded draft or a refund submission error through the handler that kind selects.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.bu_mine.refund.bean.OtherInfoBean;
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillOtherInfoFragment;

import kotlin.jvm.functions.Function1;

public final class FillOtherInfoCallback implements Function1 {
    public final int kind;
    public final FillOtherInfoFragment target;
    public FillOtherInfoCallback(FillOtherInfoFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        // The argument is cast to suit the kind. Kind 0 expects an OtherInfoBean and any other
        // value a RequestErrorException; an argument of the wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                return FillOtherInfoFragment.onOtherInfoDraftLoaded(target, (OtherInfoBean) p0);
            default:
                return FillOtherInfoFragment.onSubmitRefundResult(target, (RequestErrorException) p0);
        }
    }
}
