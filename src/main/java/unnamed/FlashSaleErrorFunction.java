/*
 * Handles a RequestErrorException from one of three flash sale requests. It passes the error to a
 * handler together with the position and the view model fixed at construction, and the kind says
 * which request failed.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.bu_mall.viewmodel.FlashSaleListViewModel;

import kotlin.jvm.functions.Function1;

public final class FlashSaleErrorFunction implements Function1 {
    public final int kind;
    /**
     * Captured at construction and handed unchanged to whichever handler runs.
     */
    public final int position;
    public final FlashSaleListViewModel viewModel;

    public FlashSaleErrorFunction(int position, FlashSaleListViewModel flashSaleListViewModel, int kind) {
        this.kind = kind;
        this.position = position;
        this.viewModel = flashSaleListViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 handles an error in starting a flash sale and kind 1 an error in cancelling a
        // reservation. Any other kind handles an error in making a reservation.
        switch (this.kind) {
            case 0:
                return FlashSaleListViewModel.onStartFlashSaleError(this.position, this.viewModel, (RequestErrorException) obj);
            case 1:
                return FlashSaleListViewModel.onCancelReservationError(this.position, this.viewModel, (RequestErrorException) obj);
            default:
                return FlashSaleListViewModel.onReservationError(this.position, this.viewModel, (RequestErrorException) obj);
        }
    }
}
