/*
 * Adapts two response handlers of CardAutoRenewDetailFragment to a Kotlin Function1: invoke()
 * passes the stored fragment and the incoming object to the handler chosen by type and returns
 * that handler's result.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo;
import com.hihonor.gamecenter.base_net.base.CommonDataResponse;
import com.hihonor.gamecenter.bu_welfare.card.fragment.CardAutoRenewDetailFragment;

import kotlin.jvm.functions.Function1;

public final class CardAutoRenewFunction implements Function1 {
    public final int type;
    public final CardAutoRenewDetailFragment fragment;

    public CardAutoRenewFunction(CardAutoRenewDetailFragment cardAutoRenewDetailFragment, int type) {
        this.type = type;
        this.fragment = cardAutoRenewDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Type 0 expects a CommonDataResponse and every other type a BaseResponseInfo, so the
        // caller must pair the type with the payload it delivers or the cast fails.
        switch (this.type) {
            case 0:
                return CardAutoRenewDetailFragment.onAutoRenewDetailResponse(this.fragment, (CommonDataResponse) obj);
            default:
                return CardAutoRenewDetailFragment.onCancelServiceResult(this.fragment, (BaseResponseInfo) obj);
        }
    }
}
