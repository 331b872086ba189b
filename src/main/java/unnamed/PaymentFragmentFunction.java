/*
 * Adapts three PaymentFragment handlers to Kotlin Function1: kinds 0 and 1 both take an Integer
 * but reach different handlers, while any other kind takes an Intent; invoke returns the handler's
 * result.
 */
package unnamed;

import android.content.Intent;

import com.hihonor.gamecenter.bu_base.mvvm.fragment.PaymentFragment;

import kotlin.jvm.functions.Function1;

public final class PaymentFragmentFunction implements Function1 {
    public final int kind;
    public final PaymentFragment fragment;

    public PaymentFragmentFunction(PaymentFragment paymentFragment, int kind) {
        this.kind = kind;
        this.fragment = paymentFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 accept the same type, so a swapped kind would pass the cast and
                // reach the other handler without any error.
                return PaymentFragment.onPaymentState(this.fragment, (Integer) obj);
            case 1:
                return PaymentFragment.onPaymentResult(this.fragment, (Integer) obj);
            default:
                return PaymentFragment.onPaymentIntent(this.fragment, (Intent) obj);
        }
    }
}
