/*
 * Kotlin callback that receives a request failure and hands it, with the view model held at
 * construction, to one of two static error handlers on CouponGameSearchViewModel, returning that
 * handler's result.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.bu_search.CouponGameSearchViewModel;

import kotlin.jvm.functions.Function1;

public final class CouponGameSearchErrorHandler implements Function1 {
    public final int type;
    public final CouponGameSearchViewModel viewModel;

    public CouponGameSearchErrorHandler(CouponGameSearchViewModel couponGameSearchViewModel, int i) {
        this.type = i;
        this.viewModel = couponGameSearchViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        CouponGameSearchViewModel couponGameSearchViewModel = this.viewModel;
        // The cast happens before the switch, so an argument of any other class fails with
        // ClassCastException whichever code is set.
        RequestErrorException requestErrorException = (RequestErrorException) obj;
        // Code 0 goes to the page list error handler, others to the search page list error
        // handler.
        switch (i) {
            case 0:
                return CouponGameSearchViewModel.onCouponGamePageListError(couponGameSearchViewModel, requestErrorException);
            default:
                return CouponGameSearchViewModel.onCouponGameSearchPageListError(couponGameSearchViewModel, requestErrorException);
        }
    }
}
