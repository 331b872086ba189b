package unnamed;

import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.PaymentViewModel;

import kotlin.jvm.functions.Function1;

public final class PaymentErrorHandler implements Function1 {
    public final int selector;
    public final PaymentViewModel viewModel;

    public PaymentErrorHandler(PaymentViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object e) {
        int selector = this.selector;
        PaymentViewModel paymentViewModel = this.viewModel;
        // The cast runs before the switch, so an argument of another type throws
        // ClassCastException whichever branch is chosen, while a null passes through.
        RequestErrorException requestErrorException = (RequestErrorException) e;
        switch (selector) {
            case 0:
                return PaymentViewModel.onOrderStatusAfterPaymentError(paymentViewModel, requestErrorException);
            default:
                return PaymentViewModel.onOrderStatusError(paymentViewModel, requestErrorException);
        }
    }
}
