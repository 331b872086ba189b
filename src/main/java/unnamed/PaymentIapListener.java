/*
 * Receives the outcome of an IAP order-intent task and hands it, with a long captured at
 * construction, to static PaymentViewModel handlers. The same object serves as both success and
 * failure listener. descriptor chooses between the custom-price handler and the plain handler on
 * each path.
 */
package unnamed;

import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.PaymentViewModel;
import com.hihonor.iap.framework.data.ApiException;
import com.hihonor.iap.sdk.bean.ProductOrderIntentResult;
import com.hihonor.iap.sdk.tasks.OnFailureListener;
import com.hihonor.iap.sdk.tasks.OnSuccessListener;

public final class PaymentIapListener implements OnSuccessListener, OnFailureListener {
    public final int descriptor;
    public final long kind;
    public final PaymentViewModel value;

    /**
     * The argument order is time, view model, selector; the selector is stored in descriptor and
     * the time in kind.
     */
    public PaymentIapListener(long time, PaymentViewModel paymentViewModel, int i) {
        this.descriptor = i;
        this.kind = time;
        this.value = paymentViewModel;
    }

    @Override
    public final void onFailure(ApiException apiException) {
        int i = this.descriptor;
        PaymentViewModel paymentViewModel = this.value;
        long time = this.kind;
        // On failure, only descriptor 1 takes the custom-price path; 0 and every other value use
        // onPaymentFailure.
        switch (i) {
            case 1:
                PaymentViewModel.onPaymentWithCustomPriceFailure(time, paymentViewModel, apiException);
                return;
            default:
                PaymentViewModel.onPaymentFailure(time, paymentViewModel, apiException);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.descriptor;
        long time = this.kind;
        PaymentViewModel paymentViewModel = this.value;
        // The result is cast to ProductOrderIntentResult before the switch, so a different result
        // type throws even on the plain path.
        ProductOrderIntentResult productOrderIntentResult = (ProductOrderIntentResult) obj;
        // On success, only descriptor 0 takes the custom-price path; 1 and every other value use
        // onPaymentSuccess.
        switch (i) {
            case 0:
                PaymentViewModel.onPaymentWithCustomPriceSuccess(time, paymentViewModel, productOrderIntentResult);
                return;
            default:
                PaymentViewModel.onPaymentSuccess(time, paymentViewModel, productOrderIntentResult);
                return;
        }
    }
}
