/*
 * Kotlin one-argument callback that hands a RequestErrorException to one of two error handlers on
 * a reservation view model and returns that handler's result.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.bu_mine.reserve.MyReserveAssVM;

import kotlin.jvm.functions.Function1;

public final class ReserveErrorHandler implements Function1 {
    public final int action;
    public final MyReserveAssVM viewModel;

    public ReserveErrorHandler(MyReserveAssVM myReserveAssVM, int action) {
        this.action = action;
        this.viewModel = myReserveAssVM;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int action = this.action;
        MyReserveAssVM myReserveAssVM = this.viewModel;
        // The cast comes before the switch, so both actions require a RequestErrorException.
        // Action 0 picks the list-ass-page handler and any other action picks the page-list
        // handler.
        RequestErrorException requestErrorException = (RequestErrorException) value;
        switch (action) {
            case 0:
                return MyReserveAssVM.onListAssPageError(myReserveAssVM, requestErrorException);
            default:
                return MyReserveAssVM.onPageListError(myReserveAssVM, requestErrorException);
        }
    }
}
