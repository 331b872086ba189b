/*
 * Kotlin function that routes a request failure to one of two error handlers on the bound
 * GiftViewModel and returns that handler's result: kind 0 goes to the gift detail handler, and any
 * other kind goes to the user role list handler.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.bu_base.gift.GiftViewModel;

import kotlin.jvm.functions.Function1;

public final class GiftErrorHandler implements Function1 {
    public final int kind;
    public final GiftViewModel viewModel;

    public GiftErrorHandler(GiftViewModel giftViewModel, int i) {
        this.kind = i;
        this.viewModel = giftViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        GiftViewModel giftViewModel = this.viewModel;
        // The cast comes before the switch, so every kind requires the argument to be a
        // RequestErrorException.
        RequestErrorException requestErrorException = (RequestErrorException) obj;
        switch (i) {
            case 0:
                return GiftViewModel.handleGiftDetailError(giftViewModel, requestErrorException);
            default:
                return GiftViewModel.handleUserRoleListError(giftViewModel, requestErrorException);
        }
    }
}
